/*
 * Carries one comment's text, author, time, and the values held in cid, atUserId and atUserName,
 * all filled in through setters by the code that builds it.
 */
package com.selrovik.tv.reicpe.data;

/**
 * Plain holder for one comment. Only avatar, userName, content and createTime can be read back
 * here, and all fields stay 0 or null until set.
 */
public class SkillInfo {
    private String content;
    private String userName;
    private String avatar;
    /**
     * The int ids default to 0, so a 0 here cannot be told apart from a value that was never set.
     */
    private int userId;
    private int cid;
    private int atUserId;
    private String atUserName;
    /**
     * createTime is kept as a plain string and returned exactly as set, with no parsing or
     * formatting.
     */
    private String createTime;

    public String getAvatar() {
        return avatar;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return this.content;
    }

    public void setAtUserId(int atUserId) {
        this.atUserId = atUserId;
    }

    public void setAtUserName(String atUserName) {
        this.atUserName = atUserName;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
