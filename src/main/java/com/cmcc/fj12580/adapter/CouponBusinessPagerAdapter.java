/*
 * Lays out a list of coupons across ViewPager pages of four, building one CouponBusinessItemLayout
 * per page and, on request, one indicator radio button per page in a RadioGroup. getCount is the
 * single page-count rule, used both by the pager and by setupIndicators, so pages and indicators
 * stay in step. instantiateItem hands the whole list plus the page index to the layout rather than
 * a slice, and every page shares the one click listener given to the constructor.
 */
package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.CouponPicBean;
import com.cmcc.fj12580.layout.CouponBusinessItemLayout;

import java.util.List;

/**
 * 优惠券商家列表ViewPager Adapter
 */
public class CouponBusinessPagerAdapter extends PagerAdapter
{

    /** 优惠券数据集合 */
    private List<CouponPicBean> coupons;

    private Context context;

    private CouponBusinessItemLayout.OnBusinessClickListener listener;

    public CouponBusinessPagerAdapter(Context context, CouponBusinessItemLayout.OnBusinessClickListener listener,
            List<CouponPicBean> coupons)
    {
        this.coupons = coupons;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount()
    {
        if (coupons == null)
        {
            return 0;
        }
        // 每页4个，不足4个也占一页
        int len = coupons.size() / 4;
        // Four or fewer coupons, including an empty list, give exactly one page; above four, a
        // remainder adds a page. Example: 9 coupons give 9 / 4 = 2, then 9 % 4 = 1 adds one for 3
        // pages, while 8 give 2 with no extra page.
        if (coupons.size() > 4)
        {
            if (coupons.size() % 4 != 0)
            {
                len += 1;
            }
        }
        else
        {
            len = 1;
        }

        return len;
    }

    @Override
    public Object instantiateItem(View container, int position)
    {
        // A fresh layout is built for each page request; nothing is cached between calls.
        CouponBusinessItemLayout layout = new CouponBusinessItemLayout(context);
        layout.bindBusinesses(coupons, position);
        layout.setBusinessClickListener(listener);
        ((ViewPager) container).addView(layout, 0);
        // The page view itself is the key object, which is why isViewFromObject can compare by
        // identity and destroyItem can cast it back to a View.
        return layout;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1)
    {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public void finishUpdate(View arg0)
    {

    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1)
    {

    }

    @Override
    public Parcelable saveState()
    {
        return null;
    }

    @Override
    public void startUpdate(View arg0)
    {

    }

    /**
     * Rebuilds one radio button per page, with the page index as its id, and checks the first one.
     * If getCount() returned 0, getChildAt(0) gives null and no button is checked.
     */
    public void setupIndicators(RadioGroup mRadioGroup)
    {
        LayoutInflater Radioinflater = LayoutInflater.from(context);
        try
        {
            mRadioGroup.removeAllViews();
        }
        catch (Exception e)
        {
        }
        for (int i = 0; i < getCount(); i++)
        {
            RadioButton radioButton = (RadioButton) Radioinflater.inflate(
                    R.layout.linearimage_sign, null);
            radioButton.setId(i);

            mRadioGroup.addView(radioButton);
        }
        RadioButton firstRadioButton = (RadioButton) mRadioGroup.getChildAt(0);
        if (firstRadioButton != null)
        {
            firstRadioButton.toggle();
        }
    }

}
