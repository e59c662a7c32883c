/*
 * One message with an id, content and creation time in milliseconds. It is Serializable, so it can
 * travel whole inside an Intent or Bundle.
 */
package com.syrelio.tianshuisupervise.data.entity;

import java.io.Serializable;

/**
 * 消息
 */
public class Msg implements Serializable {
    private Integer id;
    private String content;
    private long createTime;

    public Integer getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
