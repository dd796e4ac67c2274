package com.quadalor.item;

/**
 * 一条通话记录
 */
public class CallLogItem {

	public String name;
	public String number;
	public String localName;// 号码归属地
	public long time;// 呼叫时间（毫秒）
	public String duration;// 通话时长
	public String money;// 通话费用
	public String callType;
	public String callStatus;
	public int state;// 0 直拨，1 回拨
}
