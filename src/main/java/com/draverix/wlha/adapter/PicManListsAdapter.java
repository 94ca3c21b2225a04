/*
 * Fills a list of post rows from a list of PicManListsRes.Item. Each row gets an optional icon
 * loaded by Picasso, a title and a release time. When the adapter allows it, each row also gets
 * share, comment and like labels with their counts. The hosting Context must implement
 * InteractCallBack, because both constructors cast it, and taps on the three labels go back to it
 * as doShare, doComment and doAgree with the row position. Rows are recycled through a ViewHolder
 * kept as the view's tag, so each bind sets again every view it fills.
 */
package com.draverix.wlha.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draverix.wlha.R;
import com.draverix.wlha.logic.InteractCallBack;
import com.draverix.wlha.net.function.module.PicManListsRes;
import com.draverix.wlha.util.Tools;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Binds post rows of PicManListsRes.Item to adapter_pic_man_list. The comment, like and share row
 * is filled only when showBtn is true.
 */
public class PicManListsAdapter extends BaseAdapter {

    private Context mContent;
    /**
     * This is the caller's list object itself, not a copy, and getCount and getView read it on
     * every call.
     */
    ArrayList<PicManListsRes.Item> mList;
    /**
     * Starts true, so the two-argument constructor always fills the button row; only the flag
     * constructor can turn it off.
     */
    boolean showBtn=true;
    InteractCallBack interactCallBack;
    public PicManListsAdapter(Context content, ArrayList<PicManListsRes.Item> list) {
        mContent = content;
        mList = list;
        // Throws ClassCastException during construction if the given Context does not implement
        // InteractCallBack.
        interactCallBack=(InteractCallBack)content;
    }
    public PicManListsAdapter(Context content, ArrayList<PicManListsRes.Item> list,String showBtnFlag) {
        mContent = content;
        mList = list;
        // Only showBtnFlag equal to "1" sets showBtn true, which shows the button row. Any other value,
        // including null, leaves it false, so the row is not filled.
        this.showBtn="1".equals(showBtnFlag);
        interactCallBack=(InteractCallBack)content;
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // child views are looked up once and cached in a new ViewHolder. A recycled row takes its
        // holder back from the tag instead.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContent).inflate(R.layout.adapter_pic_man_list, null);
            holder = new ViewHolder();

            holder.commentIconIV = (ImageView) convertView.findViewById(R.id.comment_icon_iv);
            holder.title = (TextView) convertView.findViewById(R.id.title_tv);
            holder.time=(TextView)convertView.findViewById(R.id.time_tv);
            holder.shareTV=(TextView)convertView.findViewById(R.id.share_tv);
            holder.commentTV=(TextView)convertView.findViewById(R.id.comment_tv);
            holder.agreeTV=(TextView)convertView.findViewById(R.id.agree_tv);
            holder.commentLayout=(LinearLayout) convertView.findViewById(R.id.comment_layout);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 小图标
        if (Tools.stringIsValid(mList.get(position).iconurl)) { // iconurl不为空 加载图片
            holder.commentIconIV.setVisibility(View.VISIBLE);
            String url=mList.get(position).iconurl;
            // Asks Tools.getPicUrl for a 300 by 300 version of the icon and shows the default
            // picture while loading and when loading fails.
            Picasso.with(mContent).load(Tools.getPicUrl(url, String.valueOf(300), String.valueOf(300))).placeholder(R.mipmap.default_pricture).error(R.mipmap.default_pricture).into(holder.commentIconIV);
        } else { // iconurl为空 隐藏
            holder.commentIconIV.setVisibility(View.GONE);
        }


//标题
        holder.title.setText(mList.get(position).title);
        //时间
        holder.time.setText(mList.get(position).releaseTime);

        //判断按钮是否隐藏
        if (showBtn) {
            holder.commentLayout.setVisibility(View.VISIBLE);
            //分享
            if ("0".equals(mList.get(position).shareCounts)){
                holder.shareTV.setText("分享");
            }else {
                holder.shareTV.setText("分享(" + mList.get(position).shareCounts + ")");
            }
            //评论
            if ("0".equals(mList.get(position).commentCounts)){
                holder.commentTV.setText("评论");
            }else {
                holder.commentTV.setText("评论(" + mList.get(position).commentCounts + ")");
            }
            //赞
            if ("0".equals(mList.get(position).thumbCounts)){
                holder.agreeTV.setText("赞");
            }else {
                holder.agreeTV.setText("赞(" + mList.get(position).thumbCounts + ")");
            }
            // thumbFlag "1" picks the on icon and color; any other value, null included, picks the
            // off icon and color.
            if ("1".equals(mList.get(position).thumbFlag)) {
                Drawable drawable = mContent.getResources().getDrawable(R.mipmap.agree_on);
                // setCompoundDrawables draws with the drawable's own bounds, which start empty, so
                // they are set to its minimum size first or the icon would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.agreeTV.setCompoundDrawablePadding(5);

                holder.agreeTV.setCompoundDrawables(drawable, null, null, null);
                holder.agreeTV.setTextColor(mContent.getResources().getColor(R.color.jacinth));
            } else {
                Drawable drawable = mContent.getResources().getDrawable(R.mipmap.agree_off);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.agreeTV.setCompoundDrawablePadding(5);

                holder.agreeTV.setCompoundDrawables(drawable, null, null, null);
                holder.agreeTV.setTextColor(mContent.getResources().getColor(R.color.tab_text_off));

            }

            // The listeners are set again on each bind so that each lambda captures this call's
            // position; otherwise a recycled row would report the position it was first bound to.
            holder.commentTV.setOnClickListener(v -> {
                interactCallBack.doComment(position);
            });
            holder.agreeTV.setOnClickListener(v-> {
                interactCallBack.doAgree(position);
            });
            holder.shareTV.setOnClickListener(v-> {
                interactCallBack.doShare(position);
            });

        }
        return convertView;
    }

    /**
     * Caches the row's child views so that recycled rows skip findViewById.
     */
    static class ViewHolder {
    ImageView commentIconIV;
    TextView title,time,shareTV,commentTV,agreeTV;
        LinearLayout commentLayout;
}
}
