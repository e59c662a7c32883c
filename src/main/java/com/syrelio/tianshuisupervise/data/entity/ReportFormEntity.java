/*
 * Report entry that pairs a display name with an int type code, both fixed at construction.
 */
package com.syrelio.tianshuisupervise.data.entity;

/**
 * 报表栏目
 */
public class ReportFormEntity {
    private String name;
    private int type;

    public ReportFormEntity(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
