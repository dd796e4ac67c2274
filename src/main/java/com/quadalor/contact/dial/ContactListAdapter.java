package com.quadalor.contact.dial;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.quadalor.activity.recommend.KcContactsSelectActivity;
import com.quadalor.item.KcContactItem;
import com.quadalor.util.AppInfo;
import com.quadalor.util.KcUtil;
import com.youhuidianhua.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 通讯录列表：字母分组、常用联系人在前、关键字过滤；在选择联系人界面可勾选（消息 12 选中、22 取消，数据 CONTACTINFO）
 */
public final class ContactListAdapter extends BaseAdapter implements Filterable {
	final Context context;
	private final Handler handler;
	private final LayoutInflater inflater;
	private final boolean selectable;
	private List contacts = new ArrayList();
	private int commonCount = -1;
	private final HashSet<KcContactItem> selected = new HashSet<KcContactItem>();

	public ContactListAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		this.inflater = LayoutInflater.from(context);
		this.selectable = context instanceof KcContactsSelectActivity;
	}

	/** 设置列表，commonCount 为排在最前的常用联系人个数（-1 没有） */
	public void setContacts(List list, int commonCount) {
		this.contacts = list;
		this.commonCount = commonCount;
		notifyDataSetChanged();
	}

	/** 0 全选，-1 全不选 */
	public void setSelectState(byte state) {
		selected.clear();
		if (state == 0) {
			for (Object o : contacts) {
				selected.add((KcContactItem) o);
			}
		}
		notifyDataSetChanged();
	}

	/** 搜索无结果时的“新建联系人”“添加到已有联系人” */
	static void addNewContact(ContactListAdapter adapter, KcContactItem item) {
		if (AppInfo.createContactLabel.equals(item.name)) {
			KcUtil.insertContact(adapter.context, item.searchText);
		} else {
			KcUtil.insertOrEditContact(adapter.context, item.searchText);
		}
	}

	public int getCount() {
		return contacts.size();
	}

	public Object getItem(int position) {
		return contacts.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	private String sectionOf(int position) {
		if (position < commonCount) {
			return context.getResources().getString(R.string.common_contacts);
		}
		KcContactItem item = (KcContactItem) contacts.get(position);
		if (item.matchType == -10 || item.pinyin == null || item.pinyin.length() == 0) {
			return "#";
		}
		char c = Character.toUpperCase(item.pinyin.charAt(0));
		return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.kc_contacts_list_item, null);
			holder = new ContactViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}
		final KcContactItem item = (KcContactItem) contacts.get(position);
		String section = sectionOf(position);
		boolean first = position == 0 || !section.equals(sectionOf(position - 1));
		holder.getTitleView().setVisibility(first && item.matchType != -10 ? View.VISIBLE : View.GONE);
		holder.getTitleView().setText(section);
		holder.getNameView().setText(item.name);
		if (item.matchType == -10) {
			holder.getNamePyView().setVisibility(View.GONE);
			holder.getNumLocalLayout().setVisibility(View.GONE);
		} else {
			holder.getNamePyView().setVisibility(View.VISIBLE);
			holder.getNamePyView().setText(item.pinyin);
			holder.getNumLocalLayout().setVisibility(View.VISIBLE);
			holder.getNumView().setText(item.numbers);
			holder.getLocalView().setText(item.belongTos);
		}
		if (selectable && item.matchType != -10) {
			holder.getSelectButton().setVisibility(View.VISIBLE);
			holder.getSelectButton().setImageResource(selected.contains(item) ? R.drawable.sel_yes_img : R.drawable.sel_no_img);
			View.OnClickListener toggle = new View.OnClickListener() {
				public void onClick(View v) {
					boolean nowSelected = !selected.contains(item);
					if (nowSelected) {
						selected.add(item);
					} else {
						selected.remove(item);
					}
					Message msg = handler.obtainMessage(nowSelected ? 12 : 22);
					Bundle data = new Bundle();
					data.putParcelable("CONTACTINFO", item);
					msg.setData(data);
					handler.sendMessage(msg);
					notifyDataSetChanged();
				}
			};
			holder.getSelectButton().setOnClickListener(toggle);
			convertView.setOnClickListener(toggle);
		} else {
			holder.getSelectButton().setVisibility(View.GONE);
			convertView.setOnClickListener(new ContactItemClickListener(this, item));
		}
		return convertView;
	}

	public Filter getFilter() {
		return new Filter() {
			protected FilterResults performFiltering(CharSequence constraint) {
				String key = constraint.toString().toLowerCase();
				ArrayList<KcContactItem> found = new ArrayList<KcContactItem>();
				for (KcContactItem c : com.quadalor.service.KcCoreService.CONTACTLIST) {
					if (contains(c.name, key) || contains(c.pinyin, key) || contains(c.firstUpper, key)
							|| contains(c.numbers, key) || contains(c.pinyinToNumber, key)
							|| contains(c.firstUpperToNumber, key)) {
						c.matchType = 0;
						found.add(c);
					}
				}
				if (found.isEmpty()) {
					KcContactItem create = new KcContactItem();
					create.name = AppInfo.createContactLabel;
					create.matchType = -10;
					create.searchText = constraint.toString();
					found.add(create);
					KcContactItem add = new KcContactItem();
					add.name = AppInfo.addToContactLabel;
					add.matchType = -10;
					add.searchText = constraint.toString();
					found.add(add);
				}
				FilterResults results = new FilterResults();
				results.values = found;
				results.count = found.size();
				return results;
			}

			private boolean contains(String value, String key) {
				return value != null && value.toLowerCase().contains(key);
			}

			protected void publishResults(CharSequence constraint, FilterResults results) {
				setContacts((List) results.values, -1);
			}
		};
	}
}
