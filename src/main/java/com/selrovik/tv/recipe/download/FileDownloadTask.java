/*
 * Downloads a file over HTTP on a background thread, writes it to a local path and reports percent
 * progress to a ProgressBar. execute must receive three params in this order: a path prefix
 * String, the ProgressBar, and the URL String. downloadFile returns a status string. onPostExecute
 * turns it into a Message and passes it to handleMessage, which subclasses can override; the base
 * version returns false and does nothing. Status "1" means the file was written, "2" means the
 * response had no positive content length, "3" a protocol error and "4" an I/O error.
 */
package com.selrovik.tv.recipe.download;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import com.selrovik.tv.recipe.config.ApiUrls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class FileDownloadTask extends AsyncTask
		implements Handler.Callback {
	/**
	 * Appended directly to params[0] to form the output file name, so a directory prefix needs its
	 * trailing separator.
	 */
	private static final String fileSuffix = ApiUrls.getApkFileName();

	/**
	 * Set in downloadFile on the worker thread and read by updateProgress on the UI thread.
	 */
	private ProgressBar progressBar;

	@Override
	protected Object doInBackground(Object... params) {
		return downloadFile(params);
	}

	protected String downloadFile(Object[] params) {
		String path = (String) params[0];
		progressBar = (ProgressBar) params[1];
		String url = (String) params[2];
		FileOutputStream fos = null;
		HttpClient client = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);
		try {
			HttpResponse response = client.execute(httpGet);
			HttpEntity entity = response.getEntity();
			long length = entity.getContentLength();
			// A zero or unknown (negative) length skips reading and returns "2". This also keeps
			// the percent division below from dividing by zero.
			if (length > 0) {
				InputStream is = entity.getContent();
				if (is != null) {
					File file = new File(path + fileSuffix);
					fos = new FileOutputStream(file);
					byte[] buf = new byte[1024];
					int ch = -1;
					int countRead = 0;
					while ((ch = is.read(buf)) != -1) {
						fos.write(buf, 0, ch);
						countRead += ch;
						// The percent is computed in long so large files do not overflow int: 512
						// of 2048 bytes gives 512 * 100 / 2048 = 25.
						publishProgress(new Integer[] { (int) (countRead * 100L / length) });
					}
				}
				fos.flush();
				if (fos != null)
					fos.close();
				return "1";
			} else {
				return "2";
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return "3";
		} catch (IOException e) {
			e.printStackTrace();
			return "4";
		} finally {
			// Releases the connection and the file on every outcome.
			client.getConnectionManager().shutdown();
			try {
				if (fos != null)
					fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	protected void handleResult(String result) {
		if (result != null) {
			Message msg = new Message();
			// Parses the status codes from downloadFile, so msg.what is 1 to 4.
			msg.what = Integer.parseInt(result);
			handleMessage(msg);
		}
	}

	protected void updateProgress(Integer[] values) {
		progressBar.setProgress(values[0]);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((String) result);
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		// The cast holds because publishProgress is always given an Integer[], which arrives here
		// as the varargs array itself.
		updateProgress((Integer[]) values);

	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}
}
