/*
 * Lists the notices held in KcUtil.sortedNotices, binding each one to a recycled row; taps open
 * the notice and long presses show a delete menu. openMessage is the shared entry for both tap
 * targets. It launches the notice content screen with the notice's link, body, push id, button
 * text and link type, after first marking type "0" notices as read and reporting their push id.
 * showDeleteMenu passes the chosen option to MessageDeleteDialogListener.
 */
package com.quadalor.contact.dial;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalor.activity.service.KcNoticeContentActivity;
import com.quadalor.item.NoticeItem;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.KcUtil;
import com.youhuidianhua.R;

import java.util.Hashtable;

public final class NoticeAdapter extends BaseAdapter {
	
	private LayoutInflater inflater = null;
	Context context = null;
	
    public NoticeAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
		this.context = context;
    }
    
    public final void openMessage(NoticeItem message) {
		// Only type "0" notices are marked read and reported with their push id to the
		// statistic/push_notify service; other types just open.
		if (message.type.equals("0")){
	        KcUtil.markNoticeRead(this.context, message.id);
	        Hashtable<String, String> para = new Hashtable<String,String>();
	        para.put("push_id", message.pushId);
	        KcCoreService.requstServiceMethod(this.context, "statistic/push_notify", para, "com.kc.logic.feedback", "auto");
		}
		Intent intent = new Intent(this.context, KcNoticeContentActivity.class);
		intent.putExtra("messagelink", message.link);
		intent.putExtra("messagebody", message.body);
		intent.putExtra("push_id", message.pushId);
		intent.putExtra("messagebuttontext", message.buttonText);
		intent.putExtra("messagelinktype", message.linkType);
		this.context.startActivity(intent);
	}
	
	public final void showDeleteMenu(String messageKey) {
		// The menu has exactly one entry, which is why the dialog listener treats which == 0 as
		// delete.
		String[] items = {"删除该记录"};
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("消息选择");
		builder.setItems(items, new MessageDeleteDialogListener(this, messageKey));
		builder.create().show();
	}
	
	@Override
	public final int getCount() {
		// Count and items come straight from the shared sorted list, so rows appear in whatever
		// order that list holds.
		return KcUtil.sortedNotices.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return KcUtil.sortedNotices.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		NoticeViewHolder holder = null;
		NoticeItem message = (NoticeItem)KcUtil.sortedNotices.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.kc_message_item, null);
			// New rows get explicit list layout params because they are inflated without a parent.
			convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			holder = new NoticeViewHolder(this, (byte)0);
			holder.enterDetailView = (ImageView)convertView.findViewById(R.id.layout_enter_detail);
			holder.leftImageView = (ImageView)convertView.findViewById(R.id.message_img_left);
			holder.timeView = ((TextView)convertView.findViewById(R.id.message_time));
			holder.titleView = ((TextView)convertView.findViewById(R.id.message_title_textview));
			holder.titleLayout = (LinearLayout)convertView.findViewById(R.id.message_title_layout);
		}else{
			holder = ((NoticeViewHolder)convertView.getTag());
		}
		// Type "1" notices hide the left image with INVISIBLE, which keeps its space so titles
		// stay aligned; every other type shows it. Both branches set visibility, so a recycled row
		// is always reset.
		if (message.type.equals("1")){
			holder.leftImageView.setVisibility(View.INVISIBLE);
		}else{
			holder.leftImageView.setVisibility(View.VISIBLE);
		}
		String messageKey = message.id;
		holder.titleView.setText(message.title);
		holder.timeView.setText(message.time);
		holder.enterDetailView.setOnClickListener(new MessageDetailClickListener(this, message));
		holder.titleLayout.setOnClickListener(new MessageTitleClickListener(this, message));
		holder.titleLayout.setOnLongClickListener(new MessageLongClickListener(this, messageKey));
		// The tag is set on every bind; for a recycled row it reassigns the same holder that
		// getTag just returned.
		convertView.setTag(holder);
		return convertView;
	}		
}
