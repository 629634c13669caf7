/*
 * Installs a process-wide handler that, on a crash, sends the stack trace with device and package
 * details to a server, then passes the exception to the handler that was installed before. Sending
 * is best effort, and any failure there is swallowed so the earlier handler still runs.
 */
package com.tencent.webnet;

import com.qq.WapGame.ReportBugDataCS;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler{
	protected Thread.UncaughtExceptionHandler			m_DefaultHandler = null;

	public static void SetUncaughtException() {
		Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
		// Compares class names so repeated calls do not chain a second copy over the first.
		if(!ueh.getClass().getName().equals("com.tencent.webnet.MyUncaughtExceptionHandler")){
			new MyUncaughtExceptionHandler();
		}
	}

	private MyUncaughtExceptionHandler(){
		// Kept so each crash is still forwarded to the earlier handler after reporting.
		m_DefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	public void uncaughtException(Thread thread, Throwable ex) {
    	ByteArrayOutputStream byteout=new ByteArrayOutputStream();
    	PrintStream ps=new PrintStream(byteout);
    	ex.printStackTrace(ps);

    	String packname = "";
    	if(DEF.GetMainActivity()!=null)
    		packname = DEF.GetMainActivity().getPackageName();
    	
    	String error = "\n\tSDK:20110628144822"
    			+ "phone:"+android.os.Build.MODEL
    			+",SDK:"+android.os.Build.VERSION.SDK
    			+",framwork:"+android.os.Build.VERSION.RELEASE
    			+"game:"+packname
    			+"\n\t"
    			+byteout.toString()
    			+"-------------------------------------------------------------------------\n\t";
		
    	// 上报到手机服务器上！
        MySql mysql = MySql.GetInstance();
        HttpNet http = null;
        try {
        	ReportBugDataCS rep = new ReportBugDataCS();
        	// Sends an empty user id when there is no MySql instance or no stored "uin".
        	rep.setUin((mysql==null?"":(mysql.GetData("uin")==null?"":(String)mysql.GetData("uin"))));
        	rep.setCpId(DEF.m_DataInit.m_CPID);
        	rep.setGameId(DEF.m_DataInit.m_GameID);
        	rep.setVersion("V1.0");
        	rep.setGameKey(DEF.m_DataInit.m_GameKey);
        	rep.setBugInfo(error);
        	http = DEF.NewHttp("reportBug");
        	if(http!=null){
        		// The reply is read only after a successful send; the connection is closed either
        		// way.
        		boolean succ = http.Send(rep.toByteArray());
     	        if(succ){
     	        	http.Recv();
     	        }
        	}
		} catch (Exception e) {

		}
		if(http!=null)
			http.Close();
        // 结束上报
		
		m_DefaultHandler.uncaughtException(thread, ex);
	}
}
