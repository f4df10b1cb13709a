/*
 * Builds the recharge result screens from the time, number and amount passed to the constructor.
 * buildSuccessView returns a title bar that holds a success panel and a confirm button, while
 * buildFailureView returns a standalone panel whose confirm button calls the listener it is given.
 * Both lay out a RelativeLayout of three label/value rows that is placed purely by view ids. Each
 * style helper puts its view below the view whose id it receives and aligns it with a fixed anchor
 * id. The dark and light helper pairs differ in text color.
 */
package com.dallanex.mcharge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 充值结果页面（成功页面与失败页面）
 */
public class RechargeResultPage extends ViewFactory {
    private Context context;

    private String time; // 充值时间

    private String number; // 充值号码

    private String amount; // 充值金额

    /**
     * The time, number and amount are stored as given and shown verbatim in the value rows; only
     * the amount later gets " 元" appended.
     */
    public RechargeResultPage(Context c, String time, String num, String amt) {
        super(c);
        this.context = c;
        this.time = time;
        this.number = num;
        this.amount = amt;
    }

    /**
     * (创建支付成功页面提示内容，黑色字体)
     */
    private void styleDarkLabel(TextView aView, String aText, int aBelowViewId) {
        // Each label sits below the view with id aBelowViewId and shares its left edge with the
        // headline (id 65540), so all labels form one column under the headline.
        aView.setText(aText);
        aView.setTextColor(Color.BLACK);
        aView.setTextSize(FontSizes.textSizeLarge);
        RelativeLayout.LayoutParams lParam = newLabelParams();
        lParam.addRule(RelativeLayout.BELOW, aBelowViewId);
        lParam.addRule(RelativeLayout.ALIGN_LEFT, 65540);
        aView.setLayoutParams(lParam);
    }

    /**
     * (创建支付成功页面提示内容，黑色字体；颜色不为0时显示为金额)
     */
    private void styleDarkAmountLabel(TextView aView, String aAmt,
                                      int aAnchorId, int aColor) {
        // Zero selects the plain branch, so a transparent color (value 0) can never be requested
        // for a colored value; plain values align left with the amount value (id 65541), forming a
        // column with it.
        if (aColor == 0) {
            aView.setText(aAmt);
            aView.setTextColor(Color.BLACK);
            aView.setTextSize(FontSizes.textSizeLarge);
            RelativeLayout.LayoutParams lParam = newLabelParams();
            lParam.addRule(RelativeLayout.BELOW, aAnchorId);
            lParam.addRule(RelativeLayout.ALIGN_LEFT, 65541);
            aView.setLayoutParams(lParam);

        } else {
            // For example, amount "50" with Colors.colorOrange becomes "50 元" in orange.
            aView.setText(aAmt + " 元");
            aView.setTextColor(aColor);
            aView.setTextSize(FontSizes.textSizeLarge);
            RelativeLayout.LayoutParams lParam = newLabelParams();
            // The colored value is placed right of the amount label (id 65538) with a 12dp gap
            // converted to pixels; this fixes the value column that later plain values align to.
            lParam.setMargins(DensityUtil.dpToPx(context, 12.0F), 0, 0, 0);
            lParam.addRule(RelativeLayout.BELOW, aAnchorId);
            lParam.addRule(RelativeLayout.RIGHT_OF, 65538);
            aView.setLayoutParams(lParam);
        }
    }

    /**
     * (支付失败页面提示内容，白色字体)
     */
    private void styleLightLabel(TextView aLabelView, String aLabel, int aBelowId) {
        // Same placement as styleDarkLabel; only the white text color differs.
        aLabelView.setText(aLabel);
        aLabelView.setTextColor(Color.WHITE);
        aLabelView.setTextSize(FontSizes.textSizeLarge);
        RelativeLayout.LayoutParams lParam = newLabelParams();
        lParam.addRule(RelativeLayout.BELOW, aBelowId);
        lParam.addRule(RelativeLayout.ALIGN_LEFT, 65540);
        aLabelView.setLayoutParams(lParam);
    }

    /**
     * (支付失败页面提示内容，白色字体；颜色不为0时显示为金额)
     */
    private void styleLightAmountLabel(TextView aAmtView, String aAmt, int aBelowId, int aColor) {
        // Mirrors styleDarkAmountLabel except that plain values are white; a zero color again
        // selects the plain branch.
        if (aColor == 0) {
            aAmtView.setText(aAmt);
            aAmtView.setTextColor(Color.WHITE);
            aAmtView.setTextSize(FontSizes.textSizeLarge);
            RelativeLayout.LayoutParams lParam = newLabelParams();
            lParam.addRule(RelativeLayout.BELOW, aBelowId);
            lParam.addRule(RelativeLayout.ALIGN_LEFT, 65541);
            aAmtView.setLayoutParams(lParam);
        } else {

            aAmtView.setText(aAmt + " 元");
            aAmtView.setTextColor(aColor);
            aAmtView.setTextSize(FontSizes.textSizeLarge);
            RelativeLayout.LayoutParams lParam = newLabelParams();
            lParam.setMargins(DensityUtil.dpToPx(context, 12.0F), 0, 0, 0);
            lParam.addRule(RelativeLayout.BELOW, aBelowId);
            lParam.addRule(RelativeLayout.RIGHT_OF, 65538);
            aAmtView.setLayoutParams(lParam);

        }
    }

    /**
     * A new object per call matters because rules added with addRule stay on the params object;
     * sharing one object would give every view the same rules.
     */
    private RelativeLayout.LayoutParams newLabelParams() {
        return new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns a full-size vertical panel on the list_bg background: the RelativeLayout table
     * first, then a centred 确定 button whose clicks go to aListener.
     */
    public View buildFailureView(View.OnClickListener aListener) {
        LinearLayout qiface = new LinearLayout(context);
        LinearLayout.LayoutParams qifaceParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        qiface.setOrientation(LinearLayout.VERTICAL);
        qiface.setBackgroundResource(ResourceUtil.getDrawableId(context,
                "list_bg"));
        qiface.setLayoutParams(qifaceParam);

        RelativeLayout qifaceContent = new RelativeLayout(context);
        TextView aFailView = new TextView(context);
        aFailView.setTextColor(Color.WHITE);
        aFailView.setTextSize(FontSizes.textSizeHuge + 4);
        aFailView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        aFailView.setId(65540);
        aFailView.setText("抱歉，充值失败！");
        // This dark green replaces the white set a few lines above, because the later setTextColor
        // call wins.
        aFailView.setTextColor(0xFF006400);
        RelativeLayout.LayoutParams lParam1 = newLabelParams();
        lParam1.setMargins(paddingLarge, paddingLarge, 0, marginMedium);
        aFailView.setLayoutParams(lParam1);
        qifaceContent.addView(aFailView);

        TextView aAmtLabel = new TextView(context);
        aAmtLabel.setId(65538);
        // The rows chain vertically: the amount label sits below headline 65540, the time label
        // below 65538, and the number label below 65537.
        styleLightLabel(aAmtLabel, "充值金额:", 65540);
        qifaceContent.addView(aAmtLabel);

        TextView aAmtTextView = new TextView(context);
        aAmtTextView.setId(65541);
        // Passing Colors.colorOrange takes the colored branch, giving for example "50 元" to the
        // right of the amount label; the time and number values below pass 0 and take the plain
        // branch.
        styleLightAmountLabel(aAmtTextView, amount, 65540,
                Colors.colorOrange);

        qifaceContent.addView(aAmtTextView);

        TextView aPurchaseDatetimeLabel = new TextView(context);
        aPurchaseDatetimeLabel.setId(65537);
        styleLightLabel(aPurchaseDatetimeLabel, "充值时间:",
                65538);
        qifaceContent.addView(aPurchaseDatetimeLabel);

        TextView aPurchaseDatetimeValueLabel = new TextView(context);
        aPurchaseDatetimeValueLabel.setId(65542);
        // The time value sits below the amount value (65541) and the number value below the time
        // value (65542), so the values keep their own column beside the labels.
        styleLightAmountLabel(aPurchaseDatetimeValueLabel, time,
                65541, 0);
        qifaceContent.addView(aPurchaseDatetimeValueLabel);

        TextView aMobileNoLabel = new TextView(context);
        aMobileNoLabel.setId(65539);
        styleLightLabel(aMobileNoLabel, "充值号码:",
                65537);
        // The bottom padding on the number label adds space before the message that is placed
        // under it.
        aMobileNoLabel.setPadding(0, 0, 0, marginMedium);
        qifaceContent.addView(aMobileNoLabel);

        TextView aMobileNoValueLabel = new TextView(context);
        aMobileNoValueLabel.setId(65543);
        styleLightAmountLabel(aMobileNoValueLabel, number,
                65542, 0);
        qifaceContent.addView(aMobileNoValueLabel);

        TextView aMessageLabel = new TextView(context);
        aMessageLabel.setTextColor(Color.WHITE);
        aMessageLabel.setTextSize(FontSizes.textSizeHuge - 2);
        aMessageLabel.setText("您可以重新充值。");
        RelativeLayout.LayoutParams lParam = newLabelParams();
        lParam.addRule(RelativeLayout.BELOW, 65539);
        lParam.addRule(RelativeLayout.ALIGN_LEFT, 65539);
        aMessageLabel.setLayoutParams(lParam);

        qifaceContent.addView(aMessageLabel);

        Button aButton = new Button(context);
        LinearLayout.LayoutParams aButtonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The button lives in the outer LinearLayout, so it uses LinearLayout params and is
        // centred horizontally under the table instead of using RelativeLayout rules.
        aButtonParams.topMargin = marginMedium + marginSmall;
        aButtonParams.gravity = Gravity.CENTER_HORIZONTAL;
        aButton.setGravity(Gravity.CENTER);
        aButton.setLayoutParams(aButtonParams);
        aButton.setBackgroundDrawable(new StateDrawableFactory(context)
                .createButtonBackground("btn_pop_on", "btn_pop_off"));
        aButton.setText("确定");
        aButton.setOnClickListener(aListener);
        aButton.setTextSize(FontSizes.textSizeLarge);
        aButton.setTextColor(Color.WHITE);

        qiface.addView(qifaceContent);
        qiface.addView(aButton);

        return qiface;
    }

    /**
     * Builds the title bar first and adds the whole result panel to it last, so the returned root
     * is the title bar, not the panel.
     */
    public View buildSuccessView() {
        LinearLayout indexPage = createTitleBar(context, "充值结果", null, null);
        LinearLayout qiface = new LinearLayout(context);
        LinearLayout.LayoutParams qifaceParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        qiface.setOrientation(LinearLayout.VERTICAL);
        qiface.setBackgroundResource(ResourceUtil.getDrawableId(context,
                "ump_background"));
        qiface.setLayoutParams(qifaceParam);

        RelativeLayout aSuccView = new RelativeLayout(context);

        // The success table has its own background, drawn over the ump_background of the outer
        // panel.
        aSuccView.setBackgroundResource(ResourceUtil.getDrawableId(context,
                "ump_backgroud_pay"));

        TextView aPaySuccLabel = new TextView(context);
        aPaySuccLabel.setTextColor(Color.GREEN);
        aPaySuccLabel.setTextSize(FontSizes.textSizeHuge);

        aPaySuccLabel.setId(65540);
        aPaySuccLabel.setText("恭喜您，充值成功！");
        RelativeLayout.LayoutParams lParam1 = newLabelParams();
        lParam1.setMargins(paddingLarge, paddingLarge, 0, 0);
        aPaySuccLabel.setLayoutParams(lParam1);
        aSuccView.addView(aPaySuccLabel);

        TextView aAmtLabel = new TextView(context);
        aAmtLabel.setId(65538);
        // The row chain and value column match buildFailureView and use the same ids, so both
        // screens share one set of anchors.
        styleDarkLabel(aAmtLabel, "充值金额:", 65540);
        aSuccView.addView(aAmtLabel);

        TextView aAmtTextView = new TextView(context);
        aAmtTextView.setId(65541);
        styleDarkAmountLabel(aAmtTextView, amount, 65540,
                Colors.colorOrange);

        aSuccView.addView(aAmtTextView);

        TextView aPurchaseDatetimeLabel = new TextView(context);
        aPurchaseDatetimeLabel.setId(65537);
        styleDarkLabel(aPurchaseDatetimeLabel, "充值时间:", 65538);
        aSuccView.addView(aPurchaseDatetimeLabel);

        TextView aPurchaseDatetimeValueLabel = new TextView(context);
        aPurchaseDatetimeValueLabel.setId(65542);
        styleDarkAmountLabel(aPurchaseDatetimeValueLabel, time,
                65541, 0);
        aSuccView.addView(aPurchaseDatetimeValueLabel);

        TextView aMobileNoLabel = new TextView(context);
        aMobileNoLabel.setId(65539);
        styleDarkLabel(aMobileNoLabel, "充值号码:", 65537);
        // Here both the number label and its value get large bottom padding, so both cells of the
        // last row add the same space below them.
        aMobileNoLabel.setPadding(0, 0, 0,
                paddingLarge);
        aSuccView.addView(aMobileNoLabel);

        TextView aMobileNoValueLabel = new TextView(context);
        aMobileNoValueLabel.setId(65543);
        styleDarkAmountLabel(aMobileNoValueLabel, number, 65542, 0);
        aMobileNoValueLabel
                .setPadding(0, 0, 0, paddingLarge);
        aSuccView.addView(aMobileNoValueLabel);

        Button aButton = new Button(context);
        // The button gets id 65544 and a size of 280×44dp converted to pixels; no click listener
        // is set in this method.
        aButton.setId(65544);
        LinearLayout.LayoutParams aButtonParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 280),
                DensityUtil.dpToPx(context, 44));
        aButtonParams.topMargin = paddingLarge + marginSmall;
        aButtonParams.gravity = Gravity.CENTER_HORIZONTAL;
        aButton.setGravity(Gravity.CENTER);
        aButton.setLayoutParams(aButtonParams);
        aButton.setBackgroundDrawable(new StateDrawableFactory(context)
                .createButtonBackground("ump_bt_on", "ump_bt_off"));
        aButton.setText("确定");
        aButton.setTextSize(FontSizes.textSizeLarge);
        aButton.setTextColor(Color.WHITE);

        qiface.addView(aSuccView);
        qiface.addView(aButton);
        indexPage.addView(qiface);
        return indexPage;
    }
}
