/*
 * Collapsible panel that shows a grid of recommended products under a title and checkbox, and
 * opens a detail screen for a tapped product. The checkbox, and the title through
 * CheckClickListener, show or hide the grid and its divider line, calling the stored click
 * listener when opening. bindProducts must run before updateProducts or updateVisibility, because
 * it creates the adapter they use. A tapped product without a description is taken from a
 * preference cache or fetched through ProductResponseHandler, which caches it and calls
 * openProductDetail back.
 */
package com.cmcc.fj12580.flow.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.flow.BestProductDetailActivity;
import com.cmcc.fj12580.flow.adapter.BestProductAdapter;
import com.cmcc.fj12580.flow.bean.BestProduct;
import com.cmcc.fj12580.flow.bean.UserProduct;
import com.cmcc.fj12580.flow.network.AccountCipher;
import com.cmcc.fj12580.flow.util.PrefsUtil;
import com.cmcc.fj12580.net.ApiRequests;

import java.util.ArrayList;
import java.util.List;

public class BestNetProductsView extends RelativeLayout
        implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = BestNetProductsView.class.getSimpleName();
    private View lineView;
    private TextView titleView;
    private MyGridView gridView;
    private boolean showProducts = false;
    private String title;
    private BestProductAdapter adapter;
    private ArrayList<BestProduct> bestProducts;
    CheckBox checkBox;
    OnClickListener onClickListener;

    Context context;
    public List<UserProduct> userProducts;
    private ArrayList<Long> purchasedIds = new ArrayList<>();
    private String mobileNumber;
    private Intent intent;

    public BestNetProductsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_best_net_products, this, true);
        // Styled indices 0 and 1 are read as the title text and the initial showProducts flag
        // (default false); onFinishInflate applies the title and lets the flag drive the grid and
        // checkbox.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BestNetProductsView);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = ta.getIndex(i);
            switch (index) {
                case 0:
                    title = ta.getString(0);
                    break;
                case 1:
                    showProducts = ta.getBoolean(1, false);
                    break;
            }
        }
        ta.recycle();
        // The panel starts hidden and becomes visible only through updateProducts with a non-empty
        // list or through updateVisibility.
        setVisibility(View.GONE);
    }

    /**
     * The listener is stored, not registered on this layout, and is invoked when the panel is
     * switched open through the checkbox, setChecked or the title.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public BestNetProductsView(Context context) {
        this(context, (AttributeSet) null);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        lineView = findViewById(R.id.lineBest);
        gridView = (MyGridView) findViewById(R.id.lvBestPrudenList);
        gridView.setOnItemClickListener(this);
        if (showProducts) {
            gridView.setVisibility(VISIBLE);
        } else {
            gridView.setVisibility(GONE);
        }
        checkBox = (CheckBox) findViewById(R.id.cbBest11);
        // The listener is attached before setChecked, so an initial true flag that changes the
        // box's state already runs onCheckedChanged and shows the line and grid.
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setChecked(showProducts);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setTextColor(context.getResources().getColor(R.color.green));
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        titleView.setOnClickListener(new CheckClickListener(this));
    }

    public void setChecked(boolean checked) {
        if (checkBox != null) {
            checkBox.setChecked(checked);
        }
    }

    public void bindProducts(ArrayList<BestProduct> bestProducts) {
        this.bestProducts = bestProducts;
        adapter = new BestProductAdapter(context, bestProducts);
        gridView.setAdapter(adapter);
    }

    public void setUserProducts(List<UserProduct> userProducts) {
        this.userProducts = userProducts;
    }

    /**
     * Hides the panel when AccountCipher.isEmpty reports the list empty; otherwise shows it and
     * swaps the list in both the field and the adapter, keeping onItemClick positions aligned with
     * the grid.
     */
    public void updateProducts(ArrayList<BestProduct> bestProducts) {
        if (AccountCipher.isEmpty(bestProducts)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            this.bestProducts = bestProducts;
            adapter.setProducts(bestProducts);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the panel only if the adapter already holds items and the caller asks for it.
     */
    public void updateVisibility(boolean showProducts) {
        if (adapter.getCount() > 0 && showProducts) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * The parameter shadows the showProducts field, which keeps its constructor value; only the
     * line and grid visibility follow the box.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean showProducts) {
        if (showProducts) {
            lineView.setVisibility(VISIBLE);
            gridView.setVisibility(VISIBLE);
            if (onClickListener != null) {
                onClickListener.onClick(compoundButton);
            }
        } else {
            lineView.setVisibility(GONE);
            gridView.setVisibility(GONE);
        }
    }

    /**
     * A product with a description opens at once; otherwise a cached JSON copy stored under its
     * deal_id (e.g. key "42") is parsed and opened, and the network request is made only when no
     * copy exists.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        BestProduct product = bestProducts.get(position);
        if (TextUtils.isEmpty(product.deal_id_desc)) {
            String preferenceProduct = PrefsUtil.getString(context, product.deal_id + "");
            if (!TextUtils.isEmpty(preferenceProduct)) {
                BestProduct product2 = JSONObject.parseObject(preferenceProduct, BestProduct.class);
                openProductDetail(product2);
            } else {
                requestProductDetail(product);
            }
        } else {
            openProductDetail(product);
        }
    }

    /**
     * The loading dialog shown here is dismissed by ProductResponseHandler on every branch of
     * onResponse.
     */
    private void requestProductDetail(BestProduct product) {
        mobileNumber = PreferenceStore.getInstance(context).getString("mobileNumber");
        LoadingDialog.show(context);
        ApiRequests.getProductByMobile(context, product.deal_id + "", mobileNumber, new ProductResponseHandler(this));
    }

    /**
     * One Intent is reused across taps; its class and all three extras are set again each time, so
     * no value from an earlier product remains. A null product is ignored.
     */
    void openProductDetail(BestProduct product) {
        if (product != null) {
            if (intent == null) {
                intent = new Intent();
            }
            intent.setClass(context, BestProductDetailActivity.class);
            intent.putExtra("is_show_order", true);
            intent.putExtra("is_have_product", hasPurchased(product.deal_id));
            intent.putExtra("bestProduct", product);
            context.startActivity(intent);
        }
    }

    /**
     * Linear scan of the user's products by deal_id; a missing or empty list means not purchased.
     */
    private boolean hasPurchased(long id) {
        if (userProducts == null || userProducts.size() == 0) return false;
        for (UserProduct product : userProducts) {
            if (product.deal_id == id) {
                return true;
            }
        }
        return false;
    }
}
