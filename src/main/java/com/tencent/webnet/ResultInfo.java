/*
 * Collects the server's per-item results for uploaded scores and achievements, plus an overall
 * code, a private-data result and a free text mark; both lists are created on first push.
 */
package com.tencent.webnet;

import java.util.Vector;

// 上报结果信息
class ResultInfo{
	protected short rst = 0;
	protected Vector<Rst> scoreResult = null;
	protected Vector<Rst> achResult = null;
	protected short prvDataResult = 0;
	// 标记
	protected String mark = null;

	/**
	 * One result: the item's tag, its status code and a message.
	 */
	protected class Rst{
		protected short id = 0;
		protected short stat = 0;
		protected String mgs = null;
		
		Rst(short Tag,short Stat,String msg){
			id = Tag;
			stat = Stat;
			mgs = msg;
		}
	}

	protected boolean pushScoreResult(short Tag,short Stat,String msg){
		if(scoreResult==null)
			scoreResult = new Vector<Rst>();
		
		return scoreResult.add(new Rst(Tag,Stat,msg));
	}

	protected boolean pushAchievementResult(short Tag,short Stat,String msg){
		if(achResult==null)
			achResult = new Vector<Rst>();
		
		return achResult.add(new Rst(Tag,Stat,msg));
	}
	
	protected boolean pushMark(String info){
		mark = info;
		return true;
	}
}
