/*
 * A mutable holder with no logic; all three fields are public and start as 0 or null until set
 * directly or through the setters.
 */
package com.vr9.cv62.tvl.bean;

/**
 * One banner page: image, title and subtitle.
 */
public class FragmentC7Banner {
    public int src;
    public String title;
    public String content;

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
