/*
 * Fragment whose two radio tabs swap which of two layouts fills a single container: the want
 * layout is shown first, and the journal layout comes with a visible search button. Both layouts
 * are built once in initViews and reused, and each loads its data only when empty. When the main
 * activity's current tab is 3, a resume with the static needRefresh flag set clears both layouts
 * and restarts on the want tab. Back keys go only to the want layout.
 */
package com.cmcc.fj12580;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cmcc.fj12580.layout.HuiJoumalLayout;
import com.cmcc.fj12580.layout.HuiwantLayout1;

public class HuiJournalFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener{
	private LinearLayout memberContainer;	
	private RadioGroup memberGroup;
	private MainActivity mainActivity;    
    private RadioButton wantButton,journalButton;
    private HuiwantLayout1 wantLayout;
    private HuiJoumalLayout journalLayout;
	private ImageButton searchButton;//查找按钮
    
    /**
     * Being static, it is shared by every instance and outlives fragment recreation; onResume
     * clears it once it has been used.
     */
    public static boolean needRefresh=false;
		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_hui_joumal, null);
		initSearchButton(view);
		initViews(view);
		return view;
	}
	
	private void initSearchButton(View view){
		searchButton = (ImageButton)view.findViewById(R.id.btnRight);
		searchButton.setImageResource(R.drawable.search_icon);
		searchButton.setOnClickListener(new SearchClickListener(this));
	}

	private void initViews(View view){
		memberContainer = (LinearLayout)view.findViewById(R.id.ll_huiMember);
		memberGroup = (RadioGroup)view.findViewById(R.id.rb_huiMember);
		wantButton = (RadioButton)view.findViewById(R.id.rb_huiWant);
		journalButton = (RadioButton)view.findViewById(R.id.rb_huiJournal);
		mainActivity = (MainActivity)getActivity();
		memberGroup.setOnCheckedChangeListener(this);
		// Both layouts are created up front so switching tabs keeps each one's loaded data instead
		// of rebuilding it.
		journalLayout = new HuiJoumalLayout(getActivity());
		wantLayout = new HuiwantLayout1(getActivity());
		memberContainer.addView(wantLayout);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only acts while tab 3 is the main activity's current tab; a resume on any other tab
		// loads nothing.
		if(mainActivity.getCurrentTab()==3){
			if(needRefresh){
				needRefresh=false;
				// Checking the want button can fire onCheckedChanged, which fills the container
				// too. The container is emptied again just below, so the want layout ends up added
				// once.
				wantButton.setChecked(true);
				wantLayout.clearGroups();
				journalLayout.clearData();
				memberContainer.removeAllViews();
				wantLayout.showGroups();
				wantLayout.loadIfEmpty();
				memberContainer.addView(wantLayout);
			} else { 
				wantLayout.loadIfEmpty();
			} 
		}
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_huiWant:
			this.searchButton.setVisibility(View.GONE);
			// The container is emptied first because a view can have only one parent, and the
			// container shows one layout at a time.
			memberContainer.removeAllViews();
			wantLayout.loadIfEmpty();
			memberContainer.addView(wantLayout);
			break;
		case R.id.rb_huiJournal:
			this.searchButton.setVisibility(View.VISIBLE);
			memberContainer.removeAllViews();
			journalLayout.loadIfEmpty();
			memberContainer.addView(journalLayout);
			break;
		default:
			break;
		}
	}
	
	//供主页调用让他的子页面可以使用返回键
	public boolean handleKeyEvent(int keyCode, KeyEvent event){
		
		// Only the want layout's answer is returned, even while the journal tab is showing.
		return wantLayout.handleBackKey(keyCode, event);
	}
}
