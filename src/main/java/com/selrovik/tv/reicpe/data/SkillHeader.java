package com.selrovik.tv.reicpe.data;

/**
 * Plain holder for a header's index, title and subtitle. These stay 0 and null until set.
 */
public class SkillHeader {
    private int index;
    private String subtitle;
    private String title;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
