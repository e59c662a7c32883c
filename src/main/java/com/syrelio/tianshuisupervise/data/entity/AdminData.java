/*
 * Carries one day's admin summary: a mileage total, sign-in and sign-out counts, studied and
 * unstudied counts, and a push time, each with a getter and setter.
 */
package com.syrelio.tianshuisupervise.data.entity;

public class AdminData {
    /**
     * Declared as Number rather than a fixed type, so it may hold an integer or a decimal value;
     * callers need intValue or doubleValue to read it.
     */
    private Number totalMile;//当天公里数
    private Integer driverSignIn;//当天签到人数
    private Integer driverSingOut;//当天签退人数
    private Integer driverStudy;//学习人数
    private Integer driverUnStudy;//未学习人数
    /**
     * Kept as the raw string; nothing here parses or checks its format.
     */
    private String time;//推送时间

    public Number getTotalMile() {
        return totalMile;
    }

    public void setTotalMile(Number totalMile) {
        this.totalMile = totalMile;
    }

    public Integer getDriverSignIn() {
        return driverSignIn;
    }

    public void setDriverSignIn(Integer driverSignIn) {
        this.driverSignIn = driverSignIn;
    }

    public Integer getDriverSingOut() {
        return driverSingOut;
    }

    public void setDriverSingOut(Integer driverSingOut) {
        this.driverSingOut = driverSingOut;
    }

    public Integer getDriverStudy() {
        return driverStudy;
    }

    public void setDriverStudy(Integer driverStudy) {
        this.driverStudy = driverStudy;
    }

    public Integer getDriverUnStudy() {
        return driverUnStudy;
    }

    public void setDriverUnStudy(Integer driverUnStudy) {
        this.driverUnStudy = driverUnStudy;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Lists totalMile last, unlike the field order, and prints unset fields as null.
     */
    @Override
    public String toString() {
        return "AdminData{" +
                "driverSignIn=" + driverSignIn +
                ", driverSingOut=" + driverSingOut +
                ", driverStudy=" + driverStudy +
                ", driverUnStudy=" + driverUnStudy +
                ", time='" + time + '\'' +
                ", totalMile=" + totalMile +
                '}';
    }
}
