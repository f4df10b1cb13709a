package com.cmcc.fj12580;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.cmcc.fj12580.setvices.LoginService;
import com.cmcc.fj12580.statistics.DBArea;
import com.cmcc.fj12580.statistics.DBCity;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.OnMLocationListener;
import com.cmcc.fj12580.statistics.OnMStrListener;
import com.cmcc.fj12580.view.CitySelectPopup;
import com.cmcc.fj12580.view.PopupQRAction;
import com.renverix.barcode.wap.WapActivity;

/**
 * 主Activity，底部5个Tab选项
 */

public class MainTabActivity extends BaseFragmentActivity{
	private LayoutInflater inflater;
    private String[] tabTitles;
    private TabPagerAdapter tabAdapter;
    private ViewPager viewPager;
    TabHost tabHost;
    private Class<?>[] tabClasses = {HomeFragment.class, ConsultFragment.class,
            InformationFragment.class, FamilyFragment.class, MoreFragment.class};
    private int[] tabIcons = {R.drawable.tab_home_btn, R.drawable.tab_cousult_btn, R.drawable.tab_information_btn, R.drawable.tab_family_btn, R.drawable.tab_more_btn};
    public static Context appContext=null;
    private PopupQRAction qrPopup;
    private int pendingResultCode = 0;
    CitySelectPopup citySelectPopup;
	private DBArea dbArea;
	public AMapLocation lastLocation;
	AMapLocation currentLocation;
	OnMLocationListener locationListener;
	OnMStrListener strListener;
	private Handler handler = new MainTabHandler(this);
	
	public void selectHomeTab(){
		tabHost.setCurrentTab(0);
	}
	public void showCityDialog(View v) {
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
        for (int i = 0; i < tabClasses.length; i++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i])
                    .setIndicator(createTabView(i));
            tabAdapter.addTab(tabSpec, tabClasses[i], null);
            tabHost.getTabWidget().getChildAt(i)
                    .setBackgroundResource(R.drawable.selector_tab_background);
        }
        
        setupTabClickListeners();
    }
    private void setupTabClickListeners() {
    	tabHost.getTabWidget().getChildAt(1).setOnClickListener(new ConsultTabClickListener(this));
    	tabHost.getTabWidget().getChildAt(2).setOnClickListener(new InformationTabClickListener(this));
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
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_tab_layout);
        Intent serviceIntent = new Intent(this, LoginService.class);
    	this.startService(serviceIntent);
        appContext=this;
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
		
		if(locationProxy!= null){
			stopLocationUpdates();
			locationProxy.destory();
			locationProxy = null;
		}
		System.exit(0);
		super.onDestroy();
	}

	private LocationManagerProxy locationProxy= null;

	private AMapLocationListener amapListener = new MainTabLocationListener(this);

	/**
	 * Start location update
	 */
	public boolean startLocationUpdates() {
		locationProxy = LocationManagerProxy.getInstance(this);
		locationProxy.requestLocationUpdates(
				"lbs", 5000, 10, amapListener);

		return true;
	}

	/**
	 * Stops the location update process.
	 */
	public boolean stopLocationUpdates() {
		boolean state = false;
		if (currentLocation != null) {
			state = true;
			if (locationProxy != null) {
				locationProxy.removeUpdates(amapListener);
			}
		}
		return state;
	}

	public void releaseLocation() {
		currentLocation.reset();
		currentLocation = null;
	}

	public void setLocationListener(OnMLocationListener locationListener) {
		this.locationListener = locationListener;
	}

	public void setStrListener(OnMStrListener strListener) {
		this.strListener = strListener;
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 退出应用对话框
     */
    public void showQuitDialog() {
        new AlertDialog.Builder(this).setTitle(R.string.prompt)
                .setMessage(R.string.program_quit)
                .setPositiveButton(R.string.determine,
                        new QuitConfirmListener(this))
                .setNegativeButton(R.string.cancel,
                        new QuitCancelListener(this)).show();
    }
    
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (resultCode == 2000) {
			if (requestCode == 2002) {
				pendingResultCode = requestCode;
			}
			else if (requestCode == 2001) {
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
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
