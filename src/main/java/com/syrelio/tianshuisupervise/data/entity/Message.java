/*
 * One page of Msg items. The list is null if the payload lacks it.
 */
package com.syrelio.tianshuisupervise.data.entity;

import java.util.List;

/**
 * 消息分页数据
 */
public class Message {
    private List<Msg> list;

    public List<Msg> getList() {
        return list;
    }
}
