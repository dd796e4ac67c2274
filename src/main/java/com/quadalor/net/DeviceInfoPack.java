/*
 * Produces the JSON body of the device-info packet, which is type 1 in DataPack.create, from the
 * current network type, a configured brand string and stored account values.
 */
package com.quadalor.net;

import com.quadalor.InviteConfig;
import com.quadalor.KcApplication;
import com.quadalor.base.KcNetWorkTools;
import com.quadalor.base.KcUserConfig;
import com.quadalor.json.me.JSONException;
import com.quadalor.json.me.JSONObject;
import com.quadalor.service.KcCoreService;
import com.youhuidianhua.R;

public final class DeviceInfoPack extends DataPack {
    @Override
    public String getBody() {
        int networkType = KcNetWorkTools.getSelfNetworkType(KcApplication.getContext());
        // Network types 1, 2 and 3 map to netmode 1, 3 and 2; any other type gives 0.
        int netmodeid = 0;
        if ((networkType == 1))
            netmodeid = 1;
        else if ((networkType == 2))
            netmodeid = 3;
        else if ((networkType == 3))
            netmodeid = 2;
        String brandstr = KcApplication.getContext().getResources()
                .getString(R.string.brandid);

        // A brand string matching none of these leaves the static DataPack.brandId unchanged, so
        // it keeps 0 or the value set by an earlier call.
        if (brandstr.equals("kc")) {
            brandId = 0;
        }
        else if (brandstr.equals("uu")) {
            brandId = 1;
        }
        else if (brandstr.equals("sky")) {
            brandId = 2;
        }
        else if (brandstr.equals("efl")) {
            brandId = 3;
        }
        else if (brandstr.equals("3g")) {
            brandId = 4;
        }
        else if (brandstr.equals("feiin")) {
            brandId = 5;
        }
        else if (brandstr.equals("yxin")) {
            brandId = 6;
        }
        else if (brandstr.equals("mm")) {
        	brandId = 7;
        } else if (brandstr.equals("4g")) {
        	brandId = 8;
        }
        else if (brandstr.equals("ss")) {
            brandId = 9;
        }
        else if (brandstr.equals("ly")) {
            brandId = 16;
        }
        else if (brandstr.equals("tt")) {
            brandId = 17;
        }
        else if (brandstr.equals("dd")) {
            brandId = 18;
        }
        JSONObject json = new JSONObject();
        // A JSONException is only printed, so the body may hold just the fields added before the
        // failure.
        try {
            json.put("deviceid", (KcCoreService.getMacAddress(KcApplication.getContext())));
            json.put("brandid", brandId);
            // uid and password are read from KcUserConfig on each call, so the body reflects
            // whatever is stored when the pack is written.
            json.put("uid", KcUserConfig.getDataString(KcApplication.getContext(), "PREFS_ID_OF_KC"));
            json.put("password", KcUserConfig.getDataString(KcApplication.getContext(), "PREFS_PASSWORD_OF_KC"));
            json.put("netmode", netmodeid);
            json.put("pv", 3);
            json.put("v", KcUserConfig.getDataString(KcApplication.getContext(), "DfineV"));
            json.put("invite", InviteConfig.inviteCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Names the same network types used for netmode: 1 gives wifi, 2 gives 3g, 3 gives gprs,
     * anything else an empty string.
     */
    public static String getNetworkName()
    {
        int networkType = KcNetWorkTools.getSelfNetworkType(KcApplication.getContext());
        if ((networkType == 1))
            return "wifi";
        else if ((networkType == 2))
            return "3g";
        else if ((networkType == 3))
            return "gprs";
        return "";
    }
}
