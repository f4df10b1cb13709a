/*
 * Another generic shop list adapter over ShopBean entries in map_listview_item rows. Compared with
 * ShopFlagListAdapter it shows name and description as given, counts downloads instead of
 * purchases, always hides the old price, and prices each row by its first pay way rather than by
 * productFlag. Subview lookups and the strike-through on the old price happen once per inflated
 * row; the rest is rebound on every getView.
 */
package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.cmcc.fj12580.image.ImageLoader;

import java.util.List;

/**
 * 店铺列表
 * 
 * @descripthon 作为店铺列表的通用列表
 * 
 */
public class ShopListAdapter2 extends BaseAdapter
{
    /** 店铺集合 */
    private List<ShopBean> shops;

    private LayoutInflater inflater;

    private Context context;

    public ShopListAdapter2(Context context, List<ShopBean> shops)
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
        ShopListHolder holder = null;
        if (convertView == null)
        {
            holder = new ShopListHolder();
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

            // The paint belongs to this TextView and survives recycling, so the strike-through is
            // set once here rather than on each bind.
            holder.oldPriceText.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ShopListHolder) convertView.getTag();
        }
        // Positions come from the list and are below getCount, so no bounds check is made.
        ShopBean shop = shops.get(arg0);
        holder.nameText.setText(shop.getProductName());
        holder.detailText.setText(shop.getDescription());
        // Distance is hidden on every bind; this list never fills it.
        holder.distanceText.setVisibility(View.GONE);
        bindSoldText(shop.getPayNums(), holder);
        ImageLoader.loadImage(shop.getPicUrl(),
                holder.picImage, 1);

        // Hidden on every bind; bindPriceText never makes it visible again.
        holder.oldPriceText.setVisibility(View.GONE);
        bindPriceText(shop, holder);

        return convertView;
    }

    /**
     * Only the first entry of a comma-separated pay-way list decides the price. For example, "4,1"
     * is treated as 4, an empty first entry as 0, and a non-numeric entry throws
     * NumberFormatException. Way 4 shows score points, or free when the score is zero. Ways above
     * 5 leave priceText empty. Ways up to 3, and way 5, show the channel price, or free when
     * it is "0". A null pay way leaves the text empty and the recycled colour in place.
     */
    private void bindPriceText(ShopBean shop, ShopListHolder holder)
    {
        // The reset is needed because the row may be recycled from one that showed a price, and
        // two of the pay-way cases below set no text.
        holder.priceText.setText("");
        int payway = 0;
        if (shop.getPayWay() != null)
        {
            String way = shop.getPayWay().split(",")[0];// 多种支付方式,取第一种
            // An empty first entry, as from ",4" where split yields "" first, counts as 0 and so
            // uses the channel price.
            payway = (way == null || "".equals(way)) ? 0 : Integer.parseInt(way);
            if (payway > 3 && payway != 5)
            {
                if (payway == 4)
                {
                    // A non-zero score, say 50, is formatted from the text "50积分".
                    if (shop.getScorePrice().intValue() == 0)
                    {
                        holder.priceText.setText("免费");
                        holder.priceText.setTextColor(context.getResources()
                                .getColor(R.color.orange));
                    }
                    else
                    {
                        holder.priceText.setText(PriceSpanUtil.formatScore(context,
                                shop.getScorePrice().intValue() + "积分"));
                    }
                }
            }
            else if ("0".equals(shop.getChannelPrice()))
            {
                // Exact string match: a channel price of "0.0" is not free and is formatted as
                // "0.0元".
                holder.priceText.setText("免费");
                holder.priceText.setTextColor(context.getResources()
                        .getColor(R.color.orange));
            }
            else
            {
                holder.priceText
                        .setText(PriceSpanUtil.formatPrice(context, shop.getChannelPrice() + "元"));
            }

        }
    }

    private void bindSoldText(int payNums, ShopListHolder holder)
    {
        // Zero downloads hides the view with GONE, collapsing its space, unlike the INVISIBLE used
        // by CouponExpandableAdapter; 8 downloads give "8人下载".
        if (payNums != 0)
        {
            holder.soldText.setVisibility(View.VISIBLE);
            holder.soldText.setText((payNums + "") + "人下载");
        }
        else
        {
            holder.soldText.setVisibility(View.GONE);
        }
    }

    class ShopListHolder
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
