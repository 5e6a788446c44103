/*
 * Comment input bar for a list screen: it toggles an emoji panel, sends the typed text and inserts
 * the returned reply into the host's list. The host supplies the list, adapter and type through
 * setters, then calls doComment with a hint, ids and the tapped row's position to show the bar and
 * keyboard. Sending goes to NearbyApi when type is "NearbyPetThingActivity" and to TalkRequests
 * otherwise; both calls share iNetCallback. That callback takes the first returned reply, works
 * out its insert index, retags the neighbouring rows and notifies the adapter. KeyboardLayout
 * callbacks hide the emoji panel when the keyboard opens, and hide the whole bar when the keyboard
 * closes while the panel is gone.
 */
package com.lantenix.view.lantenix.nearby;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_ZanList;
import com.lantenix.bean.comments.MD_Reply;
import com.lantenix.bean.enums.Enum_ChannelSubjectDataType;
import com.lantenix.bean.enums.Enum_NearbyPetThing;
import com.lantenix.fragment.expression.ExpressionFragment;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.NearbyApi;
import com.lantenix.net.request.TalkRequests;
import com.lantenix.ottoevent.UploadToastEvent;
import com.lantenix.util.ColorUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.view.keyboard.KeyboardLayout;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

public class NearbyPetThingSendView extends KeyboardLayout {

    @Bind(R.id.edt_pinlun)
    protected EditText edt_pinlun;

    @Bind(R.id.img_expression)
    protected ImageView img_expression;

    @Bind(R.id.expression_content)
    protected LinearLayout expression_content;

    @Bind(R.id.btn_send)
    protected TextView btn_send;

    protected boolean isShowKeyword = false;

    /**
     * Set by doComment and sent with the request; it becomes the inserted reply's pcid, and when
     * empty the insert index comes from findIndexById.
     */
    protected String last_id;
    protected String replay_id;
    /**
     * The list row the user tapped; it stays -1 until doComment is called.
     */
    protected int position = -1;
    protected FragmentManager fragmentManager;

    public NearbyPetThingSendView(Context context) {
        super(context);
        initView(context);
    }

    public NearbyPetThingSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NearbyPetThingSendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_nearby_thing_comment_send, this, true);
        ButterKnife.bind(this, view);

        // The hosting Context must be a BaseActivity, or this cast throws ClassCastException.
        fragmentManager = ((BaseActivity)getContext()).getSupportFragmentManager();
        img_expression.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so the emoji panel can take its place.
                hideKeyWord();
                if (expression_content.getVisibility() == View.GONE){
                    expression_content.setVisibility(View.VISIBLE);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    ExpressionFragment fg = (ExpressionFragment) fragmentManager.findFragmentByTag("expression");

                    // An existing fragment is detached and then attached again in the same
                    // transaction, which rebuilds its view in the container; only a newly created
                    // fragment is bound to edt_pinlun.
                    if(fg != null){
                        transaction.detach(fg);
                    }
                    if (fg == null){
                        fg = new ExpressionFragment();
                        transaction.add(R.id.expression_content, fg, "expression");
                        fg.bindEdtText(edt_pinlun);
                    }else{
                        transaction.attach(fg);
                    }
                    transaction.commit();
                }else{
                    expression_content.setVisibility(View.GONE);
                }
            }
        });

        // The watcher only restyles the send button; it does not limit the text.
        edt_pinlun.addTextChangedListener(new textWatcher(this));

        btn_send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored and the bar stays as it is.
                if (!StrUtil.isEmpty(edt_pinlun.getText().toString())){
                    // The text must be sent before the field is cleared on the lines below,
                    // because doSendPinlun reads it from edt_pinlun.
                    doSendPinlun();
                    hideKeyWord();
                    edt_pinlun.setText("");
                }
            }
        });
    }

    public void doSendPinlun() {
        // The type string picks the endpoint; both endpoints report back to the same callback.
        if ("NearbyPetThingActivity".equals(type)){
            NearbyApi.addEventComment(getContext(), last_id, replay_id, edt_pinlun.getText().toString(), iNetCallback).execute();
        }else{
            TalkRequests.addPlReply(getContext(), last_id, replay_id, edt_pinlun.getText().toString(), iNetCallback).execute();
        }
    }

    JsonResponseListener iNetCallback = new JsonResponseListener() {
        @Override
        public void didSuccess(String method_md, JSONObject json) {
            // Expects data.content to be a JSON array of MD_Reply.
            JSONObject data = json.getJSONObject("data");
            ArrayList<MD_Reply> mdServicCommentlList = (ArrayList<MD_Reply>)JSON.parseArray(data.getString("content"),MD_Reply.class);

            if (mdServicCommentlList == null || mdServicCommentlList.isEmpty()){
                return;
            }
            //在点击item回复下面补上评论
            int tempPosition = position + 1;
            //在评论中回复补上信息
            if (StrUtil.isEmpty(last_id)){
                // Example: with position 3, where row 4 is a CELL_COMMENT_ZAN row, the reply goes
                // in at 5; otherwise it goes in at 4.
                tempPosition = findIndexById(last_id);
            }

            if (tempPosition == -1){
                return;
            }

            // The tapped row's id is copied onto the reply, so position must be a valid index
            // here.
            BaseBean baseBean = mDatas.get(position);

            //只补上返回的第一条回复
            Iterator<MD_Reply> iterator = mdServicCommentlList.iterator();
            // Only the first returned reply is inserted.
            if (iterator.hasNext()){
                MD_Reply temp = iterator.next();
                temp.setId(baseBean.getId());
                temp.setPcid(last_id);

                if ("NearbyPetThingActivity".equals(type)){
                    temp.setDataCellType(Enum_NearbyPetThing.CELL_COMMENT_TEXT.ordinal());
                    temp.setDataTypeCount(Enum_NearbyPetThing.END.ordinal());
                    temp.setDataTag("2");

                    // Requires tempPosition to be at least 1, or the first read throws; at the
                    // end of the list there is no next row.
                    BaseBean prevBean = mDatas.get(tempPosition - 1);
                    // This is null when inserting at the end; instanceof is false for null, so it
                    // counts as "no following reply".
                    BaseBean nextBean = tempPosition < mDatas.size() ? mDatas.get(tempPosition) : null;

                    // Example: inserting after a reply with no reply following it tags that reply
                    // "1" and the new row "3". Inserting before a reply tagged "0" tags the new
                    // row "1" and that reply "3". When replies sit on both sides, the new row
                    // keeps "2".
                    if ((prevBean instanceof MD_ZanList ||
                            prevBean instanceof MD_Reply) && !(nextBean instanceof MD_Reply)){
                        //接在已有回复后面
                        prevBean.setDataTag("1");
                        temp.setDataTag("3");
                    }else if (!(prevBean instanceof MD_ZanList) &&
                            !(prevBean instanceof MD_Reply) && nextBean instanceof MD_Reply){
                        //接在已有回复前面
                        temp.setDataTag("1");
                        if ("0".equals(nextBean.getDataTag())){
                            nextBean.setDataTag("3");
                        }
                        if ("1".equals(nextBean.getDataTag())){
                            nextBean.setDataTag("2");
                        }
                    }else if ((!(prevBean instanceof MD_ZanList) &&
                            !(prevBean instanceof MD_Reply)) &&
                            !(nextBean instanceof MD_Reply)){
                        //无回复
                        temp.setDataTag("0");
                    }
                }else{
                    // On other screens the reply takes its type count from the tapped row.
                    temp.setDataCellType(Enum_ChannelSubjectDataType.CELL_COMMENT_TXT.ordinal());
                    temp.setDataTypeCount(baseBean.getDataTypeCount());
                }

                // The row is inserted before the adapter is notified, so the adapter sees the new
                // size.
                mDatas.add(tempPosition, temp);
                adapter.notifyItemInserted(tempPosition);
            }
            // Refreshes from the row above the insert onward, so the neighbours whose tags changed
            // are redrawn.
            adapter.notifyItemRangeChanged(tempPosition - 1, adapter.getItemCount());
            // Posts UploadToastEvent(10) on the shared bus for any subscriber.
            BusProvider.getInstance().post(new UploadToastEvent(10));
        }

        // Failures do nothing; the input was already cleared on send.
        @Override
        public void didFail(String method_md, String errorMessage) {

        }
    };

    /**
     * The host's list and adapter; both must be set before a send succeeds, or the success
     * callback throws.
     */
    protected ArrayList<BaseBean> mDatas;

    protected ExCommonRcvAdapter adapter;

    protected String type;

    public void setAdapter(ExCommonRcvAdapter adapter){
        this.adapter = adapter;
    }

    public void setmDatas(ArrayList<BaseBean> mDatas){
        this.mDatas = mDatas;
    }

    public void setType(String type){
        this.type = type;
    }

    /**
     * Only an empty id yields an index. Example: with position 9 and size 10 it returns 10, which
     * appends; when the row after position is a CELL_COMMENT_ZAN row it skips past it. A non-empty
     * id returns -1.
     */
    public int findIndexById(String id){
        System.out.println("---f ss");
        if (StrUtil.isEmpty(id)){
            if (position + 1 >= mDatas.size()){
                return position + 1;
            }
            BaseBean tempBase = mDatas.get(position + 1);
            System.out.println("---f ");
            System.out.println("---f " + (tempBase.getDataCellType() == Enum_NearbyPetThing.CELL_COMMENT_ZAN.ordinal()));
            if (tempBase.getDataCellType() == Enum_NearbyPetThing.CELL_COMMENT_ZAN.ordinal()){
                return position + 2;
            }else{
                return position + 1;
            }
        }
        return -1;
    }

    public void doComment(String str, String last_id, String replay_id, int position){
        // The ids and position are stored before the bar is shown, so the next send and its
        // callback use them.
        this.last_id = last_id;
        this.replay_id = replay_id;
        this.position = position;

        edt_pinlun.setHint(str);

        setVisibility(VISIBLE);
        // Focus must be on the field before showKeyWord, since the keyboard is requested for
        // edt_pinlun.
        edt_pinlun.requestFocus();

        showKeyWord();
    }

    /**显示键盘*/
    public void showKeyWord(){
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edt_pinlun, InputMethodManager.SHOW_FORCED);
        isShowKeyword = true;
    }

    /**隐藏键盘*/
    public void hideKeyWord(){
        isShowKeyword = false;
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null){
            imm.hideSoftInputFromWindow(edt_pinlun.getWindowToken(), 0);
        }
    }

    @Override
    protected void onShowInput() {
        super.onShowInput();
        expression_content.setVisibility(GONE);
    }

    @Override
    protected void onHideInput() {
        super.onHideInput();
        // The bar stays visible when the keyboard closes because the emoji panel was opened.
        if (expression_content.getVisibility() == GONE){
            setVisibility(GONE);
        }
    }

    /**
     * afterTextChanged chooses the active button style when temp, captured in beforeTextChanged,
     * is longer than charMinNum (0), and the plain style otherwise.
     */
    static class textWatcher implements TextWatcher {
        private CharSequence temp;
        private int editStart ;
        private int editEnd ;
        private final int charMaxNum = 100;
        private final int charMinNum = 0;

        final NearbyPetThingSendView sendView;

        public textWatcher(NearbyPetThingSendView sendView) {
            this.sendView = sendView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = sendView.edt_pinlun.getSelectionStart();
            editEnd = sendView.edt_pinlun.getSelectionEnd();

            if (temp.length() > charMinNum){
                sendView.btn_send.setBackgroundResource(R.drawable.shape_corners_stroke_side);
                sendView.btn_send.setTextColor(Color.WHITE);
            }else{
                sendView.btn_send.setBackgroundResource(R.drawable.shape_corners_stroke_comment_send);
                sendView.btn_send.setTextColor(ColorUtil.getColor(sendView.getContext(), R.color.font_plain_black));
            }
        }
    }
}
