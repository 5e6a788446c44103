/*
 * Lets the user choose several items of one kind (specialties, likes or hates) for a pet. initData
 * reads "stype" and "petType", sets the title and requests the items through LoadItemsCallback.
 * markPreselected marks the items whose plid appears in the "datas" extra and records them in
 * selectedEntities. On confirm, collectSelected builds a map of the chosen items and passes it to
 * the running PetInfoActivity, found through ActivityManager. Cancel discards everything.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.adapter.my.PopItemAdapter;
import com.lantenix.manager.ActivityManager;
import com.lantenix.manager.RequestManager;
import com.lantenix.model.my.AbstractEntity;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 宝贝 特长 喜好 厌恶
 */
public class PopActivity extends BaseActivity implements OnClickListener {

    private ListView listView;
    private Button cancelButton;
    private Button confirmButton;
    private TextView titleView;  
    /**
     * Backs popAdapter, so markPreselected and collectSelected work on the same objects that the
     * list shows.
     */
    ArrayList<AbstractEntity> allEntities=null;
    PopItemAdapter popAdapter=null;
    /**
     * Created in initData, before any item can be selected.
     */
    ArrayList<AbstractEntity> selectedEntities=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shlbase_gridview);
        listView = (ListView) findViewById(R.id.list);
        cancelButton = (Button) findViewById(R.id.canle_btn);
        confirmButton = (Button) findViewById(R.id.enter);
        titleView = (TextView) findViewById(R.id.title);
        allEntities=new ArrayList<AbstractEntity>();
        popAdapter=new PopItemAdapter(PopActivity.this, allEntities);
        listView.setAdapter(popAdapter);
        initData();
        bindListeners();
    }

    private void loadItems(String stype,String petType) {
    	 // petType goes only to the callback, not into the request itself.
    	 NetRequest request=ApiClient.getInstance().requestItems(stype, new LoadItemsCallback(this, stype, petType), this);
         RequestManager.getInstance().addRequest(request);
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        listView.setOnItemClickListener(new PopItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.canle_btn:
                // Lists are released and the activity closes without sending anything back.
                allEntities.clear();
                selectedEntities.clear();
                allEntities=null;
                finish();
                break;
            case R.id.enter:
                // PetInfoActivity must still be alive; its own pickType decides which list
                // receives the map.
                PetInfoActivity mPetInfoActivity = (PetInfoActivity) ActivityManager.getInstance().getActivity(
                        PetInfoActivity.class);
                HashMap<String, AbstractEntity> map = collectSelected();
                mPetInfoActivity.handleResult(map);
                finish();
                break;
        }
    }

	/**
	 * Keeps the loaded items whose plid matches a selected one, keyed by plid plus name, so plid
	 * "5" with name "swim" gets key "5swim". The selection is cleared afterwards.
	 */
	private HashMap<String, AbstractEntity> collectSelected() {
		HashMap<String, AbstractEntity> result = new HashMap<String, AbstractEntity>();// 根据过滤后的列表重新复制一份
		for (AbstractEntity e1 : allEntities) {
			String s1 = e1.getPlid();
			for (AbstractEntity e2 :selectedEntities) {
				String s2 = e2.getPlid();
				if (s1.equals(s2)) {
					String name=e1.getName();
					result.put(s1+name, e1);// 新列表里包含了更新的选择的标志
				}
			}
		}
		selectedEntities.clear();
		return result;
	}

	/**
	 * 拿到传递过来的参数
	 */
    private void initData() {
    	selectedEntities=new ArrayList<AbstractEntity>();
        Intent intent = getIntent();

        String stype = intent.getStringExtra("stype");

            // An unknown stype leaves the layout's default title.
            if ("likes".equals(stype)) {
                titleView.setText("宝贝喜欢做的事");
            } else if ("hates".equals(stype)) {
                titleView.setText("宝贝讨厌做的事");
            } else if ("specialty".equals(stype)) {
                titleView.setText("宝贝的特长");
            }
        
        loadItems(stype,intent.getStringExtra("petType"));
    }

    /**
     * Must run after allEntities is filled, or nothing matches; for each preselected id only the
     * first matching item is marked.
     */
    final void markPreselected() {
    	 Object[] preselected=(Object[]) getIntent().getSerializableExtra("datas");
    	 for(int i=0;i<preselected.length;i++){
    		 String id=((AbstractEntity)preselected[i]).getPlid();
    		 for(AbstractEntity e:allEntities){
    			 if(id.equals(e.getPlid())){
    				 e.setSelect(true);
    				 selectedEntities.add(e);
    				 break;
    			 }
    		 }
    	 }
    }
}
