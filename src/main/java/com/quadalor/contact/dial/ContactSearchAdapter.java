/*
 * Backs the dialer's search result list from the shared AppInfo.searchResultList, which
 * ContactSearchFilter fills in its publishResults step. Rows are reported only while
 * KcDialActivity.inSearchMode is true. getView binds each KcContactItem into a recycled row and
 * uses the item's matchType to choose which fields to show and which to highlight. Each bind
 * attaches fresh listeners: the information area opens details or runs the create/add action, and
 * the detail area dials the item's number.
 */
package com.quadalor.contact.dial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalor.activity.ui.KcDialActivity;
import com.quadalor.base.CustomToast;
import com.quadalor.base.GetContactStringAbstract;
import com.quadalor.item.KcContactItem;
import com.quadalor.util.KcUtil;
import com.quadalor.util.AppInfo;
import com.youhuidianhua.R;

public final class ContactSearchAdapter extends BaseAdapter implements Filterable {
	 
	 private LayoutInflater inflater = null;
	 Context context = null;
	 /**
	  * Shared with SearchDialClickListener, which shows its invalid-number message through it.
	  */
	 CustomToast toast = null;
	 public GetContactStringAbstract contactStringUtil = GetContactStringAbstract.InitialGetContact();
	 
	 public ContactSearchAdapter(Context context) {
		 this.context = context;
		 inflater = LayoutInflater.from(context);
		 toast = new CustomToast(context);
	 }
	 
	 /**
	  * Restores the four fields that placeholder rows hide. This is needed because a recycled row
	  * may last have shown a -10 item.
	  */
	 private static void showAllFields(SearchViewHolder holder){
		 holder.namePyView.setVisibility(View.VISIBLE);
		 holder.belongingView.setVisibility(View.VISIBLE);
		 holder.numberView.setVisibility(View.VISIBLE);
		 holder.enterDetailLayout.setVisibility(View.VISIBLE);
	 }
	 
	 @Override
	 public final int getCount() {
		 // Outside search mode the list reports zero rows whatever results are stored, and a null
		 // result list also yields zero.
		 if (KcDialActivity.inSearchMode){
			 if (AppInfo.searchResultList != null){
				 return AppInfo.searchResultList.size();
			 }else{
				 return 0;
			 }
	     }
	 	 return 0;
	 }

	 @Override
	 public final Filter getFilter(){
	     // Returns a new filter on each call, each bound to this adapter so that its results
	     // trigger notifyDataSetChanged here.
	     return new ContactSearchFilter(this);
	 }
	
	 @Override
	 public final Object getItem(int position){
	     if (KcDialActivity.inSearchMode){
	    	 return AppInfo.searchResultList.get(position);
	     }
		 return 0;
	 }
	 
	 @Override
	 public final long getItemId(int position){
		 return position;
	 }
	
	 @Override
	 public final View getView(int position, View convertView, ViewGroup parent) {
		 SearchViewHolder holder = null;
		 KcContactItem contactItem = (KcContactItem)getItem(position);
		 // Rows are inflated once and their child views cached in a SearchViewHolder stored as the
		 // view's tag; recycled rows reuse that cached holder.
		 if (convertView == null) {
			 holder = new SearchViewHolder(this, (byte) 0);
			 convertView = inflater.inflate(R.layout.kc_dia_contact_search, null);
			 holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.layout_information);
			 holder.enterDetailLayout = (LinearLayout) convertView.findViewById(R.id.layout_enter_detail);
			 holder.nameView = ((TextView) convertView.findViewById(R.id.search_name_textview));
			 holder.namePyView = ((TextView) convertView.findViewById(R.id.search_namepy_textview));
			 holder.numberView = ((TextView) convertView.findViewById(R.id.search_number_textview));
			 holder.belongingView = ((TextView) convertView.findViewById(R.id.search_belongingto_textview));
			 convertView.setTag(holder);
		 }else{
			 holder = ((SearchViewHolder)convertView.getTag());
		 }
		 // Cases 0 and 1 highlight the search text within the initials and their digit form, case
		 // 2 within the full pinyin digits, and case 3 within the number string.
		 switch (contactItem.matchType) {
		 	case -10:
		 	    // placeholder entry offering to create or extend a contact
		 	    holder.nameView.setText(contactItem.name);
		        holder.namePyView.setVisibility(View.GONE);
		        holder.belongingView.setVisibility(View.GONE);
		        holder.numberView.setVisibility(View.GONE);
		        holder.enterDetailLayout.setVisibility(View.GONE);
		 	    break;
		 	case 0:
		 	case 1:
		    	holder.nameView.setText(contactItem.name);
		        holder.namePyView.setText(KcUtil.highlightMatch(contactItem.firstUpper, contactItem.pinyin, contactItem.searchText, contactItem.firstUpperToNumber, contactItem.matchType));
		        holder.numberView.setText(contactItem.numbers);
		        holder.belongingView.setText(contactItem.belongTos);
		        showAllFields(holder);
		    	break;
		    case 2:
		        holder.nameView.setText(contactItem.name);
		        holder.namePyView.setText(KcUtil.highlightMatch(contactItem.pinyin, null, contactItem.searchText, contactItem.pinyinToNumber, contactItem.matchType));
		        holder.numberView.setText(contactItem.numbers);
		        holder.belongingView.setText(contactItem.belongTos);
		        showAllFields(holder);
		        break;
		    case 3:
		        holder.nameView.setText(contactItem.name);
		        holder.namePyView.setText(contactItem.pinyin);
		        holder.numberView.setText(KcUtil.highlightMatch(contactItem.numbers, null, contactItem.searchText, null, contactItem.matchType));
		        holder.belongingView.setText(contactItem.belongTos);
		        showAllFields(holder);
		        break;
		 }
		 // Listeners are recreated on every bind so that a recycled row acts on the item it now
		 // shows.
		 holder.infoLayout.setOnClickListener(new SearchItemClickListener(this, contactItem));
	     holder.enterDetailLayout.setOnClickListener(new SearchDialClickListener(this, contactItem));
	     return convertView;
	 }
}
