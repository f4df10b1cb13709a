/*
 * Displays one pushed message, with its title and content taken from the starting intent, and an
 * optional button that opens the screen the message points to. The intent's type extra chooses the
 * target in createTargetIntent, and shopId, title and WebUrl fill the target's extras.
 */
package com.cmcc.fj12580;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.fj12580.beans.FastEntrance;
import com.cmcc.fj12580.statistics.MDeal;

public class MessageDetailActivity extends Activity implements View.OnClickListener {
	private TextView titleView;
    private ImageView rightImageView;
    private ImageButton backButton;
    private TextView headerTextView;
    private TextView contentView;
    private boolean showButton;
    private Button goButton;
    private String title;
    private String content;
    private String shopId;
    private int type;
    private String webUrl;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_detail_activity);
        
       // isShowButton defaults to false and type to 0; type 0 yields an intent with no component,
       // so the button opens nothing.
       showButton = getIntent().getBooleanExtra("isShowButton", false);
       title = getIntent().getStringExtra("title");
       content = getIntent().getStringExtra("content");
       shopId = getIntent().getStringExtra("shopId");
       type = getIntent().getIntExtra("type", 0);
       webUrl = getIntent().getStringExtra("WebUrl");
       initTitleBar();
       initContent();
    }
    
    private void initTitleBar() {
        ((TextView)findViewById(R.id.tvTitle)).setText(R.string.title_huilife);
        backButton = (ImageButton)findViewById(R.id.btnBack);
        rightImageView = (ImageView)findViewById(R.id.btnRight);
        titleView = (TextView)findViewById(R.id.tvTitle);
        backButton.setImageResource(R.drawable.title_return_ico);
        titleView.setText(R.string.title_huilife);
        backButton.setOnClickListener(this);
    }

    private void initContent() {
       headerTextView = (TextView)findViewById(R.id.tv_hTitle);
       contentView = (TextView)findViewById(R.id.tv_content);
       goButton = (Button)findViewById(R.id.bt_goInto);
       
       headerTextView.setText(title);
       contentView.setText(content);
       
       if (showButton) {
           goButton.setVisibility(View.VISIBLE);
       } else {
           goButton.setVisibility(View.GONE);
       }
       
       // The listener is set even when the button is gone; a gone view receives no clicks.
       goButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.bt_goInto:
            	//跳转逻辑
            	Intent intent =createTargetIntent(this, type);
            	// An unknown type or entrance has no target screen and opens nothing.
            	if (intent.getComponent() != null) {
            		startActivity(intent);
            	}
            	break;
                
        }
        
    }
    /**
     * Builds an explicit intent per type: 1, 2 and 3 open ShopDetailActivity with reqType 1, 2 and
     * 0, types 4 to 8 open other detail or web screens, and any other type returns the empty
     * intent.
     */
    public Intent createTargetIntent(Context ctx, int type){
		Intent intent = new Intent();
		switch (type) {
		case 1:// 团购
			intent.setClass(ctx, ShopDetailActivity.class);
			intent.putExtra("reqType", 1);
			intent.putExtra("productId", shopId);
			intent.putExtra("productName", "团购详情");
			break;
		case 2:// 优惠券
			intent.setClass(ctx, ShopDetailActivity.class);
			intent.putExtra("reqType", 2);
			intent.putExtra("productId", shopId);
			intent.putExtra("productName", "优惠券详情");
			break;
		case 3:// 商品
			intent.setClass(ctx, ShopDetailActivity.class);
			intent.putExtra("reqType", 0);
			intent.putExtra("productId", shopId);
			intent.putExtra("productName", "商品详情");
			break;
		case 4:// 美食
			intent.setClass(ctx, DelicacyActivity.class);
			intent.putExtra("titleName", title);
			intent.putExtra("id", shopId);
			break;
		case 5:// 活动
			intent.setClass(ctx, ActionWebActivity.class);
			intent.putExtra("titlett",title);
			intent.putExtra("actionUrl", webUrl);
			break;
		case 6:// 快捷入口
			// For type 6 shopId is either a bare search type or "searchType,id". For example
			// "1,42" gives search type 1 with mapp id 42, "3,7" gives search type 3 with id 7, and
			// "5" gives search type 5; the leading part must parse as an integer, since it selects
			// the entrance in MDeal.
			String id = shopId;
			FastEntrance locaData = new FastEntrance();
			
			if (id.contains(",")) {
			    String[] ids = id.split(",");
			    id = ids[0];
			    locaData.setSearchType(ids[0]);
			    if (ids[0].equals("1")) {
			        locaData.setMappId(ids[1]);
			    } else {
			        locaData.setId(ids[1]);
			    }
			} else {
			    // 如果没有,则该字段即为服务类型
			    locaData.setSearchType(shopId);
			}
			
			locaData.setTitle(title);
			// MDeal returns its own intent, replacing the one made above.
			intent = MDeal.intoFastEntrance(ctx,  Integer.parseInt(id), locaData);
			break;
		case 7:
			intent.setClass(ctx, CommercialActivity.class);
			intent.putExtra("titleName", title);
			intent.putExtra("contentId", shopId);
			break;
		case 8:// 杂志
			intent.setClass(ctx, HuiJoumalInfoActivity.class);
			intent.putExtra("titleName", title);
			intent.putExtra("contentId", shopId);
			break;
		default:
			break;
		}
		return intent;

	}
}
