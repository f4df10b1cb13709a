/*
 * Collects device and app details (package metadata, version, label, IMEI, model, OS release,
 * network type, MAC, serial, first CPU line, Android ID) as strings, and keeps an identifier in a
 * file named "INSTALLATION". getUUID, getSaveDataId and getSaveData are synchronized on the class
 * and share that file name: the last two use a folder named after the package on external storage
 * when it is mounted, else the app's files dir, and getUUID always uses the files dir. Whichever
 * of them creates the file first decides its content, and later calls only read it back. The class
 * also decodes a Base64 image off a delayed Handler post and reads the status bar top inset.
 */
package com.cmcc.fj12580.statistics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.Window;

import com.cmcc.common.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ToolUtil {

	/**
	 * 获取应用的信息内容
	 */
	public static String getApplicationMetaData(Context context, String key) throws PackageManager.NameNotFoundException {
		// GET_META_DATA is needed for ApplicationInfo.metaData to be filled in; Bundle.getString
		// returns null for a key that is not in the manifest meta-data.
		return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
	}

	/**
	 * 获取App版本号 versionName
	 * @throws PackageManager.NameNotFoundException
	 */
	public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0).versionName;

	}

	/**
	 * 获取App名称
	 * @throws PackageManager.NameNotFoundException
	 */
	public static String getAppName(Context context) throws PackageManager.NameNotFoundException {
        // loadLabel resolves the application label through the PackageManager and gives a
        // CharSequence, which is converted to String.
        return context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0)
                .applicationInfo.loadLabel(context.getPackageManager()).toString();
	}

	/**
	 * 获取设备imei号
	 */
	public static String getIMEI(Context context) {
    	TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    	// getDeviceId needs the READ_PHONE_STATE permission.
    	return tm.getDeviceId();
    }

	/**
	 * @param type 	yyyy-MM-dd HH:mm:ss
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getCurrentTime(String type){
		// The pattern comes from the caller, and a new formatter is built on each call, so no
		// formatter state is shared between threads.
		SimpleDateFormat df = new SimpleDateFormat(type);//设置日期格式
		return df.format(new Date());// new Date()为获取当前系统时间

	}
	
	/*
	 * 获取设备型号
	 */
	public static String getTelModel(){
		return android.os.Build.MODEL;
	}
	
	public static String getSystemVersion(){
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * 得到当前网络类型
	 * 获取设备的网络类型，返回字符串   fun:2g/3g/4g/wifi/空串
	 */
	public static String getNetTypeName(Context mContext){
		NetworkInfo info = ((ConnectivityManager)
				mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

		// With no active network, or one that is not available, the result is the empty string.
		if(info==null || !info.isAvailable()) return "";
		// EDGE, GPRS and CDMA subtypes map to "2g", and they are tested before the Wi-Fi type
		// check.
		if(info.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE
				|| info.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS
				|| info.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA) return "2g";
		else if (info.getType() == ConnectivityManager.TYPE_WIFI) return "wifi";
		else if (info.getSubtypeName().equals("LTE")
				&& info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE) return "4g";
		// Every other case, including other mobile subtypes and non-Wi-Fi types, is reported as
		// "3g".
		return "3g";
	}

	/**
	 * 截取验证码
	 */
	public static String getAuthCode(String str) {
		String pattern;
		Matcher m;
		if(str!=null){
			// The first run of six digits wins; for "code 1234567" the match is "123456", because
			// \d{6} takes the first six digits of a longer run.
			pattern = "\\d{6}";
			m = Pattern.compile(pattern).matcher(str);
			if (m.find()) {
				return m.group();
			}
		}
		// Null input or text with no six-digit run gives "".
		return "";
	}

	/**
	 * 获取MAC地址
	 */
	public static String getDeviceMAC() {
		String macSerial = null;
		String str = "";
		try {
			// Reads the wlan0 address through a shell cat and keeps only the first line, trimmed.
			Process pp = Runtime.getRuntime().exec(
					"cat /sys/class/net/wlan0/address ");
			InputStreamReader ir = new InputStreamReader(pp.getInputStream());
			LineNumberReader input = new LineNumberReader(ir);

			// The loop ends at the first non-null line or at end of stream, so empty output
			// returns null, while an IOException returns "".
			for (; null != str;) {
				str = input.readLine();
				if (str != null) {
					macSerial = str.trim();// 去空格
					break;
				}
			}
		} catch (IOException ex) {
			ex.printStackTrace();
			macSerial = "";
		}
		return macSerial;
	}

	/**
	 * 通过调用反射方法，获取属性值
	 */
	private static String getAndroidOsSystemProperties(String key) {
		String systemstr = null;
		Class<?> SystemProperties;
		try {
			// android.os.SystemProperties is reached through reflection, and its static
			// get(String) is invoked with a null target.
			SystemProperties = Class.forName("android.os.SystemProperties");
			Method get = SystemProperties.getMethod("get", String.class);
			systemstr = (String) get.invoke(null, key);
			// A null result becomes "", while any reflection failure below gives null.
			if (systemstr == null) {
				systemstr = "";
			}
		} catch (Exception e) {
			systemstr = null;
			e.printStackTrace();
		}
		return systemstr;
	}

	/**
	 * 获取设备标识码 SN
	 */
	public static String getDeviceSN() {
		StringBuilder sn = new StringBuilder();
		// Both keys are read and joined in order with no separator, so "X" and "X" give "XX"; a
		// null from a failed lookup appends the text "null".
		String[] KEYS = {"ro.boot.serialno", "ro.serialno"};
		String value = null;
		for (String key : KEYS) {
			value = getAndroidOsSystemProperties(key);
			sn.append(value);
			LogUtil.log("", "=================get " + key + " : " + value);
		}
		return sn.toString();
	}
	/**
	 * 获取设备的CPU型号
	 */
	public static String getDeviceCPU() {
        String macSerial = null;
        String str = "";
        try {
            // Only the first line of /proc/cpuinfo is returned, trimmed, with the same null and ""
            // outcomes as getDeviceMAC.
            Process pp = Runtime.getRuntime().exec("cat /proc/cpuinfo ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            for (; null != str;) {
                str = input.readLine();
                if (str != null) {
                    // 去空格
                    macSerial = str.trim();
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            macSerial = "";
        }
        return macSerial;
	}

	/**
	 * 获取IMEI	需要权限android.permission.READ_PHONE_STATE
	 */
	public static String getTelImei(Context context){

		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	}

	/**
	 * 安卓设备的唯一标识
	 */
	public static String getAndroidId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return androidId.isEmpty()?"":androidId;
	}

	/**
	 * 获取设备SerialNumber
	 */
	public static String getSerialNumber(Context context) {
		// Build.SERIAL is read directly; the context argument is not used.
		return Build.SERIAL;
	}


	/**
	 * 获取UUID，以随机码生成UUID
	 */
	public synchronized static String getUUID(Context context) {
        // Returns "" if any step in the try throws.
        String sID = "";

            File installation = new File(context.getFilesDir(), "INSTALLATION");
        try {
            // A random UUID is written only when the file is missing, so later calls return the
            // same text until the file is deleted.
            if (!installation.exists()) {
                FileOutputStream out = new FileOutputStream(installation);
                out.write(UUID.randomUUID().toString().getBytes());
                out.close();
            }
            RandomAccessFile f = new RandomAccessFile(installation, "r");
            // The whole file is read back; its length is cast to int to size the buffer.
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            f.close();
            sID = new String(bytes);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sID;
        }

	/**
	 * 获取UUID，拼接设备标识码
	 */
	public synchronized static String getSaveDataId(Context context) {
		String sID = "";
		String filePathStr;
		// When external storage is mounted the file goes under it, else under the files dir; both
		// branches otherwise run the same steps.
		if (ExistSDCard()) {
			filePathStr = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + context.getPackageName();
			File installation = new File(filePathStr, "INSTALLATION");
			try {
				// CreateFilePath is true only when it has just created the file, so the device
				// fields are written once, or again while the file is still empty. Later calls
				// read whatever is already stored.
				if(CreateFilePath(filePathStr, "INSTALLATION") || installation.length() == 0) {
					// The four values are joined with no separator in the order SN, Android ID,
					// serial, IMEI, and a null IMEI appends "null".
					String deviceSN = ToolUtil.getDeviceSN();
					String androidId = ToolUtil.getAndroidId(context);
					String serialNumber = ToolUtil.getSerialNumber(context);
					String imei = ToolUtil.getTelImei(context);
					StringBuilder builder = new StringBuilder();
					builder.append(deviceSN).append(androidId).append(serialNumber).append(imei);
					FileOutputStream out = new FileOutputStream(installation);
					out.write(builder.toString().getBytes());
					out.close();
				}
				RandomAccessFile f = new RandomAccessFile(installation, "r");
				byte[] bytes = new byte[(int) f.length()];
				f.readFully(bytes);
				f.close();
				sID = new String(bytes);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {

			// This is the same file that getUUID uses, so if getUUID created it first, the UUID
			// text is returned here.
			filePathStr = context.getFilesDir().getPath();
			File installation = new File(filePathStr, "INSTALLATION");
			try {
				if(CreateFilePath(filePathStr, "INSTALLATION") || installation.length() == 0) {
					String deviceSN = ToolUtil.getDeviceSN();
					String androidId = ToolUtil.getAndroidId(context);
					String serialNumber = ToolUtil.getSerialNumber(context);
					String imei = ToolUtil.getTelImei(context);
					StringBuilder builder = new StringBuilder();
					builder.append(deviceSN).append(androidId).append(serialNumber).append(imei);
					FileOutputStream out = new FileOutputStream(installation);
					out.write(builder.toString().getBytes());
					out.close();
				}
				RandomAccessFile f = new RandomAccessFile(installation, "r");
				byte[] bytes = new byte[(int) f.length()];
				f.readFully(bytes);
				f.close();
				sID = new String(bytes);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return sID;
	}

	/**
	 * 保存设备数据
	 */
	public synchronized static String getSaveData(Context context,String data) {
		// Stores data only on first use: getSaveData(ctx, "A") followed by getSaveData(ctx, "B")
		// returns "A" both times.
		String filePathStr;
		String sID = "";
		if (ExistSDCard()) {
			filePathStr = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + context.getPackageName();
			File installation = new File(filePathStr, "INSTALLATION");
			try {
				// Data is written only if the file did not exist yet or is still empty. Otherwise
				// the file is left as is and its current content is returned.
				if(CreateFilePath(filePathStr, "INSTALLATION") || installation.length() == 0){
					FileOutputStream out = new FileOutputStream(installation);
					// A null data throws inside the try, and the method then returns "".
					out.write(data.getBytes());
					out.close();
				}
				RandomAccessFile f = new RandomAccessFile(installation, "r");
				byte[] bytes = new byte[(int) f.length()];
				f.readFully(bytes);
				f.close();
				sID = new String(bytes);

			} catch (Exception e) {

				e.printStackTrace();

			}
		}else {

			filePathStr =  context.getFilesDir().getPath();
			File installation = new File(filePathStr, "INSTALLATION");
			try {
				if(CreateFilePath(filePathStr, "INSTALLATION") || installation.length() == 0){
					FileOutputStream out = new FileOutputStream(installation);
					out.write(data.getBytes());
					out.close();
				}
				RandomAccessFile f = new RandomAccessFile(installation, "r");
				byte[] bytes = new byte[(int) f.length()];
				f.readFully(bytes);
				f.close();
				sID = new String(bytes);

			} catch (Exception e) {

				e.printStackTrace();

			}

		}
		return sID;
	}

	/**
	 * Returns true only when the file did not exist and creation was attempted, which callers use
	 * as "write the initial content now".
	 */
	public static boolean CreateFilePath(String path , String mFilenam) throws IOException
	{
		String filenam = path + "/" + mFilenam;

		File file = new File(filenam);

		if(!file.exists()){

			File mFile = new File(path);
			// mkdir creates only the last folder level and its result is not checked;
			// createNewFile throws IOException if the folder is still absent, and callers catch
			// it.
			mFile.mkdir();
			file.createNewFile();
			return true;
		}
		return false;
	}

	public static boolean ExistSDCard()
	{
		// Only MEDIA_MOUNTED counts, so read-only mounted storage returns false.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED))
		{
			return true;
		} else
			return false;
	}
	
	/**
	 * 字符串转换图片
	 */
	public static void strBaseToImage(final String imageString,final Handler handler){
		// new Handler() binds to the calling thread's Looper, so the caller needs one; decoding
		// runs on that thread after 1000 ms.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					byte[] buffer = Base64.decode(imageString,Base64.DEFAULT);
					if(buffer!=null){
						// decodeByteArray returns null for bytes that are not an image, and that
						// null is still sent as message 0.
						Bitmap bap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
						handler.sendMessage(handler.obtainMessage(0, bap));
					}
				}catch (Exception e){
					// Invalid Base64 makes Base64.decode throw, which sends message 1 with no
					// object.
					handler.sendMessage(handler.obtainMessage(1));
				}
			}
		}, 1000);
	}

	/**
	 * 获取通知栏的高度
	 */
	public static int getToptitleHeight(Context context) {
		Rect rect = new Rect();
		// The context must be an Activity for the cast, and rect.top is the visible frame's top
		// edge, which is only meaningful once the decor view is laid out.
		Window window = ((Activity) context).getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rect);
		return rect.top;
	}

}
