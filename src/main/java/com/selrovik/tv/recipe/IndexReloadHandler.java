/*
 * Passes a recipe reply to IndexActivity.parseRecipes with false and then runs the base handler.
 * It differs from the refresh handler only in that flag.
 */
package com.selrovik.tv.recipe;

import android.os.Message;

import com.selrovik.task.JsonRequestTask;

class IndexReloadHandler extends JsonRequestTask {
	final IndexActivity indexActivity;

	IndexReloadHandler(IndexActivity indexActivity) {
		super();
		this.indexActivity = indexActivity;
	}

	@Override
	public boolean handleMessage(Message message) {
		indexActivity.parseRecipes(message, false);
		
		return super.handleMessage(message);
	}
}
