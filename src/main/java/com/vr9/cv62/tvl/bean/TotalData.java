/*
 * Each bar pairs a label with a list of per-level counts, and that list is null until
 * setEventLevelList is called. EventLevel has a setter only for num, so counts can be updated in
 * place while each level is given at construction.
 */
package com.vr9.cv62.tvl.bean;

import java.util.List;

/**
 * One histogram bar: its label and the event count of each importance level.
 */
public class TotalData {
    public String tag;
    public List<EventLevel> eventLevelList;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<EventLevel> getEventLevelList() {
        return eventLevelList;
    }

    public void setEventLevelList(List<EventLevel> eventLevelList) {
        this.eventLevelList = eventLevelList;
    }

    public static class EventLevel {
        public int level;
        public int num;

        public EventLevel(int level, int num) {
            this.level = level;
            this.num = num;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
