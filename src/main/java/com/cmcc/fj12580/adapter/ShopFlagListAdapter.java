/*
 * Generic shop list adapter that fills map_listview_item rows from ShopBean entries, caching
 * subviews in a holder per row. Each bind trims name and description through MTools.getWantData
 * with 【 and 】, hides distance, shows a purchase count when non-zero, then lets productFlag choose
 * both the corner tag image and the price layout. Flag 2 is the only case that can show "免费";
 * every other flag shows the market price with either the VIP or the channel price, chosen by
 * ifMember.
 */
package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.common.util.PriceSpanUtil;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.statistics.MTools;
import com.cmcc.fj12580.image.ImageLoader;

import java.util.List;

/**
 * 店铺列表
 * 
 * @descripthon 作为店铺列表的通用列表
 * 
 */
public class ShopFlagListAdapter extends BaseAdapter
{
    /** 店铺集合 */
    private List<ShopBean> shops;

    private LayoutInflater inflater;

    private Context context;

    private String errorText = "数据异常";

    public ShopFlagListAdapter(Context context, List<ShopBean> shops)
    {
        this.context = context;
        this.shops = shops;
        inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        // A null list counts as zero rows, so getItem and getView are never asked for it.
        return shops == null ? 0 : shops.size();
    }

    @Override
    public Object getItem(int position)
    {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2)
    {
        ShopFlagHolder holder = null;
        // Subview lookups happen only on first inflation; recycled rows reuse the cached holder,
        // so every visibility below is set on each bind.
        if (convertView == null)
        {
            holder = new ShopFlagHolder();
            convertView = inflater.inflate(R.layout.map_listview_item, null);
            holder.picImage = (ImageView) convertView
                    .findViewById(R.id.order_pic);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.order_name);
            holder.detailText = (TextView) convertView
                    .findViewById(R.id.order_detail);
            holder.distanceText = (TextView) convertView
                    .findViewById(R.id.order_distance);

            holder.priceText = (TextView) convertView
                    .findViewById(R.id.tvCurrent);
            holder.oldPriceText = (TextView) convertView
                    .findViewById(R.id.tvOldPrice);
            holder.soldText = (TextView) convertView
                    .findViewById(R.id.tv_hasSold);

            holder.freeBgImage = (ImageView) convertView
                    .findViewById(R.id.free_bg);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ShopFlagHolder) convertView.getTag();
        }
        ShopBean shop = shops.get(arg0);
        ImageLoader.loadImage(shop.getPicUrl(),
                holder.picImage, 1);
        holder.nameText.setText(MTools.getWantData(shop.getProductName(), "【",
                "】"));
        holder.detailText.setText(MTools.getWantData(shop.getDescription(),
                "【", "】"));
        // Distance is hidden on every bind since this list never fills it.
        holder.distanceText.setVisibility(View.GONE);

        // GONE collapses the slot when nobody has bought; 15 purchases show "15人购".
        if (shop.getPayNums() == 0)
        {
            holder.soldText.setVisibility(View.GONE);
        }
        else
        {
            holder.soldText.setVisibility(View.VISIBLE);
            holder.soldText.setText(shop.getPayNums() + "人购");
        }

        bindFlagImage(shop.getProductFlag(), holder);
        bindPriceInfo(shop, holder);

        return convertView;
    }

    /**
     * 绑定标记图片
     */
    private void bindFlagImage(int productFlag, ShopFlagHolder holder)
    {
        // Every branch sets visibility, which matters because a recycled row could still carry the
        // tag of the shop it showed before. Flags 1 and 2 each pick their own drawable; any other
        // value hides the image.
        switch (productFlag)
        {
        case 1:
            holder.freeBgImage.setBackgroundResource(R.drawable.coupon_tuan_tag);
            holder.freeBgImage.setVisibility(View.VISIBLE);
            break;
        case 2:
            holder.freeBgImage.setBackgroundResource(R.drawable.coupon_tag);
            holder.freeBgImage.setVisibility(View.VISIBLE);
            break;
        default:
            holder.freeBgImage.setVisibility(View.GONE);
            break;
        }
    }

    /**
     * 绑定价格-如果0元 显示免费
     */

    private void bindPriceInfo(ShopBean shop, ShopFlagHolder holder)
    {

        // Flag 2 is free only when the channel price is exactly "0" and the score price is 0:
        // channel "0" with score 10 still shows the market price and the member-dependent price.
        if (shop.getProductFlag() == 2)
        {
            if ("0".equals(shop.getChannelPrice()) && shop.getScorePrice().intValue() == 0)
            {
                // The old price is hidden only in the free case; both priced branches make it
                // visible again for recycled rows.
                holder.oldPriceText.setVisibility(View.GONE);
                holder.priceText.setTextColor(context.getResources()
                        .getColor(R.color.orange));
                holder.priceText.setText("免费");
            }
            else
            {
                holder.oldPriceText.setVisibility(View.VISIBLE);
                holder.oldPriceText.setText(PriceSpanUtil.formatOldPrice(shop.getMarketPrice()
                        + "元"));

                // ifMember 0 selects the VIP price and any other value the channel price; with
                // ifMember 1 and channel "9.9" the text is built from "9.9元".
                if (shop.getIfMember() == 0)
                {
                    holder.priceText.setText(PriceSpanUtil.formatPrice(context,shop.getVipPrice() + "元"));
                }
                else
                {
                    holder.priceText.setText(PriceSpanUtil.formatPrice(context,shop.getChannelPrice()
                            + "元"));
                }
            }

        }
        else
        {
            // With no free check here, a shop of any other flag with channel price "0" is shown as
            // "0元" rather than free.
            holder.oldPriceText.setVisibility(View.VISIBLE);
            holder.oldPriceText.setText(PriceSpanUtil.formatOldPrice(shop.getMarketPrice()
                    + "元"));

            if (shop.getIfMember() == 0)
            {
                holder.priceText.setText(PriceSpanUtil.formatPrice(context,shop.getVipPrice() + "元"));
            }
            else
            {
                holder.priceText.setText(PriceSpanUtil.formatPrice(context,shop.getChannelPrice() + "元"));
            }
        }

    }

    class ShopFlagHolder
    {
        RelativeLayout layout;

        View divider;

        ImageView picImage;

        TextView detailText;

        TextView nameText;

        TextView distanceText;

        TextView priceText;

        TextView oldPriceText;

        TextView soldText;

        ImageView freeBgImage;
    }
}
