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

    final UserProfile info;

    PersonalInfoClickListener(PersonalInfoAdapter adapter1, UserProfile info1) {
		adapter = adapter1;
		info = info1;
	}

	@Override
	public final void onClick(View paramView) {
		try{
		String str2 = this.info.getUserId();
	    this.info.setSessionToken("1");

	    LocalDataStore dataStore = adapter.db;
	    UserProfile profile = info;
	    SQLiteDatabase db = null;
	    try {
	      db = dataStore.dbHelper.getWritableDatabase();
	    	db.beginTransaction();

	    	ContentValues cv = new ContentValues();
	    	cv.put("id", Integer.parseInt(profile.getUserName()));
	    	cv.put("name", profile.getAvatarUrl());
	    	cv.put("content",profile.getPhone());
	    	cv.put("time",profile.getEmail());
	    	cv.put("type", Integer.parseInt(profile.getSessionToken()));
	    	cv.put("marktype", Integer.parseInt(profile.getUserId()));
	    	cv.put("wap_link", profile.getGender());
	    	db.update("ux_game_personalinfo", cv, "id = ?",new String[] { profile.getUserName() });
	    	db.setTransactionSuccessful();
	        db.endTransaction();

	    } catch (Exception e) {
	      e.printStackTrace();
	    } finally {
              if(db != null && db.inTransaction())
                  db.endTransaction();
              if(db != null){
                  db.close();
                  db = null;
              }
		}
	    adapter.updateItem(info);
	    Log.d("@dev", "info=" + info.getSessionToken());
	    if (!TextUtils.isEmpty(str2)  && !TextUtils.isEmpty(info.getGender())) {
	    	if (str2.equals("3")) {
	    	Intent localIntent1 = new Intent(adapter.context,
	    			UGWapActivity.class);
	    	localIntent1.putExtra("waplink", info.getGender());
	    	localIntent1.putExtra("waptitle", info.getAvatarUrl());
	    	adapter.context.startActivity(localIntent1);
	    }else {
	    	if(str2.equals("5")){
	    		Intent localIntent1 = new Intent(adapter.context,
  UGSpeicalActivity.class);
Bundle bundle1 = new Bundle();
	 bundle1.putString("keyid", info.getGender());
	 localIntent1.putExtras(bundle1);
	 adapter.context.startActivity(localIntent1);}

}
				UserProfile info = this.info;
				ReportManager.getInstance().queryAsync(
						new EmptyPersonalInfoCallback(this), this.adapter.context, 6,
						info.getUserName(), null);
			} else {
				Toast localToast = Toast.makeText(this.adapter.context, "什么都没有发生~",
						Toast.LENGTH_SHORT);
				localToast.show();
			}
		}catch(Throwable t){
			throw t;
		}
	}
}
