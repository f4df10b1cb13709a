/*
 * Shows coupons grouped by store in an ExpandableListView: each BusinessCoupon is a group titled
 * with its store name, and the ShopBean entries of its getCoupon() list are the children. Child
 * rows reuse the map_listview_item layout through a holder kept in the view tag, and every bind
 * attaches a ShopDetailClickListener for the product and a CouponStoreClickListener for the store.
 * Those listeners read this adapter's package-visible context and listener fields. The price shown
 * for a child follows the first pay way in its comma-separated list.
 */
package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.common.util.PriceSpanUtil;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.BusinessCoupon;
import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.image.ImageLoader;

import java.util.List;

/**
 * 优惠券可扩展列表
 * 
 * @descripthon 根提数据格式需要，使用嵌套方式
 * 
 */
@SuppressWarnings("unchecked")
public class CouponExpandableAdapter extends BaseExpandableListAdapter
{

    /**
     * getGroupCount and getGroupView use this list without a null check, so it must be non-null
     * for the adapter's lifetime.
     */
    private List<BusinessCoupon> coupons;

    private LayoutInflater inflater;

    /**
     * Package-visible so CouponStoreClickListener can call onSelect with a row's store id.
     */
    CouponSelectListener listener;

    Context context;

    public CouponExpandableAdapter(Context context, List<BusinessCoupon> coupons, CouponSelectListener listener)
    {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.coupons = coupons;
        this.listener = listener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {

        // Returns the boxed child index rather than the ShopBean, the same value as getChildId.
        return childPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent)
    {
        CouponChildHolder holder = null;
        // Subviews are looked up once when a row is first inflated and cached in its tag; recycled
        // rows reuse the cached holder.
        if (convertView == null)
        {
            holder = new CouponChildHolder();
            convertView = inflater.inflate(R.layout.map_listview_item, null);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.rllayout);
            holder.picImage = (ImageView) convertView.findViewById(R.id.order_pic);
            holder.nameText = (TextView) convertView.findViewById(R.id.order_name);
            holder.detailText = (TextView) convertView.findViewById(R.id.order_detail);
            holder.priceText = (TextView) convertView.findViewById(R.id.tvCurrent);
            holder.oldPriceText = (TextView) convertView.findViewById(R.id.tvOldPrice);
            holder.soldText = (TextView) convertView.findViewById(R.id.tv_hasSold);
            holder.freeBgImage = (ImageView) convertView.findViewById(R.id.free_bg);
            holder.divider = convertView.findViewById(R.id.v_line);

            holder.distanceText = (TextView) convertView.findViewById(R.id.order_distance);
            holder.otherText = (TextView) convertView.findViewById(R.id.tv_other);
            convertView.setTag(holder);
        }
        else
        {
            holder = (CouponChildHolder) convertView.getTag();
        }
        // Unlike getChildrenCount, no range or null check here; the list only asks for positions
        // below the counts reported.
        ShopBean shop = coupons.get(groupPosition).getCoupon().get(childPosition);
        int length = coupons.get(groupPosition).getCoupon().size();
        // Called on every bind, not only at inflation, so a recycled row gets listeners for its
        // current product and store.
        bindChildActions(isLastChild, holder, shop.getProductId(), coupons.get(groupPosition).getStoreId(), length);
        ImageLoader.loadImage(shop.getPicUrl(), holder.picImage, 1);
        holder.nameText.setText(shop.getProductName());
        holder.detailText.setText(shop.getDescription());
        bindChildSoldText(shop.getPayNums(), holder);
        holder.oldPriceText.setVisibility(View.GONE);
        holder.distanceText.setVisibility(View.GONE);
        bindChildPrice(shop, holder);

        return convertView;
    }

    private void bindChildPrice(ShopBean shop, CouponChildHolder holder)
    {
        int payway = 0;
        // Cleared first so a recycled row shows no stale price when the pay way is null or above
        // 5.
        holder.priceText.setText("");
        if (shop.getPayWay() != null)
        {
            String way = shop.getPayWay().split(",")[0];// 多种支付方式,取第一种
            payway = (way == null || "".equals(way)) ? 0 : Integer.parseInt(way);
            // The first pay way decides: 4 shows score points; 6 and above leave the text empty; 3
            // or less, including 0 and negatives, and 5 fall to the channel-price checks. Example:
            // "5,4" parses to 5, fails the first test and shows the channel price. A non-numeric
            // first entry makes parseInt throw NumberFormatException.
            if (payway > 3 && payway != 5)
            {
                if (payway == 4)
                {
                    // A zero score shows free in orange; otherwise a score of, say, 30 is
                    // formatted from the text "30积分".
                    if (shop.getScorePrice().intValue() == 0)
                    {
                        holder.priceText.setText("免费");
                        holder.priceText.setTextColor(context.getResources().getColor(R.color.orange));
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
                // The channel price must be exactly the string "0" to count as free; "0.00" goes
                // to formatPrice as "0.00元".
                holder.priceText.setText("免费");
                holder.priceText.setTextColor(context.getResources().getColor(R.color.orange));
            }
            else
            {
                holder.priceText.setText(PriceSpanUtil.formatPrice(context, shop.getChannelPrice() + "元"));
            }

        }
    }

    private void bindChildSoldText(int payNums, CouponChildHolder holder)
    {
        // Zero downloads uses INVISIBLE, so the slot keeps its space; 12 downloads show "12人下载".
        if (payNums != 0)
        {
            holder.soldText.setVisibility(View.VISIBLE);
            holder.soldText.setText(payNums + "人下载");
        }
        else
        {
            holder.soldText.setVisibility(View.INVISIBLE);
        }
    }

    private void bindChildActions(boolean isLast, CouponChildHolder holder, String productId,
            String storeId, int length)
    {

        // The store link shows only on the last child of a store with a non-null id and more than
        // one coupon: a store with 3 coupons shows it under its third row, a store with 1 coupon
        // never does.
        if (isLast && (storeId != null && length > 1))
        {
            holder.otherText.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.otherText.setVisibility(View.GONE);
        }
        holder.layout.setOnClickListener(new ShopDetailClickListener(this,productId));

        holder.otherText.setOnClickListener(new CouponStoreClickListener(this,storeId));
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // Out-of-range groups and groups with a null coupon list report zero children instead of
        // throwing.
        return coupons.size() > groupPosition
                && coupons.get(groupPosition).getCoupon() != null ? coupons.get(groupPosition)
                .getCoupon().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return coupons.size() > groupPosition ? coupons.get(groupPosition) : null;
    }

    @Override
    public int getGroupCount()
    {
        return coupons.size();
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent)
    {
        CouponGroupHolder holder = null;
        if (convertView == null)
        {
            holder = new CouponGroupHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.conpon_parent, null);
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.tv_coupon_type);
            convertView.setTag(holder);
            // A clickable row consumes its own taps, so tapping a store header does not reach the
            // list's group click handling.
            convertView.setClickable(true);
        }
        else
        {
            holder = (CouponGroupHolder) convertView.getTag();
        }

        holder.titleText.setText(coupons.get(groupPosition).getStoreName());

        return convertView;
    }

    @Override
    public boolean hasStableIds()
    {
        // Ids are plain positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

    public interface CouponSelectListener
    {
        /**
         * Called with the store id of the group whose store link was tapped.
         */
        public void onSelect(String storeId);
    }

    class CouponChildHolder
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

        TextView otherText;

        ImageView freeBgImage;
    }

    class CouponGroupHolder
    {
        TextView titleText;
    }
}
