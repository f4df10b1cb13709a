/*
 * Exposes methods that page JavaScript in a WebView can call; each @JavascriptInterface method
 * forwards to MDeal or MTools with the stored context.
 */
package com.cmcc.fj12580.statistics;

import android.content.Context;
import android.webkit.JavascriptInterface;

/** 
 * 网页Js交互事件
 */
public class WebAppInterface {
    Context mContext;

    public WebAppInterface(Context c) {
        mContext = c;
    }

    @JavascriptInterface
    public void gotoCommodityAction(String id){
        // The three goto*Action methods differ only in the int passed: 0, 1 or 2.
        MDeal.gotoShopDetail(mContext,0,id);
    }

    @JavascriptInterface
    public void gotoGrouponAction(String id){
        MDeal.gotoShopDetail(mContext,1,id);
    }
    
    @JavascriptInterface
    public void gotoCouponAction(String id){
        MDeal.gotoShopDetail(mContext,2,id);
    }

    @JavascriptInterface
    public void gotoLogin(){
        MDeal.startLoginActivity(mContext,21);
    }

    @JavascriptInterface
    public void gotoShare(){
        MTools.getShareStencil(mContext,7,"");
    }
}
