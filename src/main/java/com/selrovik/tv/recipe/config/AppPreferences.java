/*
 * Wraps a PrefsStore over one named preferences file holding two values: the time of the last
 * version check, which reads as 0 when it was never stored, and a favorite flag, which reads as
 * false by default.
 */
package com.selrovik.tv.recipe.config;

import android.content.Context;

import com.selrovik.util.PrefsStore;

public class AppPreferences {

    private PrefsStore prefs;

    public AppPreferences(Context ctx) {
        // Every instance opens the same file name, so separate instances read and write the same
        // values.
        prefs = new PrefsStore(ctx, "SelrovikTvRecipePrefsFile");
    }

    public long getLastVersionCheckTime() {
        return prefs.getLong("last_version_check_time", 0L);
    }

    public void setLastVersionCheckTime(long checkTime) {
        prefs.putLong("last_version_check_time", checkTime);
    }

    public void setFavoriteFlag(boolean favoriteFlag) {
        prefs.putBoolean("favorite_flag", favoriteFlag);
    }

    public boolean isFavoriteFlag() {
        return prefs.getBoolean("favorite_flag", false);
    }
}
