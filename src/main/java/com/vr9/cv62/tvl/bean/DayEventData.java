/*
 * Pairs a date string with a list of RecordEventData records, exposed through plain getters and
 * setters that neither copy nor check either value.
 */
package com.vr9.cv62.tvl.bean;

import java.util.List;

public class DayEventData {
    public String date;

    /**
     * Starts as null until setRecordEventDataList is called.
     */
    public List<RecordEventData> recordEventDataList;

    public String getDate() {
        return date;
    }

    public List<RecordEventData> getRecordEventDataList() {
        return recordEventDataList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRecordEventDataList(List<RecordEventData> recordEventDataList) {
        this.recordEventDataList = recordEventDataList;
    }
}
