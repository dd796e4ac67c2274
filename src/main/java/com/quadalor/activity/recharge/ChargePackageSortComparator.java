/*
 * Orders charge package items by descending sort_id. compare casts both arguments to
 * ChargePackageItem, so any other element type throws ClassCastException.
 */
package com.quadalor.activity.recharge;

import com.quadalor.base.ChargePackageItem;

import java.util.Comparator;

final class ChargePackageSortComparator implements Comparator {
    final KcRechargeSelectPackageActivity activity;
    
    ChargePackageSortComparator(KcRechargeSelectPackageActivity activity) {
    	this.activity = activity;
    }

	@Override
	public final int compare(Object oldValue, Object newValue) {
		ChargePackageItem oldItem = (ChargePackageItem) oldValue;
		ChargePackageItem newItem = (ChargePackageItem) newValue;
		// Example: compare(item with 3, item with 7) returns 7 - 3 = 4, so the item with sort_id 7
		// is placed first.
		return newItem.getSort_id() - oldItem.getSort_id();//按照sort_id倒序
	}
}
