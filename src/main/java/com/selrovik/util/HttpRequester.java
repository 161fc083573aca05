/*
 * Shared HTTP client that performs GET and multipart POST requests and returns the whole response
 * body as a byte array. The single enum constant builds one DefaultHttpClient on a thread-safe
 * connection manager, so several threads can send requests at once over pooled connections. Both
 * methods read the body into memory and release the connection with consumeContent. They report
 * network and read failures by printing the stack trace and returning null, not by throwing.
 */
package com.selrovik.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public enum HttpRequester {
    Instance;
    
    private DefaultHttpClient client;
    
    HttpRequester(){
    	HttpParams params = new BasicHttpParams();
		// Connect and read timeouts are both 30 seconds. Stale-connection checking is off, which
		// skips that check before a pooled connection is reused.
		HttpConnectionParams.setStaleCheckingEnabled(params, false);
		HttpConnectionParams.setConnectionTimeout(params, 30 * 1000);
		HttpConnectionParams.setSoTimeout(params, 30 * 1000);
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		// Plain HTTP on port 80 and TLS on port 443 use the default socket factories.
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params,schemeRegistry);
		client = new DefaultHttpClient(manager, params);
    }

    public byte[] httpGet(String url) {
        byte[] bytes = null;
        // A blank URL, after trimming, sends nothing and returns null. A null URL throws here,
        // because this check is outside the try.
        if (!url.trim().equals("")) {
            try {
                HttpGet httpRequest = new HttpGet(url);
                httpRequest.addHeader("Referer", "ExampleCo Eatery Android GET");
                HttpResponse response = client.execute(httpRequest);
                HttpEntity entity = response.getEntity();
                // A response without a body returns null.
                if(entity==null){
                	return null;
                }
                try {
                	InputStream is = entity.getContent();
                	ByteArrayOutputStream baos = new ByteArrayOutputStream();
                	byte[] buf = new byte[8192];
                	int c;
                	while((c=is.read(buf))!=-1){
                		baos.write(buf,0,c);
                	}
                	// bytes is set only after the whole body is read, so a read error leaves it
                	// null rather than partial.
                	bytes = baos.toByteArray();
                	baos.close();
                	is.close();
                }catch (Exception e) {
					e.printStackTrace();
				}
                // Consuming the entity, even after a read error, hands the connection back to the
                // pool.
                entity.consumeContent();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }

    /**
     * Each non-null map value becomes one multipart field. Byte-array, file and input-stream
     * bodies are added as they are; any other value is sent as its toString text in UTF-8, and
     * null values are skipped. Keys are cast to String, so a non-String key or a null map throws,
     * since this loop runs outside the try.
     */
    public byte[] httpPost(String url,HashMap postObj){
    	byte[] bytes = null;
    	final HttpPost postRequest = new HttpPost(url); 
    	postRequest.addHeader("Referer", "ExampleCo Eatery Android POST");
    	MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE,"UTF-8", null); 
    	Iterator iter = postObj.entrySet().iterator(); 
    	while (iter.hasNext()) { 
    		Map.Entry entry = (Map.Entry) iter.next(); 
    		String key = (String)entry.getKey(); 
    		Object val = entry.getValue(); 
    		if(val!=null){
	    		if(val instanceof ByteArrayBody){
	    			reqEntity.addPart(key, (ByteArrayBody)val);
	    		}else if(val instanceof FileBody){
	    			reqEntity.addPart(key, (FileBody)val);
	    		}else if(val instanceof InputStreamBody){
	    			reqEntity.addPart(key, (InputStreamBody)val);
	    		}else if(val instanceof String){
	    			try {
						reqEntity.addPart(key, new StringBody(val.toString(),Charset.forName("UTF-8")));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
	    		}else{
	    			try {
						reqEntity.addPart(key, new StringBody(val.toString(),Charset.forName("UTF-8")));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
	    		}
    		}
    		
    	}
    	postRequest.setEntity(reqEntity); 
    	try{
			// The response is read as in httpGet: null when there is no body or a failure occurs,
			// otherwise the full body.
			HttpResponse response = client.execute(postRequest);
			HttpEntity respEntity = response.getEntity();
			if(respEntity==null){
				return null;
			}
			try {
            	InputStream is = respEntity.getContent();
            	ByteArrayOutputStream baos = new ByteArrayOutputStream();
            	byte[] buf = new byte[8192];
            	int c;
            	while((c=is.read(buf))!=-1){
            		baos.write(buf,0,c);
            	}
            	bytes = baos.toByteArray();
            	baos.close();
            	is.close();
            }catch (Exception e) {
				e.printStackTrace();
			}
			respEntity.consumeContent();
    	}catch(ClientProtocolException e){
    		e.printStackTrace();
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	return bytes;
    }
}
