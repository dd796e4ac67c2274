/*
 * Combines a search field, a delete button and a search button, inflated from a layout looked up
 * by name, with a separately bound ListView that shows saved history or suggestions. Typing, focus
 * and clicks on the field all lead to updateSuggestions. For empty text it loads history from
 * SharedPreferences; otherwise it asks the KeyValueStore listener for matches, then shows or hides
 * the list and its overlay. Pressing search or picking a suggestion passes the keyword and a type
 * to the listener, and the search button also records the keyword in a comma-separated history
 * string. Text and focus handling expect bindListView to have run, since hideResults uses the list
 * and overlay directly.
 */
package com.ralrino.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralrino.ui.KeyValueStore;
import com.ralrino.ui.KeywordListAdapter;
import com.ralrino.ui.SearchResultsHideClickListener;

import java.util.ArrayList;
import java.util.List;

public class UGSearchView extends RelativeLayout implements
		TextWatcher, View.OnClickListener, View.OnFocusChangeListener,
		AdapterView.OnItemClickListener {

	private Context context;

	private ListView listView;
	private EditText editText;
	private KeywordListAdapter adapter;
	private SharedPreferences prefs; // stores previous search history
	/**
	 * typeSearch and typeNone are handed to the adapter as its selected position, and onItemClick
	 * reads that back as the type reported to the listener.
	 */
	public final int typeDefault = 1, typeSelect = 2, typeSearch = 3,
			typeNone = 4, typeAll = 5;

	private List historyList; // previous search history
	private List searchResults; // current search results
	private List displayList; // list shown, either history or results

	private KeyValueStore searchListener;
	private Button deleteButton;
	private ImageView searchButton;

	private Toast toast;
	private CharSequence lastText;

	private View emptyView;

	private int defaultLimit = 50;
	/**
	 * The XML constructors replace this with the unnamespaced "maxnum" attribute, which defaults
	 * to 10.
	 */
	private int maxLength = 11;

	/**
	 * Stays 0 until updateSuggestions first measures the search button, so the list margin is
	 * widened only once after the button has a width.
	 */
	private int deleteButtonWidth = 0;

	// ---------------------------------------------------------------
	public UGSearchView(Context cxt) {

		super(cxt);
		context = cxt;
		initViews();
	}

	public UGSearchView(Context cxt, AttributeSet attrs) {
		super(cxt, attrs);
		context = cxt;
		maxLength = attrs.getAttributeIntValue(null, "maxnum", 10);
		initViews();
	}

	public UGSearchView(Context cxt, AttributeSet attrs, int style) {
		super(cxt, attrs, style);
		context = cxt;
		maxLength = attrs.getAttributeIntValue(null, "maxnum", 10);
		initViews();
	}

	/** Initialize default view. */
	private void initViews() {
		// Resources are resolved by name against the application's package, so the layout and the
		// three ids must exist with these names.
		int id = context
				.getResources()
				.getIdentifier("ux_game_search_view", "layout",
						context.getApplicationContext().getPackageName());
		LayoutInflater.from(context).inflate(id, this, true);

		int editid = context
				.getResources()
				.getIdentifier("ux_game_search_edit", "id",
						context.getApplicationContext().getPackageName());
		int searchid = context
				.getResources()
				.getIdentifier("ux_game_search_search", "id",
						context.getApplicationContext().getPackageName());
		int deleteBtnId = context
				.getResources()
				.getIdentifier("ux_game_search_delete", "id",
						context.getApplicationContext().getPackageName());

		deleteButton = (Button) findViewById(deleteBtnId);
		deleteButton.setOnClickListener(this);
		deleteButton.setVisibility(View.GONE);
		searchButton = (ImageView) findViewById(searchid);
		searchButton.setOnClickListener(this);

		editText = (EditText) findViewById(editid);
		editText.setOnClickListener(this);
		editText.addTextChangedListener(this);
		editText.setOnFocusChangeListener(this);

		context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * Returns the text length, or 0 when the text is empty or not Spannable; onClick uses this to
	 * choose between suggestions and history.
	 */
	private int moveCursorToEnd() {

		int textLength = 0;
		CharSequence str = editText.getText();

		if (str instanceof Spannable && str.length() != 0) {
			Spannable spanText = (Spannable) str;
			textLength = str.length();
			Selection.setSelection(spanText, str.length());
		}

		return textLength;
	}

	public final void dismissInput() {
		editText.clearFocus();
		hideKeyboard();
	}

	private void hideKeyboard() {
		((InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Only the first binding takes effect and later calls are ignored. A click on the empty view
	 * hides the results.
	 */
	public final void bindListView(ListView listV, View emptyV) {
		if (listView == null) {
			emptyView = emptyV;
			listView = listV;

			listView.setFocusable(false);
			listView.setOnItemClickListener(this);

			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
			emptyView.setOnClickListener(new SearchResultsHideClickListener(this));
		}
	}

	public final void setSearchListener(KeyValueStore listener) {
		searchListener = listener;
	}

	/**
	 * Setting the text fires the TextWatcher callbacks; clearing focus first makes
	 * afterTextChanged hide the list instead of querying again.
	 */
	public final void selectKeyword(String keyword, int type) {
		editText.setText(keyword);
		editText.clearFocus();
		if (searchListener != null) {
			searchListener.saveInt(keyword, type);
		}

		searchButton.requestFocus();
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			deleteButton.setVisibility(View.VISIBLE);
		} else {
			deleteButton.setVisibility(View.GONE);
		}

		// lastText is the text from before this edit, saved by beforeTextChanged, which the
		// TextWatcher contract calls first.
		int start = editText.getSelectionStart();
		int end = editText.getSelectionEnd();
		Log.d("@dev",
				"--------start = " + start + " end = " + end
						+ " temp.length() = " + lastText.length() + " s="
						+ s.length());
		// When the text was already at maxLength, the character before the cursor is removed to
		// undo the insertion, and the list is not updated.
		if (lastText.length() >= maxLength) {
			if ((start - 1) >= 0)
				s.delete(start - 1, end);

			Log.d("@dev", "s0 = " + s.toString());
			return;
		}

		// Only a focused field shows suggestions, so text set by code after clearFocus hides the
		// list.
		if (editText.isFocused()) {
			updateSuggestions(s.toString());
		} else {
			hideResults();
		}

		Log.d("@dev", "s00 = " + s.toString());
	}

	public final void hideResults() {
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
	}

	/**
	 * A stored string "c,b,a" becomes the list [c, b, a]. An empty or missing value leaves
	 * historyList as it was, which is null before the first save.
	 */
	private void loadHistory() {
		if (prefs == null)
			prefs = context.getSharedPreferences("searchhistory",
					Context.MODE_APPEND);
		String str = prefs.getString("historystr", "");

		if (str.length() != 0) {
			String[] ss = str.split(",");
			historyList = new ArrayList();
			for (int i = 0; i < ss.length; i++) {
				historyList.add(ss[i]);
			}
		}
	}

	private void updateSuggestions(String s) {

		// Widens the list's right margin by the search button's width; the nonzero width recorded
		// here keeps this from repeating.
		if (deleteButtonWidth == 0) {
			deleteButtonWidth = searchButton.getRight() - searchButton.getLeft();
			Log.d("@dev", "bt_search = " + deleteButtonWidth);
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) listView
					.getLayoutParams();
			params.rightMargin += deleteButtonWidth;
		}

		int type = typeNone;
		// Empty or null text shows history with type typeNone; any other text shows listener
		// results with type typeSearch.
		if (s == null || s.equals("") || s.length() == 0) {
			loadHistory();
			displayList = historyList;
		} else {
			if (searchListener != null) {
				if (searchResults == null) {
					searchResults = new ArrayList();
				}

				// The results list is reused and cleared for each query. An empty answer sets it
				// to null, so the list is hidden and the next query creates a new one.
				searchResults.clear();

				List list = searchListener.loadList(s);

				if (list != null && list.size() != 0) {
					searchResults.addAll(list);
				} else {
					searchResults = null;
				}
			}
			displayList = searchResults;
			type = typeSearch;
		}

		Log.d("@dev", "type = " + type + " str = " + s);

		if (displayList == null || displayList.size() == 0
				|| listView == null) {
			hideResults();
		} else {
			// The adapter is created once with the first list shown; later lists are swapped in
			// with setItems.
			if (adapter == null && listView != null) {
				adapter = new KeywordListAdapter(context, displayList);
				listView.setAdapter(adapter);
			} else {
				adapter.setItems(displayList);
				adapter.notifyDataSetChanged();
			}

			adapter.setSelectedPosition(type);

			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

		// Saves the pre-edit text for the maxLength check in afterTextChanged.
		lastText = s;
	}

	public void onClick(View v) {

		if (v.getId() == deleteButton.getId()) {
			editText.setText("");
			moveCursorToEnd();
		} else if (v.getId() == searchButton.getId()) {
			// An empty keyword only shows a toast. The toast is reused and cancelled before new
			// text is set, and duration 0 is LENGTH_SHORT.
			if (editText.getText().toString() == null
					|| editText.getText().toString().equals("")) {

				if (toast != null) {
					toast.cancel();
					toast.setText("亲，请给个关键字吧~");
					toast.setDuration(0);
				} else {
					toast = Toast
							.makeText(context, "亲，请给个关键字吧~", Toast.LENGTH_SHORT);
				}

				toast.show();
				return;
			}

			if (searchListener != null) {
				// Searches typed by hand are reported with type 1, the same value as typeDefault.
				int type = 1;
				searchListener.saveInt(editText.getText().toString(), type);
			}

			String keyword = editText.getText().toString();
			if (prefs == null)
				prefs = context.getSharedPreferences("searchhistory",
						Context.MODE_APPEND);
			String str = prefs.getString("historystr", "");

			// A keyword already in history (exact match) is not saved again. A new one is put
			// first, followed by at most two earlier entries. For example, "a,b,c" plus "d"
			// becomes "d,a,b".
			boolean bSaveKey = true;
			StringBuilder sb = new StringBuilder();

			String[] values = str.split(",");
			for (int j = 0; j < values.length; j++) {
				if (keyword.equals(values[j])) {
					bSaveKey = false;
				}
			}

			if (bSaveKey) {
				// Because "".split(",") yields one empty element, the first save takes case 1 and
				// stores "d,". Next, "e" gives "e,d,", then "f" gives "f,e,d".
				switch (values.length) {
				case 0:
					sb.setLength(0);
					if (!str.equals("")) {
						sb.append(keyword).append(",");
					}

					sb.append(str);
					break;
				case 1:
					sb.setLength(0);
					sb.append(keyword).append(",");
					sb.append(str);
					break;
				case 2:
				case 3:
					sb.setLength(0);
					sb.append(keyword).append(",");
					sb.append(values[0]).append(",");
					sb.append(values[1]);
					break;

				}
				// commit writes the preference synchronously before the list is hidden.
				prefs.edit().putString("historystr", sb.toString()).commit();
			}

			hideResults();
			editText.clearFocus();
			hideKeyboard();
			searchButton.requestFocus();
		} else if (v.getId() == editText.getId()) {
			if (moveCursorToEnd() != 0)
				updateSuggestions(editText.getText().toString());
			else
				updateSuggestions(null);
		}
	}

	/**
	 * Gaining focus shows suggestions for the current text, and losing focus hides them.
	 */
	public void onFocusChange(View v, boolean hasFocus) {
		if (v.getId() == editText.getId()) {

			Log.d("@dev", "hasFocus" + hasFocus);

			if (hasFocus) {
				updateSuggestions(editText.getText().toString());
			} else {
				hideResults();
			}
		}
	}

	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Focus is cleared before setText, so the text change hides the list rather than querying
		// again. The adapter's stored type goes to the listener with the keyword.
		String str = (String) adapter.getItem(position);

		hideKeyboard();
		editText.clearFocus();
		searchButton.requestFocus();

		editText.setText(str);

		if (searchListener != null) {
			Log.d("@dev",
					"adapter.getType() = " + adapter.getSelectedPosition());
			searchListener.saveInt(str, adapter.getSelectedPosition());
		}
	}

	public void onTextChanged(CharSequence s1, int start, int before, int count) {

		Log.d("@dev",
				"----onTextChanged----s1.length() = " + s1.length() + " s = "
						+ s1);
		// At maxLength or more, the text is cut to maxLength - 1 characters; with 10 that leaves
		// 9. setText runs the watcher callbacks again with the shorter text.
		if (s1.length() >= maxLength) {
			if (toast != null) {
				toast.setDuration(0);
				toast.setText("不能再多了");
			} else {
				toast = Toast.makeText(context, "不能再多了", Toast.LENGTH_SHORT);
			}

			toast.show();

			CharSequence s2 = s1.subSequence(0, maxLength - 1);
			Log.d("@dev",
					"----onTextChanged----s2.length() = " + s2.length()
							+ " s = " + s2);

			editText.setText(s2);

			// Resetting lastText to the truncated text means the following afterTextChanged check
			// sees a length under the limit.
			lastText = s2;
			moveCursorToEnd();
		}
	}
}
