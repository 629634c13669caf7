package com.tencent.webnet;

import java.util.Vector;

/**
 * The library's own handling of upload results: what the server took leaves UploadData, the rest
 * is kept for the next login.
 */
class WebNetInternalEvent {
	protected void UpdateScoreCB(ResultInfo result) {
		Drop(DEF.m_UploadData.scoreVector, result.scoreResult);
	}

	protected void UpdateAchievementCB(ResultInfo result) {
		Drop(DEF.m_UploadData.achVector, result.achResult);
	}

	private void Drop(Vector<?> waiting, Vector<ResultInfo.Rst> results) {
		synchronized (DEF.m_UploadData) {
			for (int i = 0; results != null && waiting != null && i < results.size(); i++) {
				ResultInfo.Rst rst = results.get(i);
				for (int j = waiting.size() - 1; rst.stat == 0 && j >= 0; j--) {
					Object info = waiting.get(j);
					short id = info instanceof UploadData.ScoreInfo ? ((UploadData.ScoreInfo) info).tag
							: ((UploadData.AchInfo) info).achId;
					if (id == rst.id) {
						waiting.remove(j);
					}
				}
			}
			FileStorage.Write("UploadData", DEF.m_UploadData);
		}
	}
}
