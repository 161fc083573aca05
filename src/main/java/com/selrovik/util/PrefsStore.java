/*
 * Thin wrapper over a private SharedPreferences file named by tag, for reading and writing boolean
 * and long values.
 */
package com.selrovik.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
	private SharedPreferences prefs;
	public PrefsStore(Context context, String tag){
    	prefs = context.getSharedPreferences(tag,Context.MODE_PRIVATE);
	}
	
	/**
	 * A null defaultValue throws when it is unboxed.
	 */
	public Boolean getBoolean(String key, Boolean defaultValue){
		return prefs.getBoolean(key, defaultValue);
	}
	
	public Long getLong(String key, long defaultValue){
		return prefs.getLong(key, defaultValue);
	}
	
	public void putLong(String key, long value){
		SharedPreferences.Editor edit = prefs.edit();
		edit.putLong(key, value);
		// commit writes synchronously before returning; its success result is ignored.
		edit.commit();
	}
	
	public void putBoolean(String key, Boolean value){
		SharedPreferences.Editor edit = prefs.edit();
		edit.putBoolean(key, value);
		edit.commit();
	}

}
