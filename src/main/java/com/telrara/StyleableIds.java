/*
 * Exposes two public integer arrays of consecutive attribute ids, ten and then eight, where the
 * second continues the first's sequence.
 */
package com.telrara;

/**
 * Styleable attribute id arrays.
 *
 */
public final class StyleableIds {
    /**
     * The final modifier fixes only the references, so callers can still overwrite elements of
     * these shared arrays.
     */
    public final static int[] styleableAttrs = new int[]{2130771968,
        2130771969, 2130771970, 2130771971, 2130771972,
        2130771973, 2130771974, 2130771975, 2130771976, 2130771977};

    public final static int[] styleableAttrsSecond = new int[] {
        2130771978, 2130771979, 2130771980,
        2130771981, 2130771982, 2130771983,
        2130771984, 2130771985};
}
