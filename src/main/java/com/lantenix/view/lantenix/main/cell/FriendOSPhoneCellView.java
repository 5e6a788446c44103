/*
 * Builds the row for a phone contact and shows the contact's name. A tap on the phone area opens
 * the device's SMS composer, addressed to that number and filled with a prepared share message. On
 * each bind, initViews looks up its views from the holder and stores them in fields before
 * writing. The number reaches the click handler through the view's tag.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_OSPhone;
import com.lantenix.fragment.msg.AddFriengPhoneFagment;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;

public class FriendOSPhoneCellView extends LinearLayout implements AdapterItem<MD_OSPhone> {
    PersonHeadView view_person_head;
    TextView txt_name;
    View txt_phone;
    View view_driver;

    public FriendOSPhoneCellView(Context context) {
        super(context);
        initView(context);
    }

    public FriendOSPhoneCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FriendOSPhoneCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_phone_person_item;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_phone_person_item, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_OSPhone info, int position) {
        // The fields are reassigned from the holder on every bind, so they refer to the views the
        // adapter shows for this row.
        this.view_person_head = (PersonHeadView) holder.getView(R.id.view_person_head);
        this.txt_name = (TextView) holder.getView(R.id.txt_name);
        this.view_driver = holder.getView(R.id.view_driver);
        this.txt_phone = holder.getView(R.id.txt_phone);

        txt_name.setText(info.getName());

        // Storing the number as the tag lets the listener read it from the clicked view at click
        // time. Each bind overwrites the tag.
        txt_phone.setTag(info.getPhoneNum());
        txt_phone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW on an smsto: URI opens an SMS app with the stored number as
                // recipient. The sms_body extra presets the message text from
                // AddFriengPhoneFagment.shareMsg.
                Uri smsToUri = Uri.parse("smsto:" + v.getTag().toString());
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
                intent.putExtra("sms_body", AddFriengPhoneFagment.shareMsg);
                getContext().startActivity(intent);
            }
        });
    }
}
