/*
 * Linear layout that inflates its own content, skipping inflation when the layout id is zero. It
 * then runs its setup hooks in a fixed order: data, views, listeners.
 */
package com.cmcc.fj12580.flow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public abstract class BaseInflateLayout extends LinearLayout {

    private LayoutInflater inflater;

    public BaseInflateLayout(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        if (getLayoutResId() != 0) {
            inflater.inflate(getLayoutResId(), this, true);
        }
        // These hooks run before subclass field initializers, and those initializers later
        // overwrite anything the hooks set.
        initData(context);
        initViews(context);
        initListeners(context);
    }

    protected abstract int getLayoutResId();

    protected abstract void initViews(Context context);

    protected abstract void initListeners(Context context);

    protected abstract void initData(Context context);

}
