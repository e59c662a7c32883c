/*
 * Per-company health record counts with no setters. The counts are boxed Integers, so a missing
 * value is null and needs a check before unboxing.
 */
package com.syrelio.tianshuisupervise.data.entity;

/**
 * 企业健康档案统计
 */
public class HealthRecords {
    private Integer companyId;
    private String companyName;
    private Integer upCount;//已上传人数
    private Integer unUpCount;//未上传人数

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public Integer getUpCount() {
        return upCount;
    }

    public Integer getUnUpCount() {
        return unUpCount;
    }
}
