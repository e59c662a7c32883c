/*
 * One repair report. files packs every image path into one comma-separated string, so splitting it
 * on commas gives one path per image, and an empty string gives a single empty entry.
 */
package com.syrelio.tianshuisupervise.data.entity;

/**
 * 维修报告明细
 */
public class VehicleRepairReportDetail {
    private String carNo;
    private String companyName;
    private String repairReason;
    private long createTime;
    private String files;//逗号分隔的图片路径

    public String getCarNo() {
        return carNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getRepairReason() {
        return repairReason;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFiles() {
        return files;
    }
}
