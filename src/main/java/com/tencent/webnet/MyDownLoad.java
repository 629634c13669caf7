/*
 * Downloads a zipped HTML package for a newer page version on a background thread, resumes it
 * across restarts, then unpacks it and swaps it in. GetInstance restores a persisted instance.
 * DownLoadFile records the URL, size and version, then starts run, which appends bytes at
 * m_FilePost using HTTP Range requests and saves progress about once a second. When the count
 * reaches the size, Continue unzips into htmltemp and sets m_NewVersion, and a later ChangeHtmlVer
 * renames htmltemp over html. State fields change under the instance lock before each Save.
 */
package com.tencent.webnet;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

// 下载。。
class MyDownLoad extends Thread implements Serializable{
	/**
	 * Shared instance; run sets it to null on exit, and DownLoadFile waits for that before
	 * replacing a running download.
	 */
	protected static MyDownLoad m_Self = null; //自已！

	protected int m_HtmlVersion = 11;
	
	protected int m_DownLoadHtmlVersion = -1;
	protected String m_Url = null;
	protected String m_FileName = null;
	protected long m_FileSize = 0;
	protected long m_FilePost = 0;
	/**
	 * Transient, so a restored instance starts with no running download; run loops only while this
	 * is true.
	 */
	private transient boolean m_Download = false;		// 正在下载，不存盘	
	/**
	 * Persisted, so an unpacked update can still be swapped in by ChangeHtmlVer after a restart.
	 */
	private boolean m_NewVersion = false;	// 是新版本

	protected static MyDownLoad GetInstance(){
		if(m_Self==null){
			m_Self = (MyDownLoad)FileStorage.Read("MyDownLoadConfig");
			if(m_Self==null)
				m_Self = new MyDownLoad();
		}
		
		if(m_Self==null)
			MyLog.E("MyDownLoad Create error!",null);
		
		return m_Self;
	}

	protected boolean Continue(){
		if(m_DownLoadHtmlVersion<=m_HtmlVersion)
			return false;
		
		// Both counts must be positive, so a reset state of 0 and 0 is not taken as a finished
		// file.
		if(m_FilePost>=m_FileSize&&m_FilePost>0&&m_FileSize>0){
			// 下载完了
			zip.UnZip(DEF.GetMainActivity(),m_FileName,DEF.GetMainActivity().getFilesDir()+"/htmltemp/");
			zip.DeleteFiles(m_FileName);

			m_NewVersion = true;
			
			synchronized(this){
				m_Url = null;
				m_FileSize = 0;
				m_FilePost = 0;
				m_FileName = null;
				m_HtmlVersion = m_DownLoadHtmlVersion;
				m_DownLoadHtmlVersion = -1;
			}
			
			Save();
		}
		else
			DownLoadFile(m_Url,m_DownLoadHtmlVersion);
		
		return true;
	}

	// 下载文件
	protected boolean DownLoadFile(String url,int ver){
		if(ver<=m_HtmlVersion||url==null||url.length()<=0)
			return false;
		
		// A strictly newer version replaces the recorded one; the same version only makes sure a
		// thread is running.
		if(url!=null&&ver>m_DownLoadHtmlVersion){
			if(m_Download){
				//停止下载，等待退出
				m_Download = false;
				// Polls until run's finally block clears m_Self, then puts the reference back.
				while(m_Self!=null){					
					DEF.Wait();
				}
				m_Self = this;
			}
			
			long FileSize = GetFileSize(url);
			// Size unknown or unreachable (getContentLength gives -1 when absent): finish or
			// resume the earlier recorded download instead.
			if(FileSize<=0)
				return Continue();
							
			if(m_Url!=null&&m_FileName!=null){
				// 删除旧的下载的文件
				zip.DeleteFiles(m_FileName);
			}
			// 记录下要下载的版本
			synchronized(this){
				m_Url = url;
				m_FileSize = FileSize;
				m_FilePost = 0;
				// Keeps the last segment with its slash, e.g. a URL ending in /pkg.zip gives
				// "/pkg.zip", then adds the files directory in front.
				m_FileName = url.substring(url.lastIndexOf("/"));
				m_FileName = DEF.GetMainActivity().getFilesDir() + m_FileName;
				m_DownLoadHtmlVersion = ver;
			}
			Save();
		}
		
		if(!m_Download){	
			// 开始下载，每次一个新线程
			m_Download = true;
			new Thread(this).start();
		}
		
		return true;
	}

	protected boolean ChangeHtmlVer(){
		if(m_NewVersion){
			// Moves the live html directory aside, moves the unpacked one into place, then deletes
			// the old copy.
			zip.RenameFiles(DEF.GetMainActivity().getFilesDir()+"/html/",DEF.GetMainActivity().getFilesDir()+"/temp");
			zip.RenameFiles(DEF.GetMainActivity().getFilesDir()+"/htmltemp/",DEF.GetMainActivity().getFilesDir()+"/html/");
			zip.DeleteFiles(DEF.GetMainActivity().getFilesDir()+"/temp");
			m_NewVersion = false;
			
			Save();
			
			DEF.m_WebHandler.ShowMessage("QQ游戏中心更新完成");
			return true;
		}
		
		return false;
	}
	
	private HttpURLConnection OpenConnection(String url){
		HttpURLConnection	uc = null;
		
		try{
            if (HttpNet.UseProxy()) {
                int idx = url.indexOf('/', "http://".length());
                String host = "";
                String path = "";
                if (idx < 0) {
                   host = url.substring("http://".length());
                } else {
                   host = url.substring("http://".length(), idx);
                   path = url.substring(idx);
                }
                
                // Through the proxy, the request goes to proxy IP:port with the original path, and
                // the real host goes in a header.
                URL u = new URL("http://"+HttpNet.GetProxyIP()+":"+HttpNet.GetProxyPort()+path);
                uc = (HttpURLConnection)u.openConnection();
                uc.setRequestProperty("X-Online-Host", host);
            } else {
            	URL u = new URL(url);
                uc = (HttpURLConnection) u.openConnection();
            }
		} catch(IOException e){
			MyLog.E("MyDownLoad Connect 网络异常 ",e);
			return null;
		}
		
		return uc;
	}
	
	private boolean Disconnect(HttpURLConnection uc){
		try{
			if(uc!=null){
				uc.disconnect();
			}
			return true;
		}catch(Exception e){
			MyLog.E("MyDownLoad Disconnect ",e);
		}
		
		return false;
	}
	
	private long GetFileSize(String url){
		HttpURLConnection	uc = OpenConnection(url);
		if(uc==null)
			return -1;
		
		long size = uc.getContentLength();
		Disconnect(uc);
		
		return size;
	}
	
	private BufferedInputStream Connect(HttpURLConnection uc){
		BufferedInputStream		in = null;
		
		// 创建连接
		uc.setDoInput(true);
		uc.setAllowUserInteraction(true);
		// Requests only the rest of the file; e.g. with 4096 of 10000 bytes done, this sends
		// "bytes=4096-10000".
		uc.setRequestProperty("Range", "bytes=" +m_FilePost+"-"+m_FileSize);
		
		try{
			uc.connect();
			in = new BufferedInputStream(uc.getInputStream(), 8192);
		} catch(Exception e){
			MyLog.E("MyDownLoad Connect error ",e);
			return null;
		}
		
		return in;
	}
	
   protected void Stop() {
       m_Download = false;
   }
	
	private void Save(){
		synchronized(this){
			FileStorage.Write("MyDownLoadConfig",this);
		}
	}

	@Override
	public void run() {
		// 开始下载		
		BufferedInputStream		in = null;
		HttpURLConnection		uc = null;
		RandomAccessFile		output = null;
		byte[]					buff = new byte[1024];
		
		if(m_Download){			
			try{
				// 创建连接
				uc = OpenConnection(m_Url);
				in = Connect(uc);
				if(in!=null){
					// 读文件
					output = new RandomAccessFile(new File(m_FileName), "rw");
					output.seek(m_FilePost);
					
					long time = System.currentTimeMillis(); // 存盘时间计数
					while(m_Download&&m_FilePost<m_FileSize){
						int len = in.read(buff, 0, buff.length);
						
						// Stream ended before the full size: reconnects, and the new Range starts
						// at the current offset.
						if(len==-1){
							// 连接断开，从新连接
							in.close();
							Disconnect(uc);
							uc = OpenConnection(m_Url);
							in = Connect(uc);
						}else{
							// 存文件
							output.write(buff,0,len);
							m_FilePost += len;// 更新读取到的位置
							
							if(m_FilePost>=m_FileSize){
								// 下载完成
								output.close();
								in.close();
								Disconnect(uc);
								Continue();
								break;
							}else{
								// 存盘，每秒存一次
								if(System.currentTimeMillis()-time>1000){
									time = System.currentTimeMillis();
									Save();
								}
							}
						}
					}
				}
			}catch(Exception e){
				MyLog.E("MyDownLoad run error ",e);
			}finally{
				// Runs on every exit, including Stop or an error, so a later DownLoadFile can
				// start a new thread.
				m_Download = false;
				try{
					if(in!=null)
						in.close();
					if(uc!=null)
						Disconnect(uc);
					if(output!=null)
						output.close();
				}catch(Exception e){
					MyLog.E("MyDownLoad run close error ",e);
				}
				
				// 存盘
				Save();
				
				m_Self = null;	
				System.gc();
			}
		}
	}
};
