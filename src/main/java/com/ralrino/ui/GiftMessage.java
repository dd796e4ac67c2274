package com.ralrino.ui;

// 礼包列表：总数与礼包
public class GiftMessage extends ValueResult {
}
