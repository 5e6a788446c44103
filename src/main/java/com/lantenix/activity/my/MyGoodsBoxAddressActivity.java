/*
 * Edits a delivery address form and saves it through the mall API. onCreate builds the loading
 * dialog before initEvent wires the clicks, then, when an adid extra is present, fetches that
 * address and fills the form, including its place ids. The city row opens a picker whose choice
 * arrives in select, which stores the province, city and area ids and shows their names. Saving
 * checks the fields in order, sends them with adid and is_default, and on success posts a refresh
 * event and closes.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.MD_Place;
import com.lantenix.dialog.AddressPickerDialog;
import com.lantenix.interfase.AddressListener;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.MallApi;
import com.lantenix.ottoevent.RefreshAddressEvent;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.CCLoadDialog;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;

public class MyGoodsBoxAddressActivity extends BaseActivity implements AddressListener {
    @Bind(R.id.shr)
    EditText shr;
    @Bind(R.id.lxdh)
    EditText lxdh;
    @Bind(R.id.szcs)
    TextView szcs;
    @Bind(R.id.szcs_layout)
    RelativeLayout szcs_layout;
    @Bind(R.id.xxdz)
    EditText xxdz;
    
    private void initEvent(){
        szcs_layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The activity is registered as the dialog's listener, so the chosen places come
                // back through select.
                AddressPickerDialog dialog=new AddressPickerDialog(MyGoodsBoxAddressActivity.this);
                dialog.setAddressListener(MyGoodsBoxAddressActivity.this);
                dialog.show();
            }
        });
        getBtn_right().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String nameStr=shr.getText().toString();
                String sphoneStr=lxdh.getText().toString();
                String saddressStr=xxdz.getText().toString();
                // Checks run in a fixed order and only the first empty item gets a toast: contact
                // name, phone, any of the three place ids, then detail address.
                if(StrUtil.isEmpty(nameStr)){
                    ToastUtil.getInstance().showToast(MyGoodsBoxAddressActivity.this,"联系人不能为空");
                }else if(StrUtil.isEmpty(sphoneStr)){
                    ToastUtil.getInstance().showToast(MyGoodsBoxAddressActivity.this,"联系电话不能为空");
                }else if(StrUtil.isEmpty(sprovince)||StrUtil.isEmpty(scity)||StrUtil.isEmpty(sarea)){
                    ToastUtil.getInstance().showToast(MyGoodsBoxAddressActivity.this,"所在城市不能为空");
                }else if(StrUtil.isEmpty(saddressStr)){
                    ToastUtil.getInstance().showToast(MyGoodsBoxAddressActivity.this,"详细地址不能为空");
                }else{
                    // The dialog created in onCreate stays up until either callback dismisses it.
                    loadDialog.show();
                    MallApi.updateAddress(MyGoodsBoxAddressActivity.this,nameStr,sphoneStr,sprovince,scity,sarea,saddressStr,is_default,adid,new JsonResponseListener() {
                        @Override public void didSuccess(String requestUrl, JSONObject json) {
                            loadDialog.dismiss();
                            // An empty adid means a new address was added, otherwise an existing
                            // one was edited; the same updateAddress call covers both.
                            if(StrUtil.isEmpty(adid))
                                ToastUtil.getInstance().showToast(MyGoodsBoxAddressActivity.this,"添加成功！");
                            else 
                                ToastUtil.getInstance().showToast(MyGoodsBoxAddressActivity.this,"编辑成功！");

                            // Posts a RefreshAddressEvent on the shared bus before closing, for
                            // any subscriber to react to.
                            BusProvider.getInstance().post(new RefreshAddressEvent());
                            finish();
                        }
                        // On failure only the dialog is closed; the form stays open with its
                        // input.
                        @Override public void didFail(String requestUrl, String errStr) {
                            loadDialog.dismiss();
                        }
                    }).send();
                }
            }
        });
    }
    /**
     * Place ids of the chosen province, city and area; filled by select or by the loaded address,
     * and required by the save check.
     */
    String sprovince;
    String scity;
    String sarea;
    /**
     * adid and is_default come from the intent and are passed back unchanged with the save
     * request.
     */
    String adid;
    String is_default;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_my_goods_address);
        setTabTitleTxt("收货地址");
        setTabRightBtnTxt("保存");
        // Must exist before any save click, since the save handler shows it.
        loadDialog = new CCLoadDialog(this, "正在请求...");
        initEvent();

        Intent intent=getIntent();
        adid=intent.getStringExtra("adid");
        is_default=intent.getStringExtra("is_default");
        AppLogUtil.log_i(MyGoodsBoxAddressActivity.class.getSimpleName(),"adid:"+adid);
        // Without an adid the form starts empty, as for a new address.
        if(!StrUtil.isEmpty(adid))
        MallApi.getAddressDetail(this,adid,new JsonResponseListener() {
            @Override public void didSuccess(String requestUrl, JSONObject json) {
                JSONObject data=json.getJSONObject("data");
                String name=data.getString("sname");
                String phone=data.getString("sphone");
                shr.setText(name);
                lxdh.setText(phone);
                // The stored ids are restored along with the display text, so saving without
                // picking again still passes the place check.
                sprovince=data.getString("sprovince");
                scity=data.getString("scity");
                sarea=data.getString("sarea");
                szcs.setText(data.getString("pre_address"));
                xxdz.setText(data.getString("saddress"));
            }
            // A failed load leaves the form empty.
            @Override public void didFail(String requestUrl, String errStr) {
            }
        }).send();
    }

    @Override public void select(MD_Place province, MD_Place city, MD_Place area) {
        sprovince=province.getPlaceid();
        scity=city.getPlaceid();
        sarea=area.getPlaceid();
        StringBuffer sb=new StringBuffer();
        // Builds the display text from the names separated by single spaces, e.g. names A, B and C
        // give "A B C"; the ids, not the names, are what gets saved.
        sb.append(province.getName()).append(" ").append(city.getName()).append(" ").append(area.getName());
        szcs.setText(sb.toString());
    }
}
