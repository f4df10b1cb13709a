/*
 * Hosts the main screen: a TabHost whose five tabs are paged by a ViewPager through
 * TabPagerAdapter, plus the location, city data and scan results the tabs rely on. onCreate starts
 * the login service and push, begins loading the city and area databases with replies going to
 * MainHandler, then builds the tabs and makes every tab fragment at once. onAttachFragment records
 * each fragment by class in the six-slot fragments list, where slot 5 holds the login page so tab
 * 2 can swap between account and login pages through setLoggedIn. Location updates run from
 * onResume to onPause, and a 2002 result stored by onActivityResult makes the next onResume jump
 * to tab 2.
 */
package com.cmcc.fj12580;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.adapter.TabPagerAdapter;
import com.cmcc.fj12580.pushRequst.PushUtils;
import com.cmcc.fj12580.setvices.LoginService;
import com.cmcc.fj12580.statistics.DBArea;
import com.cmcc.fj12580.statistics.DBCity;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.OnMLocationListener;
import com.cmcc.fj12580.statistics.OnMStrListener;
import com.cmcc.fj12580.view.CitySelectPopup;
import com.cmcc.fj12580.view.PopupQRAction;
import com.renverix.barcode.wap.WapActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主Activity，底部5个Tab选项: 0 Home, 1 Nearby, 2 Mine (logged in) or Login, 3 Journal, 4 More.
 */

public class MainActivity extends BaseFragmentActivity implements TabPagerAdapter.TabChangeListener {
	private LayoutInflater inflater;
    private String[] tabTitles;
    private TabPagerAdapter tabAdapter;
    private ViewPager viewPager;
    TabHost tabHost;
    /**
     * Classes handed to the adapter per tab; entry 2 is overwritten in setupTabs with the account
     * or login page according to the login state.
     */
    private Class<?>[] tabClasses = {HomeFragment.class, NearbyFragment.class,
            LoginFragment.class, HuiJournalFragment.class, MoreFragment.class};
    private int[] tabIcons = {R.drawable.tab_home_btn, R.drawable.tab_nearby_btn, R.drawable.tab_mine_btn, R.drawable.tab_journal_btn, R.drawable.tab_more_btn};
    /**
     * The fragments once attached, by slot: the five tabs, with the login page in slot 5.
     */
    final List<Fragment> fragments = new ArrayList<Fragment>(Arrays.asList(new Fragment[6]));
    /**
     * Maps a fragment class to its slot in fragments; the order must match the tabs, with the
     * login page last so that slot 5 from getTargetTab finds it.
     */
    private final Class<?>[] fragmentClasses = {HomeFragment.class, NearbyFragment.class,
            MineFragment.class, HuiJournalFragment.class, MoreFragment.class, LoginFragment.class};
    /**
     * Whether tab 2 currently holds the account page; compared with isLoggedIn so the page is
     * replaced only when the state changes.
     */
    private boolean mineShown = false;
    /**
     * Tab asked for by switchTab or read back from the TabHost in onTabSelected.
     */
    private int targetTab = 0;
    private String currentFragment;
    int loadCount = 0;
    public static Context appContext=null;
    /**
     * Set once the main screen exists, so that requests send their statistics again.
     */
    public static MainActivity mainInfo = null;
    private PopupQRAction qrPopup;
    private int pendingResultCode = 0;
    CitySelectPopup citySelectPopup;
	private DBArea dbArea;
	/**
	 * The latest location fix; cityLocation is the first one that carried a city.
	 */
	public static AMapLocation lastLocation;
	AMapLocation cityLocation;
	OnMLocationListener locationListener;
	OnMStrListener areaChangeListener;
	/**
	 * Receives the replies of the city and area database loads started in onCreate and
	 * showCityDialog.
	 */
	private Handler handler = new MainHandler(this);

	/**
	 * Receives the name of a newly chosen city.
	 */
	public interface OnCityChangeListener extends OnMStrListener {
	}
	
	public void selectHomeTab(){
		tabHost.setCurrentTab(0);
	}

	public void changeCity() {
		// Casts slot 0 to HomeFragment, so the home fragment must already be attached; setupTabs
		// makes all tab fragments up front for this.
		showCityDialog(((HomeFragment) fragments.get(0)).titleLayout);
	}
	public void showCityDialog(View v) {
		// Until the city popup has been made, the area data is loaded again behind a loading
		// dialog, with the reply going to handler.
		if (citySelectPopup != null) {
			citySelectPopup.showPop(v);
		} else {
			LoadingDialog.show(this);
			dbArea.initDBArea(this, handler);
		}
	}

    private void setupTabs() {
        inflater = LayoutInflater.from(this);
        tabHost = (TabHost)findViewById(android.R.id.tabhost);
        tabHost.setup();
        viewPager = (ViewPager) findViewById(R.id.vpMessageSetting);
        tabAdapter = new TabPagerAdapter(this, tabHost, viewPager);
        tabAdapter.setTabChangeListener(this);
        // Every tab stays alive; a tab's fragment is resumed again when it is selected.
        viewPager.setOffscreenPageLimit(tabClasses.length - 1);
        // Tab 2's class is chosen before any tab is added, and mineShown records that choice so
        // setLoggedIn can later tell whether it changed.
        tabClasses[2] = isLoggedIn() ? MineFragment.class : LoginFragment.class;
        mineShown = isLoggedIn();
        for (int i = 0; i < tabClasses.length; i++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i])
                    .setIndicator(createTabView(i));
            tabAdapter.addTab(tabSpec, tabClasses[i], null);
            tabHost.getTabWidget().getChildAt(i)
                    .setBackgroundResource(R.drawable.selector_tab_background);
        }
        // The tab fragments are made at once, so that MainHandler finds the home tab when the city
        // data is ready before the pager's first layout.
        tabAdapter.startUpdate(viewPager);
        for (int i = 0; i < tabClasses.length; i++) {
            tabAdapter.instantiateItem(viewPager, i);
        }
        tabAdapter.finishUpdate(viewPager);
        
        setupTabClickListeners();
    }
    private void setupTabClickListeners() {
    	// Only the nearby and account tabs get their own click listeners; these replace the tab
    	// widget's default click handling for those two tabs.
    	tabHost.getTabWidget().getChildAt(1).setOnClickListener(new MainTabClickListener(this, 1));
    	tabHost.getTabWidget().getChildAt(2).setOnClickListener(new MainTabClickListener(this, 2));
	}
	
    private View createTabView(int index) {
        View rootView = inflater.inflate(R.layout.tab_item_view, null);
        ImageView imageView = (ImageView)rootView.findViewById(R.id.imageview);
        imageView.setImageResource(tabIcons[index]);
        TextView textView = (TextView)rootView.findViewById(R.id.textview);
        textView.setText(tabTitles[index]);
        return rootView;
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the statics are set and the database loads start before the tabs, and
        // tabTitles is read before setupTabs, which uses it for tab specs and indicators.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_tab_layout);
        Intent serviceIntent = new Intent(this, LoginService.class);
    	this.startService(serviceIntent);
        appContext=this;
        mainInfo=this;
        PushUtils.startPush(this);
        new DBCity().initCityDB(this,handler);
		dbArea = new DBArea();
		dbArea.initDBArea(this, handler);
        qrPopup = new PopupQRAction(this);
        tabTitles = getResources().getStringArray(R.array.home_tab);
        setupTabs();
    }
    
    @Override
	protected void onResume() {
		super.onResume();
		startLocationUpdates();
		// 2002 is the request code stored by onActivityResult; it is cleared after use so later
		// resumes stay on the current tab.
		if (pendingResultCode == 2002) {
			tabHost.setCurrentTab(2);
			pendingResultCode = 0;
		}
	}

	@Override
	protected void onPause() {
		stopLocationUpdates();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (citySelectPopup != null) {
			citySelectPopup.onDestroy();
		}
		
		// Updates are stopped and the proxy destroyed before the process is ended with
		// System.exit.
		if(locationProxy!= null){
			stopLocationUpdates();
			locationProxy.destory();
			locationProxy = null;
		}
		System.exit(0);
		super.onDestroy();
	}

	private LocationManagerProxy locationProxy= null;

	private AMapLocationListener amapListener = new AMapLocationListenerImpl(this);

	/**
	 * Start location update
	 */
	public boolean startLocationUpdates() {
		// Each call fetches the proxy and registers amapListener for the "lbs" provider, asking
		// for updates at most every 5000 ms or after 10 m of movement; it always returns true.
		locationProxy = LocationManagerProxy.getInstance(this);
		locationProxy.requestLocationUpdates(
				"lbs", 5000, 10, amapListener);

		return true;
	}

	/**
	 * Stops the location update process.
	 */
	public boolean stopLocationUpdates() {
		// Returns true only once a fix has been stored in lastLocation; before the first fix it
		// returns false and removes nothing.
		boolean state = false;
		if (lastLocation != null) {
			state = true;
			if (locationProxy != null) {
				locationProxy.removeUpdates(amapListener);
			}
		}
		return state;
	}

	public void releaseLocation() {
		// Requires lastLocation to be non-null; the fix is reset and then cleared.
		lastLocation.reset();
		lastLocation = null;
	}

	public void setOnMLocationListener(OnMLocationListener locationListener) {
		this.locationListener = locationListener;
	}

	public void setCityChangeListener(OnCityChangeListener areaChangeListener) {
		this.areaChangeListener = areaChangeListener;
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		// The fragment's exact class picks its slot, so MineFragment lands in 2 and LoginFragment
		// in 5 and both pages of tab 2 are kept; a fragment of any other class is not recorded.
		int slot = Arrays.asList(fragmentClasses).indexOf(fragment.getClass());
		if (slot >= 0) {
			fragments.set(slot, fragment);
		}
	}

	/**
	 * Tab 2 is the account page when a user is logged in, else the login page.
	 */
	public boolean isLoggedIn() {
		// Logged in means the stored user id is not the empty string.
		return !Global.getInstance().getUserId().equals("");
	}

	public void setLoggedIn(boolean loggedIn) {
		// The adapter swaps tab 2's fragment only when the wanted page differs from the one shown,
		// so repeated calls with the same state do nothing.
		if (loggedIn != mineShown) {
			mineShown = loggedIn;
			tabAdapter.replaceTab(2, loggedIn ? MineFragment.class : LoginFragment.class);
		}
	}

	public void onLogout() {
		setLoggedIn(false);
	}

	public void switchTab(int index) {
		// Recorded before the switch; onTabSelected then sets it again from the TabHost.
		targetTab = index;
		tabHost.setCurrentTab(index);
	}

	public int getCurrentTab() {
		return tabHost.getCurrentTab();
	}

	/**
	 * The slot of the page being shown or asked for; 5 is the login page on tab 2.
	 */
	public int getTargetTab() {
		// For example, targetTab 2 with mineShown false gives slot 5, the login page, while
		// targetTab 2 with mineShown true gives slot 2 and targetTab 3 always gives 3.
		return (targetTab == 2 && !mineShown) ? 5 : targetTab;
	}

	public void showBottomBar() {
		tabHost.getTabWidget().setVisibility(View.VISIBLE);
	}

	public void setCurrentFragment(String tag) {
		currentFragment = tag;
	}

	/**
	 * The tab fragments resume with the screen, and refresh only when theirs is the current tab,
	 * so a newly selected tab is resumed again.
	 */
	@Override
	public void onTabSelected(String tabId) {
		targetTab = tabHost.getCurrentTab();
		// If the login state changed since tab 2 was built, the page is replaced instead of
		// resumed.
		if (targetTab == 2 && mineShown != isLoggedIn()) {
			// The new page resumes by itself.
			setLoggedIn(isLoggedIn());
			return;
		}
		// onResume is called directly on an already resumed fragment so it refreshes; a slot still
		// null or a fragment not resumed is left alone.
		Fragment fragment = fragments.get(getTargetTab());
		if (fragment != null && fragment.isResumed()) {
			fragment.onResume();
		}
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The journal tab's category shops go back to its category list first.
            if (getCurrentTab() == 3 && ((HuiJournalFragment) fragments.get(3)).handleKeyEvent(keyCode, event)) {
                return true;
            }
            // Any other back press, or one the journal tab does not consume, asks to quit rather
            // than finishing the activity.
            showExitDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 退出应用对话框
     */
    public void showExitDialog() {
        new AlertDialog.Builder(this).setTitle(R.string.prompt)
                .setMessage(R.string.program_quit)
                .setPositiveButton(R.string.determine,
                        new ExitDialogListener(this))
                .setNegativeButton(R.string.cancel,
                        new CancelDialogListener(this)).show();
    }
    
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only result code 2000 is acted on: request 2002 is stored for onResume, and request 2001
		// brings back extras for the scan result.
		if (resultCode == 2000) {
			if (requestCode == 2002) {
				pendingResultCode = requestCode;
			}
			else if (requestCode == 2001) {
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					// With no user logged in the extras go to the QR popup anchored on the tab
					// host; otherwise brandId and phoneNum are set to empty and the extras open
					// WapActivity.
					if (Global.getInstance().getUserId().equals("")) {
						qrPopup.showPop(tabHost, bundle);
					}
					else {
						bundle.putString("brandId", "");
						bundle.putString("phoneNum", "");
						Intent nextIntent = new Intent();
						nextIntent.putExtras(bundle);
						nextIntent.setClass(this, WapActivity.class);
						startActivity(nextIntent);
					}
				}
			}
		}
	}
}
