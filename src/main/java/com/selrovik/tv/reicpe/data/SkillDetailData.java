package com.selrovik.tv.reicpe.data;

public class SkillDetailData {
    private String author;
    private String color;
    private String coverUrl;
    private String description;
    private String icon;
    private String name;
    /**
     * remark starts as an empty string rather than null, so getRemark returns null only after
     * setRemark(null).
     */
    private String remark = "";
    private String shareUrl;
    private String thumbnail;
    private String videoUrl;
    private String createTime;
    /**
     * skillId is 0 until setSkillId is called.
     */
    private int skillId;
    /**
     * checked starts false.
     */
    private boolean checked = false;

    public int getSkillId() {
        return skillId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSkillId(int skillId) {
        this.skillId = skillId;
    }

    public String getName() {
        return this.name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getColor() {
        return this.color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
