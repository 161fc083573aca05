package com.selrovik.tv.reicpe.data;

/**
 * Plain holder for one skill. Only name, image, detail and summary can be read back here, and all
 * fields stay 0 or null until set.
 */
public class SkillInfo {
    private String detail;
    private String image;
    private String name;
    private int total;
    private int position;
    private int level;
    private String tag;
    private String summary;

    public String getName() {
        return name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return this.image;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
