/*
 * Keeps string values by key in one SQLite table, opened on first use once an activity is known;
 * each method is synchronized on the single instance.
 */
package com.tencent.webnet;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The library's key-value store (uin, sid) in SQLite.
 */
class MySql {
	protected static MySql m_Self = null;
	private SQLiteDatabase m_DB = null;

	private MySql(Context context) {
		// The database lives in the app's private storage; the table is created only when absent,
		// so stored rows survive.
		m_DB = context.openOrCreateDatabase("webnet.db", Context.MODE_PRIVATE, null);
		m_DB.execSQL("CREATE TABLE IF NOT EXISTS data (key TEXT PRIMARY KEY, value TEXT)");
	}

	/**
	 * Null until the library knows its activity.
	 */
	protected static synchronized MySql GetInstance() {
		if (m_Self == null && DEF.GetMainActivity() != null) {
			m_Self = new MySql(DEF.GetMainActivity());
		}
		return m_Self;
	}

	protected synchronized Object GetData(String key) {
		Cursor c = m_DB.rawQuery("SELECT value FROM data WHERE key = ?", new String[] { key });
		try {
			// A missing key yields null, and the cursor is closed on every path.
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}

	protected synchronized boolean SetData(String key, String value) {
		ContentValues values = new ContentValues();
		values.put("key", key);
		values.put("value", value);
		// CONFLICT_REPLACE turns a second write of the same key into an update; -1 means the
		// insert failed.
		return m_DB.insertWithOnConflict("data", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
	}
}
