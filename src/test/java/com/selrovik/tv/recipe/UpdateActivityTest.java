package com.selrovik.tv.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {

    private static UpdateActivity update(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class);
        intent.putExtra("feture", "新增厨房清洁技巧").putExtra("url", url);
        return AppHost.start(UpdateActivity.class, intent);
    }

    @Test
    public void updateDownloadsTheFileAndOkHandsItToTheInstaller() throws Exception {
        String base = AppHost.useStub();
        UpdateActivity activity = update(base.substring(0, base.indexOf("/api.php")) + "/files/update.apk");
        assertEquals("新增厨房清洁技巧", ((TextView) activity.findViewById(R.id.update_tv)).getText().toString());

        activity.findViewById(R.id.update_btn).performClick();
        AppHost.settle();
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.update_pb)).getProgress());
        File apk = new File(Environment.getExternalStorageDirectory(), "tv_recipe_tmp.apk");
        assertTrue(new ZipFile(apk).getEntry("version.txt") != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.download_success), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedDownloadShowsItsAlertAndClosesAndCancelCloses() throws Exception {
        UpdateActivity activity = update(AppHost.closedAddress() + "/files/update.apk");
        activity.findViewById(R.id.update_btn).performClick();
        AppHost.settle();
        assertEquals(activity.getString(R.string.empty_sdcard),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.update_btn).isEnabled());

        activity = update("http://127.0.0.1/none");
        activity.findViewById(R.id.cancel_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
