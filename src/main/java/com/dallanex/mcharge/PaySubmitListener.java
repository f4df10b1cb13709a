/*
 * Turns the pay button's click into a PaymentRequest built from PayActivity's inputs and fields,
 * hands it to submitRequest, then clears the inputs. A new card sends the card number
 * RSA-encrypted together with the phone field, trade number and SMS code; a card on file, chosen
 * when isHistory is true, sends its cardIdLast and a time-based trade number instead. Both
 * branches share the channel, card type, pay type, business type, amount, CVV, encrypted expiry
 * and terminal id.
 */
package com.dallanex.mcharge;

import android.view.View;

/**
 * 支付提交按钮监听器<br>
 * 处理提交请求的逻辑，并监听按钮的点击事件
 */
class PaySubmitListener implements View.OnClickListener {
    /** Activity对象 */
    final PayActivity activity;

    /**
     * 构造监听器
     *
     * @param activity Activity对象
     */
    PaySubmitListener(PayActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public void onClick(View v) {
        // A click while the activity's dialog is showing is ignored, so repeated taps send no
        // second request.
        if (activity.dialog != null && activity.dialog.isShowing()) {
            return;
        }

        // On false no request is built at all.
        if (!activity.isInputValid())
            return;

        PaymentRequest request = new PaymentRequest();
        // When activity.isHistory is false the request carries IsHistory "1"; the else branch
        // sends "0".
        if (!activity.isHistory) {
            request.setTradeNo(activity.tradeNo);
            request.setChannelId("C2111000");// 支付渠道，固定值

            request.setMobileId(activity.phoneInput.getText().toString()
                    .replaceAll(" ", ""));
            // The slash is removed before encryptExpiry, so MM/YY goes in as four digits.
            request.setCardExpireDate(activity.encryptExpiry(activity.cardExpireInput
                    .getText().toString().replaceAll("/", "")));
            request.setPickupMobileId(activity.mobileId);// 当前手机号
            request.setCardType("1");
            request.setOrigAmt(activity.origAmt);// 携带当前充值金额
            request.setPayType("1");// 支付方式，固定值
            request.setCvv2(activity.cvv2Input.getText().toString());// 安全码

            request.setBusiType("2"); // 交易类型，业务类型，固定值
            request.setIsHistory("1"); // 是否历史卡支付
            request.setVerifyCode(activity.verifyCodeInput.getText().toString());// 短信验证码
            // Spaces left by the card number grouping are removed before the number is
            // RSA-encrypted with publicKeyTwo.
            request.setSecretCardId(RsaUtil.encrypt(activity.cardNumberInput
                    .getText().toString().replaceAll(" ", ""),
                    RsaPublicKeys.publicKeyTwo));
            request.setTerminalId(activity.terminalId);
        } else {
            request.setCardIdLast(activity.cardIdLast);// 历史卡ID
            request.setChannelId("C2111000");// 支付渠道，固定值
            request.setMobileId(activity.mobileId);// 当前手机号
            request.setCardExpireDate(activity.encryptExpiry(activity.cardExpireInput
                    .getText().toString().replaceAll("/", "")));
            // The trade number here is the current time in milliseconds as text, not
            // activity.tradeNo.
            request.setTradeNo(System.currentTimeMillis() + "");
            request.setPickupMobileId(activity.mobileId);// 当前手机号
            request.setCardType("1");
            request.setOrigAmt(activity.origAmt);// 携带当前充值金额
            request.setPayType("1");// 支付方式，固定值
            request.setCvv2(activity.cvv2Input.getText().toString());// 安全码
            request.setBusiType("2"); // 交易类型，业务类型，固定值
            request.setIsHistory("0"); // 是否历史卡支付
            request.setTerminalId(activity.terminalId);
        }

        // Inputs are cleared only after the request has read them; swapping these two calls would
        // send empty fields.
        activity.submitRequest(request);
        activity.clearInputs();
    }
}
