/*
 * Parses the hot-word reply carried in the message's "json" string and shows the words in the home
 * screen's hot-word grid. On status 200 it appends each string of result.list to hotWords and
 * rebuilds the grid adapter. Other statuses and JSON errors leave the grid as it was. The base
 * handleMessage runs in every case.
 */
package com.selrovik.tv.recipe;

import android.os.Message;

import com.selrovik.task.JsonRequestTask;
import com.selrovik.tv.reicpe.adapter.StringGalleryAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class IndexHotWordHandler extends JsonRequestTask {
    final IndexActivity indexActivity;

    IndexHotWordHandler(IndexActivity indexActivity) {
        super();
        this.indexActivity = indexActivity;
    }

    @Override
    public boolean handleMessage(Message message) {
        String responseJson = message.getData().getString("json");
        try {
            JSONObject jsonObject = new JSONObject(responseJson);
            int status = jsonObject.getInt("status");
            // result is read before the status check. A reply without result therefore throws here
            // and is caught, even when status is not 200.
            JSONObject json = jsonObject.getJSONObject("result");
            if (status == 200) {
                JSONArray titleList = json.getJSONArray("list");
                for (int i = 0; i < titleList.length(); i++) {
                    String strItem = titleList.getString(i);
                    // Words are appended to hotWords rather than replacing them. The column count
                    // equals the item count, so all words sit in one row.
                    indexActivity.hotWords.add(strItem);
                }
                indexActivity.hotWordGrid.setNumColumns(indexActivity.hotWords.size());
                // The adapter uses the application context and the same hotWords list that the
                // item-click listener indexes by position.
                indexActivity.hotWordAdapter = new StringGalleryAdapter(indexActivity.getApplicationContext(), indexActivity.hotWords);
                indexActivity.hotWordGrid.setAdapter(indexActivity.hotWordAdapter);
            }
        } catch (JSONException exp) {
            exp.printStackTrace();
        }

        return super.handleMessage(message);
    }
}
