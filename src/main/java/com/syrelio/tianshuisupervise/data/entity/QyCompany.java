/*
 * Company id and name, both read-only. The id is null when absent.
 */
package com.syrelio.tianshuisupervise.data.entity;

/**
 * 企业
 */
public class QyCompany {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
