package com.quadalor.base;

/**
 * 系统 APN 表（content://telephony/carriers）中的一项
 */
public class ApnNode {

	private int id = -1;
	private String name;
	private String apn;
	private String proxy;
	private int port;
	private String mcc;
	private String mnc;
	private String numeric;
	private int current;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setApn(String apn) {
		this.apn = apn;
	}

	public void setProxy(String proxy) {
		this.proxy = proxy;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setMcc(String mcc) {
		this.mcc = mcc;
	}

	public void setMnc(String mnc) {
		this.mnc = mnc;
	}

	public void setNumeric(String numeric) {
		this.numeric = numeric;
	}

	public void setCurrent(int current) {
		this.current = current;
	}
}
