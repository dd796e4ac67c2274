package com.quadalor.activity.contacts;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalor.activity.KcBaseActivity;
import com.quadalor.base.db.provider.KcCommonContactHistory;
import com.quadalor.item.CallLogGroup;
import com.quadalor.item.CallLogItem;
import com.quadalor.item.KcContactItem;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.CallUtils;
import com.quadalor.util.KcUtil;
import com.youhuidianhua.R;

/**
 * 联系人详情：第一页号码（点击拨打），第二页与该联系人的通话记录
 */
public class KcContactDetailsActivity extends KcBaseActivity {
	View firstTabContent;
	View secondTabContent;
	TextView firstTabText;
	TextView secondTabText;
	View firstTabIndicator;
	View secondTabIndicator;
	private KcContactItem contact;

	@Override
	protected void handleBaseMessage(Message msg) {
		super.handleBaseMessage(msg);
		if (msg.what == KcCommonContactHistory.MSG_ID_INSERTCONTACT_OK) {
			mToast.show(getResources().getString(R.string.common_contact_added), 0);
		} else if (msg.what == KcCommonContactHistory.MSG_ID_INSERTCONTACT_ERROR) {
			mToast.show(getResources().getString(R.string.common_contact_add_fail), 0);
		}
	}

	private void showNumbers(LinearLayout numbersLayout) {
		if (contact.numbers == null) {
			return;
		}
		for (final String number : contact.numbers.split(",")) {
			View row = LayoutInflater.from(this).inflate(R.layout.kc_contact_detail_number, null);
			((TextView) row.findViewById(R.id.detail_number)).setText(number);
			((TextView) row.findViewById(R.id.detail_local)).setText(contact.belongTos);
			row.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					CallUtils.checkAndDial(contact.name, number, contact.belongTos, mContext);
				}
			});
			numbersLayout.addView(row);
		}
	}

	private void showHistory(LinearLayout historyLayout) {
		String numbers = "," + (contact.numbers == null ? "" : contact.numbers.replaceAll("[ -]", "")) + ",";
		synchronized (KcCoreService.callLogs) {
			for (CallLogGroup group : KcCoreService.callLogs) {
				for (CallLogItem log : group.getEntries()) {
					if (log.number != null && numbers.contains("," + log.number.replaceAll("[ -]", "") + ",")) {
						TextView line = new TextView(this);
						line.setText(log.number + "  " + KcUtil.formatTimestamp(log.time));
						historyLayout.addView(line);
					}
				}
			}
		}
		if (historyLayout.getChildCount() == 0) {
			TextView none = new TextView(this);
			none.setText(R.string.contact_no_history);
			historyLayout.addView(none);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_contact_details);
		initTitleNavBar();
		showLeftNavaBtn(R.drawable.title_back_jt);
		contact = getIntent().getParcelableExtra("CONTACTDETAILSDATA");
		if (contact == null) {
			finish();
			return;
		}
		mTitleTextView.setText(contact.name);
		((TextView) findViewById(R.id.detail_name)).setText(contact.name);
		firstTabContent = findViewById(R.id.detail_first_content);
		secondTabContent = findViewById(R.id.detail_second_content);
		firstTabText = (TextView) findViewById(R.id.detail_first_tab);
		secondTabText = (TextView) findViewById(R.id.detail_second_tab);
		firstTabIndicator = findViewById(R.id.detail_first_indicator);
		secondTabIndicator = findViewById(R.id.detail_second_indicator);
		firstTabText.setOnClickListener(new TabSwitchListener(this, true));
		secondTabText.setOnClickListener(new TabSwitchListener(this, false));
		findViewById(R.id.detail_add_common).setOnClickListener(new ContactHistoryListener(this, contact));
		showNumbers((LinearLayout) findViewById(R.id.detail_numbers_layout));
		showHistory((LinearLayout) secondTabContent);
		new TabSwitchListener(this, true).onClick(firstTabText);
	}
}
