/*
 * Runs HTTP GET and multipart POST requests on background threads and delivers each result to an
 * HttpEventListener through a Handler, so callbacks run on the thread whose Looper the Handler was
 * created on. Every request is first registered through addRequest, which maps an internal
 * sequence number to the caller's reqId; worker threads post MSG_SUCCESS or MSG_ERROR messages
 * carrying that number, and a delayed MSG_TIME_OUT message races them. The handler removes the
 * mapping on the first message it sees, so only one callback fires per request. GET bodies are
 * stored in HiCache under the MD5 of the URL, and later GETs for that URL are answered from it.
 */
package com.obvonor.dianxuan.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.SparseIntArray;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Used to do some http connections 
 *
 */
public class HttpUtil {
	private Context mContext;
	private HttpEventListener httpEventListener;
	/**
	 * Socket connect and read limits for GET only; POST sets its own 60-second limits.
	 */
	private static int CONNECT_TIMEOUT = 15 * 1000;
	private static int READ_TIMEOUT = 15 * 1000;
	
	private static final int MSG_SUCCESS = 100;
	private static final int MSG_ERROR = 101;
	private static final int MSG_TIME_OUT = 102;
	
	/**
	 * Delay of the guard MSG_TIME_OUT message (100 seconds), posted when each request starts and
	 * applied to both GET and POST.
	 */
	private int TIME_OUT_INTERVAL = 100 * 1000;
	private Handler httpHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// arg1 is the internal sequence number from addRequest, not the caller's reqId.
			int i = msg.arg1;
			// Missing keys read as 0, so whichever of the result or the timeout message arrives
			// second finds its entry already deleted and returns here; callers must therefore pass
			// a nonzero reqId for any callback to fire.
			int reqTag;
			synchronized (HttpUtil.this) {
				reqTag = requestMap.get(i);
				requestMap.delete(i);
			}
			if (reqTag == 0)
				return;
			switch (msg.what) {
			case MSG_SUCCESS:
				MsgData msgData = (MsgData)msg.obj;
				HiCache cache = HiCache.get(mContext);
				// POST results carry the key "post" and are never cached. GET results with
				// expiredSeconds 0 are stored without expiry, above 0 with that lifetime, and
				// below 0 (including cache hits, which are sent with -1) are not stored again.
				if (!msgData.key.equalsIgnoreCase("post"))
				{
					if (msgData.expiredSeconds == 0)
						cache.put(msgData.key, msgData.content);
					else if (msgData.expiredSeconds > 0)
						cache.put(msgData.key, msgData.content, msgData.expiredSeconds);
				}
				if (httpEventListener != null)
					httpEventListener.OnSuccess(reqTag, msgData.content);
				break;
			case MSG_ERROR:
				String errInfo;
				if (msg.obj == null)
					errInfo = "未知错误";
				else
					errInfo = msg.obj.toString();
				if (httpEventListener != null)
					httpEventListener.OnError(reqTag, msg.arg2, errInfo);
				break;
			case MSG_TIME_OUT:
				if (httpEventListener != null)
					httpEventListener.OnTimeOut(reqTag);
				break;
			}
			
		}
		
	};
	
	/**
	 * Maps the internal sequence number of each outstanding request to the caller's reqId; entries
	 * are removed by the handler.
	 */
	private SparseIntArray requestMap;
	
	private int requestCount = 0;
	
	public HttpUtil(Context c,
			HttpEventListener httpEventListener) {
		this.mContext = c;
		this.httpEventListener = httpEventListener;
		requestMap = new SparseIntArray();
	}
	
	/**
	 * Synchronized so that calls from several threads never receive the same sequence number. It
	 * returns the value before the increment: the first call returns 0, the second 1.
	 */
	private synchronized int addRequest(int reqId)
	{
		int i = requestCount;
		requestMap.put(requestCount++, reqId);
		return i;
	}

	/**
	 * set get request
	 * @param Url
	 * @param reqId
	 * @param ExpiredSeconds 0 means cached without expiry, < 0 means not cached
	 */
	public void get(final String Url, final int reqId, final int ExpiredSeconds) {
		final int id = addRequest(reqId);
		// The timeout guard is queued before the cache lookup, so even a cache hit leaves a
		// timeout message pending; it is dropped by the handler once the entry is gone.
		httpHandler.sendMessageDelayed(httpHandler.obtainMessage(MSG_TIME_OUT, id, 0), TIME_OUT_INTERVAL);
		final String key = MD5Util.encodeMD5String(Url);
		HiCache cache = HiCache.get(mContext);
		String cacheStr = cache.getAsString(key);
		// A cached non-empty string is delivered as an immediate success and no network request is
		// made.
		if ((cacheStr != null) && (cacheStr.length() > 0))
		{
			MsgData msgData = new MsgData();
			msgData.key = key;
			msgData.expiredSeconds = -1;
			msgData.content =  cacheStr;
			httpHandler.sendMessage(httpHandler.obtainMessage(
					MSG_SUCCESS, id, 0, msgData));
			return ;
		}
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				StringBuffer sb = new StringBuffer("");
				try {
					URL url = new URL(Url);
					URLConnection conn = url.openConnection();
					conn.setConnectTimeout(CONNECT_TIMEOUT);
					conn.setReadTimeout(READ_TIMEOUT);
					InputStream in = conn.getInputStream();
					// The whole body is read into memory before the 500 * 1024 = 512000 byte limit
					// is checked; an oversize body becomes an error carrying the exception
					// message.
					byte[] body;
					try {
						body = InputStream2Byte(in);
					} finally {
						in.close();
					}
					if (body.length > 500 * 1024)
						throw new Exception("Response out of size");
					sb.append(new String(body, 0, body.length, "UTF-8"));
					
					String resp = sb.toString();
					// An empty body is reported as an error rather than a success, so OnSuccess
					// always receives non-empty content.
					if (resp.length() > 0)
					{
						MsgData msgData = new MsgData();
						msgData.key = key;
						msgData.expiredSeconds = ExpiredSeconds;
						msgData.content = resp;
						httpHandler.sendMessage(httpHandler.obtainMessage(
								MSG_SUCCESS, id, 0, msgData));
					}
					else
					{
						httpHandler.sendMessage(httpHandler.obtainMessage(
								MSG_ERROR, id, 0, "Error"));
					}
				} catch (ConnectException e) {
					e.printStackTrace();
					httpHandler.sendMessage(httpHandler.obtainMessage(
							MSG_ERROR, id, 0, "连接失败"));
				} catch (UnknownHostException e) {
					e.printStackTrace();
					httpHandler.sendMessage(httpHandler.obtainMessage(
							MSG_ERROR, id, 0, "连接失败"));
				} catch (Exception e) {
					e.printStackTrace();
					httpHandler.sendMessage(httpHandler.obtainMessage(
							MSG_ERROR, id, 0, e.getMessage()));
				}
			}
		}).start();
	}
	
	/**
	 * Reads one byte at a time until read returns -1 and returns everything read; the caller still
	 * owns and closes the stream.
	 */
	public static byte[] InputStream2Byte(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		for (int ch; (ch = in.read()) != -1; ) {
			bos.write(ch);
		}
		byte[] buf = bos.toByteArray();
		bos.close();
		return buf;
	}
	
	/**
	 * set post request
	 * @param Url
	 * @param reqId
	 */
	public void post(final String Url, final int reqId, final Map<String, String> params) {
		post(Url, reqId, params, null);
	}

	/**
	 * Sends params as text parts and files as octet-stream parts of one multipart/form-data body;
	 * either map may be null. The result is never cached.
	 */
	public void post(final String Url, final int reqId, final Map<String, String> params, final Map<String, File> files) {
		final int id = addRequest(reqId);
		
		httpHandler.sendMessageDelayed(httpHandler.obtainMessage(MSG_TIME_OUT, id, 0), TIME_OUT_INTERVAL);
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				
				// A random UUID serves as the multipart boundary; it must appear in the
				// Content-Type header before the body is written, and each part starts with "--"
				// plus it.
				String TAG = java.util.UUID.randomUUID().toString();  //分隔符
				String PREFIX = "--" , LINE_END = "\r\n";
		        String CONTENT_TYPE = "multipart/form-data";   //内容类型  
				String CHARSET = "UTF-8";
				
		        try {
		        	URL url = new URL(Url);
		        	URLConnection conn = url.openConnection();
		        	conn.setReadTimeout(60 * 1000);
		        	conn.setConnectTimeout(60 * 1000);
		        	conn.setDoOutput(true); //允许输出
		        	conn.setUseCaches(false); // Post 请求不能使用缓存
		        	conn.setRequestProperty("connection", "keep-alive");
		        	conn.setRequestProperty("Charsert", CHARSET);
			        conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + TAG);  
		        
		        	//准备传输的参数
					StringBuilder sb = new StringBuilder();  
		        
					HttpURLConnection httpURLConnection = (HttpURLConnection) conn;
					httpURLConnection.setRequestMethod("POST");
					DataOutputStream ds = null;
					try {
				
					// Opening the output stream commits the request, so every header and the POST
					// method are set before this line.
					ds = new DataOutputStream(httpURLConnection.getOutputStream());
					
					//传输参数
					if (params != null) {
						Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
						while (it.hasNext()) {
							Map.Entry<String, String> entry = it.next();
							sb.append(PREFIX);
							sb.append(TAG);
							sb.append(LINE_END);
							sb.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);  
							sb.append("Content-Type: text/plain; charset=" + CHARSET + LINE_END);
							sb.append("Content-Transfer-Encoding: 8bit" + LINE_END);
							sb.append(LINE_END);  
							// Each parameter part is a header block, an empty line, the value,
							// then CRLF; all parameter parts are built in one buffer and written
							// together.
							sb.append(entry.getValue());
							sb.append(LINE_END);
						}
						ds.write(sb.toString().getBytes());  
					}
					
					//传输文件
			        if(files != null) {
			        InputStream is = null;
			        byte[] bytes = null;
			        int len = 0;
			        	List<Map.Entry<String, File>> fileList = 
			        			new ArrayList<Map.Entry<String, File>>(files.entrySet());	
			        for (int i = 0; i < fileList.size(); ++i) {
			        	String fileName = fileList.get(i).getKey();
			        	StringBuilder sb2 = new StringBuilder();
			            sb2.append(PREFIX);
			            sb2.append(TAG);
			            sb2.append(LINE_END);
			            // The map key becomes the part's filename; the file content is copied in
			            // 1024-byte chunks and followed by CRLF so the next boundary starts on its
			            // own line.
			            sb2.append("Content-Disposition: form-data; name=\"file" + i + "\"; filename=\""+fileName+"\""+LINE_END);
			            sb2.append("Content-Type: application/octet-stream"+LINE_END);
			            sb2.append(LINE_END);
			            ds.write(sb2.toString().getBytes());
			            is = new FileInputStream(fileList.get(i).getValue());
			            try {
			            bytes = new byte[1024];
			            len = 0;
			            while ((len = is.read(bytes)) != -1) {
			            	ds.write(bytes, 0, len);
			            	ds.flush();
			            	}
			            } finally {
			            	is.close();
			            }
			            ds.write(LINE_END.getBytes());  
			        }
			        }
			        // The closing boundary "--" + boundary + "--" ends the body; it is written
			        // even when both maps are null.
			        byte[] end_data = (PREFIX + TAG + "--" + LINE_END).getBytes();
			        ds.write(end_data);  
			        ds.flush();

		        	//接收服务器反馈信息
		        	int code = httpURLConnection.getResponseCode();
				
					String responseMessage = httpURLConnection.getResponseMessage();
					if (code == HttpURLConnection.HTTP_OK) {
						InputStream in = httpURLConnection.getInputStream();
						byte[] body = InputStream2Byte(in);
						in.close();
						if (body.length > 500 * 1024)
							throw new Exception("Response out of size");
						String resp = new String(body, 0, body.length, "UTF-8");
						if (resp.length() > 0) {
							MsgData msgData = new MsgData();
							msgData.key = "post";
							msgData.expiredSeconds = 0;
							msgData.content = resp;
							httpHandler.obtainMessage(MSG_SUCCESS, id, 0, msgData).sendToTarget();
						} else {
							httpHandler.obtainMessage(MSG_ERROR, id, 0, "Empty Response").sendToTarget();
						}	
					} else {
						// For a non-200 status the HTTP code travels in arg2 and reaches OnError
						// as its code argument, with the status message as text.
						httpHandler.obtainMessage(MSG_ERROR, id, code, responseMessage).sendToTarget();
					}
			        
					} finally {
						try {
							if (ds != null)
								ds.close();
						} finally {
							httpURLConnection.disconnect();
						}
					}
		        } catch (MalformedURLException e) {
					e.printStackTrace();
					httpHandler.obtainMessage(MSG_ERROR, id, 0, e.getMessage())
							.sendToTarget();
				} catch (UnknownHostException e) {
					e.printStackTrace();
					httpHandler.sendMessage(httpHandler.obtainMessage(
							MSG_ERROR, id, 0, "连接失败"));
				} catch (ConnectException e) {
					e.printStackTrace();
					httpHandler.sendMessage(httpHandler.obtainMessage(
							MSG_ERROR, id, 0, "连接失败"));
				} catch (IOException e) {
					e.printStackTrace();
					httpHandler.obtainMessage(MSG_ERROR, id, 0, e.getMessage())
							.sendToTarget();
				} catch (Exception e) {
					e.printStackTrace();
					httpHandler.sendMessage(httpHandler.obtainMessage(
							MSG_ERROR, id, 0, e.getMessage()));
				}
	     }
	    }).start();
	}
	
	/**
	 * Callbacks run on the Handler's thread; reqId is the value the caller passed to get or post.
	 */
	public interface HttpEventListener
	{
		public void OnSuccess(int reqId, String resp);
		public void OnError(int reqId, int code, String msg);
		public void OnTimeOut(int reqId);
	}
	
	/**
	 * Payload of a MSG_SUCCESS message: the cache key (or "post"), the expiry rule for the
	 * handler, and the response text.
	 */
	private class MsgData
	{
		public String key;
		public int expiredSeconds;
		public String content;
	}
}
