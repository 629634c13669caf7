/*
 * Warms a WebView by loading seven local pages one after another in a fixed order. The constructor
 * queues WebView creation on the main thread and starts this thread from there. run picks the html
 * source, posts the first load back to the main thread, then waits until m_PagID passes 6. m_PagID
 * indexes the next page to request, and each load that reaches 100 percent requests the next one.
 * SetPause can stop the chain and later resume it.
 */
package com.tencent.webnet;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class PrePull extends Thread{
    private static final int Handler_Message_Create_Web_View=0;

    protected static PrePull		m_Self = null;
	private Handler					m_Handler = null;
	/**
	 * Index (0 to 6) of the next page to request; above 6 means all were requested, which ends the
	 * wait in run.
	 */
	private volatile int			m_PagID = 0;	// 界面线程加一，本线程等
	private WebView					m_Webview = null;
	private String					m_Path = null;
	private boolean					m_Pause = false;

	protected PrePull(){
		m_Self = this;
        // Bound to the main looper because the WebView is created and driven on the UI thread.
        m_Handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                switch(message.what) {
                	case Handler_Message_Create_Web_View:
                        HttpNet.InitHttpNet(DEF.m_MainActivity);
                        if (HttpNet.UseProxy()) {
                            WebView.enablePlatformNotifications();
                        }
                        
                		m_Webview = new WebView(DEF.m_MainActivity);
                    	WebNetMain.SetWebView(m_Webview,false);
                     
                    	// The thread starts only after the WebView exists, since run uses
                    	// m_Webview.
                    	PrePull.this.start();
                        break;
                }
            }
        };
        
        Message msg=new Message();
        msg.what= Handler_Message_Create_Web_View;
        m_Handler.sendMessage(msg);
	}
	
	protected static void Stop(){
		if(m_Self!=null)
			m_Self.stop();
	}
	
	protected static void SetPause(boolean pause){
		// Acts only while pages remain and the pause state really changes, so repeated calls do
		// nothing.
		if(m_Self!=null
			&&m_Self.m_PagID<=6
			&&m_Self.m_Pause!=pause){
			m_Self.m_Pause = pause;
			if(m_Self.m_Pause&&m_Self.m_Webview!=null){
				m_Self.m_Webview.stopLoading();
				// Steps back so the page cut off by stopLoading is requested again; e.g. while
				// ranking loads, m_PagID goes from 2 to 1, and resuming reloads ranking.
				if(m_Self.m_PagID>0)
					m_Self.m_PagID--;
			}else if(m_Self.m_Webview!=null){
				// Resuming loads the page at m_PagID directly, because no progress callback
				// follows a stop.
				switch(m_Self.m_PagID){
				case 0:
					m_Self.m_Webview.loadUrl(m_Self.m_Path+"game-item-self.html?cpId="+DEF.m_DataInit.m_CPID+"&gameId="+DEF.m_DataInit.m_GameID);
					m_Self.m_PagID++;
					break;
				case 1:
					m_Self.m_Webview.loadUrl(m_Self.m_Path+"game-ranking.html?cpId="+DEF.m_DataInit.m_CPID+"&gameId="+DEF.m_DataInit.m_GameID);
					m_Self.m_PagID++;
					break;
				case 2:
					m_Self.m_Webview.loadUrl(m_Self.m_Path+"game-achievement.html?cpId="+DEF.m_DataInit.m_CPID+"&gameId="+DEF.m_DataInit.m_GameID);
					m_Self.m_PagID++;
					break;
				case 3:
					m_Self.m_Webview.loadUrl(m_Self.m_Path+"center.html");
					m_Self.m_PagID++;
					break;
				case 4:
					m_Self.m_Webview.loadUrl(m_Self.m_Path+"profile-self.html");
					m_Self.m_PagID++;
					break;
				case 5:
					m_Self.m_Webview.loadUrl(m_Self.m_Path+"friends-list.html");
					m_Self.m_PagID++;
					break;
				case 6:
					m_Self.m_Webview.loadUrl(m_Self.m_Path+"profile-mygame.html");
					m_Self.m_PagID++;
					break;
				}
			}
		}
	}
	
	@Override
	public void run() {
		// Uses pages unpacked into the files directory when present, otherwise the copies bundled
		// in assets.
		if(!zip.Exists(DEF.m_MainActivity.getFilesDir()+"/html/")) 
			m_Path = "file:///android_asset/html/";
		else
			m_Path = "file:///"+DEF.m_MainActivity.getFilesDir()+"/html/";
		
		// WebView 只能在界面线程调用
		m_Handler.post(new Runnable() {
			public void run() {
				m_Webview.setWebChromeClient(new WebChromeClient () {
		            public void onProgressChanged (WebView view, int newProgress){
		                super.onProgressChanged(view, newProgress);
		                // 上一页加载完成后预加载下一页
		                if(newProgress==100&&!m_Pause){
		                	switch(m_PagID){
		                		case 1:
		                			m_Webview.loadUrl(m_Path+"game-ranking.html?cpId="+DEF.m_DataInit.m_CPID+"&gameId="+DEF.m_DataInit.m_GameID);
		                			m_PagID++;
		                			break;
		                		case 2:
		                			m_Webview.loadUrl(m_Path+"game-achievement.html?cpId="+DEF.m_DataInit.m_CPID+"&gameId="+DEF.m_DataInit.m_GameID);
		                			m_PagID++;
		                			break;
		                		case 3:
		                			m_Webview.loadUrl(m_Path+"center.html");
		                			m_PagID++;
		                			break;
		                		case 4:
		                			m_Webview.loadUrl(m_Path+"profile-self.html");
		                			m_PagID++;
		                			break;
		                		case 5:
		                			m_Webview.loadUrl(m_Path+"friends-list.html");
		                			m_PagID++;
		                			break;
		                		case 6:
		                			m_Webview.loadUrl(m_Path+"profile-mygame.html");
		                			m_PagID++;
		                			break;
		                	}
		                }
		            }
		        });
		        m_Webview.loadUrl(m_Path+"game-item-self.html?cpId="+DEF.m_DataInit.m_CPID+"&gameId="+DEF.m_DataInit.m_GameID);
		        m_PagID++;
			}
		});
        
        // Polls until all seven pages were requested, then clears m_Self so Stop and SetPause do
        // nothing.
        while(m_PagID<=6){
        	// 等待
        	DEF.Wait();
        }
        
        m_Self = null;
	}
}
