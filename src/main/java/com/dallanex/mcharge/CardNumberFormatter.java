/*
 * Groups a card number for display by inserting spaces, and tests whether text already carries its
 * spaces in the expected places. formatCardNumber is a static helper that needs no instance.
 * isValidLength works on the instance and returns true when the spacing has to be redone.
 * createWatcher hands this formatter, with its stored activity and input field, to a new
 * LengthLimitWatcher.
 */
package com.dallanex.mcharge;

import android.app.Activity;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 卡号格式化类<br>
 * 提供格式化卡号输入的方法
 */
public class CardNumberFormatter {
    /** Activity对象 */
    Activity activity;

    /** 卡号输入框 */
    private EditText input;

    /**
     * 构造格式化类<br>
     * 
     * @param activity
     *            Activity实例
     * @param input
     *            卡号输入框对象
     */
    public CardNumberFormatter(Activity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    /**
     * 格式化号码<br>
     * 在第3、7个字符后添加空格 如：123 4567 8901，不足4位时返回空字符串
     * 
     * @param cardNumber
     *            待格式化的号码
     * @return 格式化结果
     */
    public static String formatCardNumber(String cardNumber) {
        // Existing spaces are stripped first so already formatted text is regrouped from scratch:
        // "123 4567 8901" becomes "12345678901" and then "123 4567 8901" again.
        String tempString = cardNumber.replace(" ", "");
        char[] temp = tempString.toCharArray();
        StringBuffer sb = new StringBuffer();
        // 分别在第4、8位前加上空格
        if (tempString.length() >= 8) {
            for (int i = 0; i < temp.length; i++) {
                if (i == 3 || i == 7) {
                    sb.append(" ");
                }
                sb.append(temp[i]);
            }
        } else if (tempString.length() >= 4) {
            for (int i = 0; i < temp.length; i++) {
                if (i == 3) {
                    sb.append(" ");
                }
                sb.append(temp[i]);
            }
        }
        return sb.toString();
    }

    /**
     * 判断当前输入的空格位置是否需要重新格式化<br>
     * 
     * @param cardNumber
     *            当前输入的内容
     * @return 检查结果
     */
    final boolean isValidLength(String cardNumber) {
        // Empty or short text never needs regrouping, so false is returned.
        if (TextUtils.isEmpty(cardNumber) || cardNumber.length() < 4) {
            return false;
        }
        // index is the first space; secondIndex is the second space's offset within the text after
        // the first, so a correct group of four gives 4.
        int index = cardNumber.indexOf(" ");
        int secondIndex = 0;
        if (index > 0) {
            secondIndex = cardNumber.substring(index + 1).indexOf(" ");
        }
        // 根据不同字符长度确定空格的位置
        if (cardNumber.length() >= 4 && cardNumber.length() <= 8
                && index == 3) {
            return false;
        }
        // Text longer than eight must also have its second space four characters after the first:
        // "123 4567 8" passes with 3 and 4, while "1234 5" reaches the final true because its
        // first space sits at 4.
        if (cardNumber.length() > 8 && index == 3 && secondIndex == 4) {
            return false;
        }
        return true;
    }

    /**
     * 构造文本监听器<br>
     * 
     * @return 文本监听器
     */
    public TextWatcher createWatcher() {
        return new LengthLimitWatcher(this);
    }
}
