/*
 * Builds the banner page address from a stored base URL followed by the user id, phone and version
 * values, logs it, and launches it through an implicit intent action. The launched screen gets a
 * title, a fixed tag and the URL in one string array.
 */
package com.quadalor.activity.recharge;

import android.content.Intent;
import android.view.View;

import com.quadalor.base.CustomLog;
import com.quadalor.base.KcUserConfig;
import com.quadalor.service.KcCoreService;
import com.youhuidianhua.R;

import java.util.Hashtable;

/** 点击“动画图片”触发事件
 *
 * {@link KcRechargeMain}
 */
final class BannerClickListener implements View.OnClickListener {
    /** 引用的 {@link KcRechargeMain} 对象 */
    final KcRechargeMain owner;
    
    /** 构造函数
     * @param target 调用对象
     */
    BannerClickListener(final KcRechargeMain target) {
        owner = target;
    }

    @Override
    public final void onClick(final View src) {
    	// Hashtable rejects null values, so if any stored lookup returns null, put throws
    	// NullPointerException.
    	Hashtable<String, String> htParam = new Hashtable<String, String>();
    	htParam.put("uid", KcUserConfig.getDataString(owner.context, "PREFS_ID_OF_KC"));
    	htParam.put("phone", KcUserConfig.getDataString(owner.context, "PREFS_PHONE_NUMBER"));
    	htParam.put("pv", owner.getResources().getString(R.string.pv));
    	htParam.put("v", KcUserConfig.getDataString(owner.context, "DfineV"));
    	
    	StringBuilder sb = new StringBuilder();
    	// The '?' is appended unconditionally and the string from enmurParse follows as is;
    	// Hashtable iteration order is not fixed, so parameter order may vary.
    	sb.append(KcUserConfig.getDataString(owner.context, "bannerweburl")).append("?");
    	String paramStr = KcCoreService.enmurParse(htParam);
    	sb.append(paramStr);
    	String url = sb.toString();
    	CustomLog.i("GDK", url);
    	String className = "recharge";
    	Intent aboutIntent = new Intent();
    	// The array is title from the stored bannername, the fixed tag recharge, then the built
    	// URL; whatever reads AboutBusiness depends on this order.
    	String[] aboutItems = {KcUserConfig.getDataString(owner.context,
    			"bannername"), className, url};
    	aboutIntent.putExtra("AboutBusiness", aboutItems);
    	// No component is set, so Android resolves the target from this action; with no match,
    	// startActivity throws ActivityNotFoundException.
    	aboutIntent.setAction("com.guoling.intent.action.SINA_WEIBO");
    	owner.startActivity(aboutIntent);
    }
}
