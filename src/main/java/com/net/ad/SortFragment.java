/*
 * Shows one category's items as a grid or a list, filled either from a remote provider or from a
 * local cache. requestSorts and loadLocalSorts each replace the shared result field and post a
 * code to handler: 33 on success, and -33 or -333 on failure. showSortResult then binds result's
 * items or shows the no-network or no-data view. onCreate builds the view tree that onCreateView
 * returns, the first visible showing looks up the grid and list and posts a delayed task, and
 * onDestroy drops pending messages before releasing the cache and adapter.
 */
package com.net.ad;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

/**
 *  文件名：SortFragment.java
 *  描述：分类列表Fragment实现。
 */

public class SortFragment extends Fragment {
	private View rootView;
	Activity activity;
	AdViewUtil helper = new AdViewUtil();
	
	private LinearLayout sortLayout;
	LinearLayout noDataView;
	LinearLayout noNetView;
	LinearLayout loadingView;
	private GridView gridView;
	private ListView listView;
	
	private Handler handler;
	private ApiResponse result;
	
	private DownloadTaskManager localStore;
	
	public ItemListAdapter adapter;
	int pageSize = 100;
	boolean loaded = false;
	
	String typeId;		// 栏目ID
	private String mode;	// UI布局模式: grid为网格, 其他为列表
	
	/**
	 * Creates handler, and the four-argument constructor chains here. An instance built only
	 * through this constructor has no activity, so onCreate leaves rootView null and no view is
	 * shown.
	 */
	public SortFragment(){
		handler = new SortFragmentHandler(this);
	}
	
	public SortFragment(Activity a, String typeId, String viewMode, int pageSize){
		this();
		this.activity = a;
		this.typeId = typeId;
		this.mode = viewMode;
		this.localStore = new DownloadTaskManager(activity);
		this.pageSize = pageSize;
	}
	
	public final void requestSorts()
	{
		Message msg = new Message();
		AdRequestBuilder provider = DownloadProviderFactory.createProvider(activity);
		try{
			result = provider.fetchSortKeys(activity, typeId);
			if (result==null){
				msg.what = -33;	// fail
			}
			else{
				// Only code "100" counts as success. The items are saved under the same "23" and
				// typeId keys that loadLocalSorts reads, so the cache holds the last successful
				// fetch.
				if (result.getCode().equals("100")){
					// 更新缓存
					msg.what = 33;
					localStore.saveDfKeys(result.getItemList(), "23", typeId);
				}
				else {
					msg.what = -33;	// fail
					// arg1 carries the numeric server code to the handler and stays 0 when the
					// code is empty. A non-numeric code throws here and ends in the catch with
					// -33.
					if (StringUtils.isNonNullString(result.getCode()))
					   msg.arg1 = Integer.parseInt(result.getCode());
				}
			}
			handler.sendMessage(msg);
		}
		catch(Exception ex){
			ex.printStackTrace();
			msg.what = -33;	// fail
			handler.sendMessage(msg);
		}
	}
	
	public final void showSortResult(String resultCode){
		// Any value other than "succ" falls to the empty-state branch. Only success assigns
		// adapter, which is what stops setUserVisibleHint from loading again.
		if (resultCode.equals("succ")){
			if (mode.equals("grid")){
				listView.setVisibility(View.GONE);
				adapter = new ItemListAdapter(activity, result.getItemList(), "sortDFKeys");
				gridView.setAdapter(adapter);
				gridView.setNumColumns(2);
				gridView.setOnItemClickListener(new GridItemClickListener(this));
			}
			else {
				adapter = new ItemListAdapter(activity, result.getItemList(), "sort_singleDFKeys");
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new SortListItemClickListener(this));
			}
		}
		else {
			// 显示为无数据状态
			if (helper.getNetworkType(activity).equals("_NO_NETWORK")){
				noNetView.setVisibility(View.VISIBLE);
				noDataView.setVisibility(View.GONE);
			}
			else {
				noDataView.setVisibility(View.VISIBLE);
				noNetView.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Rebuilds result from the cache. A non-empty list yields code 100 and message 33, while an
	 * empty or null list yields code 101003 and -333, which is distinct from the -33 of a failed
	 * fetch.
	 */
	public final void loadLocalSorts(){
		Message msg = new Message();
		result = new ApiResponse();
		result.setCode("100");
		result.setMessage("成功");
		List<AdItem> items = localStore.getDfKeys("23", typeId);
		if (items!=null && !items.isEmpty()){
			result.setItemList(items);
			result.setDataSize(String.valueOf(items.size()));
		}
		else {
			result.setCode("101003");
			result.setMessage("无默认分类数据记录");
		}
		if (result.getCode().equals("100")){
			msg.what = 33;
		}
		else {
			msg.what = -333;	// fail
		}
		handler.sendMessage(msg);
	}
	
	// 能进行初始化布局
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean canInit = true;
		// When restored with HomeExit set and the exit flag at "0" or empty, the host activity is
		// finished and no layout is built.
		if (savedInstanceState!=null && (savedInstanceState.getBoolean("HomeExit"))){
			if (AppConfig.homeExitFlag.equals("0") || AppConfig.homeExitFlag.equals("")){
				canInit = false;
				getActivity().finish();
			}
		}
		if (canInit==true){
			if (activity==null){
				rootView = null;
			}
			else {
				sortLayout = (LinearLayout)helper.inflateLayout(activity, "jzad_30_sort");
				sortLayout.setWillNotCacheDrawing(true);
				noDataView = (LinearLayout)helper.findViewByName(activity, "jzad_30_no_data_view", sortLayout);
				noDataView.setVisibility(View.GONE);	// 默认显示为loading
				noDataView.setOnClickListener(new NoDataClickListener(this));
				noNetView = (LinearLayout)helper.findViewByName(activity, "jzad_30_no_net_view", sortLayout);
				noNetView.setVisibility(View.GONE);		// 默认显示为loading
				noNetView.setOnClickListener(new NoNetClickListener(this));
				loadingView = (LinearLayout)helper.findViewByName(activity, "jzad_30_loading_view", sortLayout);
				loadingView.setWillNotCacheDrawing(true);
				loadingView.setVisibility(View.VISIBLE);
				ImageView spinner = (ImageView)helper.findViewByName(activity, "jzad_30_loading_img", sortLayout);
				spinner.startAnimation(AnimationUtils.loadAnimation(activity, helper.getAnimId(activity, "jzad_30_loading_animation")));
				rootView = sortLayout;
			}
		}
	}

	// 返回onCreate中构建的布局
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return rootView;
	}
	
	@Override
	public void onDestroy(){
	   // Removing all three codes keeps a message sent just before destroy from reaching views and
	   // a cache that are released below.
	   handler.removeMessages(33);handler.removeMessages(-33);handler.removeMessages(-333);	// 消息发出，却未被消化消费前触发destroy的异常处理逻辑
	   if (result!=null) result.clear();
	   if (localStore!=null) localStore.close();
	   if (adapter!=null) adapter.clear();
	   super.onDestroy();
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (activity!=null){
			if (isVisibleToUser){
				// adapter stays null after a failed load, so a later visible showing repeats the
				// lookup and the delayed load.
				if (adapter==null){	// 保证多次显示时数据加载唯一一次
					gridView = (GridView)helper.findViewByName(activity, "jzad_30_2_SortList", sortLayout);
					gridView.setWillNotCacheDrawing(true);
					gridView.setSelector(helper.createSelectorDrawableByRes(activity, helper.getDrawableId(activity, "jzad_30_transparent"), helper.getDrawableId(activity, "jzad_30_item_highlight")));
					listView = (ListView)helper.findViewByName(activity, "jzad_30_2_SearchList", sortLayout);
					listView.setWillNotCacheDrawing(true);
					// 初始化上次网络失败不显示
					noNetView.setVisibility(View.GONE);
					loadingView.setVisibility(View.VISIBLE);
					handler.postDelayed(new DelayedInitTask(this), 50L);
				}
			}
		}
		else{
			// Reached when the activity field is null, as after construction without arguments;
			// the host activity is then finished.
			getActivity().finish();
		}
	}
}
