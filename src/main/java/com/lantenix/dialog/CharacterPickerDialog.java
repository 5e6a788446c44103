/*
 * Dialog for choosing one Character from a wheel that shows five rows; its items are requested
 * through PetApi.getPetCharacter during onCreate. CharacterLoadCallback fills characters and
 * installs the adapter. CharacterScrollListener records selectedIndex and resizes text when
 * scrolling stops. CharacterConfirmListener gives the chosen id and value to the listener from
 * setOnSelectListener, and CharacterCancelListener only dismisses.
 */
package com.lantenix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lantenix.R;
import com.lantenix.bean.my.Character;
import com.lantenix.net.request.PetApi;
import com.lantenix.view.wheelview.WheelView;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class CharacterPickerDialog extends Dialog {
    /**
     * Package-visible, like adapter, characters, context and the size fields, because
     * CharacterLoadCallback reads or replaces them.
     */
    WheelView wheelView;
    private TextView confirmButton;
    private TextView cancelButton;
    OnCharacterSelectListener onSelectListener;
    CharacterAdapter adapter;
    ArrayList<Character> characters = new ArrayList<>();
    int selectedIndex;
    int selectedTextSize = 24;
    int normalTextSize = 14;
    Context context;

    public CharacterPickerDialog(Context context) {
        super(context, R.style.ActionSheetDialogTheme);
        this.context = context;
    }
    private void loadCharacters() {
        PetApi.getPetCharacter(getContext(), new CharacterLoadCallback(this)).execute();
    }

    public void setOnSelectListener(OnCharacterSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
    /**
     * Uses the fixed sizes 24 and 14, which equal the field defaults, so changing selectedTextSize
     * or normalTextSize does not affect highlighting.
     */
    public void highlightSelected(String selectedText, CharacterAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            android.widget.TextView textvew = (android.widget.TextView) arrayList.get(i);
            if (selectedText.equals(textvew.getText().toString())) {
                textvew.setTextSize(24.0F);
            } else {
                textvew.setTextSize(14.0F);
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
        // Must follow the wheelView lookup, because the callback installs its adapter on
        // picker.wheelView.
        loadCharacters();
        wheelView.setVisibleItems(5);
        wheelView.addScrollingListener(new CharacterScrollListener(this));
        confirmButton.setOnClickListener(new CharacterConfirmListener(this));
        cancelButton.setOnClickListener(new CharacterCancelListener(this));
    }
}
