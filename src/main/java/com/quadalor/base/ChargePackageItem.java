package com.quadalor.base;

/**
 * 充值套餐（服务器 config/goods 下发，或 arrays.xml 中的默认套餐）
 */
public class ChargePackageItem {

	private int sort_id;// 排序，大的在前
	private String bid;
	private String goods_id;
	private String recommend_flag;
	private String name;
	private String des;
	private String price;
	private String buy_limit;
	private String goods_type;
	private String total_flag;

	public ChargePackageItem(int sort_id, String bid, String goods_id, String recommend_flag, String name, String des,
			String price, String buy_limit, String goods_type, String total_flag) {
		this.sort_id = sort_id;
		this.bid = bid;
		this.goods_id = goods_id;
		this.recommend_flag = recommend_flag;
		this.name = name;
		this.des = des;
		this.price = price;
		this.buy_limit = buy_limit;
		this.goods_type = goods_type;
		this.total_flag = total_flag;
	}

	public int getSort_id() {
		return sort_id;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getName() {
		return name;
	}

	public String getDes() {
		return des;
	}

	public String getPrice() {
		return price;
	}
}
