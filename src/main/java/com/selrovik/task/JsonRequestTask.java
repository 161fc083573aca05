/*
 * Fetches bytes over HTTP on a background thread through the shared HttpRequester. Back on the
 * main thread, it turns them into a JSON string inside a Message. That Message is passed straight
 * to handleMessage instead of being posted to a Handler. The handleMessage here ignores it and
 * returns false, so the result is used only through an override.
 */
package com.selrovik.task;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.selrovik.util.HttpRequester;

import java.util.HashMap;

public class JsonRequestTask extends AsyncTask<Object, String, Object> implements Handler.Callback {

	@Override
	protected Object doInBackground(Object... params) {
		return fetchBytes(params);
	}
	
	 protected byte[] fetchBytes(Object... params) {
	        String url = (String)params[0];
	        byte[] jsonBytes = null;
	        // A second argument selects a POST that sends that map as form fields; with only the
	        // URL, a GET is sent.
	        if (params.length >= 1) {
	            if (params.length > 1) {
	                HashMap<String, Object> requestParams = (HashMap<String, Object>)params[1];
	                jsonBytes = HttpRequester.Instance.httpPost(url, requestParams);
	            } else {
	                jsonBytes = HttpRequester.Instance.httpGet(url);
	            }
	        }
	        return jsonBytes;
	 }

	 @Override
	 protected void onCancelled() {
	        super.onCancelled();
	 }
	 
	 protected void onPostExecute(Object result) {
        deliverResult((byte[])result);
    }
	 
	 protected void deliverResult(byte[] result) {
        // A null fetch result becomes an empty string, so a handler always finds a string under
        // the json key.
        String json = result != null ? new String(result) : "";
        Message msg = new Message();
        msg.what = 1;
        Bundle data = new Bundle();
        data.putString("json", json);
        msg.setData(data);
        handleMessage(msg);
    }

	 @Override
	 public boolean handleMessage(Message msg) {
		 return false;
	 }
}
