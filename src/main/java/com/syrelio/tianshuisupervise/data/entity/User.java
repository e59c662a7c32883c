/*
 * Logged-in account with its session token and company. isAdmin is boxed: 1 marks an
 * administrator, 0 a company account, and a missing value is null, so check for null before
 * unboxing.
 */
package com.syrelio.tianshuisupervise.data.entity;

/**
 * 登录用户
 */
public class User {
    private Integer id;
    private String token;
    private String name;
    private String phone;
    private Integer companyId;
    private String companyName;
    private Integer isAdmin;//1 管理员，0 企业账号

    public Integer getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public Integer getIsAdmin() {
        return isAdmin;
    }
}
