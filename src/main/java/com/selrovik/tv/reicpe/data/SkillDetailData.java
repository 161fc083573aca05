/*
 * Holds one skill's detail fields, filled in one at a time through setters. Each setter stores its
 * argument as given, with no validation or trimming and null included. Each getter returns the
 * stored value unchanged.
 */
package com.selrovik.tv.reicpe.data;

public class SkillDetailData {
    /**
     * Every string field except tips is null until its setter runs.
     */
    private String steps;
    private String otherStuff;
    private String cookTime;
    private String mainStuff;
    private String intro;
    private String name;
    /**
     * tips starts as an empty string rather than null, so getTips returns null only after
     * setTips(null).
     */
    private String tips = "";
    private String userName;
    private String cover;
    private String photoList;
    private String reviewTime;
    /**
     * recipeId is 0 until setRecipeId is called.
     */
    private int recipeId;
    private boolean checked = false;

    public int getRecipeId() {
        return recipeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecipeId(int recipeId) {
        this.recipeId = recipeId;
    }

    public String getName() {
        return this.name;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getMainStuff() {
        return this.mainStuff;
    }

    public void setMainStuff(String mainStuff) {
        this.mainStuff = mainStuff;
    }

    public String getOtherStuff() {
        return this.otherStuff;
    }

    public void setOtherStuff(String otherStuff) {
        this.otherStuff = otherStuff;
    }

    public String getSteps() {
        return this.steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    /**
     * Callers that need to detect missing tips must check for both the empty string and null.
     */
    public String getTips() {
        return this.tips;
    }

    public void setCookTime(String cookTime) {
        this.cookTime = cookTime;
    }

    public String getCover() {
        return this.cover;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public void setPhotoList(String photoList) {
        this.photoList = photoList;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
