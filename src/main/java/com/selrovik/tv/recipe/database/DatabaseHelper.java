/*
 * SQLiteOpenHelper for the local favorites database, which holds one table of recipe id, title and
 * cover keyed by an autoincrement Id. onCreate builds and runs the CREATE TABLE statement.
 * onUpgrade does nothing, so raising DATABASE_VERSION leaves an existing schema unchanged.
 */
package com.selrovik.tv.recipe.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	// The database name.
	private static final String DATABASE_NAME = "hd_tv_recipe.db";
	
	// The version of database.
	private static final int DATABASE_VERSION = 1;
	
	// The favorite data table.
	private static final String FAVORITE_TABLE_NAME = "hd_recipe_favorite_data";

    public DatabaseHelper(Context ctx) {
		super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		StringBuilder sb = new StringBuilder();
		
		sb.append("CREATE TABLE IF NOT EXISTS ");
		sb.append(FAVORITE_TABLE_NAME);
		sb.append("(");
		sb.append("Id INTEGER ");
		sb.append(" PRIMARY KEY AUTOINCREMENT,");
		// The column order Id, RecipeId, RecipeTitle, Cover matters, because FavoriteDao reads
		// columns by index 1 to 3.
		sb.append("RecipeId INT,");
        sb.append("RecipeTitle VARCHAR( 120 ),");
		sb.append("Cover VARCHAR( 240 )");
		sb.append(")");
		database.execSQL(sb.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
	}

}
