/*
 * Orders ChargePackageItem objects by sort id, highest first.
 */
package com.quadalor.activity.recharge;

import com.quadalor.base.ChargePackageItem;

import java.util.Comparator;

/** 充值面额排序
 * 
 *
 */
final class SortIdComparator implements Comparator {
    /** {@link KcRechargeMain} 对象引用 */
    final KcRechargeMain owner;
    
    /** 构造器
     * @param target 对象
     */
    SortIdComparator(final KcRechargeMain target) {
        owner = target;
    }

    @Override
    public final int compare(final Object lhs, final Object rhs) {
        ChargePackageItem e1 = (ChargePackageItem)lhs;
        ChargePackageItem e2 = (ChargePackageItem)rhs;
        // Reversed subtraction gives descending order, e.g. ids 3 and 7 return 4, placing 7 first;
        // ids far enough apart can overflow int.
        return e2.getSort_id() - e1.getSort_id();
    }
}
