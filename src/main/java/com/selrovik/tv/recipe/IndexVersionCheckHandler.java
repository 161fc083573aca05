/*
 * Handles the version-check reply. It records the check time, then opens UpdateActivity with the
 * "feture" text and download "url" when the reply has status 200 and a version above the running
 * versionCode. versionName is overwritten from any status-200 reply, even one that does not lead
 * to an update.
 */
package com.selrovik.tv.recipe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.selrovik.task.JsonRequestTask;

import org.json.JSONException;
import org.json.JSONObject;

class IndexVersionCheckHandler extends JsonRequestTask {
    final IndexActivity indexActivity;
    private final long checkTime;

    IndexVersionCheckHandler(IndexActivity indexActivity, long checkTime) {
        super();
        this.indexActivity = indexActivity;
        this.checkTime = checkTime;
    }

    @Override
    public boolean handleMessage(Message message) {
        // checkTime is stored as the last check time before any parsing, so it is recorded for
        // every response, including bad JSON.
        indexActivity.preferences.setLastVersionCheckTime(checkTime);

        String responseJson = message.getData().getString("json");
        // 更新新版本信息
        try {
            JSONObject jsonObject = new JSONObject(responseJson);
            int status = jsonObject.getInt("status");
            if (status == 200) {
                JSONObject json = jsonObject.getJSONObject("result");
                // version, feture and url are all read before the compare. A missing key throws,
                // is caught, and skips the update even if the version is newer.
                int newVersionCode = json.getInt("version");
                indexActivity.versionName = json.getString("feture");
                String downloadUrl = json.getString("url");
                // Example: running 12 with a reply of 13 opens the update screen. A reply of 12 or
                // lower does nothing further.
                if (newVersionCode > indexActivity.versionCode) {
                    Bundle bundle = new Bundle();
                    bundle.putString("feture", indexActivity.versionName);
                    bundle.putString("url", downloadUrl);
                    //检查到有新版本，跳转到版本更新界面
                    Intent intent = new Intent(indexActivity, UpdateActivity.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    indexActivity.startActivity(intent);
                }
            }
        } catch (JSONException exp) {
            exp.printStackTrace();
        }

        return super.handleMessage(message);
    }
}
