package com.selrovik.tv.reicpe.data;

/**
 * Plain holder for a recipe's id, title and cover. These stay 0 and null until set.
 */
public class SkillHeader {
    private int recipeId;
    private String cover;
    private String title;

    public int getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(int recipeId) {
        this.recipeId = recipeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }
}
