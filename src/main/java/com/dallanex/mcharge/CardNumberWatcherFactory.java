/*
 * Holds the settings and per-field state for grouping a card number into fixed groups, and checks
 * whether typed text keeps that grouping. The instance stores the activity, the maximum length,
 * the input field, a position and a formatting flag, and createWatcher passes the instance to a
 * new CardNumberFormatWatcher. groupLength and enabled are static and so shared by every instance.
 */
package com.dallanex.mcharge;

import android.app.Activity;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 卡号格式化工厂类<br>
 * 提供格式化卡号格式化输入的方法
 */
public class CardNumberWatcherFactory {
    /** 每组数字位数 */
    static int groupLength = 4;

    /** 启用标志 */
    static boolean enabled = false;

    /** Activity对象 */
    Activity activity;

    /** 卡号长度 */
    int maxLength;

    /** 卡号输入框 */
    EditText editText;

    /** 当前输入字符的位置 */
    int position;

    /** 格式化标志 */
    boolean formatting = false;

    /**
     * 构造格式化工厂<br>
     * 
     * @param activity
     *            Activity实例
     * @param maxLength
     *            卡号长度
     * @param editText
     *            卡号输入框对象
     */
    public CardNumberWatcherFactory(Activity activity, int maxLength,
            EditText editText) {
        this.activity = activity;
        this.maxLength = maxLength;
        this.editText = editText;
    }

    /**
     * 判断输入的字符串分组是否需要重新格式化<br>
     * 
     * @param text
     *            待校验字符串
     * @return true:分组不满足规范 false:分组满足规范
     */
    static boolean isValidGrouping(String text) {
        // Each slot records one group's length, taken as the space's offset in the text left after
        // the previous space; five slots allow at most five spaces.
        int[] groupIndices = new int[] { -1, -1, -1, -1, -1 };
        String tempString = new String(text);
        int counter = 0;
        while (true) {
            int index = tempString.indexOf(" ");
            if (index == -1) {
                break;
            }
            // With groupLength 4 this fires on finding a sixth space, which always counts as bad
            // grouping.
            if (counter >= groupLength + 1) {
                return true;
            }
            groupIndices[counter] = index;
            tempString = tempString.substring(index + 1);
            counter++;
        }
        for (int i = 0; i < groupIndices.length; i++) {
            if (groupIndices[i] == -1) {
                // A missing space is bad only when the text is long enough to need it: slot i
                // needs one once the length reaches (i+1)*(groupLength+1), so "12345" with no
                // space fails at slot 0 because 5 >= 5.
                if (text.length() >= ((i + 1) * (groupLength + 1)))
                    return true;
            }
            // A space that is present must close a group of exactly groupLength characters; "123
            // 4" fails here, while "1234 5678" passes every slot and returns false.
            if (groupIndices[i] != -1 && groupIndices[i] != groupLength)
                return true;
        }
        return false;
    }

    /**
     * 构造文本监听器<br>
     * 
     * @return 文本监听器
     */
    public TextWatcher createWatcher() {
        return new CardNumberFormatWatcher(this);
    }
}
