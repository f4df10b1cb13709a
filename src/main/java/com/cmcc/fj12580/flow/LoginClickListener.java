/*
 * Opens LoginActivity for a result, using request code 11, when the login button is tapped.
 */
package com.cmcc.fj12580.flow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cmcc.fj12580.LoginActivity;

class LoginClickListener implements View.OnClickListener {
    final RechargeFlowView owner;

    LoginClickListener(RechargeFlowView rechargeFlowView){
        this.owner = rechargeFlowView;
    }

    @Override
    public void onClick(View v) {
        // The owner's context is cast to Activity, so the view must be built from an Activity
        // context or this click throws ClassCastException.
        Intent intent = new Intent();
        intent.setClass(owner.context, LoginActivity.class);
        ((Activity)owner.context).startActivityForResult(intent, 11);
    }
}
