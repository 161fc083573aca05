package com.selrovik.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.selrovik.tv.recipe.AppHost;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    private final Drawable loading = new ColorDrawable(1);
    private final Drawable error = new ColorDrawable(2);
    private String images;
    private String cacheDir;

    @Before
    public void stub() throws Exception {
        String base = AppHost.useStub();
        images = base.substring(0, base.indexOf("/api.php")) + "/img/";
        cacheDir = RuntimeEnvironment.getApplication().getCacheDir() + "/images/";
    }

    private ImageView show(String url, String dir) {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.Instance.display(url, view, loading, error, dir);
        return view;
    }

    private static String closedUrl() throws Exception {
        return AppHost.closedAddress() + "/a.png";
    }

    @Test
    public void aPictureLoadsIntoTheDiskAndMemoryCachesAndAFailureShowsTheDefault() throws Exception {
        String url = images + "step/1011_2.png";
        ImageView view = show(url, cacheDir);
        assertSame(loading, view.getDrawable());
        AppHost.settle();
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        assertTrue(new File(CacheFiles.buildCachePath(cacheDir, url)).exists());
        assertSame(view.getDrawable(), show(url, cacheDir).getDrawable());

        view = show(closedUrl(), null);
        AppHost.settle();
        assertSame(error, view.getDrawable());
    }

    @Test
    public void aFreshDiskCopyIsUsedAndOneOverAWeekOldIsDropped() throws Exception {
        String url = closedUrl();
        String path = CacheFiles.buildCachePath(cacheDir, url);
        assertEquals(cacheDir + Md5Utils.md5(url) + ".jpg", path);
        CacheFiles.ensureParentDir(path);
        BitmapLoader.saveBitmap(path, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        ImageView view = show(url, cacheDir);
        AppHost.settle();
        assertTrue(view.getDrawable() instanceof BitmapDrawable);

        String old = closedUrl() + "?old";
        path = CacheFiles.buildCachePath(cacheDir, old);
        BitmapLoader.saveBitmap(path, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        new File(path).setLastModified(System.currentTimeMillis() - 8 * 24 * 3600 * 1000L);
        view = show(old, cacheDir);
        AppHost.settle();
        assertSame(error, view.getDrawable());
        assertFalse(new File(path).exists());
    }

    @Test
    public void theLatestAddressOfAViewWins() throws Exception {
        ImageView view = show(images + "recipe/l/1012.png", null);
        ImageLoader.Instance.display(closedUrl(), view, loading, error, null);
        AppHost.settle();
        assertSame(error, view.getDrawable());
    }

    @Test
    public void md5AndSampledDecodeFollowTheirRules() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5("abc"));
        Bitmap wide = BitmapLoader.decodeSampledBitmap(images + "recipe/l/1013.png", 100, 100);
        assertEquals(80, wide.getWidth());
        assertEquals(60, wide.getHeight());
        Bitmap small = BitmapLoader.decodeSampledBitmap(images + "avatar/1.png", 640, 960);
        assertEquals(56, small.getWidth());

        // A picture that is gone when it is opened the second time decodes to null.
        byte[] png;
        try (InputStream in = new URL(images + "avatar/1.png").openStream()) {
            png = in.readAllBytes();
        }
        final AtomicInteger opened = new AtomicInteger();
        HttpServer once = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        once.createContext("/", ex -> {
            ex.sendResponseHeaders(opened.getAndIncrement() == 0 ? 200 : 404, png.length);
            ex.getResponseBody().write(png);
            ex.close();
        });
        once.start();
        assertNull(BitmapLoader.decodeSampledBitmap("http://127.0.0.1:" + once.getAddress().getPort() + "/a.png", 640, 960));
        once.stop(0);
    }
}
