/*
 * Per-company repair report count. Both ids and counts are boxed, so null when absent and must be
 * checked before unboxing.
 */
package com.syrelio.tianshuisupervise.data.entity;

/**
 * 企业维修报告统计
 */
public class VehicleRepairReport {
    private Integer companyId;
    private String companyName;
    private Integer count;//报告数

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public Integer getCount() {
        return count;
    }
}
