/*
 * Runs an app search screen. On creation it inflates named layout resources, registers a receiver
 * for the "com.net.action.DOWNLOAD" broadcast and starts KeywordLoadThread. loadKeywordSuggestions
 * or loadDefaultKeywords fill suggestionResult, and up to ten of its keywords are shown in the
 * keyword flow view. searchKeyword and loadNextPage fetch result pages from the provider, tag and
 * cache the items, start an UploadLogThread with the joined ad ids, and post a numeric Message to
 * handler; showResultList and handleSearchResult then update the list, the load-more footer and
 * the loading, no-network and no-results panels. Shared paging and mode state is exposed through
 * static accessors that take the activity as their argument.
 */
package com.net.appshop.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.net.appshop.comp.view.JZADSearchKeywordFlow;
import com.net.ad.AppConfig;
import com.net.ad.AppRecord;
import com.net.ad.AdItem;
import com.net.ad.AdRequestBuilder;
import com.net.ad.AdViewUtil;
import com.net.ad.ApiResponse;
import com.net.ad.StringUtils;
import com.net.ad.DownloadProviderFactory;
import com.net.ad.DownloadTaskManager;
import com.net.ad.Encryptor;
import com.net.ad.ItemListAdapter;
import com.net.ad.SwipeGestureManager;
import com.net.ad.SearchMessageHandler;
import com.net.ad.FlingGestureListener;
import com.net.ad.SearchThread;
import com.net.ad.SearchLoadMoreClickListener;
import com.net.ad.ResultItemClickListener;
import com.net.ad.UploadLogThread;
import com.net.ad.SearchNextPageThread;
import com.net.ad.SearchNetworkSettingsClickListener;
import com.net.ad.SearchTouchListener;
import com.net.ad.SearchTextWatcher;
import com.net.ad.SearchRetryClickListener;
import com.net.ad.VoiceCloseClickListener;
import com.net.ad.VoiceItemClickListener;
import com.net.ad.KeywordMessageHandler;
import com.net.ad.NoDownloadClickListener;
import com.net.ad.SearchBackClickListener;
import com.net.ad.SearchEditorActionListener;
import com.net.ad.SearchKeyClickListener;
import com.net.ad.VoiceSearchClickListener;
import com.net.ad.KeywordFlowListener;
import com.net.ad.KeywordLoadThread;
import com.net.ad.VoiceResultAdapter;
import com.net.ad.SearchResultScrollListener;
import com.net.ad.SearchDownloadReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class JZADSearchActivity extends Activity {
	/**
	 * Starts at 0; searchKeyword sets it to 1 only when the first page returns code "100", and
	 * back to 0 on every other outcome, including exceptions.
	 */
	public int searchSucceeded;
	/**
	 * Replaced by showResultList for each new first page, so pages appended by handleSearchResult
	 * belong only to the latest search.
	 */
	public ItemListAdapter resultAdapter;
	public ListView resultList;

	/**
	 * This and the other static get/set helpers take the activity as a parameter and read or write
	 * its private fields directly, with no checks.
	 */
	public static int setSearchMode(final JZADSearchActivity jzadSearchActivity, final int searchMode) {
		return jzadSearchActivity.searchMode = searchMode;
	}

	public static LinearLayout getLoadingLayout(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.loadingLayout;
	}

	public static void fillKeywordFlow(final JZADSearchKeywordFlow jzadSearchKeywordFlow, final String[] array) {
		showRandomKeywords(jzadSearchKeywordFlow, array);
	}

	/**
	 * Applies the outcome of a next-page fetch to the footer and the list. Every path ends by
	 * refreshing the adapter and setting loadingFlag back to 1, which clears the 0 set by
	 * reloadSearch.
	 */
	public static void handleSearchResult(final JZADSearchActivity jzadSearchActivity, final String s) {
		if (s.equals("succ")) {
			jzadSearchActivity.loadMoreButton.setText("\u70b9\u51fb\u6b64\u5904\u67e5\u770b\u66f4\u591a");
			jzadSearchActivity.loadMoreProgress.setVisibility(View.GONE);
			// The running total is compared with the server-reported size. For example, with
			// pageSizeLimit 50, loadedCount 40 and a next page of 10 items, the total becomes 50
			// and the load-more footer is removed.
			jzadSearchActivity.loadedCount += jzadSearchActivity.nextResult.getItemList().size();
			if (jzadSearchActivity.loadedCount >= jzadSearchActivity.pageSizeLimit) {
				jzadSearchActivity.resultList.removeFooterView(jzadSearchActivity.loadMoreLayout);
			}
			// An empty page also removes the footer, so further load-more requests stop even if
			// the reported total was never reached.
			if (jzadSearchActivity.nextResult.getItemList() != null && jzadSearchActivity.nextResult.getItemList().size() > 0) {
				jzadSearchActivity.resultAdapter.addItems(jzadSearchActivity.nextResult.getAdList());
			} else {
				jzadSearchActivity.resultList.removeFooterView(jzadSearchActivity.loadMoreLayout);
			}
		} else if (s.equals("fail")) {
			// With no connection, the footer text changes and a click on the footer opens
			// SearchNetworkSettingsClickListener instead of loading more.
			if (AdViewUtil.getNetworkType(jzadSearchActivity.activity).equals("_NO_NETWORK")) {
				jzadSearchActivity.loadMoreButton.setText("\u7f51\u7edc\u672a\u8fde\u63a5,\u70b9\u51fb\u6b64\u5904\u8bbe\u7f6e\u7f51\u7edc\u8fde\u63a5");
				jzadSearchActivity.loadMoreProgress.setVisibility(View.GONE);
				jzadSearchActivity.loadMoreLayout.setOnClickListener(new SearchNetworkSettingsClickListener(jzadSearchActivity));
			} else if (jzadSearchActivity.nextResult != null && (jzadSearchActivity.nextResult.getCode().equals("101001") || jzadSearchActivity.nextResult.getCode().equals("201001"))) {
				jzadSearchActivity.loadMoreButton.setText("\u670d\u52a1\u5668\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5");
				jzadSearchActivity.loadMoreProgress.setVisibility(View.GONE);
			} else {
				jzadSearchActivity.loadMoreButton.setText("\u5f53\u524d\u52a0\u8f7d\u4e0d\u7ed9\u529b,\u8bf7\u7a0d\u540e\u518d\u8bd5");
				jzadSearchActivity.loadMoreProgress.setVisibility(View.GONE);
				jzadSearchActivity.resultAdapter.notifyDataSetChanged();
				// This early return does the same refresh and reset as the tail of the method, so
				// the outcome for loadingFlag is identical.
				jzadSearchActivity.loadingFlag = 1;
				return;
			}
		}
		jzadSearchActivity.resultAdapter.notifyDataSetChanged();
		jzadSearchActivity.loadingFlag = 1;
	}

	public static int setKeywordCount(final JZADSearchActivity jzadSearchActivity, final int keywordCount) {
		return jzadSearchActivity.keywordCount = keywordCount;
	}

	public static String setCurrentKeyword(final JZADSearchActivity jzadSearchActivity, final String currentKeyword) {
		return jzadSearchActivity.currentKeyword = currentKeyword;
	}

	// Picks 10 distinct random indices into the keyword array and adds those keywords to the flow view.
	private static void showRandomKeywords(final JZADSearchKeywordFlow jzadSearchKeywordFlow, final String[] array) {
		if (array != null && array.length > 0) {
			final int count = array.length;
			int[] indices = null;
			int shown = 0;
			// With fewer than 10 keywords, indices stays null and the loop below shows the
			// keywords in array order. For example, 4 keywords show array[0] to array[3].
			if (count >= 10) {
				indices = new int[10];
				// Filling with -1 lets the duplicate check scan all ten slots, because no real
				// index can equal -1.
				Arrays.fill(indices, -1);
				int picked = 0;
				while (picked < 10) {
					// The candidate is in the range 0 to count-1. A duplicate is discarded and
					// another is drawn until ten distinct indices are held, so with exactly 10
					// keywords every index appears once in random order.
					final int candidate = (int) (Math.random() * count);
					boolean isNew = true;
					for (int i = 0; i < 10; ++i) {
						if (candidate == indices[i]) {
							isNew = false;
							break;
						}
					}
					if (isNew) {
						indices[picked] = candidate;
						++picked;
					}
				}
			}
			while (shown < 10 && shown < count) {
				jzadSearchKeywordFlow.addKeyword(array[indices == null ? shown : indices[shown]]);
				++shown;
			}
		}
	}

	/**
	 * Appends currentKeyword to the comma-separated history in preferences unless an equal entry
	 * is already there. Empty or null-safe handling of currentKeyword is not done here, and it is
	 * stored as-is.
	 */
	public static void saveSearchKeyword(final JZADSearchActivity jzadSearchActivity) {
		final String string = jzadSearchActivity.preferences.getString("search_keywords", "");
		// A stored "a,b," splits to ["a","b"] because String.split drops trailing empty strings;
		// an empty preference splits to [""].
		jzadSearchActivity.searchKeywordsArray = string.split(",");
		for (int i = 0; i < jzadSearchActivity.searchKeywordsArray.length; ++i) {
			if (jzadSearchActivity.searchKeywordsArray[i].equals(jzadSearchActivity.currentKeyword)) {
				return;
			}
		}
		// With a history of "a,b," and a keyword of "c", the stored value becomes "a,b,c,". Each
		// entry keeps a trailing comma so the next append needs no separator logic.
		jzadSearchActivity.preferences.edit().putString("search_keywords", new StringBuilder(string).append(jzadSearchActivity.currentKeyword + ",").toString()).commit();
	}

	/**
	 * Returns the assigned value, which is always false.
	 */
	public static boolean clearSearching(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.isSearching = false;
	}

	public static Activity getActivity(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.activity;
	}

	public static AdViewUtil getResourceHelper(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.resourceHelper;
	}

	public static JZADSearchKeywordFlow getKeywordFlow(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.keywordFlow;
	}

	public static LinearLayout getNoNetLayout(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.noNetLayout;
	}

	public static LinearLayout getNoDownloadLayout(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.noDownloadLayout;
	}

	public static int getSearchMode(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.searchMode;
	}

	public static String getCurrentKeyword(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.currentKeyword;
	}

	public static AutoCompleteTextView getSearchInput(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.searchInput;
	}

	public static ImageView getSearchKeyButton(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.searchKeyButton;
	}

	/**
	 * Launches the platform speech recognizer with request code 1234, which onActivityResult
	 * matches to show the recognized phrases.
	 */
	public static void startVoiceSearch(final JZADSearchActivity jzadSearchActivity) {
		final Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
		intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
		intent.putExtra("android.speech.extra.PROMPT", (CharSequence) "\u8bed\u97f3\u641c\u7d22\u8bc6\u522b");
		try {
			jzadSearchActivity.startActivityForResult(intent, 1234);
			jzadSearchActivity.searchKeyButton.setVisibility(View.GONE);
			jzadSearchActivity.voiceButton.setVisibility(View.VISIBLE);
		} catch (ActivityNotFoundException ex) {
			jzadSearchActivity.searchKeyButton.setVisibility(View.VISIBLE);
			jzadSearchActivity.voiceButton.setVisibility(View.GONE);
			Toast.makeText(jzadSearchActivity, "\u62b1\u6b49\uff0c\u60a8\u7684\u624b\u673a\u672a\u5b89\u88c5\u8c37\u6b4c\u8bed\u97f3\u8bc6\u522b\u8f6f\u4ef6\uff0c\u8bf7\u8fdb\u884c\u641c\u7d22\u5b89\u88c5", Toast.LENGTH_LONG).show();
			jzadSearchActivity.searchInput.setText("\u8bed\u97f3\u641c\u7d22");
			jzadSearchActivity.currentKeyword = "\u8bed\u97f3\u641c\u7d22";
		}
	}

	public static ImageView getVoiceButton(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.voiceButton;
	}

	public static int getLoadingFlag(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.loadingFlag;
	}

	public static Button getLoadMoreButton(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.loadMoreButton;
	}

	public static ProgressBar getLoadMoreProgress(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.loadMoreProgress;
	}

	/**
	 * loadingFlag 0 marks a page fetch as in progress until handleSearchResult resets it to 1.
	 */
	public static void reloadSearch(final JZADSearchActivity jzadSearchActivity) {
		jzadSearchActivity.loadingFlag = 0;
		new SearchNextPageThread(jzadSearchActivity).start();
	}

	/**
	 * Fetches the next result page for currentKeyword and reports the outcome to handler as what
	 * 22 or -22; it touches no views, which are updated later by handleSearchResult.
	 */
	public static void loadNextPage(final JZADSearchActivity jzadSearchActivity) {
		// The page number is advanced before the request and decremented on every failure path, so
		// a retry asks for the same page again.
		++jzadSearchActivity.pageNumber;
		final Message message = new Message();
		final AdRequestBuilder provider = DownloadProviderFactory.createProvider(jzadSearchActivity.activity);
		try {
			jzadSearchActivity.nextResult = provider.fetchSearch(jzadSearchActivity.activity, jzadSearchActivity.currentKeyword, "" + jzadSearchActivity.pageNumber);
			if (jzadSearchActivity.nextResult != null) {
				if (jzadSearchActivity.nextResult.getCode().equals("100")) {
					message.what = 22;
					// Status is applied with menu id "1010", the same id used for caching and for
					// the report below, so all three refer to the same screen.
					final List<AdItem> applyAdStatusToList = jzadSearchActivity.resourceHelper.applyAdStatusToList(jzadSearchActivity.activity, jzadSearchActivity.nextResult.getItemList(), "1010");
					final ArrayList<AdItem> list = new ArrayList<AdItem>();
					for (final AdItem adItem : applyAdStatusToList) {
						// Only items whose setup status is "3" are collected, and that subset is
						// passed separately to saveUpdates while the full list goes to
						// saveItemList.
						if ("3".equals(String.valueOf(adItem.getSetupStatus()))) {
							list.add(adItem);
						}
					}
					// Item list and ad list are set to the same status-tagged list, which is the
					// list handleSearchResult later appends to the adapter.
					jzadSearchActivity.nextResult.setItemList(applyAdStatusToList);
					jzadSearchActivity.nextResult.setAdList(applyAdStatusToList);
					jzadSearchActivity.keywordStore.saveItemList(jzadSearchActivity.nextResult.getItemList(), "1010", "list");
					jzadSearchActivity.keywordStore.saveUpdates(list, "1010", "list");
					// Ad ids are joined with semicolons and no trailing separator; ids 7, 9 and 12
					// give "7;9;12". An empty page gives an empty string.
					final StringBuffer sb = new StringBuffer(100);
					final Iterator<AdItem> iterator2 = applyAdStatusToList.iterator();
					int index = 0;
					while (iterator2.hasNext()) {
						final AdItem adItem2 = iterator2.next();
						if (index == 0) {
							sb.append(adItem2.getAdId());
						} else {
							sb.append(";" + adItem2.getAdId());
						}
						++index;
					}
					final ArrayList<AppRecord> list2 = new ArrayList<AppRecord>();
					// One AppRecord covers the whole page: show type "10", status "1", the
					// response request id and the joined ad ids. It is sent on a separate
					// UploadLogThread so the fetch does not wait for the upload.
					final AppRecord adReport = new AppRecord();
					adReport.setShowType("10");
					adReport.setShowStatus("1");
					adReport.setRequestId(jzadSearchActivity.nextResult.getRequestId());
					adReport.setAdId(String.valueOf(sb));
					adReport.setMenuId("1010");
					list2.add(adReport);
					new UploadLogThread(jzadSearchActivity, list2).start();
				} else {
					message.what = -22;
					--jzadSearchActivity.pageNumber;
				}
			} else {
				message.what = -22;
				--jzadSearchActivity.pageNumber;
			}
			jzadSearchActivity.handler.sendMessage(message);
		} catch (Exception ex) {
			ex.printStackTrace();
			message.what = -22;
			--jzadSearchActivity.pageNumber;
			jzadSearchActivity.nextResult = null;
			jzadSearchActivity.handler.sendMessage(message);
		}
	}

	public static ArrayAdapter getKeywordAdapter(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.keywordAdapter;
	}

	public static Drawable getClearDrawable(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.clearDrawable;
	}

	public static int getKeywordCount(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.keywordCount;
	}

	public static ArrayList getVoiceResults(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.voiceResults;
	}

	public static Encryptor getSuggestionData(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.suggestionData;
	}

	public static DownloadTaskManager getKeywordStore(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.keywordStore;
	}

	public static Handler getKeywordHandler(final JZADSearchActivity jzadSearchActivity) {
		return jzadSearchActivity.keywordHandler;
	}

	/**
	 * Validates the input and starts a new search from the typed text. Empty text shows a toast,
	 * and re-submitting the keyword already shown in result mode does nothing.
	 */
	public final void submitSearch() {
		final String string = String.valueOf(this.searchInput.getText());
		boolean canSearch;
		if (!StringUtils.isNonNullString(string)) {
			Toast.makeText(this, "\u8bf7\u8f93\u5165\u5173\u952e\u5b57", Toast.LENGTH_SHORT).show();
			canSearch = false;
		} else {
			canSearch = true;
		}
		// searchMode 1 means results are on screen, so an identical keyword would only repeat the
		// same first page.
		if (this.searchMode == 1 && this.currentKeyword.equals(string)) {
			canSearch = false;
		}
		if (canSearch) {
			((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 2);
			// currentKeyword and searchMode are set before the thread starts, and the keyword flow
			// and error panels are hidden so only the loading panel shows while SearchThread runs.
			this.currentKeyword = string;
			this.searchMode = 1;
			this.keywordFlow.setVisibility(View.GONE);
			this.noDownloadLayout.setVisibility(View.GONE);
			this.noNetLayout.setVisibility(View.GONE);
			this.loadingLayout.setVisibility(View.VISIBLE);
			new SearchThread(this).start();
		}
	}

	private JZADSearchKeywordFlow keywordFlow;
	private GestureDetector gestureDetector;
	private Handler keywordHandler;
	/**
	 * Holds the first-page response from searchKeyword, read by showResultList.
	 */
	private ApiResponse firstResult;
	/**
	 * Holds the latest next-page response from loadNextPage; it is set to null when that fetch
	 * throws.
	 */
	private ApiResponse nextResult;
	/**
	 * Filled either from the server by loadKeywordSuggestions or from the local store by
	 * loadDefaultKeywords, and read by handleSuggestionResult.
	 */
	private ApiResponse suggestionResult;
	private SharedPreferences preferences;
	private LinearLayout loadingLayout;
	private LinearLayout noNetLayout;
	private LinearLayout noDownloadLayout;
	private LinearLayout rootLayout;
	private LinearLayout backButtonLayout;

	/**
	 * Static, so the latest suggestion keywords are shared by every instance of this activity and
	 * remain after it is destroyed.
	 */
	public static String[] keywordSuggestions;
	private String[] searchKeywordsArray;
	private ArrayAdapter keywordAdapter;
	private Activity activity;
	private AutoCompleteTextView searchInput;
	private Drawable clearDrawable;
	private ImageView searchKeyButton;
	private ImageView voiceButton;
	private LinearLayout loadMoreLayout;
	private ProgressBar loadMoreProgress;
	private Button loadMoreButton;
	private DownloadTaskManager keywordStore;

	/**
	 * 1 when no next-page fetch is running and 0 while one is pending.
	 */
	private int loadingFlag;
	private AdViewUtil resourceHelper;
	private ListView voiceListView;
	/**
	 * Total result count for the current search, taken from the response's data size or else from
	 * the first page length. Load-more stops once loadedCount reaches it.
	 */
	private int pageSizeLimit;
	/**
	 * One-based page index sent to fetchSearch as a string; searchKeyword resets it to 1.
	 */
	private int pageNumber;
	private int loadedCount;
	private int keywordCount;
	private int suggestionPage;
	/**
	 * Starts false and is only cleared in this class, through clearSearching.
	 */
	private boolean isSearching;
	private String currentKeyword;
	/**
	 * 0 while the keyword flow is shown and 1 after submitSearch starts a search. The back key
	 * uses it to decide between leaving result mode and finishing.
	 */
	private int searchMode;
	/**
	 * Receives the 11, 22 and 33 messages (negative on failure) posted by the fetch methods.
	 */
	private Handler handler;
	private TextWatcher textWatcher;
	private View.OnTouchListener touchListener;
	private Dialog voiceDialog;
	private ArrayList voiceResults;
	private Encryptor suggestionData;
	private SearchDownloadReceiver downloadReceiver;

	static {
		keywordSuggestions = null;
	}

	/**
	 * Only state that needs no views is set here, so the handlers and listeners exist before
	 * onCreate wires them to the inflated widgets.
	 */
	public JZADSearchActivity() {
		this.searchSucceeded = 0;
		this.loadingFlag = 1;
		this.resourceHelper = new AdViewUtil();
		this.pageSizeLimit = 1000;
		this.pageNumber = 1;
		this.loadedCount = 0;
		this.keywordCount = 0;
		this.suggestionPage = 1;
		this.isSearching = false;
		this.currentKeyword = "";
		this.searchMode = 0;
		this.handler = new SearchMessageHandler(this);
		this.touchListener = new SearchTouchListener(this);
		this.textWatcher = new SearchTextWatcher(this);
		this.voiceResults = new ArrayList();
		this.suggestionData = null;
		this.keywordHandler = new KeywordMessageHandler(this);
	}

	/**
	 * Turns the suggestion fetch outcome into the keyword flow or into an error panel. The choice
	 * between the no-network panel and the no-results panel is made by checking the current
	 * network type each time.
	 */
	public final void handleSuggestionResult(final String s) {
		if (s.equals("succ")) {
			if (this.suggestionResult != null) {
				if (this.suggestionResult.getItemList() != null && this.suggestionResult.getItemList().size() > 0) {
					this.resultList.setVisibility(View.VISIBLE);
					// The static array is rebuilt from scratch with one keyword per returned item,
					// in response order.
					JZADSearchActivity.keywordSuggestions = new String[this.suggestionResult.getItemList().size()];
					for (int i = 0; i < this.suggestionResult.getItemList().size(); ++i) {
						JZADSearchActivity.keywordSuggestions[i] = ((AdItem) this.suggestionResult.getItemList().get(i)).getKeyword();
					}
					if (JZADSearchActivity.keywordSuggestions != null && JZADSearchActivity.keywordSuggestions.length > 0) {
						this.keywordFlow.setVisibility(View.VISIBLE);
						// Only up to ten keywords are shown, chosen at random by
						// showRandomKeywords.
						showRandomKeywords(this.keywordFlow, JZADSearchActivity.keywordSuggestions);
						this.keywordFlow.setMode(1);
					} else {
						this.loadingLayout.setVisibility(View.GONE);
						if (this.resourceHelper.getNetworkType(this.activity).equals("_NO_NETWORK")) {
							this.noNetLayout.setVisibility(View.VISIBLE);
							this.noDownloadLayout.setVisibility(View.GONE);
						} else {
							this.noNetLayout.setVisibility(View.GONE);
							this.noDownloadLayout.setVisibility(View.VISIBLE);
						}
					}
				} else {
					this.loadingLayout.setVisibility(View.GONE);
					if (this.resourceHelper.getNetworkType(this.activity).equals("_NO_NETWORK")) {
						this.noNetLayout.setVisibility(View.VISIBLE);
						this.noDownloadLayout.setVisibility(View.GONE);
					} else {
						this.noNetLayout.setVisibility(View.GONE);
						this.noDownloadLayout.setVisibility(View.VISIBLE);
					}
				}
			}
		} else {
			this.loadingLayout.setVisibility(View.GONE);
			if (this.resourceHelper.getNetworkType(this.activity).equals("_NO_NETWORK")) {
				this.noNetLayout.setVisibility(View.VISIBLE);
				this.noDownloadLayout.setVisibility(View.GONE);
			} else {
				this.noNetLayout.setVisibility(View.GONE);
				this.noDownloadLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Requests suggestion keywords from the server and posts what 33 on success or -33 otherwise.
	 * On success it also stores them so loadDefaultKeywords can read them later.
	 */
	public final void loadKeywordSuggestions() {
		this.suggestionPage = 1;
		final Message message = new Message();
		final AdRequestBuilder provider = DownloadProviderFactory.createProvider(this.activity);
		try {
			this.suggestionResult = provider.fetchSearchKeys(this.activity, "" + this.suggestionPage);
			if (this.suggestionResult != null) {
				if (this.suggestionResult.getCode().equals("100")) {
					message.what = 33;
					// The "isGetDFkeys" flag is written to the same preferences file that holds
					// the search history.
					final SharedPreferences.Editor edit = this.activity.getSharedPreferences("jzad_30_userLogin", Context.MODE_PRIVATE).edit();
					edit.putString("isGetDFkeys", "1");
					edit.commit();
					// A new DownloadTaskManager is used here, but it saves under the same "28" and
					// "1010" arguments that loadDefaultKeywords passes to getDfKeys.
					new DownloadTaskManager(this.activity).saveDfKeys(this.suggestionResult.getItemList(), "28", "1010");
				} else {
					message.what = -33;
					// A non-empty server code is passed in arg1. A non-numeric code makes parseInt
					// throw, and the catch then posts -33 with arg1 left at 0.
					if (StringUtils.isNonNullString(this.suggestionResult.getCode())) {
						message.arg1 = Integer.parseInt(this.suggestionResult.getCode());
					}
				}
			} else {
				message.what = -33;
			}
			this.handler.sendMessage(message);
		} catch (Exception ex) {
			ex.printStackTrace();
			message.what = -33;
			this.handler.sendMessage(message);
		}
	}

	/**
	 * Shows the first page of results or an error panel. It also resets the paging counters and
	 * decides whether a load-more footer is needed.
	 */
	public final void showResultList(final String s) {
		if (s.equals("succ")) {
			if (this.firstResult != null) {
				if (this.firstResult.getItemList() != null && this.firstResult.getItemList().size() > 0) {
					this.keywordFlow.setVisibility(View.GONE);
					this.resultList.setVisibility(View.VISIBLE);
					final SearchResultScrollListener onScrollListener = new SearchResultScrollListener(this);
					this.resultList.setOnScrollListener(onScrollListener);
					this.loadedCount = 0;
					// With data size "35" and a first page of 10 items, pageSizeLimit is 35 and
					// loadedCount is 10, so the footer is added. With no data size, the limit
					// equals the page length and no footer is added.
					this.pageSizeLimit = this.firstResult.getItemList().size();
					if (StringUtils.isNonNullString(this.firstResult.getDataSize())) {
						this.pageSizeLimit = Integer.parseInt(this.firstResult.getDataSize());
					}
					this.loadedCount += this.firstResult.getItemList().size();
					// When the first page is larger than the reported total, none of the list
					// setup below runs and the previous adapter stays in place.
					if (this.loadedCount <= this.pageSizeLimit) {
						// The footer is removed first so that a repeat search never stacks a
						// second copy of loadMoreLayout.
						if (this.resultList.getFooterViewsCount() > 0) {
							this.resultList.removeFooterView(this.loadMoreLayout);
						}
						if (this.loadedCount < this.pageSizeLimit) {
							this.loadMoreButton.setText("\u70b9\u51fb\u6b64\u5904\u67e5\u770b\u66f4\u591a");
							this.loadMoreProgress.setVisibility(View.GONE);
							this.loadMoreButton.setOnClickListener(new SearchLoadMoreClickListener(this));
							this.resultList.addFooterView(this.loadMoreLayout);
						}
						// A new adapter replaces the previous search's items instead of appending
						// to them.
						this.resultAdapter = new ItemListAdapter(this.activity, this.firstResult.getAdList(), "28");
						this.resultList.setAdapter(this.resultAdapter);
						this.resultList.setOnItemClickListener(new ResultItemClickListener(this));
					}
				} else if (this.resourceHelper.getNetworkType(this.activity).equals("_NO_NETWORK")) {
					this.noNetLayout.setVisibility(View.VISIBLE);
					this.noDownloadLayout.setVisibility(View.GONE);
				} else {
					this.noNetLayout.setVisibility(View.GONE);
					this.noDownloadLayout.setVisibility(View.VISIBLE);
				}
			}
		} else {
			this.loadingLayout.setVisibility(View.GONE);
			if (this.resourceHelper.getNetworkType(this.activity).equals("_NO_NETWORK")) {
				this.noNetLayout.setVisibility(View.VISIBLE);
				this.noDownloadLayout.setVisibility(View.GONE);
			} else {
				this.noNetLayout.setVisibility(View.GONE);
				this.noDownloadLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Builds a suggestion response from keywords stored earlier by loadKeywordSuggestions, without
	 * a network call, and posts the same 33 or -33 message so the handler sees no difference
	 * between the two sources.
	 */
	public final void loadDefaultKeywords() {
		this.suggestionPage = 1;
		final Message message = new Message();
		(this.suggestionResult = new ApiResponse()).setCode("100");
		this.suggestionResult.setMessage("\u6210\u529f");
		final List<AdItem> dfKeys = this.keywordStore.getDfKeys("28", "1010");
		if (dfKeys != null) {
			this.suggestionResult.setItemList(dfKeys);
			this.suggestionResult.setDataSize(String.valueOf(dfKeys.size()));
		} else {
			this.suggestionResult.setCode("101003");
			this.suggestionResult.setMessage("\u65e0\u9ed8\u8ba4\u5173\u952e\u5b57\u6570\u636e\u8bb0\u5f55");
		}
		if (this.suggestionResult.getCode().equals("100")) {
			message.what = 33;
		} else {
			message.what = -33;
		}
		this.handler.sendMessage(message);
	}

	/**
	 * Fetches page 1 for the given keyword and posts what 11 or -11. The steps mirror
	 * loadNextPage, except that the response is cached whole with saveMenuCache.
	 */
	public final void searchKeyword(final String currentKeyword) {
		this.currentKeyword = currentKeyword;
		// Resetting to page 1 makes a later loadNextPage request page 2 of this keyword.
		this.pageNumber = 1;
		final Message message = new Message();
		final AdRequestBuilder provider = DownloadProviderFactory.createProvider(this.activity);
		try {
			this.firstResult = provider.fetchSearch(this.activity, currentKeyword, "" + this.pageNumber);
			if (this.firstResult != null) {
				if (this.firstResult.getCode().equals("100")) {
					message.what = 11;
					this.searchSucceeded = 1;
					final List<AdItem> applyAdStatusToList = this.resourceHelper.applyAdStatusToList(this.activity, this.firstResult.getItemList(), "1010");
					final ArrayList<AdItem> list = new ArrayList<AdItem>();
					for (final AdItem adItem : applyAdStatusToList) {
						if ("3".equals(String.valueOf(adItem.getSetupStatus()))) {
							list.add(adItem);
						}
					}
					this.firstResult.setItemList(applyAdStatusToList);
					this.firstResult.setAdList(applyAdStatusToList);
					// The first page is cached as a whole response, while later pages are saved as
					// item lists by loadNextPage.
					this.keywordStore.saveMenuCache(this.firstResult, "1010");
					this.keywordStore.saveUpdates(list, "1010", "list");
					final StringBuffer sb = new StringBuffer(100);
					final Iterator<AdItem> iterator2 = applyAdStatusToList.iterator();
					int index = 0;
					while (iterator2.hasNext()) {
						final AdItem adItem2 = iterator2.next();
						if (index == 0) {
							sb.append(adItem2.getAdId());
						} else {
							sb.append(";" + adItem2.getAdId());
						}
						++index;
					}
					final ArrayList<AppRecord> list2 = new ArrayList<AppRecord>();
					final AppRecord adReport = new AppRecord();
					adReport.setShowType("10");
					adReport.setShowStatus("1");
					adReport.setRequestId(this.firstResult.getRequestId());
					adReport.setAdId(String.valueOf(sb));
					adReport.setMenuId("1010");
					list2.add(adReport);
					new UploadLogThread(this, list2).start();
				} else {
					message.what = -11;
					this.searchSucceeded = 0;
				}
			} else {
				message.what = -11;
				this.searchSucceeded = 0;
			}
			this.handler.sendMessage(message);
		} catch (Exception ex) {
			ex.printStackTrace();
			message.what = -11;
			this.searchSucceeded = 0;
			this.handler.sendMessage(message);
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		// -1 is Activity.RESULT_OK. Any other result, such as a cancelled recognizer, leaves
		// voiceResults unchanged.
		if (requestCode == 1234 && resultCode == -1) {
			this.voiceResults = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
			if (this.voiceResults != null && this.voiceResults.size() > 0) {
				// The dialog lists the recognized phrases through VoiceResultAdapter. Its close
				// button and item clicks receive the dialog so they can act on it.
				final View inflateLayout = AdViewUtil.inflateLayout(this.activity, "jzad_30_voice_dialog");
				final Dialog dialog = new Dialog(this.activity, this.resourceHelper.getStyleId(this.activity, "jzad_30_nor_dialog"));
				dialog.setContentView(inflateLayout);
				this.voiceListView = (ListView) AdViewUtil.findViewByName(this.activity, "jzad_voice_listview", inflateLayout);
				this.voiceListView.setAdapter(new VoiceResultAdapter(this));
				final ImageView imageView = (ImageView) AdViewUtil.findViewByName(this.activity, "jzad_close_voice_dialog", inflateLayout);
				dialog.show();
				imageView.setOnClickListener(new VoiceCloseClickListener(this, dialog));
				this.voiceListView.setOnItemClickListener(new VoiceItemClickListener(this, dialog));
				// The dialog is kept in voiceDialog as well as being passed to the listeners.
				this.voiceDialog = dialog;
				this.voiceDialog.show();
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		boolean proceed = true;
		// "HomeExit" is written by onSaveInstanceState, so this test is true only when the
		// activity is being recreated from a saved state, and it finishes when AppConfig.exitMode
		// is "0" or empty.
		if (bundle != null && bundle.getBoolean("HomeExit") && (AppConfig.exitMode.equals("0") || AppConfig.exitMode.equals("")) && (proceed = true)) {
			this.finish();
			proceed = false;
		}
		if (proceed) {
			// These calls are skipped after finish(). The values are portrait orientation,
			// FEATURE_NO_TITLE and SOFT_INPUT_ADJUST_RESIZE, and requestWindowFeature has to run
			// before setContentView.
			this.setRequestedOrientation(1);
			this.requestWindowFeature(1);
			this.getWindow().setSoftInputMode(16);
		}
		this.rootLayout = (LinearLayout) AdViewUtil.inflateLayout(this, "jzad_30_search_real");
		this.setContentView(this.rootLayout);
		// activity is an alias of this, used by most calls in this class and by loaders that run
		// on other threads.
		this.activity = this;
		this.keywordStore = new DownloadTaskManager(this.activity);
		// This receiver is unregistered in onDestroy, and the pairing must be kept or the receiver
		// leaks.
		this.downloadReceiver = new SearchDownloadReceiver(this, (byte) 0);
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.net.action.DOWNLOAD");
		this.registerReceiver(this.downloadReceiver, intentFilter);
		// The detector built here is the one onTouchEvent forwards every touch to.
		this.gestureDetector = new SwipeGestureManager(this, new FlingGestureListener(this)).createDetector();
		this.loadingLayout = (LinearLayout) AdViewUtil.findViewByName(this.activity, "jzad_30_loading_view", this.rootLayout);
		this.loadingLayout.setVisibility(View.VISIBLE);
		((ImageView) AdViewUtil.findViewByName(this.activity, "jzad_30_loading_img", this.rootLayout)).startAnimation(AnimationUtils.loadAnimation(this.activity, this.resourceHelper.getAnimId(this.activity, "jzad_30_loading_animation")));
		this.noNetLayout = (LinearLayout) AdViewUtil.findViewByName(this.activity, "jzad_30_no_net_view", this.rootLayout);
		this.noDownloadLayout = (LinearLayout) AdViewUtil.findViewByName(this.activity, "jzad_30_no_download", this.rootLayout);
		this.noNetLayout.setVisibility(View.GONE);
		this.noNetLayout.setOnClickListener(new SearchRetryClickListener(this));
		this.noDownloadLayout.setVisibility(View.GONE);
		((ImageView) AdViewUtil.findViewByName(this.activity, "jzad_30_no_download_image", this.rootLayout)).setImageResource(this.resourceHelper.getDrawableId(this.activity, "jzad_30_no_search"));
		((TextView) AdViewUtil.findViewByName(this.activity, "jzad_30_nodata_text_2", this.rootLayout)).setText("\u8bcd\u8bed\u597d\u96be\u61c2\u54e6\uff0c\u6362\u4e2a\u7b80\u5355\u7684\u8bd5\u8bd5\uff01");
		this.noDownloadLayout.setOnClickListener(new NoDownloadClickListener(this));
		this.backButtonLayout = (LinearLayout) AdViewUtil.findViewByName(this.activity, "jzad_30_TitleReturnButtonLayout", this.rootLayout);
		this.backButtonLayout.setOnClickListener(new SearchBackClickListener(this));
		this.searchInput = (AutoCompleteTextView) AdViewUtil.findViewByName(this.activity, "jzad_30_2_SearchKeywords", this.rootLayout);
		// A threshold of 1 makes history suggestions drop down after the first typed character.
		this.searchInput.setThreshold(1);
		this.searchInput.addTextChangedListener(this.textWatcher);
		this.searchInput.setOnTouchListener(this.touchListener);
		this.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		this.preferences = this.activity.getSharedPreferences("jzad_30_userLogin", Context.MODE_PRIVATE);
		this.searchKeywordsArray = this.preferences.getString("search_keywords", "").split(",");
		// The dropdown adapter is built once here from the stored history, so entries added later
		// by saveSearchKeyword are not in this adapter instance.
		this.keywordAdapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, (Object[]) this.searchKeywordsArray);
		this.searchInput.setAdapter(this.keywordAdapter);
		final Resources resources = this.getResources();
		this.clearDrawable = resources.getDrawable(this.resourceHelper.getDrawableId(this, "jzad_30_clear_search"));
		this.searchKeyButton = (ImageView) AdViewUtil.findViewByName(this.activity, "jzad_30_2_SearchKeyButton", this.rootLayout);
		this.searchKeyButton.setVisibility(View.GONE);
		this.searchKeyButton.setOnClickListener(new SearchKeyClickListener(this));
		this.voiceButton = (ImageView) AdViewUtil.findViewByName(this.activity, "jzad_30_voice", this.rootLayout);
		// Asks the package manager whether any activity can handle the speech recognition intent
		// that startVoiceSearch sends.
		final List<ResolveInfo> queryIntentActivities = this.getPackageManager().queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0);
		if (queryIntentActivities != null && queryIntentActivities.size() != 0) {
			this.voiceButton.setVisibility(View.VISIBLE);
		} else {
			this.voiceButton.setVisibility(View.GONE);
		}
		this.voiceButton.setVisibility(View.VISIBLE);
		this.voiceButton.setOnClickListener(new VoiceSearchClickListener(this));
		// The load-more layout is inflated on its own, without a parent, because it is only ever
		// attached to resultList as a footer.
		this.loadMoreLayout = (LinearLayout) AdViewUtil.inflateLayout(this.activity, "jzad_30_loadmore_button_layout");
		this.loadMoreProgress = (ProgressBar) AdViewUtil.findViewByName(this.activity, "jzad_30_loadmore_button_bar", this.loadMoreLayout);
		this.loadMoreButton = (Button) AdViewUtil.findViewByName(this.activity, "jzad_30_loadmore_button", this.loadMoreLayout);
		this.resultList = (ListView) AdViewUtil.findViewByName(this.activity, "jzad_30_2_SearchList", this.rootLayout);
		this.keywordFlow = (JZADSearchKeywordFlow) AdViewUtil.findViewByName(this, "jzad_30_key_frameLayout", this.rootLayout);
		this.keywordFlow.clear();
		this.keywordFlow.setListener(new KeywordFlowListener(this));
		// Started last, after keywordFlow, handler targets and panels are in place.
		new KeywordLoadThread(this).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.downloadReceiver != null) {
			this.unregisterReceiver(this.downloadReceiver);
		}
		System.gc();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
		// Key code 4 is KEYCODE_BACK. Checking the repeat count ignores auto-repeat events while
		// the key is held.
		if (keyEvent.getRepeatCount() == 0 && keyCode == 4) {
			if (this.activity.getCurrentFocus() != null) {
				((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 2);
			}
			try {
				// In keyword mode the activity finishes after a 200 ms pause on the calling
				// thread. In result mode the back key only returns to the keyword flow and clears
				// the keyword.
				if (this.searchMode == 0) {
					new Thread();
					Thread.sleep(200L);
					this.activity.finish();
				} else {
					this.searchMode = 0;
					this.keywordFlow.setVisibility(View.VISIBLE);
					this.resultList.setVisibility(View.GONE);
					this.noDownloadLayout.setVisibility(View.GONE);
					this.noNetLayout.setVisibility(View.GONE);
					this.currentKeyword = "";
					this.searchInput.setText((CharSequence) this.currentKeyword);
				}
			} catch (InterruptedException ex) {
				this.activity.finish();
				ex.printStackTrace();
			}
		}
		// Returning true consumes every key, not only back, so no other key reaches the default
		// handling.
		return true;
	}

	@Override
	protected void onSaveInstanceState(final Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putBoolean("HomeExit", true);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent motionEvent) {
		return this.gestureDetector.onTouchEvent(motionEvent);
	}
}
