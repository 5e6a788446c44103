/*
 * Lets the user pick a home-page background from two grids, one for the default list and one for
 * the template list, each driven by its own BackgroundGridAdapter. onCreate calls initViews and
 * then loadData, which reads the pet id and starts the network request for this pet's backgrounds.
 * selectBackground keeps a single "in use" mark across both lists, rebuilds both adapters to
 * redraw the grids, and sends the chosen banner to an open PetHomePageActivity.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.adapter.my.BackgroundGridAdapter;
import com.lantenix.model.my.BackgroundEntity;
import com.lantenix.net.request.NetRequestManager;
import com.lantenix.manager.ActivityManager;
import com.lantenix.view.CCGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页背景设置
 */
public class PetHomeBackGroundSiteActivity extends BaseActivity {
	
	private CCGridView defaultGridView;
	private CCGridView templateGridView;
	/**
	 * Created in initViews, but only the adapters rebuilt in selectBackground receive it through
	 * setSelectedMap.
	 */
	private Map<String,Boolean> selectedMap = null;
	/**
	 * Stays null until loadData runs, so the adapters built in initViews start with a null pet id.
	 */
	private String petId = null;
	
	List<BackgroundEntity> templateList;
	List<BackgroundEntity> defaultList;
	
	BackgroundGridAdapter templateAdapter;
	BackgroundGridAdapter defaultAdapter;
	
	
	TextView defaultNum;
	TextView templateNum;
	
	private RelativeLayout defaultBar;
	private RelativeLayout templateBar;
	
	
	private void initViews(){
		
		selectedMap = new HashMap<String, Boolean>();
		defaultList = new ArrayList<BackgroundEntity>();
		templateList = new ArrayList<BackgroundEntity>();
		
		defaultNum = (TextView) findViewById(R.id.default_num);
		templateNum = (TextView) findViewById(R.id.template_num);
		
		defaultBar = (RelativeLayout) findViewById(R.id.default_bar);
		templateBar = (RelativeLayout) findViewById(R.id.template_bar);
		
		defaultGridView = (CCGridView) findViewById(R.id.default_gridview);
		templateGridView = (CCGridView) findViewById(R.id.template_gridview);
		
		// petId is still null here; loadData later passes the real id to both adapters through
		// setPetId.
		defaultAdapter = new BackgroundGridAdapter(this,defaultList,this,petId);
		templateAdapter = new BackgroundGridAdapter(this, templateList,this,petId);
		
		defaultGridView.setAdapter(defaultAdapter);
		templateGridView.setAdapter(templateAdapter);
	}
	
	private void loadData(){
		petId = getIntent().getStringExtra("pid");
		defaultAdapter.setPetId(petId);
		templateAdapter.setPetId(petId);
		// The callback gets this activity, and start() sends the request.
		NetRequestManager.getInstance().getPetBackgrounds(petId, new PetBackgroundLoadCallback(this), this).start();
	}
	
	/**
	 * index is a position in the list chosen by the entity's ctype and must be in range for that
	 * list: ctype "102" with index 3 marks templateList.get(3).
	 */
	public void selectBackground(BackgroundEntity entiry,int index){
		// Clears the flag on every entry in both lists first, so at most one entry ends up with
		// isuse 1.
		int size = defaultList.size();
		for(int i=0;i<size;i++){
			if(defaultList.get(i).getIsuse()==1)
				defaultList.get(i).setIsuse(0);
		}
		int templateSize = templateList.size();
		for(int i=0;i<templateSize;i++){
			if(templateList.get(i).getIsuse()==1)
				templateList.get(i).setIsuse(0);
		}
		
		// Stays empty when ctype is neither "101" nor "102"; no entry is marked, but the empty
		// banner is still passed to updateBanner.
		String banner = "";
		if("101".equals(entiry.getCtype())){
			defaultList.get(index).setIsuse(1);
			banner = defaultList.get(index).getBanner();
		}else if("102".equals(entiry.getCtype())){
			templateList.get(index).setIsuse(1);
			banner = templateList.get(index).getBanner();
		}
		// New adapters carry the current petId and the shared selectedMap; setting them on the
		// grids redraws every cell.
		defaultAdapter = new BackgroundGridAdapter(this,defaultList,this,petId);
		templateAdapter = new BackgroundGridAdapter(this, templateList,this,petId);
		defaultAdapter.setSelectedMap(selectedMap);
		templateAdapter.setSelectedMap(selectedMap);
		defaultGridView.setAdapter(defaultAdapter);
		templateGridView.setAdapter(templateAdapter);
		// Null when no pet home page is registered with ActivityManager, and then the banner is
		// not pushed.
		PetHomePageActivity activity = (PetHomePageActivity) ActivityManager.getInstance().findActivity(PetHomePageActivity.class);
		if(activity!=null){
			activity.updateBanner(banner);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_app_background);
		navBar = setupNavBar();
		navBar.setTitleText("模版设置");
		navBar.setLogo(R.drawable.drop_back);
		// Must run before loadData, which calls setPetId on the adapters that initViews creates.
		initViews();
		loadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		templateList.clear();
		defaultList.clear();
		selectedMap.clear();
		// Releases only the adapters currently held, which are the ones most recently built.
		defaultAdapter.release();
		templateAdapter.release();
	}

}
