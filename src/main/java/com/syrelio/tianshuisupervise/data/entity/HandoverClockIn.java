/*
 * Per-company sign-in counts with no setters. The counts are boxed Integers, so a missing count is
 * null and must be checked before unboxing.
 */
package com.syrelio.tianshuisupervise.data.entity;

/**
 * 企业签到统计
 */
public class HandoverClockIn {
    private Integer companyId;
    private String companyName;
    private Integer upCount;//签到人数
    private Integer unUpCount;//未签到人数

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
