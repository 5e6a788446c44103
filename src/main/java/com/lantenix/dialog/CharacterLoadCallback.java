/*
 * Response handler for the character request: on success it parses the result's data string into
 * Character objects, replaces the dialog's list and adapter, and installs the adapter on the
 * wheel.
 */
package com.lantenix.dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.bean.my.Character;
import com.lantenix.net.JsonResponseListener;

import java.util.ArrayList;

class CharacterLoadCallback implements JsonResponseListener {
    final CharacterPickerDialog picker;
    CharacterLoadCallback(CharacterPickerDialog picker) {
        this.picker = picker;
    }
    @Override
    public void didFail(String status, String info) {

    }
    @Override
    public void didSuccess(String status, JSONObject result) {
        picker.characters = (ArrayList<Character>)JSON.parseArray(result.getString("data"), Character.class);
        picker.adapter = new CharacterAdapter(picker,picker.context,picker.characters, 0, picker.selectedTextSize, picker.normalTextSize);
        picker.wheelView.setViewAdapter(picker.adapter);
    }
}
