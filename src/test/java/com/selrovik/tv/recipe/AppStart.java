/*
 * Manual run that starts the stub, finds this package's launcher activity and starts it through
 * AppHost. It then follows each screen the app asks for with AppHost.next until none is pending.
 * Finally it draws the last screen that is not finishing into target/screen.png.
 */
package com.selrovik.tv.recipe;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start (mvn test -Dtest=AppStart, left out of the test run): the recipe API stand-in,
 * then the app under Robolectric from its launcher activity to the screen it rests on, written to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("recipe API stand-in at " + AppHost.useStub());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // This is the first activity that answers MAIN/LAUNCHER for this package; get(0) throws if
        // the manifest declares none.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        List<Activity> started = new ArrayList<>();
        Activity first = AppHost.start(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch);
        for (Activity next = first; next != null; next = AppHost.next()) {
            started.add(next);
            // The 1000 ms quiet window is longer than the default 400, which gives each screen
            // more time to request the next one before next() looks.
            AppHost.settle(1000);
        }
        // The resting screen is the last one started that is not finishing; if every screen is
        // finishing, the first one is used.
        Activity resting = started.get(0);
        for (Activity activity : started) {
            if (!activity.isFinishing()) {
                resting = activity;
            }
        }
        File png = new File("target/screen.png");
        View root = resting.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so a view with zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("resting on " + resting.getClass().getName() + ", screen in " + png.getAbsolutePath());
    }
}
