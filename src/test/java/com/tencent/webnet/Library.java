package com.tencent.webnet;

/** What the library keeps, as the tests look at it. */
public class Library {
	public static String uin() {
		return MySql.GetInstance() == null ? null : (String) MySql.GetInstance().GetData("uin");
	}

	public static int waitingScores() {
		return DEF.m_UploadData.scoreVector == null ? 0 : DEF.m_UploadData.scoreVector.size();
	}

	/** The page version that the saved download state holds as fetched and unzipped: 11 before one is. */
	public static int pagesVersion() {
		MyDownLoad state = (MyDownLoad) FileStorage.Read("MyDownLoadConfig");
		return state == null ? 11 : state.m_HtmlVersion;
	}

	/** What the server's login does with a page version it offers. */
	public static void download(String url, int version) {
		MyDownLoad.GetInstance().DownLoadFile(url, version);
	}

	/** The state a download saves while it runs, as a process that ended then left it. */
	public static void savedMidDownload(String url, long size, int version) {
		MyDownLoad state = new MyDownLoad();
		state.m_Url = url;
		state.m_FileSize = size;
		state.m_FileName = DEF.GetMainActivity().getFilesDir() + url.substring(url.lastIndexOf("/"));
		state.m_DownLoadHtmlVersion = version;
		org.robolectric.util.ReflectionHelpers.setField(state, "m_Download", true);
		FileStorage.Write("MyDownLoadConfig", state);
	}
}
