/*
 * Holds two Integer counts, company and drivers, with plain getters and setters and a toString for
 * logging; either stays null until set, since both are boxed.
 */
package com.syrelio.tianshuisupervise.data.entity;

public class Index {
    private Integer company;
    private Integer drivers;

    public Integer getCompany() {
        return company;
    }

    public void setCompany(Integer company) {
        this.company = company;
    }

    public Integer getDrivers() {
        return drivers;
    }

    public void setDrivers(Integer drivers) {
        this.drivers = drivers;
    }

    @Override
    public String toString() {
        return "Index{" +
                "company=" + company +
                ", drivers=" + drivers +
                '}';
    }
}
