/*
 * Completes the sign-up: collects the applicant's name and phone, one pet, one shoulder-height
 * group and agreement to the disclaimer, then submits them with the party_id and batch_id passed
 * from step one. Groups are fetched once by sendNet from init and laid out by initData; pets come
 * from the logged-in user's stored info and are rebuilt by initPetData each time the screen
 * resumes. Item clicks keep single selections in pid and group_id, which submit validates before
 * sending. A successful submit posts PlansChangeStatusEvent and closes both steps.
 */
package com.lantenix.activity.nearby.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.my.AddPetOneActivity;
import com.lantenix.adapter.nearby.BZBaoMinTwoPetAdapter;
import com.lantenix.adapter.nearby.BZBaoMinTwoShoulderAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.MD_ReflectGroup;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PartyRequests;
import com.lantenix.ottoevent.PlansChangeStatusEvent;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.lantenix.main.view.TakeCareView;
import com.lantenix.view.widget.ExRecyclerView;

import java.util.ArrayList;

/**
 * 第二步，完成报名
 */
public class BZSignUpTwoActivity extends BaseActivity {

    @Bind(R.id.pet_list_view)
    ExRecyclerView pet_list_view;

    @Bind(R.id.height_list_view)
    ExRecyclerView height_list_view;

    @Bind(R.id.takecare_view)
    TakeCareView takecare_view;

    @Bind(R.id.txt_name)
    EditText txt_name;

    @Bind(R.id.telephone)
    EditText telephone;

    Context context = this;
    ArrayList<MD_ReflectGroup> mDatas = new ArrayList<>();
    /**
     * Both are read from the intent in init; batch_id is the session chosen in step one.
     */
    private String party_id = "", batch_id = "";

    /**
     * pid and group_id hold the chosen pet and group; an empty value means nothing is chosen yet,
     * which submit rejects.
     */
    String pid="";
    String group_id="";

    ArrayList<MD_PetInfo> petDatas=new ArrayList<>();
    private void init(){

        takecare_view.setTextTake("你已阅读并同意了","萌宠网免责声明");
        // Tapping the disclaimer link opens the apply notes web page through IntentUtil, which is
        // given a push-style JSON command holding the page url and a login flag.
        takecare_view.setOnClickTakeCare(new TakeCareView.ClickTakeCare() {
            @Override
            public void OnClickTakeCare() {
                IntentUtil.starIntent(context, "{" +
                        "    \"msg_type\": \"push\"," +
                        "    \"cmd\": \"web\"," +
                        "    \"params\": {" +
                        "        \"url\": \"https://api.petparty.example/v3/webpage.html?do=index&site=party_apply_note\"," +
                        "        \"need_login\": 1" +
                        "    }" +
                        "}");
            }
        });
        party_id = getIntent().getStringExtra("party_id");
        batch_id = getIntent().getStringExtra("batch_id");
        setTabRightBtnTxt("完成");
        setRightOnClickListener(this);
        // Pets scroll horizontally in a single row; groups use a two-column grid.
        pet_list_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        height_list_view.setLayoutManager(new GridLayoutManager(this, 2));
        sendNet();
    }

    /**
     * Called after the groups load; gives the grid a fixed height and a single-selection click
     * handler.
     */
    final void initData() {
        // Height is 50 dp per row of two: 3 groups give row=1 plus 3/2=1, so 2 rows and 100 dp; 4
        // groups also give 100 dp.
        int row = mDatas.size() % 2 == 0 ? 0 : 1;
        height_list_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtil.dip2px(context, (row + (mDatas.size() / 2)) * 50)));

        final BZBaoMinTwoShoulderAdapter adapter = new BZBaoMinTwoShoulderAdapter(context, mDatas);
        height_list_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for(int i=0;i<mDatas.size();i++){
                    MD_ReflectGroup group=mDatas.get(i);
                    group.setSelected(i==position);
                    // group_id changes only at the clicked index, so after the loop it holds the
                    // clicked group's id and no other group is marked.
                    group_id=i==position?group.getGroup_id():group_id;
                }
                adapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Rebuilds the pet list from the user's stored info and appends an "add" entry, so the last
     * position always opens AddPetOneActivity.
     */
    private void initPetData(){
        petDatas.clear();
        petDatas.addAll(XUserMannager.getInstance().getUserInfo().getPets());
        MD_PetInfo add=new MD_PetInfo();
        add.setPetname("添加宠物");
        add.setType("add");
        petDatas.add(add);
        final BZBaoMinTwoPetAdapter adapter = new BZBaoMinTwoPetAdapter(context, petDatas);
        pet_list_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no pets the list holds only the add entry, so position 0 opens the add
                // screen.
                if(position==petDatas.size()-1){
                    //添加宠物
                    startActivity(new Intent(context, AddPetOneActivity.class));
                }else{
                    for(int i=0;i<petDatas.size();i++){
                        MD_PetInfo pet=petDatas.get(i);
                        pet.setSelected(i==position);
                        // As with group_id, pid is replaced only for the clicked pet.
                        pid=i==position?pet.getPid():pid;
                    }
                    adapter.notifyDataSetChanged();
                }


            }

        });
    }

    /**
     * Checks name, phone, pet, group and the disclaimer in that order and stops at the first
     * failure with a toast; only when all pass is the request sent.
     */
    private void submit(){
        String name=txt_name.getText().toString();
        String phone=telephone.getText().toString();
        if(name.isEmpty()){
            ToastUtil.getInstance().showToast(context,"请填写姓名");
        }else if(phone.isEmpty()){
            ToastUtil.getInstance().showToast(context,"请填写电话");
        }else if(pid.isEmpty()){
            ToastUtil.getInstance().showToast(context,"请选择宠物");
        }else if(group_id.isEmpty()){
            ToastUtil.getInstance().showToast(context,"请选择肩高");
        }else if(!takecare_view.getCheck()){
            ToastUtil.getInstance().showToast(context,"未同意参赛注意事项");
        }else {
            showLoadingDialogText("正在提交");
            PartyRequests.applyParty(this, party_id, name, phone, pid, "", batch_id, group_id, "", new JsonResponseListener() {
                @Override
                public void didSuccess(String url, JSONObject obj) {
                    hideLoadingProgress();
                    ToastUtil.getInstance().showToast(context, "报名成功");
                    // Notifies bus listeners that plan status changed, then closes step one
                    // through its static reference and this screen, so the user lands behind both
                    // steps.
                    BusProvider.getInstance().post(new PlansChangeStatusEvent());
                    BZSignUpOneActivity.activity.finish();
                    finish();
                }

                @Override
                public void didFail(String url, String errMsg) {
                    // On failure the loading dialog is hidden and the screen stays open with its
                    // input, so the user can submit again.
                    hideLoadingProgress();
                    ToastUtil.getInstance().showToast(context, "报名失败");
                }
            }).start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_right_rv:
                submit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(context, R.layout.activity_bz_signup_two);
        ButterKnife.bind(this);
        setTabTitleTxt("报名(2/2)", false);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    public void sendNet() {
        // Loads the group list once per creation; the response's data field is the array parsed
        // into MD_ReflectGroup.
        PartyRequests.getGroups(this, new JsonResponseListener() {
            @Override
            public void didSuccess(String url, JSONObject obj) {
                ArrayList<MD_ReflectGroup> list = (ArrayList<MD_ReflectGroup>) JSON.parseArray(obj.getString("data"), MD_ReflectGroup.class);

                mDatas.clear();
                mDatas.addAll(list);
                initData();
            }

            @Override
            public void didFail(String url, String errMsg) {
            }
        }).start();
    }

    /**
     * Runs on first show and again on return from AddPetOneActivity, so the list reflects the
     * user's current stored pets.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initPetData();
    }

    /**
     * onRestart comes before onResume, so on return both rebuild the pet list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initPetData();
    }
}
