/*
 * Converts dp to pixels, rounding to the nearest integer: 3dp at density 1.5 is 4.5, plus 0.5
 * gives 5.
 */
package com.dalderel.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
