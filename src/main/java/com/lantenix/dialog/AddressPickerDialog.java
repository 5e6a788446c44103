/*
 * Shows a CityPicker in a dialog and, on confirm, packs the three picker columns into MD_Place
 * objects for the AddressListener. onCreate inflates the layout, looks up the picker and both
 * buttons, passes cityType to the picker and only then binds the click handlers.
 * setAddressListener may therefore be called at any point before the confirm tap. Cancel only
 * dismisses.
 */
package com.lantenix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lantenix.R;
import com.lantenix.bean.MD_Place;
import com.lantenix.interfase.AddressListener;
import com.lantenix.view.CityPicker;
import com.lantenix.view.widget.TextView;

public class AddressPickerDialog extends Dialog implements View.OnClickListener {

    CityPicker picker;

    TextView cancelButton;

    TextView confirmButton;

    private AddressListener listener;
    /**
     * Stays 3 when the one-argument constructor is used; it is read only in onCreate, where it is
     * handed to CityPicker.setCityType.
     */
    private int cityType = 3;


    public AddressPickerDialog(Context context) {
        super(context, R.style.floag_dialog);
    }


    public AddressPickerDialog(Context context, int type) {
        super(context, R.style.floag_dialog);
        cityType = type;
    }

    /**
     * Must run after onCreate has looked up the buttons, because both fields are null until then.
     */
    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public void setAddressListener(AddressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // With no listener set, confirm neither builds places nor dismisses, so the dialog
            // stays open and only cancel closes it.
            case R.id.confirmButton:
                if (listener != null) {
                    MD_Place province = new MD_Place();
                    MD_Place city = new MD_Place();
                    MD_Place country = new MD_Place();
                    // Each column yields an id from getSelectedPid and display text from
                    // getSelectedText; the third column's pair goes into the object named country.
                    String proid = picker.provincePicker.getSelectedPid();
                    String prostr = picker.provincePicker.getSelectedText();

                    String cityid = picker.cityPicker.getSelectedPid();
                    String citystr = picker.cityPicker.getSelectedText();

                    String counyid = picker.counyPicker.getSelectedPid();
                    String counystr = picker.counyPicker.getSelectedText();

                    province.setPlaceid(proid);
                    province.setName(prostr);
                    city.setPlaceid(cityid);
                    city.setName(citystr);
                    country.setPlaceid(counyid);
                    country.setName(counystr);

                    // The listener is called before dismiss, so it runs while the dialog is still
                    // showing.
                    listener.select(province, city, country);
                    dismiss();
                }
                break;
            case R.id.cancelButton:
                dismiss();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_addresspicker_dialog);
        // picker and both buttons stay null until here, so no click can reach onClick earlier.
        picker = (CityPicker) findViewById(R.id.cityPicker);
        cancelButton =(TextView) findViewById(R.id.cancelButton);
        confirmButton =(TextView) findViewById(R.id.confirmButton);
        picker.setCityType(cityType);
        bindListeners();
    }
}
