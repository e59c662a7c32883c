/*
 * Both fields are set only by the constructor and exposed read-only, so an instance never changes.
 */
package com.syrelio.tianshuisupervise.data.entity;

/**
 * 日期筛选项：type 为请求参数，date 为显示文字
 */
public class DateType {
    private String type;
    private String date;

    public DateType(String type, String date) {
        this.type = type;
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }
}
