/*
 * Passes a recipe reply to IndexActivity.parseRecipes with true and then runs the base handler. It
 * differs from the reload handler only in that flag.
 */
package com.selrovik.tv.recipe;

import android.os.Message;

import com.selrovik.task.JsonRequestTask;

class IndexRefreshHandler extends JsonRequestTask {
	final IndexActivity indexActivity;

	IndexRefreshHandler(IndexActivity indexActivity) {
		super();
		this.indexActivity = indexActivity;
	}

	@Override
	public boolean handleMessage(Message message) {
		indexActivity.parseRecipes(message, true);

		return super.handleMessage(message);
	}
}
