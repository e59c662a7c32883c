/*
 * Paged wrapper whose list field holds the typed page content.
 */
package com.syrelio.tianshuisupervise.data.entity;

/**
 * 分页数据外层，列表在 list 中
 */
public class BaseResultTwo<T> {
    private T list;

    public T getList() {
        return list;
    }
}
