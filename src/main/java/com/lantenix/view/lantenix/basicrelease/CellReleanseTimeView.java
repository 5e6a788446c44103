/*
 * Shows a record time, underlined, as a row that opens a wheel date picker when tapped. The picked
 * time is checked with TimeUtil.timeIsSmallNow. An accepted time is written to the MD_Record and
 * announced with a LocationSelectEvent tagged with the CELL_RECORD ordinal; a rejected time shows
 * a toast instead.
 */
package com.lantenix.view.lantenix.basicrelease;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.release.Enum_ReleaseType;
import com.lantenix.bean.release.MD_Record;
import com.lantenix.interfase.WheelViewDatePikerListener;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.LocationSelectEvent;
import com.lantenix.util.TimeUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.WheelViewDatePickerSheet;
import com.lantenix.view.widget.TextView;

public class CellReleanseTimeView extends RelativeLayout implements AdapterItem<MD_Record> {

    ImageView ico;
    TextView lable;
    TextView time;
    FragmentManager fragmentManager;
    /**
     * Captured in initView and passed to the date picker on click.
     */
    Context context;
    public CellReleanseTimeView(Context context) {
        super(context);
        initView(context);
    }

    public CellReleanseTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellReleanseTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_release_time_view, this, true);
        this.context=context;
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_release_time_view;
    }

    @Override
    public void initViews(ViewHolder holder, final MD_Record model, final int position) {
        ico = holder.getView(R.id.icon);
        lable = holder.getView(R.id.title);
        time = holder.getView(R.id.time);
        ico.setImageDrawable(getResources().getDrawable(model.getImgResId()));
        lable.setText(model.getLable());
        time.setText(model.getTime());
        // setFlags replaces every paint flag with the underline flag, clearing anti-aliasing,
        // which is why the next line turns it back on.
        time.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        time.getPaint().setAntiAlias(true);//抗锯齿
        // The listener captures this bind's model, so a picked time goes to the record shown in
        // this row.
        holder.getConvertView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WheelViewDatePickerSheet.showDatePicker(context, new WheelViewDatePikerListener() {
                    @Override
                    public void complate(String time) {
                        // Only a time not after today is stored (timeIsSmallNow is true for a later
                        // date), as the message says; the model is set before the event so
                        // listeners read the new time.
                        if (!TimeUtil.timeIsSmallNow(time)) {
                            model.setTime(time);
                            BusProvider.getInstance().post(new LocationSelectEvent("","","","", Enum_ReleaseType.CELL_RECORD.ordinal(),""));
                        } else {
                            ToastUtil.getInstance().showToast(getContext(),"时间必须小于当前时间！");
                        }

                    }
                });}
        });
    }

    public  void  setFragmentManager(FragmentManager fm){
        this.fragmentManager=fm;
    }

}
