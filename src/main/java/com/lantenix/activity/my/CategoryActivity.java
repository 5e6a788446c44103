/*
 * Lets the user pick a pet category from a list fetched by PetApi.getPetTypes for the "pttype"
 * extra, with a side letter bar that jumps the list. A non-touchable TextView added straight to
 * the WindowManager shows the touched letter and is hidden by DisapearThread 1.5 seconds after the
 * last touch. Picking a row either returns pt_id and pt_name to the caller when the "edit" extra
 * is true, or opens AddPetThreeActivity with pet_header and pet_name carried over plus the chosen
 * category. Both paths finish this screen.
 */
package com.lantenix.activity.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.my.CategoryAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.my.CategoryBean;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PetApi;
import com.lantenix.view.widget.LetterListView;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends BaseActivity {
    /**
     * Shared by reference with pbAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    ArrayList<CategoryBean> breedChildList;
    CategoryAdapter pbAdapter ;
    ListView breedListView ;
    /**
     * Read by DisapearThread; nothing in this class assigns it, so it stays 0.
     */
    int scrollState;
    /**
     * Passed to pbAdapter and read by the letter listener to find which letters have rows.
     */
    List<String> stringArr = null;
    TextView toxView;
    private WindowManager winManager;
    Handler mHandler ;
    DisapearThread disapearThread;

    private void initData() {

        // A failed request is ignored, leaving the list empty.
        PetApi.getPetTypes(this, getIntent().getStringExtra("pttype"), new JsonResponseListener() {
            @Override
            public void didFail(String tag, String message) {

            }

            @Override
            public void didSuccess(String tag, JSONObject json) {
                String data = json.getJSONObject("data").getString("list");
                final ArrayList<CategoryBean> list=(ArrayList)JSON.parseArray(data, CategoryBean.class);
                breedChildList.clear();
                breedChildList.addAll(list);
                pbAdapter.putIndex();
                pbAdapter.notifyDataSetChanged();
            }
        }).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_listpet_breed);
        setTabTitleTxt("添加宠物(2/3)", true);


        LayoutInflater inflater = LayoutInflater.from(this);
        // Not touchable or focusable, so touches pass through to the list underneath; the
        // translucent format lets the overlay be partly see-through.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, LayoutParams.TYPE_APPLICATION,
                LayoutParams.FLAG_NOT_TOUCHABLE | LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        toxView = (TextView) inflater.inflate(R.layout.activity_listpet_breed_cof_hot_item, null);
        winManager = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
        // The overlay lives outside the activity layout and has to be removed in onDestroy, or the
        // window leaks.
        winManager.addView(toxView, params);         // 关键的一句，将布局添加到 窗口管理器里面
        toxView.setVisibility(View.INVISIBLE);
        mHandler= new Handler();
        disapearThread = new DisapearThread();
        breedChildList = new ArrayList<>();
        stringArr = new ArrayList<String>();
        breedListView = (ListView)findViewById(R.id.lv_category_list);
        LetterListView letterView = (LetterListView)findViewById(R.id.lv_letter);

        pbAdapter = new CategoryAdapter(CategoryActivity.this,breedChildList);
        pbAdapter.setStringArr(stringArr);
        breedListView.setAdapter(pbAdapter);
        letterView.setOnTouchLetterChangeLister(new LetterListViewListener());

        breedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes breedChildList directly, which holds the rows the adapter
                // shows.
                CategoryBean bean = breedChildList.get(position);
                // Defaults to false, so without the extra the add-pet flow continues.
                Boolean edit=getIntent().getBooleanExtra("edit", false);
                Intent startIntent=getIntent();
                String pet_header=startIntent.getStringExtra("pet_header");
                String pet_name=startIntent.getStringExtra("pet_name");
                String pt_id = bean.getPtid();
                String pt_name =  bean.getPtname();

                if(edit) {

                    //回传类别id和名称

                    Intent it=new Intent();
                    it.putExtra("pt_id", pt_id);
                    it.putExtra("pt_name",pt_name);
                    setResult(RESULT_OK,it);
                    finish();

                }else{

                    //跳转到添加宠物第3张表单
                    Intent intent =new Intent(CategoryActivity.this,AddPetThreeActivity.class);
                    intent.putExtra("pet_header",pet_header);
                    intent.putExtra("pet_name", pet_name);
                    intent.putExtra("pt_id", pt_id);
                    intent.putExtra("pt_name", pt_name);
                    startActivity(intent);
                    finish();
                }



            }
        });

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addView in onCreate.
        winManager.removeView(toxView);
        if(breedChildList!=null){
            breedChildList.clear();
        }
        if(stringArr!=null){
            stringArr.clear();
        }
    }

    class LetterListViewListener implements LetterListView.OnTouchLetterChangeLister {
        @Override
        public void onTouchLetterLister(String letter) {
            //根据导航的字母表调整显示的listview
            if(stringArr!=null){
                // Example: touching "B" matches an entry "b" because only the entry is
                // upper-cased; the touched letter is used as is, both in the match and in the
                // alphaIndexer lookup.
                int count = stringArr.size();
                // The loop does not stop at a match, so a letter listed twice repeats the same
                // jump.
                for (int i = 0; i < count; i++) {
                    if (letter.equals(stringArr.get(i).toUpperCase())) {
                        if(pbAdapter.alphaIndexer!=null && pbAdapter.alphaIndexer.get(letter)!=null){
                            breedListView.setSelection(
                                    pbAdapter.alphaIndexer.get(letter));
                            toxView.setText(stringArr.get(i));
                            toxView.setVisibility(View.VISIBLE);
                            // Removing the pending hide before posting again restarts the
                            // 1.5-second timer, so quick successive touches keep the overlay
                            // visible.
                            mHandler.removeCallbacks(disapearThread);
                            mHandler.postDelayed(disapearThread, 1500);
                        }
                    }
                }
            }
        }
    }




    class DisapearThread implements Runnable{
        @Override
        public void run() {
            // Runs on the UI thread through mHandler, so it may change the view.
            if(scrollState==0){
                toxView.setVisibility(View.INVISIBLE);
            }
        }
    }


}
