package com.quadalor.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quadalor.base.CustomLog;
import com.quadalor.base.KcJsonTool;
import com.quadalor.base.KcUserConfig;
import com.quadalor.json.me.JSONArray;
import com.quadalor.json.me.JSONObject;
import com.quadalor.util.AppInfo;
import com.quadalor.util.ListDeduplicator;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final class ServerConfigApplier implements Runnable {
    private final JSONObject config;
    private final Context context;

    ServerConfigApplier(JSONObject config, Context context) {
        this.config = config;
        this.context = context;
    }

    // Resolves every direct-call host, pairs it with every port and stores the list ordered by key
    private void saveDirectCallAddresses(JSONObject directCall) {

        try {
            ArrayList arrayList = new ArrayList();
            JSONArray addrArray = directCall.getJSONArray("sip_addr");
            JSONArray portArray = directCall.getJSONArray("sip_port");
            for (int i = 0; i < addrArray.length(); i++) {
                for (int i2 = 0; i2 < portArray.length(); i2++) {
                    arrayList.add((InetAddress.getByName(addrArray.get(i).toString()).getHostAddress() + ":" + portArray.get(i2).toString()).replaceAll(" ", ""));
                }
            }
            HashMap scoredMap = ListDeduplicator.deduplicate(arrayList);
            ArrayList arrayList2 = new ArrayList(scoredMap.entrySet());
            Collections.sort(arrayList2, new EntryKeyComparator(this));
            StringBuffer stringBuffer = new StringBuffer();
            for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                stringBuffer.append((String) ((Map.Entry) arrayList2.get(i3)).getValue()).append(",");
            }
            KcUserConfig.setData(this.context, "JKEY_DRIECTCALLADDRANDPORT", stringBuffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void run() {
        if (this.config != null) {
            JSONObject bootIni = null;
            try {
                if (0 != this.config.getInt("result")) {
                    KcUserConfig.setData(this.context, "jkey_getdefaulttime", System.currentTimeMillis() / 1000);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            int i;
            try {
                bootIni = this.config.getJSONObject("defaultconfig").getJSONObject("bootini");
                KcUserConfig.setData(this.context, "RechargePayTypesInfo", bootIni.getJSONArray("paytypes").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            KcUserConfig.setData(this.context, KcUserConfig.JKEY_AD_SWITCH, KcJsonTool.GetStringFromJSON(bootIni, "ad_switch"));
            try {
                KcUserConfig.setData(this.context, "APPSERVER_DEFAULT_CONFIG", this.config.getString("flag"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                KcUserConfig.setData(this.context, "UpompWebsite", KcJsonTool.GetStringFromJSON(bootIni, "url_online"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject section;
            try {
                section = bootIni.getJSONObject("plugins");
                KcUserConfig.setData(this.context, "DfinePhoneNumberUrl", section.getString("location"));
                KcUserConfig.setData(this.context, "DfineAlipayDownUrl", section.getString("alipay"));
                KcCoreService.downAlipayApk(this.context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                section = bootIni.getJSONObject("recommend_award");
                KcUserConfig.setData(this.context, "friend_title", section.getString("title"));
                KcUserConfig.setData(this.context, "friend_promot", section.getString("prompt"));
                KcUserConfig.setData(this.context, "friend_onshow", section.getString("onshow"));
                KcUserConfig.setData(this.context, "friend_headline", section.getJSONObject("content").getString("headline"));
                KcUserConfig.setData(this.context, "friend_detail", section.getJSONObject("content").getString("detail"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONObject pushConnectUrl = bootIni.getJSONObject("push_connect_url");
                JSONArray hostArray = pushConnectUrl.getJSONArray("ip");
                JSONArray portArray = pushConnectUrl.getJSONArray("port");
                String stringBuilder;
                AppInfo.tcpHostJsonArr = hostArray;
                AppInfo.sipPortJsonArr = portArray;
                String str = "";
                for (int i2 = 0; i2 < AppInfo.tcpHostJsonArr.length(); i2++) {
                    Object obj = AppInfo.tcpHostJsonArr.get(i2);
                    if (obj != null) {
                        if (str.length() > 0) {
                            stringBuilder = new StringBuilder(String.valueOf(str)).append(",").append(obj.toString()).toString();
                        } else {
                            stringBuilder = obj.toString();
                        }
                        str = stringBuilder;
                    }
                }
                KcUserConfig.setData(this.context, "jkey_tcp_host", str);
                String str2 = "";
                for (i = 0; i < AppInfo.sipPortJsonArr.length(); i++) {
                    Object obj2 = AppInfo.sipPortJsonArr.get(i);
                    if (obj2 != null) {
                        if (str2.length() > 0) {
                            stringBuilder = new StringBuilder(String.valueOf(str2)).append(",").append(obj2.toString()).toString();
                        } else {
                            stringBuilder = obj2.toString();
                        }
                        str2 = stringBuilder;
                    }
                }
                KcUserConfig.setData(this.context, "jkey_tcp_port", str2);
                Bundle bundle = new Bundle();
                bundle.putString("action", "com.kc.tcp.heartbear");
                Intent intent = new Intent(this.context, KcCoreService.class);
                intent.putExtras(bundle);
                this.context.startService(intent);
                KcUserConfig.setData(this.context, "jkey_getdefaulttime", System.currentTimeMillis() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            CustomLog.i("KcCoreService", "Resource.sipPortJsonArr=" + AppInfo.sipPortJsonArr);
            try {
                KcUserConfig.setData(this.context, "service_phone", KcJsonTool.GetStringFromJSON(bootIni, "service_phone"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                KcUserConfig.setData(this.context, "service_time", KcJsonTool.GetStringFromJSON(bootIni, "service_time"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                saveDirectCallAddresses(bootIni.getJSONObject("driect_call"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                KcUserConfig.setData(this.context, "jkey_rechargetips", KcJsonTool.GetStringFromJSON(bootIni, "push_rechargeTips"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String string = bootIni.getString("url_help");
                KcUserConfig.setData(this.context, KcUserConfig.JKEY_URL_HELP, string);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String string2 = bootIni.getString("url_tariff");
                KcUserConfig.setData(this.context, KcUserConfig.JKEY_URL_TARIFF, string2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String string3 = bootIni.getString("url_charge");
                KcUserConfig.setData(this.context, KcUserConfig.JKEY_URL_CHARGE, string3);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int regGiftTime = KcJsonTool.GetIntegerFromJSON(bootIni, "reg_gifttime");
            KcUserConfig.setData(this.context, KcUserConfig.JKEY_DEFAULT_REGGIFTTIME, regGiftTime);
            try {
                JSONObject firstBindPrompt = bootIni.getJSONObject("firstBindPrompt");
                String string4 = firstBindPrompt.getString("qqkj");
                KcUserConfig.setData(this.context, "JKey_QQKJFirstBindPrompt", string4);
                string4 = firstBindPrompt.getString("tenx");
                KcUserConfig.setData(this.context, "JKey_TENXFirstBindPrompt", string4);
                string4 = firstBindPrompt.getString("sina");
                KcUserConfig.setData(this.context, "JKey_SINAFirstBindPrompt", string4);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONObject redPacket = bootIni.getJSONObject("redpacket");
                KcUserConfig.setData(this.context, "JKEY_REDPACKETSHARE_TITLE", redPacket.getString("title"));
                KcUserConfig.setData(this.context, "JKEY_REDPACKETSHARE_DETAIL", redPacket.getString("detail"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
