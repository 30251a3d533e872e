/*
 * Shows Renz entries awaiting review as read-only rows, reusing row views through a holder kept in
 * each view's tag. getView writes the disease name, then branches on authType: type 1 shows the
 * interviewer, and type 2 shows only a video icon at the end of the name field that plays the
 * entry's video when tapped. The disease icon loads asynchronously and is applied only while the
 * image view's tag still holds its URL.
 */
package com.dalderel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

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

public class MyRenzLodingListAdapter extends MyBaseAdpater<Renz> {
    protected ImageLoader mImageLoader;
    protected DisplayImageOptions mDisplayImageOptions;

    public MyRenzLodingListAdapter(Context context, List<Renz> mData) {
        super(context, mData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;

        // A row is inflated and given a holder only when none is offered for reuse. A reused view
        // already carries its holder in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_fragment_myrenzhen__daishenhe, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder.item_serverlist_serveraddress.setText(mData.get(position).getDiseaseName());
        // Values other than 1 and 2 match neither branch, leaving the recycled row's previous
        // text, icon and click listener in place.
        if (mData.get(position).getAuthType() == 1) {
            mViewHolder.item_serverlist_info.setText("当面认证");
            mViewHolder.item_serverlist_name.setText("指导教师名：" + mData.get(position).getInterviewer());
            // A row recycled from a type-2 entry loses its video icon and video click.
            mViewHolder.item_serverlist_name.setCompoundDrawables(null, null, null, null);
            mViewHolder.item_serverlist_name.setOnClickListener(null);
        } else if (mData.get(position).getAuthType() == 2) {
            mViewHolder.item_serverlist_info.setText("远程认证");
            Drawable drawable = context.getResources()
                    .getDrawable(R.drawable.shipin_one);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());

            // The icon goes on the end (right) side. Its bounds were set just above because
            // setCompoundDrawables does not size the drawable itself.
            mViewHolder.item_serverlist_name.setCompoundDrawables(
                    null, null, drawable, null);
            // Emptying the text leaves only the icon as the tap target, and a row recycled from a
            // type-1 entry loses the interviewer name.
            mViewHolder.item_serverlist_name.setText("");

            // Built from Const.videohost plus the entry's video name and captured by the listener,
            // which hands it to any video/mp4 viewer.
            final String mPath = Const.videohost + mData.get(position).getVideoName();
            System.out.println("tttttttttttttttttttt" + mPath);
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
        // The callback writes to this holder only while its view's tag still names this icon, so a
        // row recycled mid-load shows its own entry's icon.
        final ViewHolder holder = mViewHolder;
        final String icon = UrlUtils.getImgUrl(mData.get(position).getDiseaseIcon());
        // The logo stays visible until loading completes, and it remains if loading fails.
        holder.other_img.setImageResource(R.drawable.logo);
        holder.other_img.setTag(icon);
        mImageLoader.loadImage(icon, mDisplayImageOptions,
                new SimpleImageLoadingListener() {//设置项目图标

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);

                        // Example: the view shows icon A and is rebound to icon B, then A
                        // finishes. The tag now equals B, so A's bitmap is dropped.
                        if (icon.equals(holder.other_img.getTag())) {
                            holder.other_img.setImageBitmap(loadedImage);
                        }
                    }
                });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.other_img)
        CircleImageView other_img;
        @Bind(R.id.item_serverlist_serveraddress)
        HandyTextView item_serverlist_serveraddress;
        @Bind(R.id.item_serverlist_info)
        HandyTextView item_serverlist_info;
        @Bind(R.id.item_serverlist_name)
        HandyTextView item_serverlist_name;
     
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
