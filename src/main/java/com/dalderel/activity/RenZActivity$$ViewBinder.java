/*
 * Connects the four annotated view fields of RenZActivity to views looked up by id in the given
 * source. unbind sets those fields back to null so the activity no longer holds the views.
 */
package com.dalderel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalderel.baseandroid.R;

public class RenZActivity$$ViewBinder<T extends RenZActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair finds a required view by id and then casts it to the field's type. The quoted
     * string names the field in the error ButterKnife raises when the id is missing or the view
     * has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_renz, "field 'lv_renz'");
        target.lv_renz = finder.castView(view, R.id.lv_renz, "field 'lv_renz'");
        view = finder.findRequiredView(source, R.id.btn_finish, "field 'btn_finish'");
        target.btn_finish = finder.castView(view, R.id.btn_finish, "field 'btn_finish'");
        view = finder.findRequiredView(source, R.id.rl_renz_top, "field 'rl_renz_top'");
        target.rl_renz_top = finder.castView(view, R.id.rl_renz_top, "field 'rl_renz_top'");
        view = finder.findRequiredView(source, R.id.tv_listview_empty, "field 'tv_listview_empty'");
        target.tv_listview_empty = finder.castView(view, R.id.tv_listview_empty, "field 'tv_listview_empty'");
    }

    /**
     * Clears the same four fields that bind set, so any later use of them in the activity reads
     * null.
     */
    @Override public void unbind(T target) {
        target.lv_renz = null;
        target.btn_finish = null;
        target.rl_renz_top = null;
        target.tv_listview_empty = null;
    }
}
