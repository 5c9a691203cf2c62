/*
 * Carries two string arrays, one of work dates and one of rest dates, which callers get and
 * replace as whole arrays. Nothing here copies or checks them.
 */
package com.vr9.cv62.tvl.bean;

public class TestData {

    public String[] work_date;
    public String[] rest_date;

    public String[] getRest_date() {
        return rest_date;
    }

    public String[] getWork_date() {
        return work_date;
    }

    public void setRest_date(String[] rest_date) {
        this.rest_date = rest_date;
    }

    public void setWork_date(String[] work_date) {
        this.work_date = work_date;
    }
}
