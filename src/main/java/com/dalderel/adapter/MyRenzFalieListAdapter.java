/*
 * Shows Renz entries as rows with an edit button and a failure-reason button, reusing row views
 * through a holder stored in each view's tag. getView writes the disease name, then branches on
 * authType: type 1 shows the interviewer, and type 2 shows a video icon that plays the entry's
 * video. In both cases the edit button reopens RenZActivity with that type. The disease icon loads
 * asynchronously into the captured holder. Every click handler reads mData at click time through
 * the captured position.
 */
package com.dalderel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalderel.activity.RenZActivity;
import com.dalderel.base.Const;
import com.dalderel.base.MyBaseAdpater;
import com.dalderel.base.view.HandyTextView;
import com.dalderel.baseandroid.R;
import com.dalderel.model.Renz;
import com.dalderel.util.UrlUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyRenzFalieListAdapter extends MyBaseAdpater<Renz> {
    /**
     * Both fields are reassigned on every getView call, so they hold whatever the most recent row
     * built.
     */
    protected ImageLoader mImageLoader;
    protected DisplayImageOptions mDisplayImageOptions;

    public MyRenzFalieListAdapter(Context context, List<Renz> mData) {
        super(context, mData);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;

        // A null convertView means no row is offered for reuse, so one is inflated and given a new
        // holder. Otherwise the tag already holds the holder built when that view was inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_fragment_myrenzhen__renzhengshibai, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder.item_serverlist_serveraddress.setText(mData.get(position).getDiseaseName());
        // Only authType 1 and 2 are handled. For any other value neither branch runs, so a
        // recycled row keeps the info text, name, icon and listeners of the entry it last showed.
        if (mData.get(position).getAuthType() == 1) {
            mViewHolder.item_serverlist_info.setText("当面认证");
            mViewHolder.item_serverlist_name.setText("指导教师姓名：" + mData.get(position).getInterviewer());
            // A row recycled from a type-2 entry loses its video icon and video click.
            mViewHolder.item_serverlist_name.setCompoundDrawables(null, null, null, null);
            mViewHolder.item_serverlist_name.setOnClickListener(null);
            // The listener is replaced on every bind, so the button acts for the row's current
            // position, not the one it was first inflated for.
            mViewHolder.btn_xiugai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // context is later cast to Activity to finish it, so the adapter must be built
                    // with an Activity context or the click throws ClassCastException after
                    // RenZActivity has already been started.
                    Intent intent = new Intent(context, RenZActivity.class);
                    intent.putExtra("authType", 1);
                    intent.putExtra("diseaseUuid", mData.get(position).getUuid());
                    intent.putExtra("diseaseName", mData.get(position).getDiseaseName());
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }
            });
        } else if (mData.get(position).getAuthType() == 2) {
            mViewHolder.item_serverlist_info.setText("远程认证");
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // first set to its minimum size.
            Drawable drawable = context.getResources()
                    .getDrawable(R.drawable.shipin);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());

            // The video icon goes on the left of the name. The type-1 branch clears it again.
            mViewHolder.item_serverlist_name.setCompoundDrawables(
                    drawable, null, null, null);
            mViewHolder.item_serverlist_name.setText("认证视频");

            mViewHolder.btn_xiugai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, RenZActivity.class);
                    intent.putExtra("authType", 2);
                    intent.putExtra("teacherName", mData.get(position).getTeacherName());
                    intent.putExtra("diseaseUuid", mData.get(position).getUuid());
                    intent.putExtra("diseaseName", mData.get(position).getDiseaseName());
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }
            });
            // The URL is Const.videohost with the entry's video name appended as is. The final
            // copy is what the click listener below captures.
            final String mPath = Const.videohost + mData.get(position).getVideoName();
            System.out.println("tttttttttttttttttttt" + mPath);
            // Hands the URL to any app that handles ACTION_VIEW for video/mp4. startActivity
            // throws ActivityNotFoundException if no such app is installed.
            mViewHolder.item_serverlist_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(mPath);
                    it.setDataAndType(uri, "video/mp4");
                    context.startActivity(it);
                }
            });
        }

        mImageLoader = ImageLoader.getInstance();
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // The holder is captured for the async callback. The view's tag names the icon of the entry
        // that owns it now, so a load finished after the row was recycled is not shown.
        final ViewHolder holder = mViewHolder;
        final String icon = UrlUtils.getImgUrl(mData.get(position).getDiseaseIcon());
        // The logo shows until the bitmap arrives, and it stays if loading fails, since only
        // completion is handled.
        holder.other_img.setImageResource(R.drawable.logo);
        holder.other_img.setTag(icon);
        mImageLoader.loadImage(icon, mDisplayImageOptions,
                new SimpleImageLoadingListener() {//设置项目图标

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);

                        // Example: a row bound for entry 0 starts loading icon A, is scrolled off,
                        // and is rebound for entry 7 with icon B before A finishes. A's callback
                        // then sees tag B and leaves the image alone.
                        if (icon.equals(holder.other_img.getTag())) {
                            holder.other_img.setImageBitmap(loadedImage);
                        }
                    }
                });


        //查看失败原因
        mViewHolder.btn_shibai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null reason shows the none text instead of printing null in the message.
                if (mData.get(position).getFailReason() != null) {
                    new AlertDialog.Builder(context)
                            .setMessage("失败原因为：" + mData.get(position).getFailReason())
                            .create().show();

                } else {
                    new AlertDialog.Builder(context)
                            .setMessage("失败原因为：无")
                            .create().show();
                }
            }
        });
        return convertView;
    }

    /**
     * The generated MyRenzFalieListAdapter$ViewHolder$$ViewBinder assigns these fields when the
     * constructor binds.
     */
    static class ViewHolder {
        @Bind(R.id.other_img)
        CircleImageView other_img;
        @Bind(R.id.item_serverlist_serveraddress)
        HandyTextView item_serverlist_serveraddress;
        @Bind(R.id.item_serverlist_name)
        HandyTextView item_serverlist_name;
        @Bind(R.id.item_serverlist_info)
        HandyTextView item_serverlist_info;
        @Bind(R.id.btn_xiugai)
        Button btn_xiugai;
        @Bind(R.id.btn_shibai)
        Button btn_shibai;
        @Bind(R.id.rl_renzsb)
        RelativeLayout rl_renzsb;

        /**
         * Binding runs once per inflated row, so reused rows skip searching the view tree again.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
