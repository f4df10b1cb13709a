/*
 * Static helpers for Android views: measuring a view's unconstrained size, sizing a ListView to
 * show every row, reading a view's window or screen position, cutting a bitmap to rounded corners,
 * and formatting a selected-ticket count as markup. The ListView helpers build each row through
 * the adapter rather than reading children that are already laid out.
 */
package com.cmcc.fj12580.flow.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ViewUtils {
    private static final String TAG = ViewUtils.class.getSimpleName();

    /**
     * Measuring with UNSPECIFIED in both directions yields the view's preferred size with no
     * parent limit; measureWidth does the same and reads the width instead.
     */
    public static int measureHeight(View view) {
        int height;
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        height = view.getMeasuredHeight();
        return height;
    }

    public static int measureWidth(View view) {
        int width;
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        width = view.getMeasuredWidth();
        return width;
    }

    private final static int DEFAULT_SIZE = 80;

    /**
     * Returns a new ARGB_8888 bitmap of the same size, whose pixels outside a rounded rectangle of
     * radius roundPx are transparent.
     */
    public static Bitmap roundCorners(Bitmap bitmap, final float roundPx) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // The canvas was cleared to transparent and the rounded shape drawn opaque, so SRC_IN
        // paints the bitmap only inside that shape and cuts off its corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * 动态调整ListView的宽度
     *
     * @param mListView listview
     */

    public static void setListViewWidth(ListView mListView) {
        // Widens the ListView to its widest row plus ten percent, e.g. 200 px gives 220; a new row
        // view is built for each position, and nothing changes when there is no adapter or no row.
        ListAdapter adapter = mListView.getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int maxWidth = 0;
        for (int i = 0, count = adapter.getCount(); i < count; i++) {
            int width = measureWidth(adapter.getView(i, null, mListView));
            if (maxWidth < width)
                maxWidth = width;
        }
        ViewGroup.LayoutParams layoutParams = mListView.getLayoutParams();
        if (layoutParams == null)
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        int addWidth = (int) (maxWidth + 0.1F * maxWidth);
        layoutParams.width = addWidth;
        mListView.setLayoutParams(layoutParams);
    }

    /**
     * 动态调整ListView的高度
     */

    public static void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null || listAdapter.getCount() == 0) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount();
             i < len; i++) { //listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes a spec of UNSPECIFIED mode with size 0, giving each row its
            // unconstrained height.
            listItem.measure(0, 0); //计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); //统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three rows of 50 px with a 2 px divider give 150 + 2 * 2 = 154.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        //listView.getDividerHeight()获取子项间分隔符的高度
        //params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Estimates the height as the first row's height times the row count plus dividers, exact only
     * when all rows are equally tall; e.g. 4 rows of 40 px with 1 px dividers give 163.
     */
    public static int getListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null || listAdapter.getCount() == 0) {
            return 0;
        }
        int totalHeight;
        totalHeight = measureHeight(listAdapter.getView(0, null, listView))
                * listAdapter.getCount();
        int dividerHeight = listView.getDividerHeight();
        totalHeight += dividerHeight * (listAdapter.getCount() - 1);
        return totalHeight;
    }

    /**
     * Window-relative Y of the view's top-left corner; getViewX returns its X.
     */
    public static int getViewY(View view) {
        int[] locations = new int[2];
        view.getLocationInWindow(locations);
        return locations[1];
    }

    public static int[] getLocationInWindow(View view) {
        int[] locations = new int[2];
        view.getLocationInWindow(locations);
        return locations;
    }

    public static int[] getLocationOnScreen(View view) {
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        return locations;
    }

    public static int getViewX(View view) {
        int[] locations = new int[2];
        view.getLocationInWindow(locations);
        return locations[0];
    }

    /**
     * Builds markup with the count inside a red font tag, for text shown through an HTML-aware
     * renderer.
     */
    public static String buildSelectedTicketText(int count) {
        final String txt = "已选购<font color=\"#ff0000\">" + count + "</font>张票";
        return txt;
    }
}
