/*
 * Holds one event record as a Realm model, with text fields for title, content, start time, end
 * time and repeat type, plus numeric fields for levels and date parts. Each public getX or setX
 * forwards to its realmGet$ or realmSet$ counterpart, so callers use the same calls whether the
 * instance is a plain object or one managed by Realm. Values pass through unchanged. No setter
 * checks ranges or nulls, or checks that year, month, day and dateNum agree with one another.
 */
package com.vr9.cv62.tvl.bean;

import io.realm.RealmObject;

// Realm model; field access is routed through the generated proxy at build time.
public class RecordEventData extends RealmObject {

    /**
     * Kept as a String exactly as given, and nothing in this class checks it for null or for
     * duplicates across records.
     */
    public String eventId;
    public String title;

    public String content;

    public String startTime;

    public String endTime;

    /**
     * This is the only long field, and its accessors use long throughout, so it can hold values
     * beyond the int range that the other numeric fields are limited to.
     */
    public long timeNum;

    public String repeatType;

    public int repeatLevel;

    public int importanceLevel;

    /**
     * dateNum and the separate year, month and day fields are each set on their own, and keeping
     * them consistent is left to callers.
     */
    public int dateNum;
    public int year;
    public int month;
    public int day;

    // Realm's bytecode step adds these accessors and the constructor hook; a managed object's
    // proxy overrides the accessors to read and write its row.
    public RecordEventData() {
        // Only a Realm-created proxy subclass passes the instanceof test and has its object
        // context injected. A plain new RecordEventData() skips this step and stays unmanaged.
        if (this instanceof io.realm.internal.RealmObjectProxy) ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
    }

    /**
     * On an unmanaged instance, each realmGet$ and realmSet$ pair below simply reads or writes the
     * matching field.
     */
    public String realmGet$eventId() {
        return eventId;
    }

    public void realmSet$eventId(String eventId) {
        this.eventId = eventId;
    }

    public int realmGet$repeatLevel() {
        return repeatLevel;
    }

    public void realmSet$repeatLevel(int repeatLevel) {
        this.repeatLevel = repeatLevel;
    }

    public String realmGet$repeatType() {
        return repeatType;
    }

    public void realmSet$repeatType(String repeatType) {
        this.repeatType = repeatType;
    }

    public int realmGet$dateNum() {
        return dateNum;
    }

    public void realmSet$dateNum(int dateNum) {
        this.dateNum = dateNum;
    }

    public long realmGet$timeNum() {
        return timeNum;
    }

    public void realmSet$timeNum(long timeNum) {
        this.timeNum = timeNum;
    }

    public int realmGet$year() {
        return year;
    }

    public void realmSet$year(int year) {
        this.year = year;
    }

    public int realmGet$month() {
        return month;
    }

    public void realmSet$month(int month) {
        this.month = month;
    }

    public int realmGet$day() {
        return day;
    }

    public void realmSet$day(int day) {
        this.day = day;
    }

    public String realmGet$title() {
        return title;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public String realmGet$content() {
        return content;
    }

    public void realmSet$content(String content) {
        this.content = content;
    }

    public String realmGet$startTime() {
        return startTime;
    }

    public void realmSet$startTime(String startTime) {
        this.startTime = startTime;
    }

    public String realmGet$endTime() {
        return endTime;
    }

    public void realmSet$endTime(String endTime) {
        this.endTime = endTime;
    }

    public int realmGet$importanceLevel() {
        return importanceLevel;
    }

    public void realmSet$importanceLevel(int importanceLevel) {
        this.importanceLevel = importanceLevel;
    }

    /**
     * Getters return the field types unchanged, so on an unmanaged instance a never-set int such
     * as importanceLevel reads as 0 and a never-set String such as content reads as null.
     */
    public String getContent() {
        return realmGet$content();
    }

    public int getDateNum() {
        return realmGet$dateNum();
    }

    public int getDay() {
        return realmGet$day();
    }

    public String getEndTime() {
        return realmGet$endTime();
    }

    public String getEventId() {
        return realmGet$eventId();
    }

    public int getImportanceLevel() {
        return realmGet$importanceLevel();
    }

    public int getMonth() {
        return realmGet$month();
    }

    public int getRepeatLevel() {
        return realmGet$repeatLevel();
    }

    public String getRepeatType() {
        return realmGet$repeatType();
    }

    public String getStartTime() {
        return realmGet$startTime();
    }

    public long getTimeNum() {
        return realmGet$timeNum();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public int getYear() {
        return realmGet$year();
    }

    /**
     * Setters accept null Strings and any int or long value and pass them on unchanged. For
     * example, setImportanceLevel(-5) stores -5.
     */
    public void setContent(String content) {
        realmSet$content(content);
    }

    public void setDateNum(int dateNum) {
        realmSet$dateNum(dateNum);
    }

    public void setDay(int day) {
        realmSet$day(day);
    }

    public void setEndTime(String endTime) {
        realmSet$endTime(endTime);
    }

    public void setEventId(String eventId) {
        realmSet$eventId(eventId);
    }

    public void setImportanceLevel(int importanceLevel) {
        realmSet$importanceLevel(importanceLevel);
    }

    public void setMonth(int month) {
        realmSet$month(month);
    }

    public void setRepeatLevel(int repeatLevel) {
        realmSet$repeatLevel(repeatLevel);
    }

    public void setRepeatType(String repeatType) {
        realmSet$repeatType(repeatType);
    }

    public void setStartTime(String startTime) {
        realmSet$startTime(startTime);
    }

    public void setTimeNum(long timeNum) {
        realmSet$timeNum(timeNum);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setYear(int year) {
        realmSet$year(year);
    }
}
