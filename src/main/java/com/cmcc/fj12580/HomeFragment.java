/*
 * Builds the home screen: a city title bar, a banner pager, a coupon pager, a grid of quick
 * entries with a sticky copy, and a paged shop list inside a pull-to-refresh scroll view. Four
 * independent requests fill these sections, each keyed by Global's selected city. Their callbacks
 * copy non-empty replies into the backing lists, update the views and decrement pendingRequests.
 * loadMissing refetches only empty sections and is skipped while any request is in flight, while
 * loadAllPages refetches all four unconditionally after a pull or a city change. Scroll callbacks
 * decide whether the sticky entry grid shows and fetch the next shop page at the bottom.
 */
package com.cmcc.fj12580;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cmcc.common.util.AreaLoader;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.BannerInfo;
import com.cmcc.fj12580.beans.CouponPicBean;
import com.cmcc.fj12580.beans.FastEntrance;
import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.MDeal;
import com.cmcc.fj12580.statistics.ToolUtil;
import com.cmcc.fj12580.view.FillListView;
import com.cmcc.fj12580.view.ListMoreView;
import com.cmcc.fj12580.view.MDViewPager;
import com.cmcc.fj12580.view.NSGirdView;
import com.renverix.barcode.CaptureActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the scroll view's stay-scroll callbacks, onScroll and onBottom, which drive the
 * sticky grid and shop paging.
 */
public class HomeFragment extends BaseFragment implements
        PullToRefreshScrollView.OnStayScrollLisener {

    TextView cityButton;
    public MDViewPager bannerPager;
    public MDViewPager businessPager;

    RadioGroup indicatorGroup;
    View titleLayout;

    PullToRefreshScrollView refreshScrollView;
    /**
     * Total shop count from the last reply that carried shops; onBottom fetches more pages only
     * while shopList is shorter than this.
     */
    private int totalCount;
    ListMoreView moreView;
    public com.cmcc.fj12580.adapter.ShopListAdapter2 shopAdapter;

    private ImageView netErrorView;
    private NSGirdView fastEntranceGrid;
    /**
     * Second grid that shares fastEntranceAdapter with fastEntranceGrid, so both show the same
     * entries. It is made visible only once the first grid scrolls under the title area.
     */
    private NSGirdView stickyEntranceGrid;
    private com.cmcc.fj12580.adapter.FastEntranceAdapter fastEntranceAdapter;
    private View recomTitleLayout;
    private FillListView shopListView;

    private List<BannerInfo> bannerList = new ArrayList<BannerInfo>();
    private List<CouponPicBean> couponList = new ArrayList<CouponPicBean>();
    public List<FastEntrance> fastEntranceList = new ArrayList<FastEntrance>();
    List<ShopBean> shopList = new ArrayList<ShopBean>();

    private MainActivity mainActivity;

    private View rootView;

    /**
     * entranceTop plus contentOffset is the screen y threshold for the sticky grid; contentOffset
     * is computed once, on the first scroll event.
     */
    private int entranceTop = 0;
    private int contentOffset = 0;
    private boolean firstScroll = true;
    /**
     * Height of the title bar, measured after layout by postLayoutCheck.
     */
    int scrollOffset;

    /**
     * Raised before each request and lowered in its callback; loadMissing waits for it to reach 0.
     */
    int pendingRequests = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so setup and listener registration run
        // once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main, null);
            initTitleBar(rootView);
            initContentViews(rootView);
            registerCityListener();
            postLayoutCheck();
        }
        // A view can have only one parent, so the cached root is detached from its previous
        // container before it is returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        AreaLoader.currentActivity = getActivity();
        // This runs on every view creation, but the area loader's callback only fetches sections
        // that are still empty.
        loadHomeData();
        return rootView;
    }

    private void initTitleBar(View root) {
        titleLayout = root.findViewById(R.id.layoutTitle);
        cityButton = (TextView) root.findViewById(R.id.btnBack);
        cityButton.setOnClickListener(viewClickListener);
        // An empty stored name means no city has been chosen yet, so the default city_1 string is
        // used for both Global and the button.
        String cityName = PreferenceStore.getInstance(getActivity()).getString(
                "area_select_city_name");
        if (cityName.equals("")) {
            Global.getInstance().setSelect_area(getString(R.string.city_1));
            cityButton.setText(R.string.city_1);
        } else {
            Global.getInstance().setSelect_area(cityName);
            cityButton.setText(cityName);
        }

        root.findViewById(R.id.tvSearh).setOnClickListener(viewClickListener);
        root.findViewById(R.id.btnRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击扫描二维码
                Global.getInstance().is_recommend_bar = false;
                openCapture();
            }
        });
    }

    private void initContentViews(View root) {
        // The cast requires this fragment to be hosted by MainActivity.
        mainActivity = (MainActivity) getActivity();
        mainActivity.showBottomBar();
        mainActivity.setCurrentFragment("mainFrament");
        indicatorGroup = (RadioGroup) root.findViewById(R.id.imagelinear);
        bannerPager = (MDViewPager) root.findViewById(R.id.hui_gallery);
        fastEntranceGrid = (NSGirdView) root.findViewById(R.id.gv_fast_entrance);
        stickyEntranceGrid = (NSGirdView) root.findViewById(R.id.gv_staly_fast_entrance);
        fastEntranceAdapter = new com.cmcc.fj12580.adapter.FastEntranceAdapter(getActivity(), fastEntranceList);
        // The same adapter feeds both grids, so a single notifyDataSetChanged updates them
        // together.
        fastEntranceGrid.setAdapter(fastEntranceAdapter);
        stickyEntranceGrid.setAdapter(fastEntranceAdapter);
        recomTitleLayout = root.findViewById(R.id.layout_recomTitle);
        netErrorView = (ImageView) root.findViewById(R.id.ivNetError);
        shopListView = (FillListView) root.findViewById(R.id.listview);
        moreView = new ListMoreView(getActivity(), shopListView);
        shopAdapter = new com.cmcc.fj12580.adapter.ShopListAdapter2(getActivity(), shopList);
        shopListView.setAdapter(shopAdapter);
        businessPager = (MDViewPager) root.findViewById(R.id.home_business);
        bannerPager.setOnPageChangeListener(pageListener);
        fastEntranceGrid.setOnItemClickListener(gridItemClickListener);
        stickyEntranceGrid.setOnItemClickListener(gridItemClickListener);
        shopListView.setOnItemClickListener(shopItemClickListener);
        netErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the network error image retries every section that is still empty,
                // unless a request is already pending.
                loadMissing(false);
            }
        });
        initRefresh(root);
    }

    private void initRefresh(View root) {
        refreshScrollView = (PullToRefreshScrollView) root
                .findViewById(R.id.refreshScrollView);
        refreshScrollView.setColor_state(2);
        refreshScrollView.init();
        refreshScrollView
                .setOnStayScrollListener((PullToRefreshScrollView.OnStayScrollLisener) this);
        refreshScrollView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                    @Override
                    public void onRefresh(
                            PullToRefreshBase<ScrollView> refreshView) {
                        // A pull always refetches all four sections, including those already
                        // filled.
                        reload(true);
                    }
                });
    }

    final void openCapture() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // The request is started from the activity, so the result with request code 2001 arrives
        // in the activity's onActivityResult rather than in this fragment's.
        getActivity().startActivityForResult(intent, 2001);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Empties every section and the shared classify groups, pushes the empty lists to the views,
     * then resets the shop offset to 0. Because every list is now empty, loadMissing requests all
     * four sections, unless an earlier request is still counted in pendingRequests.
     */
    public void refreshAll() {
        Global.getInstance().getClassifyGroups().clear();
        bannerList.clear();
        shopList.clear();
        couponList.clear();
        fastEntranceList.clear();

        showBanners(bannerList);
        shopAdapter.notifyDataSetChanged();
        showCoupons(couponList);
        fastEntranceAdapter.notifyDataSetChanged();

        loadedCount = 0;
        loadMissing(false);
    }

    /**
     * Clears the shared classify groups and refetches all sections.
     */
    public void reload(boolean b) {
        Global.getInstance().getClassifyGroups().clear();
        loadAllPages();
    }

    private void loadHomeData() {
        AreaLoader areaLoader = new AreaLoader(getActivity());
        areaLoader.load(true, new AreaLoader.AreaChangedListener() {
            @Override
            public void onAreaChanged(boolean resetCitycode, String cityCode, String areaCode, String areaName) {
                loadMissing(false);
            }

        });
    }

    private void showBanners(List<BannerInfo> list) {
        // A new BannerAdapter is built on each call and is given the indicator radio group
        // together with the list.
        bannerPager.setAdapter(new com.cmcc.fj12580.adapter.BannerAdapter(getActivity(), indicatorGroup, list));
        bannerPager.setIndex(0, list.size());
        bannerPager.setCurrentItem(0);
        bannerPager.refTime();
    }

    private void showCoupons(List<CouponPicBean> list) {
        businessPager.setAdapter(new com.cmcc.fj12580.adapter.CouponAdapter2(getActivity(), list));
        // The page count is half the coupon count rounded up: 5 coupons give 5/2 + 5%2 = 3 pages,
        // and 0 coupons give 0.
        businessPager.setIndex(0, list.size() / 2 + list.size() % 2);
        businessPager.setCurrentItem(0);
    }

    private void registerCityListener() {
        ((MainActivity) getActivity()).setCityChangeListener(new MainActivity.OnCityChangeListener() {
            @Override
            public void onStrListener(String result) {
                // A null or empty result keeps the current city text, but all four sections are
                // still refetched.
                if (result != null && !result.equals("")) {
                    Global.getInstance().setSelect_area(result);
                    cityButton.setText(result);
                }
                loadAllPages();
            }
        });
    }

    public void loadMissing(boolean showLoading) {
        // Any request still in flight blocks the whole call, so a repeated trigger cannot start
        // duplicate requests. Each section is fetched only if its list is empty, and the counter
        // is raised before the request so the callback can lower it.
        if (pendingRequests > 0) {
            return;
        }
        if (bannerList.size() < 1) {
            pendingRequests++;
            loadBanners(showLoading, true);
        }
        if (shopList.size() < 1) {
            pendingRequests++;
            loadShops(showLoading, true);
        }
        if (couponList.size() < 1) {
            pendingRequests++;
            loadCoupons(showLoading, true);
        }
        if (fastEntranceList.size() < 1) {
            pendingRequests++;
            loadStickyEntrance(showLoading, true);
        }
    }

    /**
     * Unlike loadMissing, this neither checks pendingRequests nor looks at the lists. It resets
     * the shop offset to 0 and always sends four requests, with the loading indicator on and the
     * refresh flag off.
     */
    public void loadAllPages() {
        loadedCount = 0;
        pendingRequests++;
        loadBanners(true, false);
        pendingRequests++;
        loadShops(true, false);
        pendingRequests++;
        loadCoupons(true, false);
        pendingRequests++;
        loadStickyEntrance(true, false);
    }

    private void loadCoupons(boolean showLoading, final boolean refresh) {
        ApiRequests.loadCouponPics(showLoading, refresh,
                getActivity(), Global.getInstance().getSelect_cityCode(),
                0, new ResponseCallback() {
                    @Override
                    public void onResponse(int resultNo, List list,
                                           String errorMsg, int totalCount) {
                        // The counter is lowered first, so it stays correct whichever branch
                        // follows.
                        pendingRequests--;
                        if (resultNo == ResultCode.SUCCESS) {
                            // On failure the reply's list is still applied if it has items, and
                            // the error toast appears only when nothing could be shown.
                            applyCoupons(list);
                        } else if (!applyCoupons(list)) {
                            ToastUtil.show(
                                    getActivity(), errorMsg);
                        }
                        // Ends the pull-to-refresh animation when this request finishes; the
                        // entrance request's callback does not do this.
                        refreshScrollView.onRefreshComplete();
                    }
                });
    }

    /**
     * Replaces couponList only for a non-empty list and returns whether it did, so a null or empty
     * reply leaves the current coupons on screen.
     */
    private boolean applyCoupons(List list) {
        boolean b = false;
        if (list != null && list.size() > 0) {
            couponList.clear();
            couponList.addAll(list);
            showCoupons(couponList);
            b = true;
        }

        return b;
    }

    private void loadBanners(boolean showLoading, final boolean refresh) {
        ApiRequests.loadBanner(showLoading, refresh, getActivity(),
                Global.getInstance().getSelect_cityCode(),
                new ResponseCallback() {
                    @Override
                    public void onResponse(int resultNo, List list,
                                           String errorMsg, int totalCount) {
                        pendingRequests--;
                        if (resultNo == ResultCode.SUCCESS) {
                            applyBanners(list);
                        } else if (!applyBanners(list)) {
                            // Banner failures show the message mapped from the result code rather
                            // than errorMsg.
                            ToastUtil.show(
                                    getActivity(),
                                    ResultCode.getErrorMessage(resultNo));
                        }
                        refreshScrollView.onRefreshComplete();
                    }
                });
    }

    /**
     * Same rule as applyCoupons: only a non-empty list replaces the banners.
     */
    final boolean applyBanners(List list) {
        boolean b = false;
        if (list != null && list.size() > 0) {
            bannerList.clear();
            bannerList.addAll(list);
            showBanners(bannerList);
            b = true;
        }
        return b;
    }

    /**
     * Offset sent with the next shop request; after each reply it is set to shopList.size().
     */
    int loadedCount = 0;
    /**
     * Cleared by onBottom while a page request is running so that another is not started, and set
     * again in the reply callback.
     */
    boolean canLoadMore = true;

    final void loadShops(final boolean showLoading, final boolean refresh) {
        ApiRequests.loadCityList(showLoading, refresh,
                getActivity(), Global.getInstance().getSelect_cityCode(),
                loadedCount, new ResponseCallback() {
                    @Override
                    public void onResponse(int resultNo, List list,
                                           String errorMsg, int totalCount) {
                        pendingRequests--;
                        if (resultNo == ResultCode.SUCCESS) {
                            // showLoading is true for full reloads, so the old shops are dropped
                            // and the reply replaces them; paging passes false and the reply is
                            // appended.
                            if (showLoading) {
                                shopList.clear();
                            }
                            // A successful reply with no shops still shows errorMsg.
                            if (!applyShops(list, totalCount)) {
                                ToastUtil
										.show(getActivity(), errorMsg);
                            }
                        } else if (!applyShops(list, totalCount)) {
                            ToastUtil.show(
                                    getActivity(),
                                    ResultCode.getErrorMessage(resultNo));
                        }

                        // These are reset on every reply, success or not, so a failed page can be
                        // fetched again by scrolling to the bottom.
                        loadedCount = shopList.size();
                        canLoadMore = true;
                        moreView.showMore();
                        refreshScrollView.onRefreshComplete();
                    }
                });
    }

    /**
     * Appends a non-empty page, stores the total, and shows or hides the more footer: with a total
     * of 25 and 20 shops held the footer stays, and at 25 it is hidden. If nothing was received
     * and nothing is held, the list and its title are hidden and the network error image is shown
     * instead.
     */
    private boolean applyShops(List list, int total) {
        boolean b = false;
        if (list != null && list.size() > 0) {
            totalCount = total;

            netErrorView.setVisibility(View.GONE);
            recomTitleLayout.setVisibility(View.VISIBLE);
            shopListView.setVisibility(View.VISIBLE);

            shopList.addAll(list);
            loadedCount = shopList.size();
            shopAdapter.notifyDataSetChanged();
            b = true;

            if (shopList.size() < total) {
                moreView.isGoneMore(false);
            } else {
                moreView.isGoneMore(true);
            }
        } else if (shopList.size() <= 0) {
            recomTitleLayout.setVisibility(View.GONE);
            shopListView.setVisibility(View.GONE);
            netErrorView.setVisibility(View.VISIBLE);
        }
        return b;
    }

    private void loadStickyEntrance(boolean showLoading, final boolean refresh) {
        // The sticky grid is hidden while entries reload; onScroll shows it again once the main
        // grid scrolls up.
        stickyEntranceGrid.setVisibility(View.GONE);
        ApiRequests.loadFastList(showLoading, refresh, getActivity(),
                Global.getInstance().getSelect_cityCode(),
                Global.getInstance().getSelect_areaCode(),
                new ResponseCallback() {
                    @Override
                    public void onResponse(int resultNo, List list,
                                           String errorMsg, int totalCount) {
                        pendingRequests--;
                        if (resultNo == ResultCode.SUCCESS) {
                            applyFastEntrances(list);
                        } else if (!applyFastEntrances(list)) {
                            ToastUtil.show(
                                    getActivity(), errorMsg);
                        }
                    }
                });
    }

    /**
     * Replaces the entries only for a non-empty list; both grids update through their shared
     * adapter.
     */
    final boolean applyFastEntrances(List list) {
        boolean b = false;
        if (list != null && list.size() > 0) {
            fastEntranceList.clear();
            fastEntranceList.addAll(list);
            fastEntranceAdapter.notifyDataSetChanged();
            b = true;
        }
        return b;
    }

    private AdapterView.OnItemClickListener gridItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            FastEntrance item = (FastEntrance) parent
                    .getItemAtPosition(position);
            // getCla holds a fully qualified class name. A null or empty value, or a name that
            // cannot be loaded, opens NFastEnterActivity instead.
            String cls = item.getCla();

            Intent intent = null;
            if (cls == null || cls.equals("")) {
                // The fast-double-click check guards only the NFastEnterActivity paths; named
                // classes open without it.
                if(CommonUtil.isFastDoubleClick()) {
                    return;
                }else {
                    intent = new Intent(getActivity(),
                            NFastEnterActivity.class);
                }
            } else {
                try {
                    intent = new Intent(getActivity(),
                            Class.forName(cls));


                    // Only grid positions 0 and 1 get extras when they point to
                    // MClassifyMoreActivity, with contentIds "-1" and "-2"; other positions open
                    // it without them.
                    if (cls
                            .equals("com.cmcc.fj12580.MClassifyMoreActivity") && position == 0) {
                        intent.putExtra("contentId", "-1");
                        intent.putExtra("titleName", "美食");
                    } else if (cls
                            .equals("com.cmcc.fj12580.MClassifyMoreActivity") && position == 1) {
                        intent.putExtra("contentId", "-2");
                        intent.putExtra("titleName", "汽车服务");
                    }

                } catch (ClassNotFoundException e) {
                    if(CommonUtil.isFastDoubleClick()) {
                        return;
                    }else {
                        intent = new Intent(getActivity(),
                                NFastEnterActivity.class);
                    }
                }
            }

            startActivity(intent);
        }
    };

    private AdapterView.OnItemClickListener shopItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {

            Intent intent= null;
            // A second tap that comes too quickly is dropped before the item is read.
            if(CommonUtil.isFastDoubleClick()) {
                return;
            }else {
                intent= new Intent(
                        getActivity(),
                        ShopDetailActivity.class);
            }
            ShopBean shop = (ShopBean) parent
                    .getItemAtPosition(position);

            // The extras that MDeal.gotoShopDetail sends.
            intent.putExtra("reqType", shop.getProductFlag());
            intent.putExtra("productId", shop.getProductId());
            // The detail title comes from the product flag through MDeal, not from the shop's
            // name.
            intent.putExtra("productName", MDeal.getDetailName(shop.getProductFlag()));

            startActivity(intent);
        }
    };

    private View.OnClickListener viewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnBack:
                    ((MainActivity) getActivity()).changeCity();
                    break;
                case R.id.tvSearh:
                    Intent recomIntent = new Intent(getActivity(), SearchActivity.class);


                    ActivityOptionsCompat optionsCompat;
                    // Android 5.0+ transition animation
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), cityButton, "search");
                        startActivity(recomIntent, optionsCompat.toBundle());
                    } else {
                        startActivity(recomIntent);
                        getActivity().overridePendingTransition(R.anim.activity_up, 0);
                    }

                    break;
            }
        }
    };

    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // getChildAt returns null for a position past the last indicator, and in that case the
            // toggle is skipped.
            if ((RadioButton) indicatorGroup
                    .getChildAt(position) != null) {
                ((RadioButton) indicatorGroup
                        .getChildAt(position)).toggle();
            }
            // The pager is given the new position and the number of indicators.
            bannerPager.setIndex(position,
                    indicatorGroup.getChildCount());
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    private void updateStickyVisibility() {
        int[] location = new int[2];
        fastEntranceGrid.getLocationOnScreen(location);
        int fastEntranceGridLocation = location[1];
        // Shows the sticky grid once the main grid's top on screen rises above entranceTop +
        // contentOffset. With a contentOffset of 200 and the grid at y 150, 0 + 200 > 150 makes it
        // visible; at y 260 it is hidden. Visibility is changed only when it differs from the
        // current state.
        if (entranceTop + contentOffset > fastEntranceGridLocation) {
            if (stickyEntranceGrid.getVisibility() == View.GONE) {
                stickyEntranceGrid.setVisibility(View.VISIBLE);
            }
        } else {
            if (stickyEntranceGrid.getVisibility() == View.VISIBLE) {
                stickyEntranceGrid.setVisibility(View.GONE);
            }
        }
    }

    private void postLayoutCheck() {
        // The height is read in a posted runnable because it is 0 until the title bar has been
        // laid out.
        titleLayout.post(new Runnable() {
            @Override
            public void run() {
                scrollOffset = titleLayout.getHeight();
            }
        });
    }

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        // Computed once: the top of the window's content view plus the title bar height gives the
        // y below which the grid counts as covered. Below API 14, a height from ToolUtil is added
        // on top.
        if (firstScroll) {
            firstScroll = false;
            contentOffset = getActivity().getWindow().findViewById(
                    android.R.id.content).getTop()
                    + scrollOffset;
            if (Build.VERSION.SDK_INT < 14) {
                contentOffset += ToolUtil.getToptitleHeight(getActivity());
            }
        }
        updateStickyVisibility();
    }

    @Override
    public void onBottom() {
        // Loads the next page only if no page request is running and more shops exist than are
        // held. The counter is raised so that loadMissing waits for this page.
        if (canLoadMore) {
            if (shopList.size() < totalCount) {
                canLoadMore = false;
                moreView.showLoading();
                pendingRequests++;
                loadShops(false, false);
            }
        }
    }
}
