/*
 * Fetches the expression groups for the host activity's channelId through ExpressionApi and builds
 * one radio tab per group in the response's common list, each showing a FaciaPageFragment in
 * expression_detail_container. The view and the request are made only on the first onCreateView.
 * The parsed FaciTabBean is kept because each page is created with its avatar. Each tab's listener
 * carries that group's items and its default flag, and pages are kept in the child fragment
 * manager under the group name, so a page is built once and then detached and reattached.
 */
package com.lantenix.fragment.faciaexpression;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.channel.facialexpression.FaciaExpressionListActivity;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.faciexpression.FaciTabBean;
import com.lantenix.bean.faciexpression.GroupBean;
import com.lantenix.bean.faciexpression.ItemBean;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ExpressionApi;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.ViewUtil;

import java.util.ArrayList;

/**
 * 动态表情分组Fragment
 */
public class FaciaExpressionFragment extends BaseFragment {
    private View view;
    private RadioGroup bottom;
    FragmentManager fragmentManager;
    /**
     * Set only when the index request succeeds; tabs are created only after that, and their
     * listeners read its avatar.
     */
    FaciTabBean faciTabBean;

    /**
     * Called from the success callback, after bottom has been found; each group becomes a
     * 30dp-high tab with 10dp side padding whose name serves both as label and as the tag naming
     * its page, so two groups with the same name would share one page.
     */
    final void  initRadioButton(ArrayList<GroupBean> data){
        LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtil.dip2px(getActivity(),30));
        int paddingLeftRight =ViewUtil.dip2px(getActivity(),10);
        layoutParams.gravity= Gravity.CENTER;
        for(GroupBean groupBean:data){

            RadioButton radioButton =new RadioButton(getActivity());
            radioButton.setPadding(paddingLeftRight,0,paddingLeftRight,0);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_task_select));
            // A drawable around a null bitmap hides the radio circle, leaving only the tab
            // background.
            radioButton.setButtonDrawable(new BitmapDrawable((Bitmap) null));

            radioButton.setTag(groupBean.getGroup_name());
            radioButton.setText(groupBean.getGroup_name());

            final ArrayList<ItemBean> itemBeans =groupBean.getList();
            bottom.addView(radioButton);
            RadioTabChangeListen radioTabChangeListen; //全局默认图片判断
            // Only an is_default value of 1 makes the page show the default image; any other value
            // gives false.
            if(groupBean.getIs_default()==1){
                radioTabChangeListen= new RadioTabChangeListen(itemBeans,true);
            }else{
                radioTabChangeListen= new RadioTabChangeListen(itemBeans,false);
            }

            radioButton.setOnCheckedChangeListener(radioTabChangeListen);

            // Checking after the listener is attached makes the page appear at once; if several
            // groups are marked default, the RadioGroup keeps only the last one checked and the
            // earlier ones fire their uncheck.
            if(groupBean.getIs_default()==1){
                radioButton.setChecked(true);
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pages are nested in this fragment's view, so the child manager holds them; onCreate must
        // run before any tab is checked.
        fragmentManager = getChildFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_facia_expression, container, false);
            bottom= (RadioGroup) view.findViewById(R.id.im_expression_tab);
            // The host must be a FaciaExpressionListActivity, or this cast throws.
            FaciaExpressionListActivity activity= (FaciaExpressionListActivity) getActivity();
            String list_type=activity.channelId+"";
            AppLogUtil.log_i(FaciaExpressionFragment.class.getSimpleName(),list_type);
            ExpressionApi.getExpressionIndex(getActivity(), activity.channelId, new JsonResponseListener() {
                @Override
                public void didSuccess(String requestUrl, JSONObject response) {
                    String data=response.getString("data");
                    AppLogUtil.log_i(FaciaExpressionFragment.class.getSimpleName(),data);
                    // The data field holds a JSON string parsed into FaciTabBean; only its common
                    // group list is turned into tabs.
                    faciTabBean =JSON.parseObject(data, FaciTabBean.class);
                    ArrayList<GroupBean> common= faciTabBean.getCommon();
                    initRadioButton(common);
                }

                // On failure nothing is built, so the tab strip stays empty.
                @Override
                public void didFail(String requestUrl, String errorType) {

                }
            }).execute();

        }
        // A reused view is first removed from any earlier parent so it can be added again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    /**
     * One instance per tab, keeping that group's items and default flag for building its page the
     * first time.
     */
    private class RadioTabChangeListen implements CompoundButton.OnCheckedChangeListener{

         ArrayList<ItemBean> itemBeans;
        private boolean isShowDefault;
        public RadioTabChangeListen(ArrayList<ItemBean> itemBeans,boolean isShowDefault){
            this.itemBeans=itemBeans;
            this.isShowDefault=isShowDefault;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Example: the first check of a tab named "A" finds no page tagged "A", so a new page
            // with the group's items and faciTabBean's avatar is added under "A"; a later check
            // finds it, and the transaction detaches and then attaches it.
            if (isChecked) {
                FaciaPageFragment faciaPageFragment = (FaciaPageFragment) fragmentManager.findFragmentByTag(buttonView.getTag().toString());
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (faciaPageFragment != null) {
                    transaction.detach(faciaPageFragment);
                }
                if (faciaPageFragment==null) {
                    faciaPageFragment = FaciaPageFragment.newInstance(itemBeans,faciTabBean.getAvatar(),buttonView.getTag().toString(),isShowDefault);
                    transaction.add(R.id.expression_detail_container, faciaPageFragment, buttonView.getTag().toString());
                } else {
                    transaction.attach(faciaPageFragment);
                }
                // Allowing state loss lets the switch happen even after the host saved its state.
                transaction.commitAllowingStateLoss();
            } else {
                // The page of the tab being left is detached, so only the checked tab's page shows.
                FaciaPageFragment shownPage = (FaciaPageFragment) fragmentManager.findFragmentByTag(buttonView.getTag().toString());
                if (shownPage != null) {
                    fragmentManager.beginTransaction().detach(shownPage).commitAllowingStateLoss();
                }
            }
        }
    }
}
