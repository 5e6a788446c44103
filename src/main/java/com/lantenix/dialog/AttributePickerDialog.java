/*
 * Dialog for choosing one MD_Attribute from a wheel that shows five rows under a title. The
 * constructor copies the list and the title. onCreate builds the adapter and wires three handlers:
 * AttributeScrollListener updates selectedIndex and text sizes when scrolling stops,
 * AttributeConfirmListener reports the chosen id and value to the listener from
 * setOnSelectListener, and AttributeCancelListener only dismisses.
 */
package com.lantenix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lantenix.R;
import com.lantenix.bean.user.MD_Attribute;
import com.lantenix.view.wheelview.WheelView;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class AttributePickerDialog extends Dialog {

    private WheelView wheelView;
    private TextView confirmButton;
    private TextView cancelButton;
    OnAttributeSelectListener onSelectListener;
    AttributeAdapter adapter;
    ArrayList<MD_Attribute> attributes = new ArrayList<>();
    private int selectedTextSize = 24;
    private int normalTextSize = 14;
    /**
     * Starts at 0, which matches the adapter's initial item, so confirming without scrolling picks
     * the first attribute.
     */
    int selectedIndex;
    private Context context;
    String title;

    public AttributePickerDialog(Context context, ArrayList<MD_Attribute> attrs, String t) {
        super(context, R.style.ActionSheetDialogTheme);
        this.context = context;
        this.title = t;
        // Copies into this dialog's own list, so later edits to attrs are not seen; a null attrs
        // makes addAll throw.
        attributes.clear();
        attributes.addAll(attrs);
    }
    public void setOnSelectListener(OnAttributeSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
    /**
     * Every created row whose text equals selectedText gets the large size and the rest get the
     * small one, so two attributes with equal values are both enlarged.
     */
    public void highlightSelected(String selectedText, AttributeAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            android.widget.TextView textvew = (android.widget.TextView) arrayList.get(i);
            if (selectedText.equals(textvew.getText().toString())) {
                textvew.setTextSize(selectedTextSize);
            } else {
                textvew.setTextSize(normalTextSize);
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wheel_dialog);
        wheelView = (WheelView) findViewById(R.id.wheel_view);
        confirmButton = (TextView) findViewById(R.id.confirm_button);
        cancelButton = (TextView) findViewById(R.id.cancel_button);
        TextView titleView = (TextView) findViewById(R.id.title_view);
        titleView.setText(title);
        adapter = new AttributeAdapter(this, context,  attributes, 0, selectedTextSize, normalTextSize);
        wheelView.setViewAdapter(adapter);
        wheelView.setVisibleItems(5);
        wheelView.addScrollingListener(new AttributeScrollListener(this));
        confirmButton.setOnClickListener(new AttributeConfirmListener(this));
        cancelButton.setOnClickListener(new AttributeCancelListener(this));
    }
}
