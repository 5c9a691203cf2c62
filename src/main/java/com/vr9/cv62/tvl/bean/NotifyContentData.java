package com.vr9.cv62.tvl.bean;

/**
 * One reminder item of the config's list, read with Gson.
 */
public class NotifyContentData {
    /**
     * Gson matches fields to JSON keys by name, so renaming a field stops that key from being
     * read.
     */
    public String url;
    public String title;
    public String go;
    public String content;
    public String type;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getGo() {
        return go;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
