/*
 * Binds the seven views of a SubmitCaseActivity to its fields and releases them again. These are
 * the submit button, the before and after text boxes, the top layout, the name label and two clear
 * areas. For each field, bind looks up the view by resource id in the source and casts it to the
 * field's declared type. A missing id makes Butter Knife throw, so the layout must define all
 * seven. unbind sets the same seven fields back to null.
 */
package com.dalderel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalderel.base.view.HandyTextView;
import com.dalderel.baseandroid.R;

// Generated code from Butter Knife. Do not modify!
public class SubmitCaseActivity$$ViewBinder<T extends SubmitCaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    view = finder.findRequiredView(source, R.id.et_after, "field 'et_after'");
    target.et_after = finder.castView(view, R.id.et_after, "field 'et_after'");
    view = finder.findRequiredView(source, R.id.et_befor, "field 'et_befor'");
    target.et_befor = finder.castView(view, R.id.et_befor, "field 'et_befor'");
    view = finder.findRequiredView(source, R.id.ll_my_anli_top, "field 'll_my_anli_top'");
    target.ll_my_anli_top = finder.castView(view, R.id.ll_my_anli_top, "field 'll_my_anli_top'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    // The two clickable layouts that empty the before and after text boxes are bound last.
    view = finder.findRequiredView(source, R.id.rl_clear_befor, "field 'rl_clear_befor'");
    target.rl_clear_befor = finder.castView(view, R.id.rl_clear_befor, "field 'rl_clear_befor'");
    view = finder.findRequiredView(source, R.id.rl_clear_after, "field 'rl_clear_after'");
    target.rl_clear_after = finder.castView(view, R.id.rl_clear_after, "field 'rl_clear_after'");
  }

  /**
   * Resets each field bound above to null so the activity keeps no view references.
   */
  @Override public void unbind(T target) {
    target.btn_submit = null;
    target.et_after = null;
    target.et_befor = null;
    target.ll_my_anli_top = null;
    target.tv_name = null;
    target.rl_clear_befor = null;
    target.rl_clear_after = null;
  }
}
