/*
 * Downloads images at a reduced size, wraps them as drawables and writes them to disk as JPEG.
 * decodeSampledBitmap opens the URL twice through openStream: once to read only the image bounds
 * and choose a sample size, then again to decode the full data.
 */
package com.selrovik.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapLoader {

	public static Bitmap decodeSampledBitmap(String url,int maxWidth,int maxHeight) throws IOException{
		Bitmap bitmap = null;
		// An empty URL, or a connection that fails, returns null without throwing.
		if (!url.equals("")) {
			InputStream is = openStream(url);
			if (is!=null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(is,null, options);
				int bitmapWidth = options.outWidth;
				int bitmapHeight = options.outHeight;
				// Sampling applies only when a side exceeds its limit, and the aspect ratio picks
				// which side drives it. For 2000x1000 against 640x960 the ratio is 2, above two
				// thirds, so inSampleSize = ceil(2000/640) = 4. For 600x2000 the ratio is 0.3, so
				// inSampleSize = ceil(2000/960) = 3.
				if (bitmapWidth > maxWidth || bitmapHeight > maxHeight) {
					float ratio = bitmapWidth / (float)bitmapHeight;
					float threshold = 2.0f / 3.0f;
					if (ratio > threshold) {
						options.inSampleSize = (int) Math.ceil(bitmapWidth / (float)maxWidth);
					} else {
						options.inSampleSize = (int) Math.ceil(bitmapHeight / (float)maxHeight);
					}
				}
				is.close();
				options.inJustDecodeBounds = false;
				options.inInputShareable = true;
				options.inPurgeable = true;
				is = openStream(url);
				if (is == null) {
					return null;
				}
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buf = new byte[8192];
				int c;
				try {
					while((c=is.read(buf))!=-1){
						baos.write(buf,0,c);
					}
				} finally {
					is.close();
				}
				byte[] bytes = baos.toByteArray();
				baos.close();
				bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length,options);
			}
		}
		return bitmap;
	}

	public static Drawable toDrawable(Bitmap bitmap){
		return new BitmapDrawable(bitmap);
	}

	/**
	 * Returns null when the URL is malformed or connecting fails; errors are only printed.
	 * Connecting waits at most 30 seconds.
	 */
	private static InputStream openStream(String urlString){
		InputStream is = null;
		try{
			URL url = new URL(urlString);
			try{
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(30 * 1000);
				try {
					is = conn.getInputStream();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		return is;
	}
	
	/**
	 * Returns true once the bitmap has been compressed as JPEG at quality 80 and the file closed
	 * without an exception.
	 */
	public static boolean saveBitmap(String path, Bitmap bitmap){
		boolean flag = false;
		try {
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(path),8192);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
				bos.flush();
			} finally {
				bos.close();
			}
			flag = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

}
