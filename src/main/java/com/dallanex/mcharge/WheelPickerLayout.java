/*
 * Builds a vertical layout holding a horizontal row of two WheelView instances above a full-width
 * button labelled 确定. The views get fixed ids (9896, 6897, 6997) so code holding the returned view
 * can find them with findViewById. No wheel data or click handling is set here, and each buildView
 * call creates new views.
 */
package com.dallanex.mcharge;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dallanex.mcharge.view.WheelView;

/**
 * 两个滚轮加一个确定按钮的布局
 *
 */
public class WheelPickerLayout {

    private Context ctx;

    private int padding;

    /**
     * @param context context used to create the views.
     */
    public WheelPickerLayout(Context context) {
        this.ctx = context;
        // Computed once in pixels from 10dp; it is used as the row's side padding and as the
        // button's margin on all four sides.
        this.padding = DensityUtil.dpToPx(context, 10);
    }

    public View buildView() {
        LinearLayout ll = new LinearLayout(ctx);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ll.setLayoutParams(lp);
        ll.setOrientation(LinearLayout.VERTICAL);

        LinearLayout wheelsContainer = new LinearLayout(ctx);
        wheelsContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        wheelsContainer.setPadding(padding, 0, padding, 0);
        wheelsContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        wheelsContainer.setOrientation(LinearLayout.HORIZONTAL);

        WheelView wvExpYear = new WheelView(ctx);
        wvExpYear.setId(9896);
        LinearLayout.LayoutParams wvlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Both wheels are MATCH_PARENT with weight 1 in a horizontal row, so the negative leftover
        // width is split equally and each wheel ends up with half the row.
        wvlp.weight = 1;
        wvExpYear.setLayoutParams(wvlp);
        wheelsContainer.addView(wvExpYear);

        WheelView wvExpMonth = new WheelView(ctx);
        wvExpMonth.setId(6897);
        wvlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        wvlp.weight = 1;
        wvExpMonth.setLayoutParams(wvlp);
        wheelsContainer.addView(wvExpMonth);

        ll.addView(wheelsContainer);

        Button btn = new Button(ctx);
        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(padding, padding, padding, padding);
        btn.setLayoutParams(lp);
        btn.setText("确定");
        btn.setId(6997);

        ll.addView(btn);
        return ll;
    }
}
