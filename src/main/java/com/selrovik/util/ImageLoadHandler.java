/*
 * Handler that applies a finished image load to its ImageView on the thread that created it, the
 * thread that called ImageLoader.display.
 */
package com.selrovik.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ImageLoadHandler extends Handler {
	
	private final ImageView imageView;
	private final String url;
	private final Drawable defaultDrawable;
	
	final ImageLoader owner;
	
	ImageLoadHandler(ImageLoader owner, ImageView imageView, String url,Drawable defaultDrawable) {
		this.owner = owner;
		this.imageView = imageView;
		this.url = url;
		this.defaultDrawable = defaultDrawable;
	}
	
	@Override
	public void handleMessage(Message msg) {
		String u = (String) owner.viewImages.get(imageView);
		// If display has since bound this view to another URL, the late result is dropped so it
		// cannot overwrite the newer image.
		if (u == null || !u.equals(url)) {
			return;
		}
		if (msg.obj != null) {
			imageView.setImageDrawable((Drawable) msg.obj);
		} else {
			imageView.setImageDrawable(defaultDrawable);
		}
	}
	
}
