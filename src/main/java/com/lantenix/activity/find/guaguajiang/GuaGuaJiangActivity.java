/*
 * Lets the user redeem a scratch-card code and browse a paged list of prizes. submitCode sends the
 * text of codeInput to the redeem API. fetchPrizes requests the page given by pageIndex, 20 items
 * at a time. onResume and onRefresh reset pageIndex to 1, and onLoadMore advances it. loadPrizes
 * takes a response object, and because it reads pageIndex it decides whether to replace or append
 * to prizeList. prizeList is the same list the adapter shows, so it is changed in place and the
 * adapter is then notified.
 */
package com.lantenix.activity.find.guaguajiang;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.find.homecard.PrizeAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.model.find.homecard.JingPinEntity;
import com.lantenix.net.api.AtMessageApi;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class GuaGuaJiangActivity extends BaseActivity implements PullListener {

    @ViewInject(R.id.input_code) EditText codeInput;
    @ViewInject(R.id.btn_linqu) TextView linquButton;

    @ViewInject(R.id.list_jp) CCListView prizeListView;
    @ViewInject(R.id.total) TextView totalText;
    @ViewInject(R.id.empty) LinearLayout emptyLayout;
    
    /**
     * This is the same list instance handed to PrizeAdapter in onCreate, so it must be cleared and
     * filled in place, never reassigned.
     */
    ArrayList<JingPinEntity> prizeList = null;
    private PrizeAdapter prizeAdapter = null;
    /**
     * Page numbers start at 1. Page 1 makes loadPrizes clear the list and toggle the empty view;
     * higher pages only append.
     */
    int pageIndex = 1;
    /**
     * Holds data.count from the last response, which is passed to updateFooter together with the
     * page size.
     */
    private int pageCount = 0;
    private String total = null;
    
    /**
     * Expects data.list, data.count and data.total under the response. A missing data object or a
     * count that does not parse throws, which is caught and printed, leaving the list and footer
     * unchanged.
     */
    void loadPrizes(JSONObject obj){
        try {
            JSONObject dataobj = obj.getJSONObject("data");
        
            JSONArray listarray = dataobj.getJSONArray("list");
            pageCount =Integer.parseInt(dataobj.getString("count"));
            total = dataobj.getString("total");
            totalText.setText("("+total+")");
            // An empty page after the first returns here without calling stopLoading or
            // updateFooter, and the items already loaded stay in place.
            if(listarray==null || listarray.isEmpty()){
                if(pageIndex == 1){
                	prizeListView.setVisibility(View.GONE);
                	emptyLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
           
            if(pageIndex == 1){
            	emptyLayout.setVisibility(View.GONE);
            	prizeListView.setVisibility(View.VISIBLE);
                // Clearing only on page 1 lets a refresh replace the list while load-more pages
                // accumulate, for example page 1 with 20 items followed by page 2 with 5 gives 25
                // rows.
                prizeList.clear();
            }
            
            for(int i=0;i<listarray.size();i++){
                JSONObject item = listarray.getJSONObject(i);
                JingPinEntity info = new JingPinEntity(item);
                prizeList.add(info);              
            }
    		prizeAdapter.notifyDataSetChanged();
    		prizeListView.stopLoading();
    		// The page size of 20 must match the "20" sent by fetchPrizes so the footer can judge
    		// whether more pages remain.
    		prizeListView.updateFooter(pageIndex, pageCount,Integer.parseInt("20"));
        }catch(Exception e){
            e.printStackTrace();
        }
        
    }

	/**
	 * show() is called before the window's content view is replaced, so the custom result layout
	 * and its views exist when findViewById runs. The result is kept in the inherited alertDialog
	 * field.
	 */
	protected void showResultDialog(String title, String message, boolean isSuccess) {
		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.show();
		alertDialog.getWindow().setContentView(R.layout.layout_guaguacard_result);
		ImageView emj = (ImageView) alertDialog.getWindow().findViewById(R.id.img_result);
		if(isSuccess){
			emj.setImageDrawable(getResources().getDrawable(R.drawable.emj_success));
		}else{
			emj.setImageDrawable(getResources().getDrawable(R.drawable.emj_fail));
		}
		TextView titleText = (TextView) alertDialog.getWindow().findViewById(R.id.title);
		TextView messageText = (TextView) alertDialog.getWindow().findViewById(R.id.message);
		titleText.setText(title);
		messageText.setText(message);
		alertDialog.getWindow().findViewById(R.id.enter).setOnClickListener(new ResultDialogClickListener(this));
	}
    
    public void submitCode(){
    	// The raw input text is sent as is, with no check for an empty string.
    	AtMessageApi.getInstance().redeemCode(codeInput.getText().toString(),new RedeemCodeCallback(this),this).send();
    }

    public void fetchPrizes() {
    	// pageIndex is read at send time, so callers set it before calling this method.
    	AtMessageApi.getInstance().getPrizeList(String.valueOf(pageIndex),"20" ,new PrizeListCallback(this),this).send();
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_find_guaguajiang);
        navBar = super.setupNavBar();
        navBar.setTitleText("刮刮卡");
        navBar.setLogo(R.drawable.drop_back);
        // The list must exist before the adapter is built on it below.
        prizeList = new ArrayList<JingPinEntity>();
		linquButton.setOnClickListener(new ReceiveClickListener(this));
		
		super.showKeyWordAfterActivityInit(codeInput);
		
		prizeAdapter = new PrizeAdapter(GuaGuaJiangActivity.this, prizeList);
		prizeAdapter.setActivity(GuaGuaJiangActivity.this);
		// Registers this activity so pull gestures reach onRefresh and onLoadMore.
		prizeListView.setAbOnListViewListener(GuaGuaJiangActivity.this); 
		prizeListView.setAdapter(prizeAdapter);
    }
    
    @Override
	protected void onDestroy(){
    	super.onDestroy();
    	prizeList.clear();
    }

	@Override
	public void onLoadMore() {
		// The page is advanced before the request, so the response handled by loadPrizes is
		// treated as an append.
		pageIndex++;
		fetchPrizes();
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		fetchPrizes();
	}
	@Override
    protected void onResume() {
    	super.onResume();
    	// Every return to the foreground reloads from page 1, which replaces whatever pages were
    	// loaded before.
    	pageIndex = 1;
    	fetchPrizes();
    	
    }
}
