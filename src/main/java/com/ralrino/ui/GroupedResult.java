package com.ralrino.ui;

import java.util.List;

public class GroupedResult extends ApiResult {
	private String label;
	private ItemNode act;
	private ItemNode game;
	private ItemNode gift;
	private ItemNode advert;
	private List list;

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getLabel() {
		return label;
	}

	public final void setAct(ItemNode act) {
		this.act = act;
	}

	public final ItemNode getFirst() {
		return act;
	}

	public final void setGame(ItemNode game) {
		this.game = game;
	}

	public final ItemNode getSecond() {
		return game;
	}

	public final void setGift(ItemNode gift) {
		this.gift = gift;
	}

	public final ItemNode getThird() {
		return gift;
	}

	public final void setAdvert(ItemNode advert) {
		this.advert = advert;
	}

	public final ItemNode getFourth() {
		return advert;
	}

	public final void setList(List list) {
		this.list = list;
	}

	public final List getList() {
		return list;
	}
}
