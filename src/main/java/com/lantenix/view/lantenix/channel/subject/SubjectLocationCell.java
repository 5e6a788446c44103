/*
 * Binds one location row of a subject or timeline list and runs its like flow. The row shows the
 * location text and an arrow that toggles a like/comment panel with zoom animations; the model's
 * isShow flag records whether that panel is open. A like tap sends one of two requests, chosen by
 * whether the host context is ChannelSubjectActivity. On success it marks the model liked, calls
 * doZan to merge the user into the following like row or insert a new one, and then refreshes the
 * button. A comment tap closes the panel and posts a CommentOnItemClickEvent on the bus with the
 * row's data position.
 */
package com.lantenix.view.lantenix.channel.subject;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.channel.ChannelSubjectActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Zan;
import com.lantenix.bean.MD_ZanList;
import com.lantenix.bean.channel.subject.MD_ChannelSubjectLocation;
import com.lantenix.bean.comments.MD_Reply;
import com.lantenix.bean.enums.Enum_ChannelSubjectDataType;
import com.lantenix.bean.enums.Enum_NearbyPetThing;
import com.lantenix.dialog.niftydialogeffects.Effectstype;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.NearbyApi;
import com.lantenix.net.request.TalkRequests;
import com.lantenix.ottoevent.CommentOnItemClickEvent;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SubjectLocationCell extends RelativeLayout implements AdapterItem<MD_ChannelSubjectLocation> {

    /**
     * These view fields are looked up again from the holder on every initViews call, so they
     * always point at the views of the row bound most recently.
     */
    TextView txt_location;
    View img_pinlunmore;
    TextView btn_pinlun;
    TextView btn_zan;

    public SubjectLocationCell(Context context) {
        super(context);
        initView(context);
    }

    public SubjectLocationCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubjectLocationCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated into this view itself, which is why getLayout returns this.
        LayoutInflater.from(context).inflate(R.layout.cell_subject_location_item, this, true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_location_timeline;
    }

    @Override
    public void initViews(final ViewHolder vh, final MD_ChannelSubjectLocation model, final int position) {

        txt_location = (TextView) vh.getView(R.id.txt_location);
        img_pinlunmore = vh.getView(R.id.img_pinlunmore);
        btn_zan=(TextView)vh.getView(R.id.btn_zan);
        btn_pinlun=(TextView)vh.getView(R.id.btn_pinlun);

        // An empty location uses INVISIBLE rather than GONE, so the row keeps its space for the
        // text.
        if (!StrUtil.isEmpty(model.getLocation())) {
            txt_location.setText(model.getLocation());
            txt_location.setVisibility(VISIBLE);
        } else {
            txt_location.setVisibility(INVISIBLE);
        }

        final View layout_zanpinlun = vh.getView(R.id.comment_layout);
        // Each bind hides the panel and clears isShow, so the first tap on the arrow always zooms
        // the panel in, even on a recycled row.
        layout_zanpinlun.setVisibility(INVISIBLE);
        model.setIsShow(false);
        img_pinlunmore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_zanpinlun.setVisibility(VISIBLE);
                // isShow picks the direction of the toggle: false zooms in and sets it to true,
                // true zooms out and sets it to false.
                if (!model.isShow()) {
                    ViewUtil.startAnimation(Effectstype.ZoomRightIn, (layout_zanpinlun));
                    model.setIsShow(true);
                } else {
                    ViewUtil.startAnimation(Effectstype.ZoomRightOut, (layout_zanpinlun));
                    model.setIsShow(false);
                }
            }
        });

        updateZanImg(model, btn_zan);
        btn_zan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                model.setIsShow(false);
                // An is_zan of 1 means the row is already liked, so the click stops here and no
                // request is sent.
                if (model.getIs_zan() == 1)
                    return;
                // The selected drawable appears right away, before the request returns; the label
                // text changes only later, in updateZanImg after success.
                ViewUtil.setTextViewDrawLeft((TextView) vh.getView(R.id.btn_zan), R.mipmap.subject_zan_sel);
                // The panel closes 200 ms after the tap, on a Handler created on the thread that
                // handles the click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ViewUtil.startAnimation(Effectstype.ZoomRightOut, (vh.getView(R.id.comment_layout)));
                    }
                }, 200);
                sendNet(vh, model, position);
            }
        });

        btn_pinlun.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtil.startAnimation(Effectstype.ZoomRightOut, (layout_zanpinlun));
                model.setIsShow(false);
                // Subscribers on the bus receive the CELL_COMMENT_LOCATION ordinal and this row's
                // data position, not its adapter position.
                BusProvider.getInstance().post(new CommentOnItemClickEvent(Enum_NearbyPetThing.CELL_COMMENT_LOCATION.ordinal(), position));
            }
        });
    }

    /**
     * Both branches do the same success work: set is_zan to 1, update the list through doZan, and
     * redraw the button. didFail is empty, so after a failure the model stays unliked.
     */
    public void sendNet(final ViewHolder vh, final MD_ChannelSubjectLocation model, final int position) {

        if (getContext() instanceof ChannelSubjectActivity) {
            TalkRequests.addZan(getContext(), model.getTlid(), new JsonResponseListener() {
                @Override
                public void didSuccess(String rCode, JSONObject rData) {

                    model.setIs_zan(1);
                    doZan(position, vh.getData(), (ExCommonRcvAdapter) vh.getAdapter());
                    updateZanImg(model, (TextView) vh.getView(R.id.btn_zan));
                }

                @Override
                public void didFail(String rCode, String rMsg) {

                }
            }).start();
        } else {
            NearbyApi.likeEvent(getContext(), model.getTlid(), new JsonResponseListener() {
                @Override
                public void didSuccess(String rCode, JSONObject rData) {

                    model.setIs_zan(1);
                    doZan(position, vh.getData(), (ExCommonRcvAdapter) vh.getAdapter());
                    updateZanImg(model, (TextView) vh.getView(R.id.btn_zan));
                }

                @Override
                public void didFail(String rCode, String rMsg) {

                }
            }).start();
        }
    }

    /**
     * Adds the current user to the like list in the row just below this location, or inserts a new
     * like row there. When the location is the last data item, a new like row is appended after
     * it. Adapter notifications add the header count to convert data indexes to adapter
     * positions.
     */
    public void doZan(int position, final List<BaseBean> mDatas, ExCommonRcvAdapter mAdapter) {

        MD_Zan md_zan = new MD_Zan();
        md_zan.setUid(XUserMannager.getInstance().getUserInfo().getUid());
        md_zan.setAvatar(XUserMannager.getInstance().getUserInfo().getAvatar());
        md_zan.setNickname(XUserMannager.getInstance().getUserInfo().getNickname());

        int dataCellType = Enum_NearbyPetThing.CELL_COMMENT_ZAN.ordinal();
        if (getContext() instanceof ChannelSubjectActivity) {
            dataCellType = Enum_ChannelSubjectDataType.CELL_ZAN.ordinal();
        }
        // This reads the data type of the next item as an int, or -1 when this is the last item.
        // For example, with position 3 and 4 items, index 4 does not exist, so the insert branch
        // runs.
        int oldTypeCell = position + 1 < mDatas.size() ? Integer.parseInt(mDatas.get(position + 1).getDataType().toString()) : -1;

        // In the merge branch the user goes to the front of the existing list and the count string
        // is incremented, for example "5" becomes "6". The row is then refreshed at position + 1
        // plus the header count.
        if (oldTypeCell == dataCellType) {
            MD_ZanList md_zanList = (MD_ZanList) mDatas.get(position + 1);
            md_zan.setId(md_zanList.getId());
            md_zanList.setIs_zan(1);
            md_zanList.getZanLists().add(0, md_zan);
            md_zanList.setZan_num((Integer.parseInt(md_zanList.getZan_num()) + 1) + "");
            mAdapter.notifyItemChanged(position + 1 + mAdapter.getHeaderViewsCount());
        } else {
            mAdapter.notifyItemInserted(position + 1 + mAdapter.getHeaderViewsCount());

            BaseBean locationBean = mDatas.get(position);
            ArrayList<MD_Zan> zanList = new ArrayList<MD_Zan>();
            zanList.add(md_zan);
            MD_ZanList md_zanList = new MD_ZanList();
            md_zanList.setId(locationBean.getId());
            md_zanList.setZan_num("1");
            md_zanList.setIs_zan(1);
            md_zanList.setZanLists(zanList);
            md_zanList.setDataCellType(dataCellType);
            md_zanList.setId(locationBean.getId());
            md_zanList.setDataTypeCount(locationBean.getDataTypeCount());
            BaseBean baseBean = position + 1 < mDatas.size() ? mDatas.get(position + 1) : null;
            // If the item after the new like row is a reply, its tag changes from "0" to "3" or
            // from "1" to "2". In every other case the new like row itself gets tag "0".
            if (baseBean instanceof MD_Reply) {
                if ("0".equals(baseBean.getDataTag())) {
                    baseBean.setDataTag("3");
                }
                if ("1".equals(baseBean.getDataTag())) {
                    baseBean.setDataTag("2");
                }
            } else {
                md_zanList.setDataTag("0");
            }
            mDatas.add(position + 1, md_zanList);
            // The refresh covers getItemCount() − position − 2 rows, starting just after this
            // location. For example, with 10 items, position 3 and no headers, it refreshes 5 rows
            // starting at 4.
            mAdapter.notifyItemRangeChanged(position + 1 + mAdapter.getHeaderViewsCount(), mAdapter.getItemCount() - position - 1 - 1);
        }
    }

    /**
     * is_zan 1 gives the liked label with the selected icon; any other value gives the plain label
     * with the normal icon.
     */
    public void updateZanImg(MD_ChannelSubjectLocation data, TextView view) {


        if (data.getIs_zan() == 1) {
            view.setText("已赞");
            ViewUtil.setTextViewDrawLeft(view, R.mipmap.subject_zan_sel);
        } else {
            ViewUtil.setTextViewDrawLeft(view, R.mipmap.subject_zan_nor);
            view.setText("赞");

        }
    }

    @Override
    public View getLayout() {
        return this;
    }

}
