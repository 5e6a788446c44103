/*
 * Sign-up form for one party. init reads the party id, the limits and the list of required fields
 * from the launching Intent, and marks each required input by setting its tag to "1". The user's
 * pets are listed for selection, with a trailing entry that opens pet creation. The right title
 * button runs submit, which validates the form and sends the application through PartyRequests. On
 * success it posts a PlansChangeStatusEvent on the bus, closes the form and opens
 * SignUpEndActivity.
 */
package com.lantenix.activity.nearby.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.my.AddPetOneActivity;
import com.lantenix.adapter.nearby.BZBaoMinTwoPetAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.nearby.plans.inner.MD_PlansOther;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.dialog.niftydialogeffects.Effectstype;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PartyRequests;
import com.lantenix.ottoevent.PlansChangeStatusEvent;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class OtherSignUpActivity extends BaseActivity {

    @Bind(R.id.pet_list_view)
    ExRecyclerView pet_list_view;
    @Bind(R.id.num_list_view)
    ExRecyclerView num_list_view;
    @Bind(R.id.txt_name)
    EditText txt_name;
    @Bind(R.id.telephone)
    EditText telephone;
    @Bind(R.id.txt_user_num)
    com.lantenix.view.widget.EditText txt_user_num;
    @Bind(R.id.pet_prompt)
    TextView pet_prompt;
    @Bind(R.id.num_layout)
    View num_layout;

    /**
     * Points at this activity so the anonymous listeners below can build toasts and intents.
     */
    Context context = this;
    private ArrayList<String> options;
    /**
     * Kept as a string from the Intent; null or empty means petLimitReached never reports a limit.
     */
    String max_pet_num = "";
    private String max_user_num = "";
    /**
     * Fallback head count used by submit when the count field is blank; initData sets it to "1".
     */
    private String user_num = "";
    /**
     * Comma-joined ids of the selected pets, rebuilt on each submit.
     */
    private String pids = "";
    String party_id = "";

    /**
     * The user's pets followed by one "add" placeholder, which must stay last; selection flags
     * live on these entries.
     */
    ArrayList<MD_PetInfo> petDatas = new ArrayList<>();
    ArrayList<MD_PlansOther> numData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(context, R.layout.activity_other_sign_up);
        // Binding must come before init, which reads the bound views.
        butterknife.ButterKnife.bind(this);
        setTabTitleTxt("报名", false);
        init();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding the list here makes a pet created in AddPetOneActivity appear on return.
        initPetData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initPetData();
    }

    private void init() {
        party_id = getIntent().getStringExtra("party_id");
        max_pet_num = getIntent().getStringExtra("max_pet_num");
        // max_user_num must be a numeric string, because initData and submit pass it to
        // Integer.parseInt.
        max_user_num = getIntent().getStringExtra("max_user_num");

        String optionsStr = getIntent().getStringExtra("options");
        // The extra is a JSON array of strings: for example ["name","pet"] tags the name field and
        // the pet list as required, and leaves phone alone.
        if (optionsStr != null && !optionsStr.isEmpty()) {
            options = (ArrayList<String>) JSON.parseArray(optionsStr, String.class);
            for (String option : options) {
                if ("name".equals(option)) {
                    txt_name.setTag("1");
                    txt_name.setHint("请输入您的姓名(*)");
                }
                if ("phone".equals(option)) {
                    telephone.setTag("1");
                    telephone.setHint("请输入电话号码(*)");
                }
                if ("pet".equals(option)) {
                    pet_list_view.setTag("1");
                    if (null != max_pet_num && !max_pet_num.isEmpty()) {
                        // With max_pet_num "3", the prompt gains a red "(最多选3只)" suffix.
                        pet_prompt.setText(Html.fromHtml("<html><body>选择宠物" + "  <a><font color=\"#fc6565\">(最多选" + max_pet_num + "只)</font></a>" + "</body></html>"));
                    }
                }
            }
        }
        txt_user_num.setHint("最多可报名" + max_user_num + "人(*)");

        setTabRightBtnTxt("完成");
        // Right-button clicks reach onClick, which calls submit for btn_right_rv.
        setRightOnClickListener(this);
        pet_list_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        initData();
    }

    private void initData() {
        // A cap of 0 or 1 hides the count prompt and defaults the count to "1", so a blank count
        // field still passes submit.
        if (Integer.parseInt(max_user_num) < 2) {
            findViewById(R.id.num_prompt).setVisibility(View.GONE);
            user_num = "1";
        }
    }

    private void initPetData() {
        petDatas.clear();
        ArrayList<MD_PetInfo> pets = XUserMannager.getInstance().getUserInfo().getPets();
        // A user with no pets gets an empty list, so only the add placeholder shows.
        if (pets == null) {
            pets = new ArrayList<>();
        }
        petDatas.addAll(pets);
        MD_PetInfo addMd = new MD_PetInfo();
        addMd.setPetname("添加宠物");
        addMd.setType("add");
        petDatas.add(addMd);
        // A new adapter replaces the previous one on every call.
        final BZBaoMinTwoPetAdapter petAdapter = new BZBaoMinTwoPetAdapter(context, petDatas);
        pet_list_view.setAdapter(petAdapter);
        petAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last position is always the placeholder appended above.
                if (position == petDatas.size() - 1) {
                    startActivity(new Intent(context, AddPetOneActivity.class));
                } else {
                    // Counts the currently selected entries before applying this tap.
                    int size = 0;
                    for (MD_PetInfo md : petDatas) {
                        if (md.isSelected()) {
                            size++;
                        }
                    }
                    MD_PetInfo md = petDatas.get(position);
                    // With a limit of 2 and two pets already selected, tapping a third unselected
                    // pet only shows the toast.
                    if (!md.isSelected() && petLimitReached(size)) {
                        ToastUtil.getInstance().showToast(context, "最多能选" + max_pet_num + "只宠物");
                    } else {
                        // This works as a toggle: a selected pet becomes false, and an unselected
                        // pet becomes true because the limit check above has already passed.
                        md.setSelected(md.isSelected() || petLimitReached(size) ? false : true);
                        petAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    private boolean petLimitReached(int size) {
        // A non-numeric max_pet_num makes parseInt throw.
        return max_pet_num != null && !max_pet_num.isEmpty() && size >= Integer.parseInt(max_pet_num);
    }

    /**
     * 提交报名
     */
    private void submit() {
        // rebuild the selected pet ids on every attempt
        pids = "";
        for (MD_PetInfo md : petDatas) {
            // With pets 5 and 9 selected, pids becomes "5,9"; the comma is added only after the
            // first id.
            pids += md.isSelected() ? (pids.length() > 0 ? "," + md.getPid() : "" + md.getPid()) : "";
        }
        String name = txt_name.getText().toString();
        String phone = telephone.getText().toString();
        // The checks run in order name, phone, pets, head count; the first failure shows its
        // message and nothing is sent.
        if ("1".equals(txt_name.getTag().toString()) && name.isEmpty()) {
            ToastUtil.getInstance().showToast(context, "请填写姓名");
        } else if ("1".equals(telephone.getTag().toString()) && phone.isEmpty()) {
            ToastUtil.getInstance().showToast(context, "请填写电话");
        } else if ("1".equals(pet_list_view.getTag().toString()) && pids.isEmpty()) {
            ToastUtil.getInstance().showToast(context, "请填写宠物");
        } else {
            // A typed count wins; otherwise the default from initData is used, which may still be
            // empty.
            String user_num = StrUtil.isEmpty(txt_user_num.getText().toString()) ? this.user_num : txt_user_num.getText().toString();
            if (StrUtil.isEmpty(user_num)) {
                txt_user_num.setError("请填写报名人数");
            } else if (Integer.parseInt(user_num) > Integer.parseInt(max_user_num)) {
                ToastUtil.getInstance().showToast(this, "最多报名" + max_user_num + "位");
            } else {
                showLoadingDialogText("正在提交");
                PartyRequests.applyParty(this, party_id, name, phone, pids, user_num, "", "", "", new JsonResponseListener() {

                    @Override
                    public void didSuccess(String responseName, JSONObject response) {
                        hideLoadingProgress();
                        PlansChangeStatusEvent event = new PlansChangeStatusEvent();
                        event.setType(1);
                        // Subscribers receive type 1 together with the apply_id taken from the
                        // response's data object.
                        event.setId(response.getJSONObject("data").getString("apply_id"));
                        BusProvider.getInstance().post(event);
                        ToastUtil.getInstance().showToast(context, "报名成功");
                        // This calls the overridden finish; if the number panel is open, it only
                        // slides out and the activity stays.
                        finish();
                        Intent intent = new Intent();
                        intent.setClass(context, SignUpEndActivity.class);
                        intent.putExtra("party_id", party_id);
                        // share_target is forwarded unchanged from the Intent that opened this
                        // form.
                        intent.putExtra("share_target", getIntent().getStringExtra("share_target"));
                        intent.putExtra("rmduser", response.getJSONObject("data").getString("rmduser"));
                        startActivity(intent);
                    }

                    @Override
                    public void didFail(String responseName, String err) {
                        ToastUtil.getInstance().showToast(context, "报名失败");
                        hideLoadingProgress();
                    }

                }).send();
            }

        }
    }


    @Override
    public void finish() {
        // A tag of "1" marks the number panel as shown: the first call hides it and resets the tag
        // to "0", and the next call really finishes.
        if ("1".equals(num_layout.getTag().toString())) {
            num_layout.setTag("0");
            ViewUtil.startAnimation(Effectstype.SlideBottomOut, num_layout);
        } else {
            super.finish();
        }
    }

    @OnClick({R.id.txt_user_num})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the right title button submits; a txt_user_num click arrives here through the
        // binder but matches no case.
        switch (v.getId()) {
            case R.id.btn_right_rv:
                submit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }
}
