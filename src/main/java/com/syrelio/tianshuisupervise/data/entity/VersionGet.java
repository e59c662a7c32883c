/*
 * Update-check payload with primitive fields. A missing version or forceUpdate reads as 0, and a
 * forceUpdate of 0 means the update is optional.
 */
package com.syrelio.tianshuisupervise.data.entity;

/**
 * 版本信息
 */
public class VersionGet {
    private int version;//版本号，与versionCode比较
    private String name;//版本名
    private String desc;//更新日志
    private String url;//下载地址
    private int forceUpdate;//1 强制更新

    public int getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }
}
