/*
 * Builds the amount-selection screen as a view tree. buildContentView puts a hint label, a
 * horizontal divider, a three-column grid and a description section inside a scroll view, then
 * appends that scroll view to a title bar that carries a back button. createGridView stores each
 * grid it creates in gridView, so that field holds only the most recent grid, and only after
 * buildContentView or createGridView has run. The description passed to the constructor is applied
 * through a RechargePage instance when the content view is built.
 */
package com.dallanex.mcharge;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cmcc.fj12580.flow.view.MyGridView;

/**
 * 选择充值金额页面
 * 
 */
public class AmountSelectPage extends ViewFactory {

    private Context ctx;

    /**
     * Null until createGridView runs; each later call replaces it with a new grid.
     */
    private GridView gridView;

    private String desc;

    public AmountSelectPage(Context context, String description, int[] customAmount) {
        super(context);
        this.ctx = context;
        this.desc = description;

    }

    /**
     * 创建选择充值金额的提示控件
     *
     * @return 选择充值金额的提示控件
     */
    private View createAmountHint() {
        TextView hintTextView = new TextView(ctx);
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins combine inherited paddings with a fixed 8dp top value, converted to pixels
        // for the screen density.
        lParams.setMargins(paddingMedium, DensityUtil.dpToPx(ctx, 8), paddingMedium,
                paddingSmall);
        hintTextView.setLayoutParams(lParams);
        hintTextView.setText("选择充值金额");
        hintTextView.setTextColor(Color.BLACK);
        hintTextView.setTextSize(FontSizes.textSizeLarge);

        return hintTextView;
    }

    @Override
    public ImageView createVerticalLine(Context context) {
        ImageView vImageView = new ImageView(context);
        vImageView.setImageResource(ResourceUtil.getDrawableId(context, "line_v"));
        LinearLayout.LayoutParams vLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // FIT_XY stretches the line drawable over the full parent height, while the width stays at
        // the drawable's own width.
        vImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        vImageView.setLayoutParams(vLayoutParams);
        return vImageView;
    }

    /**
     * 
     * 生成选择金额页面的布局，加进了各个要素
     * 
     * 
     */
    public View buildContentView() {
        ScrollView sView = new ScrollView(ctx);
        LinearLayout.LayoutParams sViewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        sView.setLayoutParams(sViewParams);
        sView.setPadding(marginMedium, 0, marginMedium, 0);
        sView.setVerticalScrollBarEnabled(false);
        sView.setBackgroundResource(ResourceUtil.getDrawableId(ctx,
                "ump_background"));

        Button aButton = ViewFactory.createButton(ctx, "btn_back_on",
                "btn_back_off", "返回",
                4097);

        // The title bar is the returned root; the scroll view is appended to it last, after
        // whatever createTitleBar already placed in it.
        LinearLayout qiface = createTitleBar(ctx, "选择金额", aButton, null);

        // Content
        LinearLayout qifaceContent = new LinearLayout(ctx);
        LinearLayout.LayoutParams qifaceContentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        qifaceContent.setLayoutParams(qifaceContentParams);
        qifaceContent.setOrientation(LinearLayout.VERTICAL);

        qifaceContent.addView(createAmountHint());

        LinearLayout.LayoutParams hParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hParams.setMargins(paddingMedium, 0, paddingMedium, 0);
        // The divider gets its own params with medium side margins, so it lines up with the hint
        // text above it.
        qifaceContent.addView(createHorizontalLine(ctx), hParams);

        qifaceContent.addView(createGridView(ctx));

        RechargePage addr = new RechargePage(ctx);
        // setDescription is called only after this section has been created and added to the
        // content layout.
        qifaceContent.addView(addr.createDescriptionSection(ctx, 0));
        addr.setDescription(desc);

        sView.addView(qifaceContent);

        qiface.addView(sView);
        return qiface;
    }

    /**
     * (创建资费展示 )
     */
    public View createGridView(Context context) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(paddingMedium, marginMedium, paddingMedium, 0);

        gridView = new MyGridView(context, null);
        gridView.setLayoutParams(lp);
        // The grid is fixed at three columns per row; no adapter is attached in this method.
        gridView
                .setNumColumns(3);
        gridView.setHorizontalScrollBarEnabled(false);
        gridView.setId(8);
        return gridView;
    }
}
