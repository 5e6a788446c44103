/*
 * Builds an overlay of text and audio markers from a JSON string. initView reads the design size
 * from "screen" and the "texts" and "audios" arrays. Each bean becomes a left or right view,
 * chosen by its orientation and positioned by that design size. Text views are added before audio
 * views, so audio markers are drawn over text. Only the json constructor supplies data; the
 * attribute constructors run initView with json still null.
 */
package com.lantenix.view.lantenix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.bean.MD_BQ_Txt_Audio;
import com.lantenix.util.StrUtil;

import java.util.ArrayList;

public class BqParentView extends RelativeLayout{

    public BqParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BqParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    String json;

    public BqParentView(Context context, String json) {
        super(context);
        // Must be assigned before initView, which reads it.
        this.json = json;
        initView(context);
    }

    private void doAddAudios(ArrayList<MD_BQ_Txt_Audio> audios, String[] size) {

        if (null == audios || audios.isEmpty()) {
            return;
        }
        for (MD_BQ_Txt_Audio audio : audios) {
            if ("0".equals(audio.getEmoji()) || StrUtil.isEmpty(audio.getEmoji())) {
                audio.setEmoji("res:///2130903149");
            }
            // Orientation 0 gives a left view and 1 gives a right view; any other value adds
            // nothing.
            if (audio.getOrientation() == 0) {
                AudioLeftView view = new AudioLeftView(getContext());
                view.initByData(audio, Integer.parseInt(size[0]), Integer.parseInt(size[1]));
                addView(view);

            }
            if (audio.getOrientation() == 1) {
                AudioRightView view = new AudioRightView(getContext());
                view.initByData(audio, Integer.parseInt(size[0]), Integer.parseInt(size[1]));
                addView(view);

            }
        }
    }

    private void doAddTexts(ArrayList<MD_BQ_Txt_Audio> texts, String[] size) {
        if (null == texts || texts.isEmpty()) {
            return;
        }

        for (MD_BQ_Txt_Audio text : texts) {
            if ("0".equals(text.getEmoji()) || StrUtil.isEmpty(text.getEmoji())) {
                text.setEmoji("res:///2130903149");
            }
            if (text.getOrientation() == 0) {
                BqLeftView view = new BqLeftView(getContext());
                view.initByData(text, Integer.parseInt(size[0]), Integer.parseInt(size[1]));
                addView(view);

            }

            if (text.getOrientation() == 1) {
                BqRightView view = new BqRightView(getContext());
                view.initByData(text, Integer.parseInt(size[0]), Integer.parseInt(size[1]));
                addView(view);

            }

        }
    }


    protected void initView(Context context) {

        JSONObject jsonObject = JSONObject.parseObject(json);
        // Returns with no children when the parse yields no object.
        if (null == jsonObject) {
            return;
        }
        String screen = jsonObject.getString("screen");
        if (StrUtil.isEmpty(screen)) {
            screen = "800X800";
        }
        // Upper-casing lets "800x600" split like "800X600". size[0] is the design width and
        // size[1] the height; a value without an X, or with non-numeric parts, makes the later
        // index or parseInt calls throw.
        String[] size = screen.toUpperCase().split("X");
        String Str_text = jsonObject.getString("texts");
        String Str_audios = jsonObject.getString("audios");
        ArrayList<MD_BQ_Txt_Audio> texts = (ArrayList<MD_BQ_Txt_Audio>) JSON.parseArray(Str_text, MD_BQ_Txt_Audio.class);
        ArrayList<MD_BQ_Txt_Audio>  audios= (ArrayList<MD_BQ_Txt_Audio>) JSON.parseArray(Str_audios, MD_BQ_Txt_Audio.class);
        doAddTexts(texts, size);
        doAddAudios(audios, size);

    }


}
