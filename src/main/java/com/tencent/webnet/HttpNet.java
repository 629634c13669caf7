/*
 * Sends a request body to an HTTP address and reads back the whole response, going through a
 * carrier WAP proxy when the active network needs one. InitHttpNet classifies the network with
 * GetMProxyType and fills the static proxy fields that Connect on every instance reads; until it
 * runs, m_UseProxy is false and Connect goes direct. Each instance then uses one HttpURLConnection
 * through Connect, Send, Recv and Close, and Close clears it so Connect can be called again.
 * HttpPost is a separate path that posts form fields through the instance's HttpClient.
 */
package com.tencent.webnet;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class HttpNet
{
	
	/**
	 * In milliseconds, and Connect applies it to both the connect timeout and the read timeout.
	 */
	private static final int m_CONNECTION_TIME_OUT = 10000;

	/**
	 * Created per instance in the constructor and used only by HttpPost.
	 */
	private HttpClient m_HttpClient=null;
	
	/**
	 * Kept so that error messages from Connect, Send and Recv can name the address; Close resets
	 * it to empty.
	 */
	private String m_SerURL = "";
	private URL m_URL = null;
	private HttpURLConnection m_Connect = null;
	
	//设置网络代理 X-Online-Host
	private static Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");  
	/**
	 * Static, so one InitHttpNet call sets proxy use for every instance; m_ProxyIP and m_ProxyPort
	 * stay null unless it finds a preferred APN row.
	 */
	private static boolean m_UseProxy = false;
	private static String m_ProxyIP = null; 
	private static String m_ProxyPort = null; 
    
	protected HttpNet()
	{
		m_HttpClient = new DefaultHttpClient();
	}
	
	/**
	 * Returns true once the connection is open and false after logging any failure. With the proxy
	 * on, the request is sent to the proxy's address instead, and the real host travels in the
	 * X-Online-Host header.
	 */
	@SuppressWarnings("deprecation")
	protected boolean Connect(String addr)
	{
		m_SerURL = addr;
		
		try
		{
			if(m_UseProxy)
			{
//				取得服务器
				int hostindex = "http://".length();
				int endhost = m_SerURL.indexOf('/',hostindex);
				String server = "";
				String path = "";
				if(endhost < 0)server = m_SerURL.substring(hostindex);else
				{
					server = m_SerURL.substring(hostindex, endhost);
					path = m_SerURL.substring(endhost);
				}
				
				m_URL = new URL("http://"+m_ProxyIP+":"+m_ProxyPort+path);
				m_Connect = (HttpURLConnection)m_URL.openConnection();
				// Request headers have to be set before connect() below, because HttpURLConnection
				// rejects changes once it is connected.
				m_Connect.setRequestProperty("X-Online-Host", server);
			}else
			{
				m_URL = new URL(m_SerURL);
				m_Connect = (HttpURLConnection)m_URL.openConnection();
			}
			
			m_Connect.setConnectTimeout(m_CONNECTION_TIME_OUT);
			m_Connect.setReadTimeout(m_CONNECTION_TIME_OUT);
			m_Connect.setDoInput(true);
			// doOutput must be true for Send to obtain an output stream; with it set,
			// HttpURLConnection sends the request as POST.
			m_Connect.setDoOutput(true);
			m_Connect.connect();
			  
			return true;
		} catch (Exception e)
		{
			MyLog.E("HttpNet connect " + m_SerURL + " false! ", e);
			
			return false;
		}
		
	}
	
	/**
	 * Needs a prior successful Connect. The body is written, flushed and closed, and any
	 * exception, a null connection included, is logged and gives false.
	 */
	protected boolean Send(byte[] data)
	{
		boolean bSuc = false;
		try
		{
			OutputStream out = m_Connect.getOutputStream();
			out.write(data);
			out.flush();
			out.close();
			
			bSuc = true;
		}
		catch(Exception e)
		{
			MyLog.E("HttpNet Send" + m_SerURL + "false!",e);
			bSuc = false;
		}
		
		return bSuc;
	}
	
	/**
	 * Reads until end of stream and returns exactly the bytes received, or null for an empty body,
	 * a read timeout (not logged) or any other failure (logged).
	 */
	protected byte[] Recv()
	{
		byte[] recvdata = null;
		try
		{
		
			InputStream in = m_Connect.getInputStream();
			if (in != null) {
				byte[] buff = new byte[1024];
				int len = 0;
				while (true) {
					// The buffer doubles whenever it is full: after the first 1024 bytes it grows
					// to 2048 with those bytes copied, then to 4096, and so on.
					if (len >= buff.length) {
						byte[] tmp = new byte[2 * buff.length];
						System.arraycopy(buff, 0, tmp, 0, buff.length);
						buff = tmp;
					}

					int r = in.read(buff, len, buff.length - len);
					if (-1 == r) {
						
						// A body of zero bytes yields null, not an empty array.
						if (0 == len) {
							recvdata = null;
						}else 
						{
							// Trims the result to len: a 1500-byte response ends in a 2048-byte
							// buffer and is copied into a 1500-byte array.
							byte[] tmp = new byte[len];
							System.arraycopy(buff, 0, tmp, 0, len);
							buff = tmp;
							recvdata = buff;
						}

						break;
					}

					len += r;
				}
			
				in.close();
				System.gc();
			}
		} 
		catch(SocketTimeoutException ex)
		{
			recvdata = null;
		}
		catch (Exception e) {
			MyLog.E("HttpNet Recv "+m_SerURL+" false! ", e);
			recvdata = null;
		}
		return recvdata;

	}
	
	protected boolean Close()
	{
		// Skips disconnect when there is no connection, so it can run even if Connect never did;
		// it always returns true.
		if(null != m_Connect)m_Connect.disconnect();
		m_SerURL = "";
		m_URL = null;
		m_Connect = null;

		return true;
	}
	
	/**
	 * Uses the shared HttpClient and ignores the WAP proxy settings. Returns the body stream only
	 * for status 200, otherwise null after consuming the body. The caller reads and closes the
	 * stream.
	 */
	protected InputStream HttpPost(String server,List<NameValuePair> nameValuePairs)
	{
		InputStream inputStream=null;
	    HttpPost httppost = new HttpPost(server);
	    
	    try 
	    {
	    	// With null pairs the POST is sent with no body.
	    	if(null != nameValuePairs)httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	        HttpResponse response = m_HttpClient.execute(httppost);

        	if(response.getStatusLine().getStatusCode() == 200)
	        {
	           inputStream = response.getEntity().getContent();   
	        }
	        else
	        {
	           // frees the client's connection for its next request
	           EntityUtils.consume(response.getEntity());
	        }
	        
	    } catch (Exception e) 
	    {
			MyLog.E("HttpPostFunction error ", e);
	    }
	    
	    return inputStream;
	}
	
	
	/**
	 * Only the five WAP types turn the proxy on. Every other type, WiFi and the default included,
	 * turns it off and leaves m_ProxyIP and m_ProxyPort as they were.
	 */
	protected static void InitHttpNet(Context act)
	{
		int proxytype = HttpNet.GetMProxyType(act);
		if(proxytype == MPROXYTYPE_CMWAP || 
			proxytype == MPROXYTYPE_UNIWAP || 
			proxytype == MPROXYTYPE_WAP ||
			proxytype == MPROXYTYPE_CTWAP ||
			proxytype == MPROXYTYPE_3GWap)
		{
			m_UseProxy = true;
		}else 
		{
			m_UseProxy = false;
		}
		
		if(m_UseProxy)
		{
			// 获取默认APN服务器
			Cursor c = act.getContentResolver().query(PREFERRED_APN_URI,null, null, null, null);  
	        c.moveToFirst();  
	        if(c.isAfterLast())
	        { 
	            // 没有设置默认APN,CMWAP下获取失败将无网络 
	        	m_ProxyIP = null;
	        	m_ProxyPort = null;
	        	
	        }else 
	        { 
	        	// 取得网络设置
	        	m_ProxyIP = c.getString(c.getColumnIndex("proxy"));
	        	m_ProxyPort = c.getString(c.getColumnIndex("port"));
	        }
	        c.close();
		}
	}
	
	/**
	 * These accessors expose the static state that InitHttpNet writes.
	 */
	protected static boolean UseProxy()
	{
		return m_UseProxy;
	}
	
	protected static String GetProxyIP()
	{
		return m_ProxyIP;
	}
	protected static String GetProxyPort()
	{
		return m_ProxyPort;
	}
	
    //无线网络      
	protected static final int MPROXYTYPE_DEFAULT =  0;      
	//Wifi接入      
	protected static final int MPROXYTYPE_WIFI =  1;      
	//中国移动CMWAP接入      
	protected static final int MPROXYTYPE_CMWAP =  2;      
	//中国移动CMNET接入      
	protected static final int MPROXYTYPE_CMNET =  3;      
	//中国联通UNIWAP接入     
	protected static final int MPROXYTYPE_UNIWAP =  4;      
	 //中国联通UNINET接入     
	protected static final int MPROXYTYPE_UNINET =  5;      
	//中国联通常规WAP接入	
	protected static final int MPROXYTYPE_WAP =  6;	
	//中国联通常规NET接入	
	protected static final int MPROXYTYPE_NET =  7;  
	//中国电信CTWAP接入
	protected static final int MPROXYTYPE_CTWAP =  8;
	//中国电信CTNET接入
	protected static final int MPROXYTYPE_CTNET =  9;
	//中国联通3GWap接入
	protected static final int MPROXYTYPE_3GWap =  10;
	//中国联通3GNet接入
	protected static final int MPROXYTYPE_3GNet =  11;
	
    /** 
     * 根据当前活动网络的接入点名称返回 MPROXYTYPE_* 类型
     */  
    protected static int GetMProxyType(Context act)      
	{      
		 // Any exception, such as getExtraInfo returning null before toLowerCase, is logged and
		 // returns the value reached so far, which is MPROXYTYPE_DEFAULT in that case; a name that
		 // matches none of the prefixes also returns it.
		 int nMproxyTypeRet = MPROXYTYPE_DEFAULT;      
		 
		 try      
		 {      
			  ConnectivityManager connectMgr = (ConnectivityManager)act.getSystemService(Context.CONNECTIVITY_SERVICE);    
			  NetworkInfo activeNetInfo = connectMgr.getActiveNetworkInfo();      
			  if (null == activeNetInfo)      
			  {      
				  return MPROXYTYPE_DEFAULT;      
			  }      
			  
			  String strType = activeNetInfo.getTypeName();      
			  // Case is ignored on both sides: the type name is upper-cased here and the extra
			  // info is lower-cased below, so "CMWAP" still matches "cmwap".
			  if (strType.toUpperCase().equals("WIFI"))      
			  {      
				   return MPROXYTYPE_WIFI;      
			  }      
			  
			  //从ExtraInfo中得到接入点的名字，如cmwap、cmnet、uniwap、uninet等  
			  String mMProxyType = activeNetInfo.getExtraInfo().toLowerCase();      
			  
			  // The prefixes are tested in this order and the first match wins; a second APN
			  // prefix besides "cmnet" also maps to MPROXYTYPE_CMNET.
			  if (mMProxyType.startsWith("cmwap"))      
			  {      
				   nMproxyTypeRet = MPROXYTYPE_CMWAP;      
			  }      
			  else if (mMProxyType.startsWith("cmnet") || mMProxyType.startsWith("epc.tmobile.com"))      
			  {      
				   nMproxyTypeRet = MPROXYTYPE_CMNET;      
			  } 
			  else if (mMProxyType.startsWith("uniwap"))      
			  {      
				   nMproxyTypeRet = MPROXYTYPE_UNIWAP;      
			  }
			  else if (mMProxyType.startsWith("uninet"))      
			  {      
				   nMproxyTypeRet = MPROXYTYPE_UNINET;      
			  }
			  else if (mMProxyType.startsWith("wap"))      
			  {      
				   nMproxyTypeRet = MPROXYTYPE_WAP;
			  }
			  else if (mMProxyType.startsWith("net"))      
			  {      
				   nMproxyTypeRet = MPROXYTYPE_NET;
			  }
			  else if (mMProxyType.startsWith("3gwap"))      
			  {                        
				   nMproxyTypeRet = MPROXYTYPE_3GWap;      
			  }      
			  else if (mMProxyType.startsWith("3gnet"))      
			  {      
				   nMproxyTypeRet = MPROXYTYPE_3GNet;      
			  }
			  else if (mMProxyType.startsWith("#777"))      
			  {      
				   // 不确定电信的CTWap还是CTNet，需要用apn是否有代理来判断  
				   Cursor c = act.getContentResolver().query(PREFERRED_APN_URI,null, null, null, null);   
				   c.moveToFirst();            
				   if(c.isAfterLast())  
				   {  
				        //为空时,默认是CTNet
				        nMproxyTypeRet = MPROXYTYPE_CTNET;  
				   }  
				   else  
				   {                
				         String proxy = c.getString(c.getColumnIndex("proxy"));              
				         if(proxy == null || proxy.length() <= 0)  
				         {                   
				               nMproxyTypeRet = MPROXYTYPE_CTNET;
				         }  
				         else  
				         {                        
				               //存在proxy则为CTWap  
				        	 nMproxyTypeRet = MPROXYTYPE_CTWAP;      
				         }  
				   }                     
				   c.close();
			  }           
		 }catch(Exception e)      
		 {      
			  MyLog.E("", e);
		 }      
		 return nMproxyTypeRet;      
	}
}
