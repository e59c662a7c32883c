/*
 * Per-company hygiene report counts with no setters. The counts are boxed, so a missing value is
 * null and must be checked before unboxing.
 */
package com.syrelio.tianshuisupervise.data.entity;

/**
 * 企业卫生上报统计
 */
public class HealthManagement {
    private Integer companyId;
    private String companyName;
    private Integer count;//已上报人数
    private Integer unCount;//未上报人数

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getUnCount() {
        return unCount;
    }
}
