/*
 * A row for single-choice lists: a title that fills the width and a radio button at the end. The
 * row itself implements Checkable, so a ListView in choice mode can check and uncheck it.
 */
package com.dalderel.base.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * 单选列表的一行：标题和选中标记
 */
public class SingleView extends LinearLayout implements Checkable {

    private final TextView mTitle;
    private final RadioButton mCheck;

    public SingleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp converted to pixels; for example, density 2.0 gives 24px of padding on every side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        mTitle = new TextView(context);
        mTitle.setTextSize(16);
        // Width 0 with weight 1 gives the title all the space the radio button leaves.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mCheck = new RadioButton(context);
        // Not clickable or focusable, so taps reach the list row and the checked state changes
        // only through setChecked.
        mCheck.setClickable(false);
        mCheck.setFocusable(false);
        addView(mCheck);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void setChecked(boolean checked) {
        mCheck.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return mCheck.isChecked();
    }

    @Override
    public void toggle() {
        mCheck.toggle();
    }
}
