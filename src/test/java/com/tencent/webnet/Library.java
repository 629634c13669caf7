package com.tencent.webnet;

/** What the library keeps, as the tests look at it. */
public class Library {
	public static String uin() {
		return MySql.GetInstance() == null ? null : (String) MySql.GetInstance().GetData("uin");
	}

	public static int waitingScores() {
		return DEF.m_UploadData.scoreVector == null ? 0 : DEF.m_UploadData.scoreVector.size();
	}

	public static boolean downloading() {
		return MyDownLoad.m_Self != null;
	}
}
