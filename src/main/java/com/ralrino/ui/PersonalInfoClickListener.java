/*
 * Handles a click on a personal message. It sets the message type to "1", writes the whole record
 * to the ux_game_personalinfo table in one transaction, and swaps the message back into the
 * adapter. When both the mark type read before the write and the wap link are non-empty, it sends
 * a report query, opening a web page screen for mark type "3" or a special screen for "5".
 * Otherwise it shows a toast.
 */
package com.ralrino.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ralrino.activity.UGSpeicalActivity;
import com.ralrino.activity.UGWapActivity;

final class PersonalInfoClickListener implements View.OnClickListener {
    final PersonalInfoAdapter adapter;

    final PersonalInfo info;

    PersonalInfoClickListener(PersonalInfoAdapter adapter1, PersonalInfo info1) {
		adapter = adapter1;
		info = info1;
	}

	@Override
	public final void onClick(View paramView) {
		try{
		// Captured before the write so navigation uses the mark type as it was when clicked.
		String str2 = this.info.getMarkType();
	    // Set first, so both the database row and the entry passed to updateItem carry type 1,
	    // which PersonalInfoAdapter draws with its type-1 name color.
	    this.info.setType("1");

	    LocalDataStore dataStore = adapter.db;
	    PersonalInfo profile = info;
	    SQLiteDatabase db = null;
	    try {
	      // Any failure here is logged and skipped, including a non-numeric id, type or mark type
	      // in parseInt. The list update and navigation below still run.
	      db = dataStore.dbHelper.getWritableDatabase();
	    	db.beginTransaction();

	    	ContentValues cv = new ContentValues();
	    	cv.put("id", Integer.parseInt(profile.getId()));
	    	cv.put("name", profile.getName());
	    	cv.put("content",profile.getContent());
	    	cv.put("time",profile.getTime());
	    	cv.put("type", Integer.parseInt(profile.getType()));
	    	cv.put("marktype", Integer.parseInt(profile.getMarkType()));
	    	cv.put("wap_link", profile.getWapLink());
	    	// Matches the row by id passed as a string argument; when no row matches, nothing is
	    	// inserted.
	    	db.update("ux_game_personalinfo", cv, "id = ?",new String[] { profile.getId() });
	    	db.setTransactionSuccessful();
	        db.endTransaction();

	    } catch (Exception e) {
	      e.printStackTrace();
	    } finally {
              // An exception leaves the transaction open. It is ended here without
              // setTransactionSuccessful, which rolls it back, and the database is then closed
              // either way.
              if(db != null && db.inTransaction())
                  db.endTransaction();
              if(db != null){
                  db.close();
                  db = null;
              }
		}
	    // updateItem calls notifyDataSetChanged, so the clicked row is redrawn with its new type.
	    adapter.updateItem(info);
	    Log.d("@dev", "info=" + info.getType());
	    // Mark types other than "3" and "5" open no screen but still reach the report query.
	    if (!TextUtils.isEmpty(str2)  && !TextUtils.isEmpty(info.getWapLink())) {
	    	if (str2.equals("3")) {
	    	Intent localIntent1 = new Intent(adapter.context,
	    			UGWapActivity.class);
	    	localIntent1.putExtra("waplink", info.getWapLink());
	    	localIntent1.putExtra("waptitle", info.getName());
	    	adapter.context.startActivity(localIntent1);
	    }else {
	    	if(str2.equals("5")){
	    		Intent localIntent1 = new Intent(adapter.context,
  UGSpeicalActivity.class);
Bundle bundle1 = new Bundle();
	 bundle1.putString("keyid", info.getWapLink());
	 localIntent1.putExtras(bundle1);
	 adapter.context.startActivity(localIntent1);}

}
				// Sends the fixed argument 6 with the message id; EmptyPersonalInfoCallback
				// ignores the result.
				PersonalInfo info = this.info;
				ReportManager.getInstance().queryAsync(
						new EmptyPersonalInfoCallback(this), this.adapter.context, 6,
						info.getId(), null);
			} else {
				// Shows the toast "什么都没有发生~" when either the mark type or the wap link is empty.
				Toast localToast = Toast.makeText(this.adapter.context, "什么都没有发生~",
						Toast.LENGTH_SHORT);
				localToast.show();
			}
		}catch(Throwable t){
			throw t;
		}
	}
}
