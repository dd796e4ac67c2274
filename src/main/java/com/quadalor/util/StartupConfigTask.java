/*
 * Runs startup server calls in order: it records the install time, asks for an app config update
 * with the package name and network mode, may report the install, then requests the ad and goods
 * configs. The ad and goods requests each send the flag stored under their own key. One try block
 * wraps every step, so an exception skips all later requests and is only printed.
 */
package com.quadalor.util;

import android.content.Context;
import android.os.Build;

import com.quadalor.InviteConfig;
import com.quadalor.net.DeviceInfoPack;
import com.quadalor.base.KcUserConfig;
import com.quadalor.service.KcCoreService;

import java.util.Hashtable;

final class StartupConfigTask implements Runnable {
    private final Context context;

    StartupConfigTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            KcUtil.recordInstallTime(this.context);
            Hashtable hashtable = new Hashtable();
            hashtable.put("package_name", this.context.getPackageName());
            hashtable.put("netmode", DeviceInfoPack.getNetworkName());
            KcCoreService.requstServiceMethod(this.context, "config/update", hashtable, "com.quadalor.action.upgrade", "auto");
            // The condition reduces to InviteConfig.enabled being false and recordinstall (default
            // true) being true. With enabled false and stored true, it gives (true || false) &&
            // true, so the install is reported. With enabled true and stored true it gives false,
            // and a stored false gives false in every case.
            if ((!InviteConfig.enabled || !KcUserConfig.getDataBoolean(this.context, "recordinstall", true)) && KcUserConfig.getDataBoolean(this.context, "recordinstall", true)) {
                Hashtable hashtable2 = new Hashtable();
                hashtable2.put("device_id", KcCoreService.getLocalMacAddress(this.context));
                hashtable2.put("ptype", Build.MODEL);
                KcCoreService.requstServiceMethod(this.context, "statistic/install", hashtable2, "com.kc.logic.recordinstall", "auto");
            }
            Hashtable hashtable3 = new Hashtable();
            hashtable3.put("flag", KcUserConfig.getDataString(this.context, "APPSERVER_AD_CONFIG_FLAG"));
            KcCoreService.requstServiceMethod(this.context, "config/ad_conf", hashtable3, "com.eliao.action.ad_config", "auto");
            Hashtable hashtable4 = new Hashtable();
            hashtable4.put("flag", KcUserConfig.getDataString(this.context, "APPSERVER_GOODS_CONFIG_FLAG"));
            KcCoreService.requstServiceMethod(this.context, "config/goods", hashtable4, "com.eliao.action.term_conf_goods_cfg", "auto");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
