/*
 * A plain mutable holder with no logic; num and color are public, so they can be used directly or
 * through the accessors.
 */
package com.vr9.cv62.tvl.bean;

/**
 * One pie slice: its count and colour.
 */
public class CharBean {
    public int num;
    public int color;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
