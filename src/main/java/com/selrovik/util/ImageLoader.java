/*
 * Singleton that shows images in ImageViews, using a memory cache and a fixed pool of worker
 * threads for misses. display records which URL each view should show. It then either sets a
 * cached drawable at once, or shows a placeholder and submits an ImageLoadRunnable. That result
 * reaches the view through an ImageLoadHandler, which checks viewImages first.
 */
package com.selrovik.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum ImageLoader {

	Instance;

	public static int maxCacheSize = 50;

	static int maxWidth = 640;
	static int maxHeight = 960;

	/**
	 * Drawables held only through softCache can be reclaimed under memory pressure, while
	 * strongCache keeps recent ones reachable. A cleared reference makes getCachedDrawable return
	 * null, which forces a reload.
	 */
	private final Map softCache = new HashMap();
	private final LinkedList strongCache = new LinkedList();

	final Map viewImages = Collections.synchronizedMap(new WeakHashMap());

	public int threadCount = 3;
	private ExecutorService executor;
	
	ImageLoader() {
		// threadCount is read only here, so changing it later does not resize the pool.
		executor = Executors.newFixedThreadPool(threadCount);
	}

	private synchronized Drawable getCachedDrawable(String url) {
		if (softCache.containsKey(url)) {
			SoftReference sr = (SoftReference) softCache.get(url);
			return (Drawable) sr.get();
		}
		return null;
	}

	final synchronized void putCache(String url, Drawable drawable) {
		// Past maxCacheSize the oldest half goes: with 51 entries and the default 50, the first 25
		// are removed, leaving 26 before the new one is added.
		if (strongCache.size() > maxCacheSize) {
			strongCache.subList(0, maxCacheSize / 2).clear();
		}
		strongCache.addLast(drawable);
		softCache.put(url, new SoftReference(drawable));
	}

	private void loadAsync(String url, ImageView imageView, Drawable d, String cacheDir) {
		Handler h = new ImageLoadHandler(this, imageView, url, d);
		Runnable r = new ImageLoadRunnable(this, h, url, cacheDir);
        executor.submit(r);
	}

	public void display(String url, ImageView imageView, Drawable defaultLoading, Drawable defaultError, String cacheDir) {
		viewImages.put(imageView, url);
		Drawable cachedDrawable = getCachedDrawable(url);
		if (cachedDrawable != null) {
			imageView.setImageDrawable(cachedDrawable);
		} else {
			imageView.setImageDrawable(defaultLoading);
			loadAsync(url, imageView, defaultError, cacheDir);
		}

	}

}
