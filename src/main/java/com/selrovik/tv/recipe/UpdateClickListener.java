/*
 * Starts downloading the new version when the update button is pressed. The button stays disabled
 * and the progress bar shown until the download handler re-enables the button. The task is stored
 * on UpdateActivity and given the save path, the bar and the URL, in that order.
 */
package com.selrovik.tv.recipe;

import android.view.View;
import android.widget.Button;

/**
 * 版本更新按钮点击事件
 */
class UpdateClickListener implements View.OnClickListener {
    final UpdateActivity updateActivity;

    UpdateClickListener(UpdateActivity updateActivity) {
        super();
        this.updateActivity = updateActivity;
    }

    @Override
    public void onClick(View view) {
        Button button = (Button) view;
        // 禁用更新按钮
        button.setEnabled(false);
        // 开启滚动条
        updateActivity.progressBar.setVisibility(View.VISIBLE);

        updateActivity.downloadTask = new UpdateDownloadHandler(this, button);
        // 开始下载新版本
        updateActivity.downloadTask.execute(updateActivity.savePath, updateActivity.progressBar, updateActivity.downloadUrl);
    }
}
