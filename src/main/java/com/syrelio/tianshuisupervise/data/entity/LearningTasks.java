/*
 * Per-company study counts with no setters. The counts are boxed Integers, so a missing value
 * comes back null and must be checked before unboxing.
 */
package com.syrelio.tianshuisupervise.data.entity;

/**
 * 企业学习任务统计
 */
public class LearningTasks {
    private Integer companyId;
    private String companyName;
    private Integer upCount;//已学习人数
    private Integer unUpCount;//未学习人数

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
