/*
 * Shows a full-screen, non-focusable popup during voice recording, with a central icon, a hint
 * line, a countdown text and a circular progress ring. The constructor inflates and binds the
 * views through initView. Callers then switch modes with setRecordDrawable or the two delete
 * setters, feed volume levels to updateImageDrawable and call updateTime to count down from 60.
 * mState ties these together: every icon change goes through setState, which also rewrites the
 * hint, and updateImageDrawable only swaps icons while the state is RECODEING.
 */
package com.lantenix.view.lantenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.dialog.niftydialogeffects.Effectstype;
import com.lantenix.dialog.niftydialogeffects.effects.BaseEffects;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.CircleProgressView;
import com.lantenix.view.widget.TextView;

public class RecordWindow extends PopupWindow {

    public static final int RECODEING = 1;
    public static final int DELETE_NOMARL = 2;
    public static final int DELETE_SELECTED = 3;
    @Bind(R.id.img_recode)
    ImageView img_recode;
    @Bind(R.id.txt_alert)
    TextView txt_alert;
    @Bind(R.id.txt_time)
    TextView txt_time;
    public View view;
    LayoutInflater inflater;
    private Context context;
    int width, height;
    /**
     * One of the three constants above; it starts at 0, so updateImageDrawable does nothing until
     * a setter has run.
     */
    int mState;
    /**
     * Remaining count, lowered by updateTime and clamped at 0; nothing in this class resets it.
     */
    int time = 60;
    @Bind(R.id.circle_progress)
    CircleProgressView circle_progress;

    public RecordWindow(View contentView, Context context) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        inflater = LayoutInflater.from(context);
        setFocusable(false);
        setOutsideTouchable(true);
        this.context = context;
        // Both are 150 dp in pixels and are only exposed through getPwWidth and getPwHeight; the
        // popup itself is created with MATCH_PARENT.
        width = ViewUtil.dip2px(context, 150);
        height = ViewUtil.dip2px(context, 150);
        initView();
    }


    public int getPwHeight() {
        return height;
    }

    public int getPwWidth() {
        return width;
    }

    public int getState() {
        return mState;
    }

    public void initView() {
        // Inflates without a parent and binds the fields. The ring gets a 1 dp bar and rim, a
        // maximum of 60 so updateTime's elapsed count maps straight onto it, and no unit or text.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_talk_record, null);
        ButterKnife.bind(this, view);
        circle_progress = (CircleProgressView) view.findViewById(R.id.circle_progress);
        int barWidth = ViewUtil.dip2px(context, 1);
        circle_progress.setBarWidth(barWidth);
        circle_progress.setRimWidth(barWidth);
        circle_progress.setRimColor(context.getResources().getColor(R.color.pro_rim));
        circle_progress.setBarColor(context.getResources().getColor(R.color.pro_bar));
        circle_progress.setMaxValue(60);
        circle_progress.setShowUnit(false);
        circle_progress.setShowPercentAsAutoValue(false);
        circle_progress.setUnit("");
        circle_progress.setText("");
        circle_progress.setContourSize(0);
        setContentView(view);
    }


    /**
     * 设置 删除普通图标
     */
    public void setDeleteNomarlImg() {
        setImgDrawable(R.mipmap.uw_upper_b_normal);
        // setImgDrawable resets the state to RECODEING, so this setState must come after it to
        // leave the window in the delete state; the same order holds in setDeleteSelectImg.
        setState(DELETE_NOMARL);
    }

    /**
     * 设置 删除选中图标
     */
    public void setDeleteSelectImg() {
        setImgDrawable(R.mipmap.uw_upper_b_selected);
        setState(DELETE_SELECTED);
    }

    /**
     * 设置 录音话筒图标
     */
    public void setRecordDrawable() {
        img_recode.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_voice));
        setState(RECODEING);
    }

    /**
     * 设置中间图标
     */
    private void setImgDrawable(int drawble_res_id) {
        img_recode.setImageDrawable(context.getResources().getDrawable(drawble_res_id));
        setState(RECODEING);
    }

    /**
     * 设置 状态
     *
     * @param state 1 录音  2 删除普通状态  3 删除选中状态
     */
    public void setState(int state) {
        // Any value other than the two delete constants shows the recording hint.
        mState = state;
        switch (state) {
            case RECODEING:
                setTxtAlertText("往上滑动删除语音");
                break;
            case DELETE_NOMARL:
                setTxtAlertText("松开手指取消录音");
                break;
            case DELETE_SELECTED:
                setTxtAlertText("松开手指取消录音");
                break;
            default:
                setTxtAlertText("往上滑动删除语音");
                break;
        }
    }

    /**
     * 设置 状态提示文字
     */
    private void setTxtAlertText(String str) {
        // An empty string leaves the previous hint in place.
        if (!StrUtil.isEmpty(str))
            txt_alert.setText(str);
    }

    /**
     * 设置 音量变化
     */
    public void updateImageDrawable(int db_level) {
        AppLogUtil.log_i(RecordWindow.class.getSimpleName(), mState + "");
        // Levels 0 to 4 pick one of five icons, levels above 4 reuse the level-4 icon, and
        // negative levels reuse the level-1 icon. Each pick goes through setImgDrawable, which
        // keeps the state at RECODEING.
        if (mState == RECODEING) {
            switch (db_level) {
                case 0:
                    setImgDrawable(R.mipmap.icon_voice);
                    break;
                case 1:
                    setImgDrawable(2130903354);
                    break;
                case 2:
                    setImgDrawable(2130903356);
                    break;
                case 3:
                    setImgDrawable(2130903355);
                    break;
                case 4:
                    setImgDrawable(R.mipmap.icon_voice3);
                    break;
                default:
                    if (db_level > 4) {
                        setImgDrawable(R.mipmap.icon_voice3);
                    } else {
                        setImgDrawable(2130903354);
                    }
                    break;
            }
            setState(RECODEING);//调彻底底层的statue回复状态
        }
    }

    /**
     * Counts down one step per call. For example, from 60 the first call returns 59, shows "59"
     * and animates the ring to 1 of 60. Once time reaches 0, later calls keep returning 0, and
     * from 9 down each call also plays a 300 ms scale animation on the text.
     */
    public int updateTime() {
        time--;
        if (time <= 0)
            time = 0;
        // If txt_time isn't bound, the count still drops but neither the text nor the ring
        // changes.
        if (txt_time != null) {
            txt_time.setText(time + "");
            //时间小于10秒时，文字缩放动画
            if (time < 10) {
                BaseEffects animator = Effectstype.ScaleBigToMall.getAnimator();
                animator.setDuration(Math.abs(300));
                animator.playOn(txt_time);
            }
            circle_progress.setValueAnimated(60 - time, 60);
        }
        return time;

    }


}
