package com.tencent.webnet;

/**
 * What the game tells the library about itself.
 */
public class DataInit {
	public int m_CPID = 0;
	public int m_GameID = 0;
	public String m_GameKey = "";
}
