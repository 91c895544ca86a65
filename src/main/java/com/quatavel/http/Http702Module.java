/*
 * Exposes HTTP GET, form POST, multipart upload and file download to JavaScript through Kroll.
 * Each entry method reads url and success/error callbacks from a dictionary, then starts a new
 * thread running the matching http_ worker. The worker performs a blocking request with a fresh
 * DefaultHttpClient and reports the outcome through callAsync on one of the callbacks. Every
 * worker shares one cookie string, sending it and replacing it from 200 responses. POST and upload
 * also use the pair list built with initPair and setPair.
 */
package com.quatavel.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name="Http702", id="com.quatavel.http")
public class Http702Module extends KrollModule
{
	private static final String LCAT = "Http702Module";
	private static final boolean DBG = TiConfig.LOGD;
	/**
	 * Set by onAppCreate; http_post passes it to isNetworkConnected, so onAppCreate must run before
	 * any post.
	 */
	private static TiApplication instance = null;
	/**
	 * Pairs filled through initPair and setPair; post sends them URL-encoded, upload sends them as
	 * multipart text parts, and get and download ignore them. They persist across requests until
	 * initPair replaces the list. Each public entry method hands its worker thread its own url,
	 * callbacks, path and a copy of the pairs, so requests started together don't mix.
	 */
	public List<NameValuePair> params  = new ArrayList<NameValuePair>();//参数数组
	/**
	 * Holds the first Set-Cookie value from the latest 200 response of any request type, and every
	 * request sends it back as its Cookie header. It starts null and is never cleared, and all
	 * worker threads share it, so a request sends whatever the last finished request stored. Only
	 * the first Set-Cookie header is read, so a second cookie in the same response is not kept.
	 */
	public String cookie;
	
	
	/**
	 * Runs on the thread started by get and sets no timeouts or connectivity check here. On 200
	 * the body goes to success under data. Any other status sends error "CODE" with the numeric
	 * code and the status line under des. Exceptions send the exception object itself under error
	 * rather than a code string.
	 */
	public void http_get(String url, KrollFunction success, KrollFunction error)
	{
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet httpget = new HttpGet(url);
		httpget.setHeader("Cookie",cookie);
		try {
				System.out.println(httpget.getRequestLine());
				HttpResponse resp = httpClient.execute(httpget);
				System.out.println("AAAAAAAAAAAAAAAAAA");
				System.out.println(resp.getStatusLine());
				// Only exactly 200 counts as success; a 204 or 404, for example, reaches error
				// with code 204 or 404.
				if( resp.getStatusLine().getStatusCode()==HttpStatus.SC_OK)
				{
					// The cookie is stored before the body is read, so it is kept even if reading
					// the body then throws.
					if(resp.getFirstHeader("Set-Cookie")!=null)cookie = resp.getFirstHeader("Set-Cookie").getValue();
					System.out.println("cookie========>"+cookie);
					// UTF-8 is used as the fallback when the response declares no charset.
					String data = EntityUtils.toString(resp.getEntity(),"UTF-8");
					KrollDict evt = new KrollDict();
			        evt.put("data",data);
		        	 
		            success.callAsync(getKrollObject(), evt);
				}
				else
				{
					System.out.println("===========IOException========"+" not 200");
					KrollDict evt = new KrollDict();
			        evt.put("error","CODE");
			        evt.put("code",resp.getStatusLine().getStatusCode());
			        evt.put("des",resp.getStatusLine());
		        	 
		            error.callAsync(getKrollObject(), evt);
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
		        KrollDict evt = new KrollDict();
		        evt.put("error",e);
	        	 
	            error.callAsync(getKrollObject(), evt);
			} catch (IOException e) {
				e.printStackTrace();
		        KrollDict evt = new KrollDict();
		        evt.put("error",e);
	        	 
	            error.callAsync(getKrollObject(), evt);
			} 
	}
	
	/**
	 * Sends params as a URL-encoded form body; pairs (a,1) and (b,x y), for example, become
	 * a=1&b=x+y. Unlike the other workers, it sets a 5000 ms connect timeout and a 10000 ms socket
	 * read timeout, and checks connectivity first. Error reports carry string codes:
	 * NETWORK_ERROR, PROTOCOL_ERROR, TIME_OUT, or CODE with code and des.
	 */
	public void http_post(String url, List<NameValuePair> params, KrollFunction success, KrollFunction error)
	{
		HttpClient httpClient = new DefaultHttpClient();

		HttpParams httpParameters = httpClient.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
		HttpConnectionParams.setSoTimeout(httpParameters, 10000);
		
		HttpPost httpPost = new HttpPost(url);
		//设置参数到HttpPost对象中
		httpPost.setHeader("Cookie",cookie);
		try {
			// The entity is built before the connectivity check, inside the try, so an encoding
			// failure here goes to the IOException branch.
			httpPost.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
			System.out.println(httpPost.getRequestLine());
			// With no active connected network the request is never sent, and error gets
			// NETWORK_ERROR.
			if(isNetworkConnected(instance))
			{
				System.out.println("net work ok");
				HttpResponse resp = httpClient.execute(httpPost);
				System.out.println(resp.getStatusLine());
				if( resp.getStatusLine().getStatusCode()== HttpStatus.SC_OK)
				{
					if(resp.getFirstHeader("Set-Cookie") !=null)cookie = resp.getFirstHeader("Set-Cookie").getValue();
					System.out.println("cookie========>"+cookie);
					String data = EntityUtils.toString(resp.getEntity(),"UTF-8");
					KrollDict evt = new KrollDict();
			        evt.put("data",data);
		        	 
		            success.callAsync(getKrollObject(), evt);
				}
				else
				{
					System.out.println("===========IOException========"+" not 200");
					KrollDict evt = new KrollDict();
			        evt.put("error","CODE");
			        evt.put("code",resp.getStatusLine().getStatusCode());
			        evt.put("des",resp.getStatusLine());
		        	 
		            error.callAsync(getKrollObject(), evt);
				}
			}
			else
			{
				
				System.out.println("net work false");
				KrollDict evt = new KrollDict();
		        evt.put("error","NETWORK_ERROR");
	        	 
	            error.callAsync(getKrollObject(), evt);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			System.out.println("===========ClientProtocolException========");
			e.printStackTrace();
			System.out.println("===========ClientProtocolException========");
	        KrollDict evt = new KrollDict();
	        evt.put("error","PROTOCOL_ERROR");
        	 
            error.callAsync(getKrollObject(), evt);
		} catch (IOException e) {
			System.out.println("===========IOException========");
			e.printStackTrace();
			System.out.println("===========IOException========");
	        KrollDict evt = new KrollDict();
	        // Any IOException lands here, not only a timeout, so the exception text under str is
	        // what tells the causes apart.
	        evt.put("error","TIME_OUT");
	        evt.put("str",e.toString());
        	 
            error.callAsync(getKrollObject(), evt);
		} 
	}
	
	/**
	 * Builds a multipart body: one UTF-8 text part per pair in list order, then the file at
	 * filePath as a part named file. It sets no timeout or connectivity check. A non-200 reply
	 * gives error only the text network error!, with no status code, unlike get and post.
	 */
	public void http_upload(String url, List<NameValuePair> params, String filePath, KrollFunction success, KrollFunction error)
	{
			HttpClient httpClient = new DefaultHttpClient();

			HttpPost httpPost = new HttpPost(url);
			
			{
				httpPost.setHeader("Cookie",cookie);
				try {

				        MultipartEntity mpEntity = new MultipartEntity(); //文件传输

				        // Duplicate names produce duplicate parts; an empty list leaves just the
				        // file part.
				        for(int i=0;i<params.size();i++)
					    {
						    NameValuePair p = params.get(i);
						    System.out.println("pair========>"+p.getName()+":"+p.getValue());
						    mpEntity.addPart(p.getName(),new StringBody(p.getValue(), Charset.forName("UTF-8")));
					    }
				        // upload file to server
				        mpEntity.addPart("file", new FileBody(new File(filePath)));

				        // The file is read when execute writes the entity, so a missing file
				        // surfaces there as an IOException and is reported as TIME_OUT.
				        httpPost.setEntity(mpEntity);
				        System.out.println(httpPost.getRequestLine());
				        HttpResponse response = httpClient.execute(httpPost);
				        
				        System.out.println(response.getStatusLine());
				        if( response.getStatusLine().getStatusCode()==HttpStatus.SC_OK)
						{
				        	if(response.getFirstHeader("Set-Cookie") !=null)cookie = response.getFirstHeader("Set-Cookie").getValue();
							System.out.println("cookie========>"+cookie);
				        	String data = EntityUtils.toString(response.getEntity(),"UTF-8");
				        	KrollDict evt = new KrollDict();
				        	 evt.put("data",data);
				        	 
				            success.callAsync(getKrollObject(), evt);
						}
				       else
				       {
				    	   KrollDict evt = new KrollDict();
						   evt.put("error","network error!");
					 
						   error.callAsync(getKrollObject(), evt);
				       }

		        } catch (ClientProtocolException e) {
		        	e.printStackTrace();
			        KrollDict evt = new KrollDict();
			        evt.put("error","PROTOCOL_ERROR");
		        	 
		            error.callAsync(getKrollObject(), evt);
		        } catch (IOException e) {
		        	e.printStackTrace();
			        KrollDict evt = new KrollDict();
			        evt.put("error","TIME_OUT");
			        evt.put("str",e.toString());
		        	 
		            error.callAsync(getKrollObject(), evt);
		        } 

			}

	}
	
	
	/**
	 * Streams a 200 response body into filePath and reports success with data set to JSON text
	 * holding that path. For example, path /sdcard/a.zip gives {"path":"/sdcard/a.zip"}, with the
	 * path inserted as is. A non-200 status, a missing entity or a null content stream each give
	 * error the bare string error. Exceptions give error the exception object.
	 */
	public void http_download(String url, String filePath, KrollFunction success, KrollFunction error)
	{
		
				HttpClient httpClient = new DefaultHttpClient();

		        // Both streams are declared outside the try so that finally can close whichever
		        // ones were opened.
		        OutputStream outputStream = null;

		        InputStream inputStream = null;
		        
		        HttpGet httpget = new HttpGet(url);
		        httpget.setHeader("Cookie",cookie);

		        try {

		                System.out.println(httpget.getRequestLine());
		                HttpResponse response = httpClient.execute(httpget);
		                System.out.println(response.getStatusLine());

		                if(response.getStatusLine().getStatusCode() ==HttpStatus.SC_OK)
		                {

		                        if(response.getFirstHeader("Set-Cookie") !=null)cookie = response.getFirstHeader("Set-Cookie").getValue();
								System.out.println("cookie========>"+cookie);
		                        HttpEntity entity = response.getEntity();

		                        if (entity != null) {

		                                inputStream = entity.getContent();

		                                if(inputStream != null)
		                                {
		                                        // Write the response body to filePath.
		                                        File file = new File(filePath);
		                                        // createNewFile only makes a missing file, not its
		                                        // parent directories, so a path in a missing
		                                        // directory throws IOException. An existing file is
		                                        // truncated when FileOutputStream opens it.
		                                        if (!file.exists()) {
		                                                file.createNewFile();
		                                        }

		                                        outputStream = new FileOutputStream(file);

		                                        // Copies in chunks of at most 4096 bytes until read
		                                        // returns -1; a 10000-byte body, for example, can
		                                        // arrive as 4096, 4096 and 1808.
		                                        byte[] buffer = new byte[4096];
		                                        int len = 0;
		                                        while ((len = inputStream.read(buffer)) > 0) {
		                                                outputStream.write(buffer, 0, len);
		                                        }

		                                        String jsonString = "{\"path\":\"" + filePath + "\"}";
		                                        KrollDict evt = new KrollDict();
		                                        evt.put("data",jsonString);

		                                        success.callAsync(getKrollObject(), evt);
		                                }
		                                else
		                                {
		                                	KrollDict evt = new KrollDict();
		                                	evt.put("error","error");

		                                	error.callAsync(getKrollObject(), evt);
		                                }
		                        } else {
		                        	KrollDict evt = new KrollDict();
			        		        evt.put("error","error");
			                	 
			                    error.callAsync(getKrollObject(), evt);
		                        }

		                }
		                else
		                {
		                	KrollDict evt = new KrollDict();
	        		        evt.put("error","error");
	                	 
	                    error.callAsync(getKrollObject(), evt);
		                }

		        } catch (ClientProtocolException e) {
		        	e.printStackTrace();
		        	KrollDict evt = new KrollDict();
			        evt.put("error",e);
		        	 
		            error.callAsync(getKrollObject(), evt);
				} catch (IOException e) {
					e.printStackTrace();
			        KrollDict evt = new KrollDict();
			        evt.put("error",e);
		        	 
		            error.callAsync(getKrollObject(), evt);
				} finally {
		               

		                // Each close has its own try, so a failure closing the input stream still
		                // lets the output file be closed.
		                if (inputStream != null) {
		                        try {
		                                inputStream.close();
		                        } catch (IOException e) {
		                                e.printStackTrace();
		                        }
		                }

		                if (outputStream != null) {
		                        try {
		                                outputStream.close();
		                        } catch (IOException e) {
		                                e.printStackTrace();
		                        }

		                }


		        }

	
	}

	
	
	/**
	 * Static because Titanium calls it at application creation, before any module instance exists.
	 */
	@Kroll.onAppCreate
	public static void onAppCreate(TiApplication app)
	{
		instance = app;
		Log.d(LCAT, "inside onAppCreate");
	}
	
	/**
	 * Returns true only when an active network exists and reports connected; no active network
	 * (null info) gives false.
	 */
	public static boolean isNetworkConnected(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if(networkInfo!=null)
        {
        	return networkInfo.isConnected();
        }
        else
        {
        	return false;
        }
        
    }
	
	/**
	 * Replaces the list rather than clearing it, and running requests keep their own copies.
	 * Without this call, pairs from earlier setPair calls are sent again with the next post or
	 * upload.
	 */
	@Kroll.method
	public void initPair()
	{
	  this.params = new ArrayList<NameValuePair>();
	}

	@Kroll.method
	public void setPair(String name,String value)
	{
	  // Appends with no duplicate check; setPair("a","1") twice sends a=1&a=1.
	  this.params.add(new BasicNameValuePair(name, value));
	}
	  
	
	/**
	 * Reads url, success and error on the caller's thread, then runs http_post on a new thread, so
	 * the JavaScript call returns at once and results arrive only through the callbacks. A missing
	 * url throws here, from toString on null, before any thread starts. The worker calls success
	 * and error without null checks, so both must be given.
	 */
	@Kroll.method
	public void post(KrollDict d)
    {
        final KrollFunction success = (KrollFunction) d.get("success");
        final KrollFunction error = (KrollFunction) d.get("error");
        final String url = d.get("url").toString();
        final List<NameValuePair> params = new ArrayList<NameValuePair>(this.params);
        Thread t = new Thread() 
        { 
            public void run() 
            { 
            	http_post(url, params, success, error);
            } 
        };
        t.start();
    }
    
    /**
     * Same pattern as post; path names the local file sent as the file part and, like url, must be
     * present.
     */
    @Kroll.method
    public void upload(KrollDict d)
    {
        final KrollFunction success = (KrollFunction) d.get("success");
        final KrollFunction error = (KrollFunction) d.get("error");
        final String url = d.get("url").toString();
        final String filePath= d.get("path").toString();
        final List<NameValuePair> params = new ArrayList<NameValuePair>(this.params);
        Thread t = new Thread() 
        { 
            public void run() 
            { 
                http_upload(url, params, filePath, success, error);
            } 
        };
        t.start();
    }
    
    
    /**
     * path is the destination file; the pair list is not used.
     */
    @Kroll.method
    public void download(KrollDict d)
    {
        final KrollFunction success = (KrollFunction) d.get("success");
        final KrollFunction error = (KrollFunction) d.get("error");
        final String url = d.get("url").toString();
        final String filePath= d.get("path").toString();
        Thread t = new Thread() 
        { 
            public void run() 
            { 
                http_download(url, filePath, success, error);
            } 
        };
        t.start();
    }
	
    /**
     * No pairs are copied, so any query must already be part of url.
     */
    @Kroll.method
    public void get(KrollDict d)
    {
        final KrollFunction success = (KrollFunction) d.get("success");
        final KrollFunction error = (KrollFunction) d.get("error");
        final String url = d.get("url").toString();
        Thread t = new Thread() 
        { 
            public void run() 
            { 
                http_get(url, success, error);
            } 
        };
        t.start();
    }
}
