/*
 * Keeps the reminder list in one static slot. setInstance replaces the holder with a fresh object
 * wrapping the given list, and getInstance returns null until setInstance has run once.
 */
package com.vr9.cv62.tvl.bean;

import java.util.List;

/**
 * Holds the reminder items parsed from the config.
 */
public class NotifyContentDataBean {
    public static NotifyContentDataBean instance;
    public List<NotifyContentData> notifyContentDataList;

    public static NotifyContentDataBean getInstance() {
        return instance;
    }

    public static void setInstance(List<NotifyContentData> list) {
        instance = new NotifyContentDataBean();
        instance.notifyContentDataList = list;
    }

    public List<NotifyContentData> getNotifyContentDataList() {
        return notifyContentDataList;
    }
}
