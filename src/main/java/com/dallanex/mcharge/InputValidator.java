/*
 * Validates user input on the payment screens; each check returns true on success and otherwise
 * shows a 提示 alert through DialogUtil.showAlert and returns false. Emptiness is tested first in
 * every method, which matters because CommonUtil.isDigits accepts an empty string. The context is
 * passed straight to DialogUtil, so it has to be an Activity whenever a check fails.
 */
package com.dallanex.mcharge;

import android.content.Context;
import android.text.TextUtils;

import java.util.Calendar;

/**
 * 校验用户输入的数据.
 * */
public class InputValidator {

    /**
     * 校验安全码是否合法，只校验非空和是否为数字<br>
     * 
     * @param context
     *            Context 上下文对象
     * @param code
     *            String 待校验的安全码
     * @return boolean 校验结果 true:校验通过，合法 false:校验不通过，不合法
     */
    public static boolean checkSecurityCode(Context context, String code) {
        boolean isCheckSuccess = false;
        if (TextUtils.isEmpty(code)) {
            DialogUtil.showAlert(context, "提示", "请输入安全码");
        } else {
            // 安全码至少3位
            if (!CommonUtil.isDigits(code) || code.length() < 3) {
                DialogUtil.showAlert(context, "提示", "安全码输入错误，请重新输入");
            } else {
                isCheckSuccess = true;
            }
        }
        return isCheckSuccess;
    }

    /**
     * 校验手机号码是否合法<br>
     * 
     * @param context
     *            Context 上下文对象
     * @param phone
     *            String 待校验的手机号码
     * @return boolean 校验结果 true:校验通过，合法 false:校验不通过，不合法
     */
    public static boolean checkPhone(Context context, String phone) {
        boolean isCheckSuccess = false;
        if (TextUtils.isEmpty(phone)) {
            DialogUtil.showAlert(context, "提示", "    请输入手机号码");
        } else {
            // isValidPhone expects exactly 11 digits starting with 1, so callers strip spaces
            // first, as ItemClickListener does.
            if (!CommonUtil.isValidPhone(phone)) {
                DialogUtil.showAlert(context, "提示", "手机号码输入错误，请重新输入");
            } else {
                isCheckSuccess = true;
            }
        }
        return isCheckSuccess;
    }

    /**
     * 校验信用卡号是否合法，只校验非空和是否为数字<br>
     * 
     * @param context
     *            Context 上下文对象
     * @param cardNumber
     *            String 待校验的信用卡卡号
     * @return boolean 校验结果 true:校验通过，合法 false:校验不通过，不合法
     */
    public static boolean checkCardNumber(Context context, String cardNumber) {
        boolean isCheckSuccess = false;
        if (TextUtils.isEmpty(cardNumber)) {
            DialogUtil.showAlert(context, "提示", "请输入信用卡卡号");
        } else {
            // 卡号至少15位
            if (!CommonUtil.isDigits(cardNumber) || cardNumber.length() < 15) {
                DialogUtil.showAlert(context, "提示", "信用卡卡号输入错误，请重新输入");
            } else {
                isCheckSuccess = true;
            }
        }
        return isCheckSuccess;
    }

    /**
     * 校验信用卡的有效期是否合法<br>
     * 
     * @param context
     *            Context 上下文对象
     * @param expiry
     *            String 待校验的信用卡有效期(MM/YY格式)
     * @return boolean 校验结果 true:校验通过，合法 false:校验不通过，不合法
     */
    public static boolean checkExpiry(Context context, String expiry) {
        boolean isCheckSuccess = false;
        if (TextUtils.isEmpty(expiry)) {
            DialogUtil.showAlert(context, "提示", "请选择有效期");
        } else {
            StringBuilder dateBuilder = new StringBuilder();
            // expiry is expected as MM/YY: after the slash is removed, characters 0 and 1 are the
            // month and the rest the two-digit year; text too short or not numeric throws from
            // substring or parseInt.
            String tempString = expiry.replace("/", "");
            dateBuilder.append(tempString);
            Calendar mCalendar = Calendar.getInstance();
            // year is the entered two-digit year minus the current year's last two digits; zero
            // means the card expires this year.
            int year = Integer.parseInt(dateBuilder.substring(2,
                    dateBuilder.length())) - (mCalendar.get(Calendar.YEAR) - 2000);
            if (year == 0) {
                // Calendar的月份从0开始
                int month = Integer.parseInt(dateBuilder.substring(0, 2))
                        - (mCalendar.get(Calendar.MONTH) + 1);
                if (month < 0) {
                    DialogUtil.showAlert(context, "提示", "填写的时间已过期，请重新输入");
                    return isCheckSuccess;
                }
            }
            isCheckSuccess = true;
        }
        return isCheckSuccess;
    }

    /**
     * 校验信用卡短信验证码是否合法，只校验非空和是否为数字<br>
     * 
     * @param context
     *            Context 上下文对象
     * @param smsCode
     *            String 待校验的短信验证码
     * @return boolean 校验结果 true:校验通过，合法 false:校验不通过，不合法
     */
    public static boolean checkSmsCode(Context context, String smsCode) {
        boolean isCheckSuccess = false;
        if (TextUtils.isEmpty(smsCode)) {
            DialogUtil.showAlert(context, "提示", "请输入短信验证码");
        } else {
            // 短信验证码至少4位
            if (smsCode.length() < 4 || !CommonUtil.isDigits(smsCode)) {
                DialogUtil.showAlert(context, "提示", "验证码输入错误，请重新输入");
            } else {
                isCheckSuccess = true;
            }
        }
        return isCheckSuccess;
    }
}
