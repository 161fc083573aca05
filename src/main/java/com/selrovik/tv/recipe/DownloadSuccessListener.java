/*
 * Click handler for the update screen's download-success dialog: it builds a file path from
 * UpdateActivity's savePath and the APK name from ApiUrls, asks the system to open it as a package
 * archive, then closes the update screen.
 */
package com.selrovik.tv.recipe;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.selrovik.tv.recipe.config.ApiUrls;

import java.io.File;

/**
 * OK of the download-success dialog: hands the downloaded file to the package installer and closes
 * the update screen.
 */
class DownloadSuccessListener implements DialogInterface.OnClickListener {
    final UpdateActivity updateActivity;

    DownloadSuccessListener(UpdateActivity updateActivity) {
        this.updateActivity = updateActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The path is plain string concatenation, so savePath must already end with a separator.
        File apk = new File(updateActivity.savePath + ApiUrls.getApkFileName());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        updateActivity.startActivity(intent);
        // The update screen is finished only after the installer intent has been sent.
        updateActivity.finish();
    }
}
