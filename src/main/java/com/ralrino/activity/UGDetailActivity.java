package com.ralrino.activity;

import android.app.Activity;

/**
 * 游戏详情页（extras：appdital_id、appdital_rptkey、isuxgridview）
 */
public class UGDetailActivity extends Activity {
}
