/*
 * Sends HTTP requests and turns their bodies into JSON objects, with helpers for storage state,
 * contact counts and a cached server prefix and port. sendPostRequest opens its own
 * HttpURLConnection and makes up to three attempts, choosing per attempt between the system
 * default proxy and a direct link. doGetMethod hands the work to KcHttpClient with a 20 second
 * limit. The prefix and port live in fields that reload from KcUserConfig when empty, and their
 * setters write both the field and storage.
 */
package com.quadalor.base;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Proxy;
import android.os.Environment;
import android.provider.ContactsContract;

import com.quadalor.json.me.JSONException;
import com.quadalor.json.me.JSONObject;
import com.quadalor.util.AppInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class KcHttpTools {

	private Context context ;
	private static String TAG = "HttpTools" ;
	private static KcHttpTools httpTools = null ; 
	public  KcHttpTools(Context context){
		this.context =context ;
	}
	
	/**
	 * Creates the shared instance on the first call; the context passed to any later call is
	 * ignored once it exists.
	 */
	public static KcHttpTools getInstance(Context context){
		if(httpTools == null){
			httpTools = new KcHttpTools(context);
		}
		return httpTools ;
	}

	public static boolean isExistsSDcard(){
		boolean flag = (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) ;
		return flag ;
	}
	/**
	 * Returns the parsed body of the first attempt answering 200, or null when all three attempts
	 * fail or the body is not JSON. A true useproxy, or no default proxy host, makes every attempt
	 * connect directly.
	 */
	public JSONObject sendPostRequest(String urlstr,String content,String functiontag,boolean useproxy) {
		int status = -1;
		int count = 3;
		InputStream is = null ;
		String jsonstr = null ;
		// count starts at 3 and drops in the finally block, so attempts run with count 3, 2 and 1,
		// and an attempt that throws still uses one up.
		while(status != 200 && count > 0) {		
			try{
				byte[] data = content.getBytes();
				URL url = new URL(urlstr);
				HttpURLConnection conn = null ;
				String proxyhost = Proxy.getDefaultHost() ;
				int proxyport = Proxy.getDefaultPort();
				boolean useProxy = false ;
				java.net.Proxy proxy = null ;
				if(proxyhost!=null){
		            proxy = new java.net.Proxy (java.net.Proxy.Type.HTTP, new InetSocketAddress(proxyhost,proxyport));
		            useProxy = true ;
				}
				// the second attempt swaps between proxy and direct connection
				if(!useproxy && useProxy){
					// With proxyOnRetry set, only the second attempt (count 2) goes through the
					// proxy; otherwise the first and third use it and the second goes direct.
					if(AppInfo.proxyOnRetry){
						if(count == 2){
							conn = (HttpURLConnection) url.openConnection(proxy);
						}else{
							conn = (HttpURLConnection) url.openConnection(); 
						}
					}else{
						if(count != 2){
							conn = (HttpURLConnection) url.openConnection(proxy);
						}else{
							conn = (HttpURLConnection) url.openConnection(); 
						}
					}
				}else{
					conn = (HttpURLConnection) url.openConnection(); 
				}
				conn.setRequestMethod("POST");
				conn.setConnectTimeout(10 * 1000);
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
				conn.setRequestProperty("Content-Length", String.valueOf(data.length));
				OutputStream outStream = conn.getOutputStream();
				outStream.write(data);
				outStream.flush();
				outStream.close();
				status = conn.getResponseCode();
				// Flipping the shared flag after the second attempt's response makes the next call
				// use the opposite proxy pattern; an attempt that threw before this line leaves
				// the flag unchanged.
				if(count == 2){
					AppInfo.proxyOnRetry = !AppInfo.proxyOnRetry ;
				}
				if (status == HttpURLConnection.HTTP_OK) {
					is = conn.getInputStream() ;
					jsonstr = convertStreamToString(is);
				}
			}catch (IOException e){
				e.printStackTrace();
			}catch(IllegalArgumentException ex){
				ex.printStackTrace() ;
			} finally {
				if(is != null){
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				count--;
			}
		}
		if(jsonstr != null){
			try {
				return new JSONObject(jsonstr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null ;
	}
	public String GetStringFromJSON(JSONObject json ,String key){
		String retstr = null ;
		try{
			retstr = String.valueOf(json.get(key)) ;	  
		}catch(JSONException ex){
			ex.printStackTrace();
		}
		return retstr ;
	}
	/***
	 * 流转化成字符串
	 */
	public static String convertStreamToString(InputStream is) {
		// Reads one byte at a time to end of stream and decodes it all as UTF-8; an exception
		// during reading leaves the result as the empty string.
		String text = "";
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
			int i = -1;
			while ((i = is.read()) != -1) {
				baos.write(i);
			}
			text = new String(baos.toByteArray(), "utf-8");
			baos.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		CustomLog.i(TAG, "convertStreamToString=" + text);
		return text;
	}
	
	/**
	 * Counts the rows the contacts provider returns; any exception leaves the result at 0.
	 */
	public static int getContactsCount(Context context){
		int count =0 ;
		try {
			ContentResolver cr = context.getContentResolver();     
			Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI,null, null, null, null);	
			count = cursor.getCount() ;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count ;
	}
	
	private String uri_prefix = null ;
	
	public String  getUri_prefix(){
		// A null or empty cached value forces a read from KcUserConfig, so a stored empty string
		// is read again on every call.
		if(uri_prefix == null || uri_prefix.length() == 0){
			uri_prefix = KcUserConfig.getDataString(context,"DfineUriPrefixVice") ;
		}
		return uri_prefix ;
	}
	
	public void setUri_prefix(String vice){
		uri_prefix = vice ;
		KcUserConfig.setData(context,"DfineUriPrefixVice",vice) ;
	}
	
	private String uri_port = null ;
	
	public String  getUri_port(){
		if(uri_port == null || uri_port.length() == 0){
			uri_port = KcUserConfig.getDataString(context, "DfineUriPrefixport") ;
		}
		return uri_port ;
	}
	
	public void setUri_port(String vice){
		uri_port = vice ;
		KcUserConfig.setData(context,"DfineUriPrefixport",vice) ;
	}
	
	/**
	 * Puts each key's string value in the map. If the text cannot be parsed or getString throws
	 * for any key, the result is null rather than a partial map.
	 */
	public Map parseJsonString(String[] keys,String jsonStr){
		Map map = new HashMap() ;
		try {
			JSONObject json = new JSONObject(jsonStr) ;
			for(int i = keys.length-1 ; i >= 0 ; i--){
				map.put(keys[i], json.getString(keys[i])) ;
			}
			return map ;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null ;
	}
	
	
    public JSONObject doGetMethod(String url,boolean onlyProxy){
    	JSONObject json = null ;
    	try {
			String defaultHost = Proxy.getDefaultHost() ;
			int defaultPort = Proxy.getDefaultPort() ;
			KcHttpClient hc = new KcHttpClient(url);			
			hc.setProxyHost(defaultHost) ;
			hc.setProxyPort(defaultPort) ;
			// Clears the proxy settings just copied from the system, so the client gets no proxy
			// host and port -1.
			if(onlyProxy){
				hc.setProxyHost(null) ;
				hc.setProxyPort(-1) ;
			}
			String jsonstr = hc.excuteDoMaxTime(20000L);
			CustomLog.i(TAG,"url = "+url+",jsonstr="+jsonstr) ;
			if(jsonstr != null && jsonstr.length() > 0){
				int idx = jsonstr.indexOf("{");
				if(idx >= 0){ 
				    json = new JSONObject(jsonstr);
				}else{
					jsonstr = "{\"ipaddr\": \""+jsonstr+"\"}"; 
					json = new JSONObject(jsonstr);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json ;
    }
}
