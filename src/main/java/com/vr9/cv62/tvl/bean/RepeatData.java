/*
 * Stores a date as three ints given once to the constructor, with no validation or normalisation,
 * so an impossible day is kept as passed.
 */
package com.vr9.cv62.tvl.bean;

/**
 * One date of a repeating series.
 */
public class RepeatData {
    public int year;
    public int month;
    public int day;

    public RepeatData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
