package com.selrovik.tv.recipe.config;

public class ApiUrls {
    public static String getApkFileName() {
        return "tv_recipe_tmp.apk";
    }

    public static String getUpdateUrl() {
        return getBaseUrl() + "&method=update.version&platform=android";
    }

    /**
     * Ends with "&", so each method parameter is appended directly. Every endpoint shares the same
     * app id, app key and JSON format parameters. The system property recipe.api.base replaces the
     * address, so that a run can point the app at another server.
     */
    public static String getBaseUrl() {
        return System.getProperty("recipe.api.base", "http://www.recipes.example/api.php?appid=YOUR_APP_ID&appkey=YOUR_APP_KEY&format=json&");
    }

    public static String getIndexUrl() {
        return getBaseUrl() + "method=Index.index";
    }

    public static String getRecipeUrl() {
        return getBaseUrl() + "method=Index.getRecipe";
    }

    public static String getHotWordUrl() {
        return getBaseUrl() + "method=Index.getHotWord";
    }

    public static String getCommentListUrl() {
        return getBaseUrl() + "method=Info.getCommentList";
    }

    public static String getSearchUrl() {
        return getBaseUrl() + "method=Search.getlist";
    }

    public static String getInfoUrl() {
        return getBaseUrl() + "method=Info.getinfo";
    }
}
