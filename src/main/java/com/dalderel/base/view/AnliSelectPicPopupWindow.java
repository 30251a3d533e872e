/*
 * Reuses the popup base with the case menu layout. Taps on its submit button and its my-cases
 * button go to itemsOnClick, while btn_cancel closes the menu.
 */
package com.dalderel.base.view;

import android.app.Activity;
import android.view.View;

import com.dalderel.baseandroid.R;

/**
 * 底部弹出的案例菜单：提交案例、我的案例
 */
public class AnliSelectPicPopupWindow extends SelectPicPopupWindow {

    public AnliSelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context, itemsOnClick, R.layout.popup_anli, R.id.btn_tijiao_anli, R.id.btn_my_anli);
    }
}
