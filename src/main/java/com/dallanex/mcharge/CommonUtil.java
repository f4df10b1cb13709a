/*
 * Static helpers used across the payment screens: formatting the current time and amounts, hiding
 * the soft keyboard, a one-button alert, connectivity checks, phone and digit validation, and
 * reading the stored terminal id. isValidPhone builds on isDigits, which builds on the private
 * matches helper, and getTerminalId reads through PrefsUtil. The class keeps no state of its own.
 */
package com.dallanex.mcharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用工具类<br>
 * 提供常见的处理方法
 */
public final class CommonUtil {
	public static String currentTime() {
		Calendar mCalendar = Calendar.getInstance();
		// Formats with minute precision in the device's default time zone and locale.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return dateFormat.format(mCalendar.getTime());
	}

	public static String formatAmount(String amount) {
		DecimalFormat format;
		// amount is an integer count of hundredths: "150" leaves remainder 50 and prints "1.50",
		// while "200" divides evenly and prints "2"; non-integer text throws NumberFormatException
		// from parseInt.
		if (Integer.parseInt(amount) % 100 > 0) {
			format = new DecimalFormat("0.00");
		} else {
			format = new DecimalFormat("0");
		}
		return format.format(Double.parseDouble(amount) / 100);
	}

	public static void hideKeyboard(Activity activity) {
		// Any failure while hiding the keyboard is printed and swallowed, so callers never see an
		// exception.
		try {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			View v = activity.getCurrentFocus();
			// Nothing happens when no view has focus or the focused view has no window token to
			// hide from.
			if (v != null) {
				IBinder iBinder = v.getWindowToken();
				if (iBinder != null) {
					imm.hideSoftInputFromWindow(iBinder,
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示对话框（没有回调监听器）
	 * 
	 * @param context
	 *            Context 上下文对象
	 * @param title
	 *            String 对话框标题
	 * @param message
	 *            String 消息内容
	 */
	public static final void showAlert(Context context, String title,
			String message) {
		/* 构造对话框对象 */
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		// The single positive button is labelled 确定 and is handled by DialogDismissClickListener2.
		builder.setPositiveButton("确定", new DialogDismissClickListener2());
		builder.create();
		builder.show();
	}

	/**
	 * 判断是否存在多个网络。
	 * 
	 * @param context
	 *            Context 上下文对象
	 * @return boolean
	 */
	public static boolean hasMultipleNetworks(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager != null) {
			// Counts every connected entry from getAllNetworkInfo; the result is true only when
			// two or more are connected at once, for example Wi-Fi and mobile data together.
			NetworkInfo[] infoList = manager.getAllNetworkInfo();
			int count = 0;
			for (int i = 0; i < infoList.length; i++) {
				if (infoList[i].isConnected()) {
					count++;
				}
			}
			if (count > 1) {
				return true;
			} else {
				return false;
			}
		}
		// Without a ConnectivityManager the answer defaults to false.
		return false;
	}

	/**
	 * 使用指定的正则表达式验证整个字符串是否匹配<br>
	 * 
	 * @param reg
	 *            String 待验证的正则表达式
	 * @param str
	 *            String 待验证的字符串
	 * @return boolean 验证结果，true:匹配，false:不匹配
	 */
	private static boolean matches(String reg, String str) {
		Pattern p = Pattern.compile(reg);
		Matcher m = p.matcher(str);
		// matches requires the whole string to fit the pattern, not just a part of it.
		return m.matches();
	}

	/**
	 * 检查是否Wifi网络<br>
	 * 
	 * @param context
	 *            Context 上下文对象
	 * @return boolean true:Wifi网络 false:非Wifi网络
	 */
	public static boolean isWifi(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();

		// No active network, or one that is not yet connected, counts as not Wi-Fi.
		if (info != null && info.isConnected()) {
			return (info.getType() == ConnectivityManager.TYPE_WIFI);
		}
		return false;
	}

	/**
	 * 判断是否有效的手机号.
	 * 
	 * @param phone
	 *            String 待校验的字符串
	 * @return boolean 校验结果 true:有效 false:无效
	 */
	public static boolean isValidPhone(String phone) {
		// Eleven characters, a leading 1 and digits only; the cheap startsWith and length tests
		// run before the regex.
		return (phone.startsWith("1") && phone.length() == 11 && isDigits(phone));
	}

	/**
	 * 获取终端 id .
	 * 
	 * @param context
	 *            Context 上下文对象
	 * @return String 终端id
	 */
	public static String getTerminalId(Context context) {
		String terminalId = PrefsUtil.getConfig(context, "terminalId");
		// PrefsUtil.getConfig already turns a missing key into an empty string; the literal text
		// "null" stored as a value is also mapped to empty here.
		if (terminalId == null || "null".equals(terminalId)) {
			terminalId = "";
		}
		return terminalId;
	}

	/**
	 * 校验字符串是否全数字<br>
	 * 
	 * @param text
	 *            String 待校验的字符串
	 * @return boolean 校验结果 true:全数字 false:包含非数字字符
	 */
	public static boolean isDigits(String text) {
		// The pattern uses *, so an empty string counts as all digits; InputValidator tests
		// emptiness before calling this.
		return matches("[0-9]*", text);
	}
}
