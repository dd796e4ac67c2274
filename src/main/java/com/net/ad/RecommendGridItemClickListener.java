package com.net.ad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.net.appshop.views.JZAD30ViewActivity;
import com.net.appshop.views.JZADBrowserActivity;

import java.util.ArrayList;
import java.util.List;

public final class RecommendGridItemClickListener implements AdapterView.OnItemClickListener
{
  final RecommendGridAdapter adapter;

  public RecommendGridItemClickListener(RecommendGridAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  @SuppressWarnings("rawtypes")
  public final void onItemClick(AdapterView parent, View item, int pos, long id)
  {
    AdItem ai = (AdItem) adapter.items.get(pos);
    if (ai != null)
    {
      if(StringUtils.isNonNullString(ai.getAdClickType()) && ai.getAdClickType().equals("1"))
      {
        // 跳转到app详情页面
        adapter.utils.openAdDetail(adapter.activity, ai, "66");
      }
      else if (StringUtils.isNonNullString(ai.getAdClickType()) && ai.getAdClickType().equals("2"))
      {//打开图片
        List<AdItem> albumList = new ArrayList<AdItem>();
        AdItem  ai2 =new AdItem();
         ai2.setImageUrl(ai.getAppLink());
        albumList.add(ai2);

        adapter.utils.openBigImage(adapter.activity, 0, albumList);
      }
      else if (StringUtils.isNonNullString(ai.getAdClickType()) && ai.getAdClickType().equals("3"))
      { //打开网址
              Intent intent = new Intent(adapter.activity, JZADBrowserActivity.class);
              intent.putExtra("url", ai.getAppLink());
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              adapter.activity.startActivity(intent);
          } else if (StringUtils.isNonNullString(ai.getAdClickType()) && ai.getAdClickType().equals("5")) {
        Intent intent = new Intent(adapter.activity, JZAD30ViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("fromView", "32");
        bundle.putString("menuid", adapter.menuId);
        bundle.putString("keywords", ai.getAppName());
        bundle.putString("p_recomid", ai.getParentRecomId());
        bundle.putString("keyid", ai.getKeyId());
        bundle.putString("inid", ai.getInId());
        bundle.putString("adclicktype", ai.getAdClickType());
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
      } else if (StringUtils.isNonNullString(ai.getAdClickType()) && ai.getAdClickType().equals("6")) {
        Intent intent = new Intent(adapter.activity, JZAD30ViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("fromView", "32");
        bundle.putString("menuid", adapter.menuId);
        bundle.putString("keywords", ai.getAppName());
        bundle.putString("p_recomid", ai.getParentRecomId());
        bundle.putString("keyid", ai.getKeyId());
        bundle.putString("inid", ai.getInId());
        bundle.putString("adclicktype", ai.getAdClickType());
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
      }

      List reports=new ArrayList();
      final AppRecord report=new AppRecord();
      if(StringUtils.isNonNullString(ai.getAdClickType()) && ai.getAdClickType().equals("5")) {
        report.setClickType("15");
      }else if(StringUtils.isNonNullString(ai.getAdClickType()) && ai.getAdClickType().equals("6")) {
        report.setClickType("16");
      }else{
        report.setClickType("6");
      }
      if(ai.getSetupStatus()==3)
      {
        report.setClickStatus("111");
      }else
      {
        report.setClickStatus("0");
      }
      report.setRequestId(ai.getReqId());
      report.setAdId(ai.getAdId());
      report.setMenuId(ai.getMenuId());
      report.setParentRecomId(ai.getParentRecomId());
      report.setKeyId(ai.getKeyId());
      report.setInId(ai.getInId());
      reports.add(report);
      new ReportSubmitThread(this,reports).start();
    }
  }

}
