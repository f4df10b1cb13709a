/*
 * Shows the settings page: a cached view with switches, plus rows that open the help, feedback,
 * about and settings screens, start an update check or share. The image and push switches read and
 * write booleans in the SharedPreferences file image_switch, and the push switch also starts or
 * stops push through PushUtils. Listeners are attached before the stored states are applied, so
 * applying a state that differs from a box's current state runs the save path again.
 */
package com.cmcc.fj12580;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.common.util.AppUtil;
import com.cmcc.common.util.AreaLoader;
import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.pushRequst.PushUtils;
import com.cmcc.fj12580.statistics.MTools;

public class MoreFragment extends BaseFragment implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	private View rootView;

	private TextView titleText;
	private ImageButton rightButton;
	private RelativeLayout showPicLayout, remindLayout, noticeLayout,
			miscLayout, feedbackLayout, updatesLayout, aboutUsLayout,
			helpLayout, sharesLayout;
	private CheckBox wifiImageCheckBox, recommendCheckBox, noticeCheckBox;
	private TextView versionText;

	private Intent intent;
	private MainActivity mainActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		System.out.println("MoreFragment____onAttach");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("MoreFragment____onCreate");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated once and reused. bindTitleViews and bindContentViews, including the bottom-bar
		// and current-fragment calls on MainActivity, run only on that first inflate.
		View root = rootView;
		if (root == null) {
			root = inflater.inflate(R.layout.fragment_more, null);
			rootView = root;
			bindTitleViews(root);
			bindContentViews(root);
		}
		// Detached from any previous container, since Android lets a view have only one parent.
		ViewGroup parent = (ViewGroup) root.getParent();
		if (parent != null) {
			parent.removeView(root);
		}
		return root;
	}

	private void bindTitleViews(View root) {
		titleText = (TextView) root.findViewById(R.id.tvTitle);
		rightButton = (ImageButton) root.findViewById(R.id.btnRight);

		titleText.setText(getString(R.string.str_moretitle));
		rightButton.setBackgroundResource(R.drawable.title_blockview_ico);

		rightButton.setOnClickListener(this);
	}

	private void bindContentViews(View root) {

		mainActivity = (MainActivity) getActivity();
		mainActivity.showBottomBar();
		mainActivity.setCurrentFragment("moreFrament");

		showPicLayout = (RelativeLayout) root.findViewById(R.id.rl_show_pic);
		remindLayout = (RelativeLayout) root.findViewById(R.id.rl_seting_remind);
		noticeLayout = (RelativeLayout) root.findViewById(R.id.rl_seting_notice);
		feedbackLayout = (RelativeLayout) root.findViewById(R.id.rl_feedback);
		updatesLayout = (RelativeLayout) root.findViewById(R.id.rl_updates);
		sharesLayout = (RelativeLayout) root.findViewById(R.id.rl_shares);
		aboutUsLayout = (RelativeLayout) root.findViewById(R.id.rl_aboutus);
		helpLayout = (RelativeLayout) root.findViewById(R.id.rl_help);

		wifiImageCheckBox = (CheckBox) root.findViewById(R.id.cb_switch_wifi);
		recommendCheckBox = (CheckBox) root.findViewById(R.id.cb_switch_recom);
		noticeCheckBox = (CheckBox) root.findViewById(R.id.cb_switch_notice);
		versionText = (TextView) root.findViewById(R.id.tv_version_code);
		versionText.setText("当前版本：" + AppUtil.getVersionName(getActivity()));

		wifiImageCheckBox.setOnCheckedChangeListener(this);
		recommendCheckBox.setOnCheckedChangeListener(this);
		noticeCheckBox.setOnCheckedChangeListener(this);

		feedbackLayout.setOnClickListener(this);
		updatesLayout.setOnClickListener(this);
		sharesLayout.setOnClickListener(this);
		aboutUsLayout.setOnClickListener(this);
		helpLayout.setOnClickListener(this);

		// setChecked calls onCheckedChanged whenever it changes the state, so a stored push value
		// of true on an unchecked box also calls PushUtils.startPush.
		wifiImageCheckBox.setChecked(isImageEnabled());
		recommendCheckBox.setChecked(isPushEnabled(getActivity()));
	}

	private boolean isImageEnabled() {
		SharedPreferences sp = getActivity().getSharedPreferences(
				"image_switch", Context.MODE_PRIVATE);
		// Defaults to false when nothing has been saved.
		return sp.getBoolean("isOpenImg", false);
	}

	private void saveImageSwitch(boolean enabled) {
		SharedPreferences.Editor editor = getActivity().getSharedPreferences(
				"image_switch", Context.MODE_PRIVATE).edit();
		editor.putBoolean("isOpenImg", enabled);
		// commit writes synchronously, so the value is stored before the method returns.
		editor.commit();
	}

	/**
	 * Static so other code can read the push setting with only a Context; unlike the image switch,
	 * it defaults to true when never saved.
	 */
	public static boolean isPushEnabled(Context context) {
		SharedPreferences sp = context.getSharedPreferences("image_switch",
				Context.MODE_PRIVATE);
		return sp.getBoolean("isOpenPush", true);
	}

	/**
	 * Stores the push choice in the same file as the image switch, then starts or stops push to
	 * match it.
	 */
	private void savePushSwitch(boolean enabled) {
		SharedPreferences.Editor editor = getActivity().getSharedPreferences(
				"image_switch", Context.MODE_PRIVATE).edit();
		editor.putBoolean("isOpenPush", enabled);
		editor.commit();
		if (enabled) {
			PushUtils.startPush(getActivity());
		} else {
			PushUtils.stopPush(getActivity());
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the image and push boxes have cases; a change on any other box reaches default and
		// does nothing.
		switch (buttonView.getId()) {
		case R.id.cb_switch_wifi:
			saveImageSwitch(isChecked);
			break;
		case R.id.cb_switch_recom:
			savePushSwitch(isChecked);
			break;
		default:
			break;
		}
	}
	
	
	
	private void checkUpdate() {
		AreaLoader areaLoader = new AreaLoader(getActivity());
		areaLoader.checkUpdate(false, new UpdateCheckListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnRight:
			intent = new Intent(getActivity(), SettingActivity.class);
			startActivity(intent);
			break;

		case R.id.rl_feedback:
			intent = new Intent(getActivity(), GiveFebaActivity.class);
			startActivity(intent);
			break;

		case R.id.rl_updates:
			// The static AreaLoader.activity is set and the loading dialog is shown before the
			// check starts.
			AreaLoader.activity = getActivity();
			LoadingDialog.show(getActivity());
			checkUpdate();
			break;

		case R.id.rl_shares:
			MTools.share(getActivity(), null);
			break;

		case R.id.rl_help:
			intent = new Intent(getActivity(), HelpActivity.class);
			// The base address comes from the system property fj.app.url, falling back to a
			// built-in default, and the FAQ page path is appended.
			intent.putExtra("url", System.getProperty("fj.app.url", "http://203.0.113.40:80") + "/bsc12580/faq1.htm");
			intent.putExtra("titleName", getString(R.string.str_title_help));
			startActivity(intent);
			break;

		case R.id.rl_aboutus:
			intent = new Intent(getActivity(), AboutUsActivity.class);
			startActivity(intent);
			break;

		default:
			break;

		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

}
