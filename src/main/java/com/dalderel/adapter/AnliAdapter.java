/*
 * Fills each row of a case list from an AnLi item and wires up its buttons. getView reuses rows
 * through a ViewHolder kept in the view's tag. It resets the buttons to a share-only state, then
 * switches to the fail-reason and edit buttons when the case's check status is 2. Sharing opens
 * the Umeng share panel for four platforms and, on success, reports the case uuid to the share
 * callback endpoint. Editing opens SubmitCaseActivity with the case's fields and finishes the
 * current activity.
 */
package com.dalderel.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.dalderel.activity.SubmitCaseActivity;
import com.dalderel.base.BaseActivity;
import com.dalderel.base.Const;
import com.dalderel.base.MyBaseAdpater;
import com.dalderel.base.util.volley.VolleyInterface;
import com.dalderel.base.util.volley.VolleyRequest;
import com.dalderel.base.view.HandyTextView;
import com.dalderel.baseandroid.R;
import com.dalderel.model.AnLi;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnliAdapter extends MyBaseAdpater<AnLi> {

    public AnliAdapter(Context context, List<AnLi> mData) {
        super(context, mData);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A null convertView means a new row: it is inflated, and its holder is stored in the tag
        // so later reuses skip the id lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_anli, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Visibilities are reset on every call because a reused row may still show the buttons of
        // a case with status 2.
        mViewHolder.btn_share.setVisibility(View.VISIBLE);
        mViewHolder.btn_xiugai.setVisibility(View.GONE);
        mViewHolder.btn_shibai.setVisibility(View.GONE);
        // Listeners are set again on each call, so a reused row acts on the position it now shows,
        // not the one it was built for.
        mViewHolder.btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
                        {
                                SHARE_MEDIA.WEIXIN,
                                SHARE_MEDIA.WEIXIN_CIRCLE,
                                SHARE_MEDIA.QQ,
                                SHARE_MEDIA.QZONE
                        };
                ProgressDialog dialog =new ProgressDialog(context);
                dialog.setTitle("正在分享");
                dialog.setMessage("请稍后......");
                // Config.dialog is a static field of the share library, so each click replaces the
                // progress dialog it shows while sharing.
                Config.dialog=dialog;
                UMImage image = new UMImage(context, R.drawable.logo);
                // The context is cast to BaseActivity, so a click throws ClassCastException if the
                // adapter was created with any other context.
                new ShareAction((BaseActivity) context).setDisplayList(displaylist)
                        .setListenerList(new UMShareListener() {
                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                Map<String, String> mParams = new HashMap<>();
                                mParams.put("caseUuid", "" +mData.get(position).getUuid());
                                VolleyRequest.PostRequest(Const.getShareCallBack,mAdapaterName,mParams,
                                        new VolleyInterface() {
                                            @Override
                                            public void onSuccess(String result) {
                                                Toast.makeText(context,"分享成功",Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onError(VolleyError error) {
                                                Toast.makeText(context,"数据异常",Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                Toast.makeText(context,"数据异常，请稍后重试",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                Toast.makeText(context,"取消分享",Toast.LENGTH_SHORT).show();
                            }
                        })
                       .withText(mData.get(position).getDiseaseName())
                        .withMedia(image)

                        .withTitle("我的案例")
                        .withTargetUrl("http://cases.example/skillTeacherCase/findShareCase.html?caseUuid="+mData.get(position).getUuid())
                        .open();

            }
        });
            mViewHolder.tv_bingz.setText(mData.get(position).getDiseaseName());
            // The black bracketed labels are HTML, which Html.fromHtml turns into styled text
            // ahead of each cure description.
            String t = "<font color=\"#000000\">【调理前】</font>" + mData.get(position).getBeforeCure();
            String t_after = "<font color=\"#000000\">【调理后】</font>" + mData.get(position).getAfterCure();
            mViewHolder.tv_before.setText(Html.fromHtml(t));
            mViewHolder.tv_after.setText(Html.fromHtml(t_after));

        // Values other than 0 or 1 leave the badge's visibility as the reused row last had it.
        if (mData.get(position).getIfSelected() == 0) {
            mViewHolder.tv_jinxuan.setVisibility(View.GONE);
        } else if(mData.get(position).getIfSelected() == 1){
            mViewHolder.tv_jinxuan.setVisibility(View.VISIBLE);
        }
        // Status 2 hides the share button and shows the fail-reason and edit buttons instead.
        if (mData.get(position).getCheckStatus() == 2) {
            mViewHolder.btn_shibai.setVisibility(View.VISIBLE);
            mViewHolder.btn_xiugai.setVisibility(View.VISIBLE);
            mViewHolder.btn_share.setVisibility(View.GONE);
            mViewHolder.btn_shibai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null reason is shown as "无" rather than as the text "null".
                    if (mData.get(position).getFailReason() != null) {
                        new AlertDialog.Builder(context).setMessage("失败原因为：" + mData.get(position).getFailReason()).create().show();
                    } else {
                        new AlertDialog.Builder(context).setMessage("失败原因为：无").create().show();
                    }
                }
            });
            mViewHolder.btn_xiugai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The case's fields go to the edit screen as string extras; diseaseUuid is
                    // converted with String.valueOf.
                    Intent intent = new Intent(context,SubmitCaseActivity.class);
                    intent.putExtra("caseUuid", mData.get(position).getUuid().toString());
                    intent.putExtra("caseName", mData.get(position).getDiseaseName().toString());
                    intent.putExtra("beforeCure", mData.get(position).getBeforeCure());
                    intent.putExtra("afterCure", mData.get(position).getAfterCure());
                    intent.putExtra("diseaseUuid", String.valueOf(mData.get(position).getDiseaseUuid()));
                    context.startActivity(intent);
                    ((Activity)context).finish();
                }
            });
        }
        // The row is returned with every listener and visibility set for the current position.
        return convertView;
    }
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            Log.i("success","UMENG");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    private void postRequest(){

    }

    /**
     * Holds one row's views. ButterKnife.bind fills the fields through the generated binder, and
     * getView keeps the holder in the row's tag.
     */
    static class ViewHolder {
        @Bind(R.id.tv_bingz)
        HandyTextView tv_bingz;
        @Bind(R.id.tv_jinxuan)
        HandyTextView tv_jinxuan;
        @Bind(R.id.tv_before)
        HandyTextView tv_before;
        @Bind(R.id.tv_after)
        HandyTextView tv_after;
        @Bind(R.id.btn_xiugai)
        Button btn_xiugai;
        @Bind(R.id.btn_shibai)
        Button btn_shibai;
        @Bind(R.id.btn_share)
        Button btn_share;
        @Bind(R.id.rl_bottom)
        RelativeLayout rl_bottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
