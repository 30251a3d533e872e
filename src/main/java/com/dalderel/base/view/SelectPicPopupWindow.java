/*
 * Full-width popup menu. The constructor inflates a layout, routes each listed button's click to
 * itemsOnClick, and wires btn_cancel to dismiss. Subclasses pass their own layout and button ids.
 * Each layout must contain btn_cancel and every listed id, or findViewById returns null and the
 * setOnClickListener call fails.
 */
package com.dalderel.base.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalderel.baseandroid.R;

/**
 * 底部弹出的认证菜单：当面认证、远程认证、我的认证
 */
public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        this(context, itemsOnClick, R.layout.popup_renz, R.id.btn_facetoface, R.id.btn_fardistence, R.id.btn_my);
    }

    /**
     * @param buttons 点击交给itemsOnClick的按钮；btn_cancel关闭菜单
     */
    protected SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick, int layout, int... buttons) {
        super(LayoutInflater.from(context).inflate(layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int id : buttons) {
            getContentView().findViewById(id).setOnClickListener(itemsOnClick);
        }
        getContentView().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Translucent black background; having any background drawable lets the popup close on an
        // outside touch.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }
}
