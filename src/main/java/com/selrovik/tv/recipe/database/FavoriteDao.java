/*
 * Reads and writes favorite recipes in the table that DatabaseHelper creates, mapping rows to
 * SkillHeader. The constructor opens a writable database and close() releases the helper, so each
 * instance should be closed after use. Queries read columns by position: 1 is the recipe id, 2 the
 * title and 3 the cover. getFavorites pages through rows newest first by Id.
 */
package com.selrovik.tv.recipe.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selrovik.tv.reicpe.data.SkillHeader;

import java.util.ArrayList;

public class FavoriteDao {
	/**
	 * Must match FAVORITE_TABLE_NAME in DatabaseHelper, since the name is repeated here.
	 */
	private final static String TABLE_NAME = "hd_recipe_favorite_data";

	private DatabaseHelper dbHelper;
	private SQLiteDatabase database;
	private Context context;

	public FavoriteDao(Context context) {
		this.context = context;
		this.dbHelper = new DatabaseHelper(this.context);
		this.database = this.dbHelper.getWritableDatabase();
	}

	/**
	 * Returns the new row id, or -1 if the insert fails; nothing here prevents the same recipe
	 * from being stored twice.
	 */
	public long addFavorite(SkillHeader favorite) {
		ContentValues values = new ContentValues();
		values.put("RecipeId", favorite.getRecipeId());
        values.put("RecipeTitle", favorite.getTitle());
		values.put("Cover", favorite.getCover());

		return database.insert(TABLE_NAME, null, values);
	}

	/**
	 * start is a row offset and limit a row count: start 20 with limit 10 returns rows 21 to 30 in
	 * descending Id order.
	 */
	public ArrayList getFavorites(int start, int limit) {
		ArrayList favorites = new ArrayList();
		String sql = "SELECT * FROM " + TABLE_NAME + " ORDER BY Id DESC limit "
				+ start + ", " + limit;
        Cursor cursor = this.database.rawQuery(sql, null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                // Cover paths are rewritten for list display by swapping one path segment; covers
                // without that segment pass through unchanged.
                String cover = cursor.getString(3).replace("recipe/l/", "recipe/g_75/");
                SkillHeader favoriteData = new SkillHeader();

                favoriteData.setRecipeId(cursor.getInt(1));
				favoriteData.setTitle(cursor.getString(2));
				favoriteData.setCover(cover);
				
				favorites.add(favoriteData);
				cursor.moveToNext();

            }
		}
		cursor.close();
		return favorites;
	}

	public void close() {
		if (dbHelper != null) {
			dbHelper.close();
		}
	}

	public boolean isFavorite(int recipeId) {
        return this.getFavorite(recipeId) != null;
	}

	/**
	 * Deletes every row with this recipe id and returns true if at least one row was removed.
	 */
	public boolean removeFavorite(Integer recipeId) {
        return database.delete(TABLE_NAME, "RecipeId=" + recipeId, null) > 0;
	}

	public int getFavoriteCount() {
        Cursor cursor = database.rawQuery(
                "SELECT COUNT(*) FROM " + TABLE_NAME, null);

		// COUNT(*) always yields one row, so moveToFirst succeeds even on an empty table, which
		// gives 0.
		cursor.moveToFirst();

        int count = cursor.getInt(0);
		cursor.close();
		return count;
	}

    /**
     * Returns null when no row matches; if a recipe was stored more than once, only the first row
     * is read. The cover is returned as stored, without the rewrite done in getFavorites.
     */
    public SkillHeader getFavorite(int recipeId) {
        SkillHeader favorite = null;
		String sql = "SELECT * FROM " + TABLE_NAME + " WHERE RecipeId = " + recipeId;
        Cursor cursor = this.database.rawQuery(sql, null);

		if (cursor != null && cursor.getCount() > 0) {

			cursor.moveToFirst();

			favorite = new SkillHeader();
			favorite.setRecipeId(cursor.getInt(1));
            favorite.setTitle(cursor.getString(2));
            favorite.setCover(cursor.getString(3));
		}
		
		cursor.close();
		return favorite;
	}
}
