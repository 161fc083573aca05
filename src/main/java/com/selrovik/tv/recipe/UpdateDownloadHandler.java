/*
 * Receives the download outcome as a message code and shows the matching dialog on UpdateActivity:
 * 1 is success, 2 or 3 a network error, and 4 the empty_sdcard message. Every code first
 * re-enables the update button so it can be tapped again, and the base handler always runs.
 */
package com.selrovik.tv.recipe;

import android.os.Message;
import android.widget.Button;

import com.selrovik.tv.recipe.download.FileDownloadTask;

/**
 * 下载文件,并显示更新状态
 */
class UpdateDownloadHandler extends FileDownloadTask {
    final UpdateClickListener owner;
    private final Button button;

    UpdateDownloadHandler(UpdateClickListener owner, Button button) {
        super();
        this.owner = owner;
        this.button = button;
    }

    @Override
    public boolean handleMessage(Message message) {
        // 启用按钮
        button.setEnabled(true);
        // 根据下载结果显示相应的更新提示
        switch (message.what) {
            // 成功
            case 1:
                owner.updateActivity.showSuccessDialog();
                break;
            // 网络异常
            case 2:
            case 3:
                owner.updateActivity.showFailureDialog(R.string.network_error);
                break;
            // 其他异常
            case 4:
                owner.updateActivity.showFailureDialog(R.string.empty_sdcard);
                break;
            default:
                break;
        }
        return super.handleMessage(message);
    }
}
