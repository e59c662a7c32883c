/*
 * Per-company complaint count. companyId and count are boxed, so they are null when absent and
 * must be checked before unboxing.
 */
package com.syrelio.tianshuisupervise.data.entity;

/**
 * 企业投诉统计
 */
public class ServiceSupervision {
    private Integer companyId;
    private String companyName;
    private Integer count;//投诉数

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
