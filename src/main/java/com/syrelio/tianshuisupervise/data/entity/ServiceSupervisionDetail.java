/*
 * One complaint record with the driver, the company, the content and the audit opinion, auditor
 * and time. auditTime is a primitive long in milliseconds, so a record without it reads as 0
 * instead of null.
 */
package com.syrelio.tianshuisupervise.data.entity;

/**
 * 投诉明细
 */
public class ServiceSupervisionDetail {
    private String driverName;
    private String companyName;
    private String content;//投诉内容
    private String auditContent;//审核意见
    private String auditName;//审核人
    private long auditTime;//审核时间

    public String getDriverName() {
        return driverName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContent() {
        return content;
    }

    public String getAuditContent() {
        return auditContent;
    }

    public String getAuditName() {
        return auditName;
    }

    public long getAuditTime() {
        return auditTime;
    }
}
