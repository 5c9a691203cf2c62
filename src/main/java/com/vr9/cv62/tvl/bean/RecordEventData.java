package com.vr9.cv62.tvl.bean;

import io.realm.RealmObject;

// Realm model; field access is routed through the generated proxy at build time.
public class RecordEventData extends RealmObject {

    /**
     * Realm keeps these public fields only through the generated proxy, so other code should read
     * and write them via the getters and setters on managed objects.
     */
    public String eventId;
    public String title;

    public String content;

    public String startTime;

    public String endTime;

    /**
     * A long, unlike the int fields, so it can hold a value past the int range.
     */
    public long timeNum;

    public String repeatType;

    public int repeatLevel;

    public int importanceLevel;

    /**
     * Stored apart from year, month and day; no code here keeps them in agreement.
     */
    public int dateNum;
    public int year;
    public int month;
    public int day;

    public String getContent() {
        return content;
    }

    public int getDateNum() {
        return dateNum;
    }

    public int getDay() {
        return day;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEventId() {
        return eventId;
    }

    public int getImportanceLevel() {
        return importanceLevel;
    }

    public int getMonth() {
        return month;
    }

    public int getRepeatLevel() {
        return repeatLevel;
    }

    public String getRepeatType() {
        return repeatType;
    }

    public String getStartTime() {
        return startTime;
    }

    public long getTimeNum() {
        return timeNum;
    }

    public String getTitle() {
        return title;
    }

    public int getYear() {
        return year;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateNum(int dateNum) {
        this.dateNum = dateNum;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setImportanceLevel(int importanceLevel) {
        this.importanceLevel = importanceLevel;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setRepeatLevel(int repeatLevel) {
        this.repeatLevel = repeatLevel;
    }

    public void setRepeatType(String repeatType) {
        this.repeatType = repeatType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTimeNum(long timeNum) {
        this.timeNum = timeNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
