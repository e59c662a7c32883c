/*
 * Per-person detail row. The times are primitive longs in milliseconds, so an absent time reads as
 * 0, which formats as the epoch instead of as empty.
 */
package com.syrelio.tianshuisupervise.data.entity;

/**
 * 签到、学习、卫生、健康档案的人员明细
 */
public class HealthDetailList {
    private String driverName;
    private long createTime;//创建时间
    private long inTime;//签到时间
    private long outTime;//签退时间

    public String getDriverName() {
        return driverName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getInTime() {
        return inTime;
    }

    public long getOutTime() {
        return outTime;
    }
}
