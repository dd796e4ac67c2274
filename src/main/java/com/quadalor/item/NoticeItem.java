package com.quadalor.item;

/**
 * 通知消息，对应 notice 表的一行
 */
public class NoticeItem {

	public String id;// 表中的 _id
	public String messageId;
	public String title;
	public String body;
	public String type;// 阅读状态：0 未读，1 已读
	public String time;
	public String link;
	public String linkType;// in | out | wap
	public String buttonText;
	public String pushId = "";// 表中不存推送 id：已读上报时为空
}
