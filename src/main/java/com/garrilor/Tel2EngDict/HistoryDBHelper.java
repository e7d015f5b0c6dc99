/*
 * Keeps a word lookup history in the HistoryDB.lite SQLite file through a greenDAO HistoryDao,
 * capped at the newest 200 entries by time. The constructor opens the database in writable or
 * readable mode and builds one DAO session. Insert, listing and clearing share that single DAO,
 * and close shuts the DAO's database.
 */
package com.garrilor.Tel2EngDict;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garrilor.Tel2EngDict.db.DaoMaster;
import com.garrilor.Tel2EngDict.db.DaoSession;
import com.garrilor.Tel2EngDict.db.History;
import com.garrilor.Tel2EngDict.db.HistoryDao;

import de.greenrobot.dao.query.LazyList;

import java.util.List;

public class HistoryDBHelper {
	private static final int HISTORY_SIZE = 200;
	private HistoryDao historyDao ;
		
	public  HistoryDBHelper(Context context,boolean write_mode) {
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context,"HistoryDB.lite", null);
		SQLiteDatabase db = null;
		if(write_mode){
			db =helper.getWritableDatabase();
		}
		else{
			db = helper.getReadableDatabase();
		}
		
		DaoMaster daoMaster = new DaoMaster(db);
		DaoSession daoSession = daoMaster.newSession();
		
		historyDao = daoSession.getHistoryDao();
	}

	public void insert(History history){
		historyDao.insertOrReplace(history);
		// Sorting newest first puts every row past position HISTORY_SIZE among the oldest. With
		// 203 rows, positions 200 to 202 are deleted, which leaves 200.
		List<History> historyList=historyDao.queryBuilder().orderDesc(HistoryDao.Properties.Time).list();
		if(historyList.size()>HISTORY_SIZE){
			for(int i=HISTORY_SIZE;i<historyList.size();i++){
				historyDao.delete(historyList.get(i));
			}
		}
	}
	public LazyList<History> getHistoryList(){
		return historyDao.queryBuilder().orderDesc(HistoryDao.Properties.Time).listLazyUncached();
	}
	public void clear(){
		historyDao.deleteAll();
	}
	public void close(){
		historyDao.getDatabase().close();
	}
}
