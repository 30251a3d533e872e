/*
 * Shows a list of UserServiceOrder entries as rows with a contact name and phone, an address,
 * extra info, a coloured order-status label and a round head image. getView reuses a recycled row
 * when one is passed in and reaches its views through a ViewHolder stored as the row's tag, which
 * Butter Knife fills when the row is created. On each call it splits the entry's name-phone string
 * and maps the numeric order status to a text, background and colour. It then starts an
 * asynchronous head-image load through the shared ImageLoader; the inflater, data list and context
 * it uses are inherited from MyBaseAdpater.
 */
package com.dalderel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalderel.base.MyBaseAdpater;
import com.dalderel.base.view.HandyTextView;
import com.dalderel.baseandroid.R;
import com.dalderel.model.UserServiceOrder;
import com.dalderel.util.UrlUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ServerListAdapter extends MyBaseAdpater<UserServiceOrder> {


    /**
     * Rebuilt on every getView call, and always asks the loader to cache images both in memory and
     * on disk.
     */
    protected DisplayImageOptions mDisplayImageOptions;


    /**
     * Assigned inside getView before its first use there, so it stays null until the first row is
     * drawn.
     */
    protected ImageLoader mImageLoader;


    /**
     * Keeps one row's views so a reused row needs no lookups by id. The constructor binds the
     * fields, so the inflated layout must contain every listed id.
     */
    static class ViewHolder {
        @Bind(R.id.other_img)
        CircleImageView other_img;

        @Bind(R.id.item_serverlist_name)
        HandyTextView item_serverlist_name;
        @Bind(R.id.item_serverlist_tel)
        HandyTextView item_serverlist_tel;
        @Bind(R.id.item_serverlist_serveraddress)
        HandyTextView item_serverlist_serveraddress;
        @Bind(R.id.item_serverlist_info)
        HandyTextView item_serverlist_info;
        @Bind(R.id.item_serverlist_status)
        HandyTextView item_serverlist_status;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


    public ServerListAdapter(Context context, List<UserServiceOrder> mData) {
        super(context, mData);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        // A null convertView means there is no row to reuse. The layout is inflated without
        // attaching it, with parent only supplying layout params, and the new holder is kept in
        // the tag. Otherwise the holder stored in the tag on an earlier call is read back.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_fragment_otherdingdan, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }


        // 格式为 "姓名#电话"
        String[] userInfo = mData.get(position).getLinkNamePhone().split("#");

        // For "Li#123" the split gives ["Li", "123"]. Without a '#' it gives a single element,
        // which is why the phone line checks the length first.
        mViewHolder.item_serverlist_name.setText(userInfo[0]);
        mViewHolder.item_serverlist_tel.setText(userInfo.length > 1 ? userInfo[1] : "");
        mViewHolder.item_serverlist_serveraddress.setText(mData.get(position).getUserAddressDetail());
        mViewHolder.item_serverlist_info.setText(mData.get(position).getOtherInfo());

        mImageLoader = ImageLoader.getInstance();

        // Status codes 1 to 6 each set text, background and colour together. Any other value
        // reaches default and changes nothing, so a reused row keeps whatever label it showed
        // before.
        switch (mData.get(position).getOrderStatus()) {

            case 1:
                mViewHolder.item_serverlist_status.setText(" 等待服务 ");
                mViewHolder.item_serverlist_status.setBackgroundResource(R.drawable.btn_bg_yellow);
                mViewHolder.item_serverlist_status.setTextColor(Color.parseColor("#ea8010"));
                break;
            case 2:
                mViewHolder.item_serverlist_status.setText(" 付款失败 ");
                mViewHolder.item_serverlist_status.setBackgroundResource(R.drawable.btn_bg_red);
                mViewHolder.item_serverlist_status.setTextColor(Color.parseColor("#fe403e"));
                break;
            case 3:
                mViewHolder.item_serverlist_status.setText(" 已取消 ");
                // Resource id 0 removes the background, leaving the cancelled label as plain grey
                // text.
                mViewHolder.item_serverlist_status.setBackgroundResource(0);
                mViewHolder.item_serverlist_status.setTextColor(context.getResources().getColor(R.color.text_gray));
                break;
            case 4:
                mViewHolder.item_serverlist_status.setText(" 已评价 ");
                mViewHolder.item_serverlist_status.setBackgroundResource(R.drawable.btn_bg_green);
                mViewHolder.item_serverlist_status.setTextColor(Color.parseColor("#008f00"));
                break;
            case 5:
                mViewHolder.item_serverlist_status.setText(" 正在服务 ");
                mViewHolder.item_serverlist_status.setBackgroundResource(R.drawable.btn_bg_green);
                mViewHolder.item_serverlist_status.setTextColor(Color.parseColor("#008f00"));
                break;
            case 6:
                mViewHolder.item_serverlist_status.setText(" 服务结束 ");
                mViewHolder.item_serverlist_status.setBackgroundResource(R.drawable.btn_bg_yellow);
                mViewHolder.item_serverlist_status.setTextColor(Color.parseColor("#ea8010"));
                break;
            default:
                break;

        }

        mDisplayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).build();

        // The view's tag names the head image of the entry that owns the row now, so a load
        // finished after the row was recycled is not shown.
        final ViewHolder holder = mViewHolder;
        // The value getImgUrl returns serves both as the URL to load and as the ownership tag
        // compared when the load completes.
        final String head = UrlUtils.getImgUrl(mData.get(position).getUserHeadImage());
        // Shows the logo at once, so a reused row does not keep the previous entry's image while
        // the new one loads.
        holder.other_img.setImageResource(R.drawable.logo);
        holder.other_img.setTag(head);
        // loadImage is not tied to a view, so the listener sets the bitmap itself and ignores the
        // view argument it receives.
        mImageLoader.loadImage(head,mDisplayImageOptions,new SimpleImageLoadingListener(){
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                // If two entries share the same head URL, a late result still passes this check,
                // which does no harm because the bitmap is the same.
                if (head.equals(holder.other_img.getTag())) {
                    holder.other_img.setImageBitmap(loadedImage);
                }
            }
        });


        // Returns the same view whether it was inflated or reused, now filled for this position.
        return convertView;
    }
}
