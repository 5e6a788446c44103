/*
 * Renders one release-form row that shows either a chosen location or a chosen "zan" icon,
 * depending on the model's type. initViews binds an MD_Loction_Zan. For type 1 it shows the
 * address with a delete button that blanks the model's location fields; any other type shows an
 * icon taken from bundled assets or from a URL. Tapping a type-1 row opens LoctionActivity.
 * Tapping any other row runs showZanDialog, which fetches a list, shows it in a ZanAlartDialogView
 * inside a dialog, and on confirm either starts the chosen item's target or posts a
 * LocationSelectEvent. The loading dialog and result dialog are fields shared between these steps.
 */
package com.lantenix.view.lantenix.basicrelease;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.interpret.LoctionActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.release.Enum_ReleaseType;
import com.lantenix.bean.release.MD_Loction_Zan;
import com.lantenix.bean.release.ZanBean;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.VirtualRequests;
import com.lantenix.ottoevent.LocationSelectEvent;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.CCLoadDialog;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CellReleanseArrowView extends RelativeLayout implements AdapterItem<MD_Loction_Zan> {

    ImageView ico;
    TextView lable;
    ImageView zan_img;
    TextView  text_value;
    ImageView del;
    /**
     * Assigned only after the list request succeeds, so the confirm callback checks it for null
     * before dismissing.
     */
    Dialog dialog=null;
    /**
     * Created once per view in initView and reused for every request; it is shown before the
     * request and dismissed on both the fail and success paths.
     */
    CCLoadDialog loadDialog;
    public CellReleanseArrowView(Context context) {
        super(context);
        initView(context);
    }

    public CellReleanseArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellReleanseArrowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Every constructor calls this; inflating with attachToRoot true makes the layout's children
     * children of this RelativeLayout.
     */
    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_release_arrow_view, this, true);
        loadDialog = new CCLoadDialog(context,"请求中...");
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_release_arrow_view;
    }

    @Override
    public void initViews(ViewHolder holder, final MD_Loction_Zan model, final int position) {
        ico = holder.getView(R.id.icon);
        zan_img = holder.getView(R.id.zan_img);
        lable = holder.getView(R.id.title);
        text_value = holder.getView(R.id.value);
        del = holder.getView(R.id.del);
        ico.setImageDrawable(getContext().getResources().getDrawable(model.getImgResId()));
        lable.setText(model.getLable());
        if (model.getType()==1){
            text_value.setVisibility(View.VISIBLE);
            String address = model.getLoction();
            // The delete button is shown only when there is an address to clear; its listener
            // captures this bind's model.
            if (!StrUtil.isEmpty(address)){
                del.setVisibility(View.VISIBLE);
                text_value.setText(address);
                del.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delData(model);
                    }
                });
            }else{
                del.setVisibility(View.GONE);
            }
            ico.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.cell_loaction));
            zan_img.setVisibility(View.GONE);
        }else{
            ico.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.cell_zan));
            text_value.setVisibility(View.GONE);
            zan_img.setVisibility(View.VISIBLE);
            String bid = model.getBid();
            if (!"0".equals(bid)&&!StrUtil.isEmpty(bid)){
                Picasso.with(getContext()).load("file:///android_asset/zanicons/gray_"+model.getBid()+".png").into(zan_img);
            }else{
                Picasso.with(getContext()).load(model.getTubiao()).into(zan_img);
            }
        }
        // The click listener reads model.getType() at click time to choose between opening the
        // location screen and showing the zan dialog.
        holder.getConvertView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getType()==1){
                    Intent intent = new Intent(getContext(), LoctionActivity.class);
                    getContext().startActivity(intent);
                }else{
                    showZanDialog(model);
                }
            }
        });
    }

    /**
     * Clears bid, coordinates and address on the model itself, so any holder of the same model
     * sees the cleared values. Only the address text and the delete button are updated on screen,
     * and no event is posted.
     */
    final  void delData(MD_Loction_Zan model){
        model.setBid("");
        model.setLng("");
        model.setLat("");
        model.setLoction("");
        text_value.setText("");
        del.setVisibility(View.GONE);
    }
    final void showZanDialog(final MD_Loction_Zan model){
        // The request is keyed by the current user's uid and the model's sycchannel_id.
        String zh = XUserMannager.getInstance().getUserInfo().getUid();
        loadDialog.show();
        VirtualRequests.getZanList(getContext(), zh, model.getSycchannel_id(), new JsonResponseListener() {
            @Override
            public void didFail(String code, String msg) {
                loadDialog.dismiss();
            }

            @Override
            public void didSuccess(String code, JSONObject json) {
                // Expects a body shaped like {"data":{"list":...,"title":...}}, where list is a
                // JSON array string parsed into ZanBean objects.
                JSONObject data = json.getJSONObject("data");
                String list = data.getString("list");
                String title= data.getString("title");
                String path = getResources().getString(R.string.img_field);
                ArrayList<ZanBean> resultList = (ArrayList<ZanBean>) JSON.parseArray(list, ZanBean.class);
                final  ZanAlartDialogView zanAlartDialogView  = new ZanAlartDialogView(getContext());
                // Sets the content height from the item count: two or fewer items get 100dp and
                // three or more get 180dp. For example, 3 beans give 180dp, which dip2px converts
                // to pixels.
                if (resultList.size()<=2){
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.dip2px(getContext(), 100));
                    zanAlartDialogView.setLayoutParams(layoutParams);
                }else{
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.dip2px(getContext(), 180));
                    zanAlartDialogView.setLayoutParams(layoutParams);
                }
                zanAlartDialogView.initData(resultList,title);
                DialogFactory dialogFactory = IocContainer.getShare().get(DialogFactory.class);
                // Kept in the field so the click listener below can dismiss it.
                dialog = dialogFactory.showCustomViewWithTextDialog(getContext(),"1",path, zanAlartDialogView, new DialogClickListener() {
                    @Override
                    public void onClick(int index) {
                        // The selection is held by ZanAlartDialogView's adapter and read at click
                        // time.
                        ZanBean selectBean = zanAlartDialogView.adapter.selectBean;
                        String targetJson = selectBean.getTarget();
                        // A non-empty target is passed to IntentUtil.starIntent and the dialog
                        // stays open. With an empty target, the dialog closes, the model's image
                        // becomes cell_loaction, and an event carries the selected pic and sgid
                        // with the model's current lat, lng and channel id.
                        if (!StrUtil.isEmpty(targetJson)){
                            IntentUtil.starIntent(getContext(),targetJson);
                        }else{
                            if (dialog!=null){
                                dialog.dismiss();
                            }
                            model.setImgResId(R.mipmap.cell_loaction);
                            BusProvider.getInstance().post(new LocationSelectEvent(selectBean.getPic(),selectBean.getSgid(),model.getLat(),model.getLng(), Enum_ReleaseType.CELL_LOCTION_ZAN.ordinal(),model.getChannel_id()));
                        }
                    }
                });
                // On success the loading dialog is dismissed last, after the result dialog has
                // been created.
                loadDialog.dismiss();
            }
        }).execute();
    }


}
