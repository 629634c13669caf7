/*
 * Holds scores, achievements and private data waiting for upload, serializable along with its
 * inner records. Each score tag keeps only its best value, and each achievement id is kept once;
 * both lists are created on first push.
 */
package com.tencent.webnet;

import java.io.Serializable;
import java.util.Vector;

// 各种成绩上报用信息结构。。
class UploadData implements Serializable{
	protected class ScoreInfo implements Serializable{
		protected short tag = 0;						// 成绩类别 Tag
		protected int score = 0;					// 成绩 Score
		protected int getTime = 0;					// 成绩获取时间 GetTime
		
		ScoreInfo(short Tag,int Score){
			tag = Tag;
			score = Score;
			// Seconds since the epoch, cast to int.
			getTime = (int)(System.currentTimeMillis()/1000);
		}
	}

	protected class AchInfo implements Serializable{
		protected short achId = 0; 			// 成就ID
		protected int getTime = 0;	// 成绩获取时间 GetTime
		
		AchInfo(short AchId){
			achId = AchId;
			getTime = (int)(System.currentTimeMillis()/1000);
		}
	}
	
	protected Vector<ScoreInfo> scoreVector = null;	// 成绩的信息
	protected Vector<AchInfo> achVector = null;	// 成就的信息
	protected String privateData = "";			// 私有数据

	// 新成绩或值大于之前的值时才返回True
	protected boolean pushScore(short Tag,int Score){
		if(scoreVector==null)
			scoreVector = new Vector<ScoreInfo>();
		
		for(int i=0;i<scoreVector.size();i++){
			ScoreInfo si = scoreVector.get(i);
			if(si.tag==Tag){
				// Keeps the higher score with a new timestamp; e.g. with 100 stored for tag 3,
				// pushing 90 returns false and pushing 120 replaces it and returns true.
				if(Score>si.score){
					scoreVector.set(i,new ScoreInfo(Tag,Score));
					return true;
				}
				return false;
			}
		}
		return scoreVector.add(new ScoreInfo(Tag,Score));
	}

	// 同一ID的成就只记录一次
	protected boolean pushAchievement(short AchId){
		if(achVector==null)
			achVector = new Vector<AchInfo>();
		
		for(int i=0;i<achVector.size();i++){
			AchInfo si = achVector.get(i);
			if(si.achId==AchId){
				// Already recorded, so the first entry and its time stay and false is returned.
				return false;
			}
		}
		return achVector.add(new AchInfo(AchId));
	}

	protected boolean pushPrivateData(String data){
		privateData = data;
		return true;
	}	
}
