/*
 * Loads one image on an ImageLoader worker thread. It reads from the disk cache when a fresh file
 * exists; otherwise it downloads a sampled bitmap and saves it there. It then stores the drawable
 * in memory and sends it to the handler.
 */
package com.selrovik.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ImageLoadRunnable implements Runnable {
	
	final ImageLoader owner;
	private Handler handler;
	private String cacheDir;
	private String url;

	public ImageLoadRunnable(ImageLoader owner,Handler handler,String url,String cacheDir)
	{
		this.owner = owner;
		this.handler = handler;
		this.cacheDir = cacheDir;
		this.url = url;
	}

	@Override
	public void run() {
		Bitmap bitmap = null;
		// A null cacheDir turns disk caching off. isCached is true only for files under a week
		// old, and it deletes older ones.
		if (cacheDir!=null && CacheFiles.isCached(cacheDir, url)) {
			bitmap = BitmapFactory.decodeFile(CacheFiles.buildCachePath(cacheDir, url));
		} else {
			try {
				bitmap = BitmapLoader.decodeSampledBitmap(url,ImageLoader.maxWidth, ImageLoader.maxHeight);
				if (bitmap!=null && cacheDir!=null) {
					String savePath = CacheFiles.buildCachePath(cacheDir, url);
					// ensureParentDir takes the parent of the path it gets, so passing the file
					// path creates the cache directory.
					CacheFiles.ensureParentDir(savePath);
					BitmapLoader.saveBitmap(savePath, bitmap);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		int width = 0;
		int height = 0;
		Drawable drawable = null;
		if (bitmap!=null) {
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			drawable = BitmapLoader.toDrawable(bitmap);
			owner.putCache(url, drawable);
		}

		// A message is sent even on failure, with a null drawable and zero size, so the handler
		// shows the error image.
		Message msg = Message.obtain();
		msg.obj = drawable;
		Bundle data = new Bundle();
		data.putInt("w", width);
		data.putInt("h", height);
		msg.setData(data);
		handler.sendMessage(msg);

	}
}
