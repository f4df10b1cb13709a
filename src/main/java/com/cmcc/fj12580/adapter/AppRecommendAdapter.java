/*
 * Fills a list of recommended apps. Each row shows the app's name, intro and icon, plus a button
 * whose label and colour depend on whether the app's package is installed on the device. getView
 * reuses rows through a view holder kept in the row's tag. bindInstallButton then checks the
 * package with the PackageManager and attaches a new AppButtonClickListener, which calls back into
 * downloadApp or launchApp. appList must be non-null, since getCount and getView read it without a
 * check.
 */
package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.common.util.DownloadHelper;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.AppRecommand;
import com.cmcc.fj12580.image.ImageLoader;

import java.util.List;

/**
 * 推荐应用adapter
 * 
 */
public class AppRecommendAdapter extends BaseAdapter {

	private Context context;
	private List<AppRecommand> appList;

	public AppRecommendAdapter(Context context, List<AppRecommand> appList) {
		this.context = context;
		this.appList = appList;
	}

	@Override
	public int getCount() {
		return appList.size();
	}

	@Override
	public Object getItem(int position) {
		return appList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppViewHolder holder;
		// A new row is inflated and its child views are looked up once; a recycled row gets the
		// same holder back from the tag set below.
		if (convertView == null) {
			holder = new AppViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.app_list_item, null);
			
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_app_icon);
			holder.name = (TextView) convertView.findViewById(R.id.tv_app_name);
			holder.introText = (TextView) convertView.findViewById(R.id.tv_app_describe);
			holder.installButton = (TextView) convertView.findViewById(R.id.tv_install);
			
			convertView.setTag(holder);
		}
		else {
			holder = (AppViewHolder) convertView.getTag();
		}	
		
		holder.name.setText(appList.get(position).getAppName());
		holder.introText.setText(appList.get(position).getAppIntro());
		
		/**
		 * 加载应用icon
		 */
		ImageLoader.loadImage(appList.get(position).getIcon(), holder.icon, 6);
		
		/**
		 * 设置应用安装按钮的背景状态及点击事件
		 */
		bindInstallButton(holder, appList.get(position).getPackageName(), appList.get(position).getDownloadUrl(), removeNewlines(appList.get(position).getAppName()));
		
		return convertView;
	}

	/**
	 * 去除换行
	 * @param str
	 * @return
	 */
	private String removeNewlines(String str) {
		// replaceAll takes a regex, and a literal newline matches itself, so "Foo\nBar" becomes
		// "FooBar"; carriage returns are kept, and str must be non-null.
		return str.replaceAll("\n", "");
	}
	
	/**
	 * 设置安装按钮显示状态
	 * @param holder
	 * @param packageName
	 * @param url
	 * @param name
	 */
	private void bindInstallButton(AppViewHolder holder, String packageName, String url, String name) {
		/**
		 * 检查是否已安装，根据安装情况设置安装按钮状态
		 */
		if (isAppInstalled(packageName)) {
			holder.installButton.setBackgroundResource(R.drawable.smallorange_buttons_btn);
			holder.installButton.setText("打开");
		}
		else {
			holder.installButton.setBackgroundResource(R.drawable.smallgreen_button_btn);
			holder.installButton.setText("安装");
		}
		
		// A new listener replaces the older one on every bind, so a recycled row never keeps the
		// previous app's URL or package.
		holder.installButton.setOnClickListener(new AppButtonClickListener(this, holder, url, name, packageName));
	}
	
	/**
	 * 下载应用
	 */
	final void downloadApp(String url, String name) {
		DownloadHelper.prepare(context);	
		DownloadHelper.download(url, context, removeNewlines(name));
	}
	
	/**
	 * 检查是否安装指定应用
	 * @param packageName
	 * @return
	 */
	private boolean isAppInstalled(String packageName) {
		// A null or empty package counts as not installed, so such a row shows the install label.
		if (packageName == null || "".equals(packageName)) {
			return false;
		}
		
		PackageInfo p = null;
		try {
			// Flags 0 asks for no extra package data. An unknown package throws
			// NameNotFoundException, which is caught and leaves p null, so the method returns
			// false.
			p = context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			
		}
		
		if (p == null) {
			return false;
		}
		
		return true;
	}
	
	final void launchApp(String packageName) {
		
		PackageManager manager = context.getPackageManager();
		
		// The intent is null when the package has no launch entry or is not installed, and then
		// the click does nothing.
		Intent intent = manager.getLaunchIntentForPackage(packageName);
		
		if (intent != null) {
			context.startActivity(intent);
		}
	}
	
	class AppViewHolder {
		ImageView icon;
		
		TextView name;
		TextView introText;
		TextView installButton;
	}
	
}
