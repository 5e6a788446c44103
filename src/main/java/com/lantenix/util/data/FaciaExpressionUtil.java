/*
 * Serializes the labels and audio clips placed on an expression-editing screen into a JSON string.
 * It reads each view's on-screen text, audio path, orientation and position. Plain LableView items
 * go into a "texts" array and ExpAudioView items into an "audios" array. Both arrays are wrapped
 * with the screen size as "WxH" in the returned object.
 */
package com.lantenix.util.data;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.activity.channel.facialexpression.FaciaExpressionEditActivity;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.lantenix.channel.faciexpression.ExpAudioView;
import com.lantenix.view.lantenix.channel.faciexpression.LableView;

import java.util.List;

/**
 * 表情数据相关工具类
 *
 */
public class FaciaExpressionUtil {

    /**
     * 获取数据组装成json串
     *
     * @param faciViews 表情视图
     */
    public static String getFaciJson(List<LableView> faciViews) {
        // A null or empty list yields null rather than an empty JSON object, so callers must
        // handle null.
        if (faciViews == null || faciViews.isEmpty()) return null;
        JSONArray texts = new JSONArray();
        JSONArray audios = new JSONArray();
        // Half of 25dp in pixels is added to both coordinates; for example, if dip2px returns 50
        // then xfix is 25. The context of the first view is used for every item.
        int xfix = ViewUtil.dip2px(faciViews.get(0).getContext(), 25.0F) / 2;
        for (LableView fv : faciViews) {
            JSONObject temp = new JSONObject();
            // The exact class is compared rather than using instanceof, so only views whose class
            // is exactly LableView or exactly ExpAudioView are written; any other subclass is
            // skipped.
            if (fv.getClass() == LableView.class) {
                temp.put("title", fv.labelTxtLeft.getText().toString());
                AppLogUtil.log_i(FaciaExpressionEditActivity.class.getSimpleName(),""+fv.tagInfo.isLeft());
                if (fv.tagInfo.isLeft()) {
                    temp.put("orientation", 0);
                    // The x value is the view's left plus the label width plus xfix in both
                    // orientations; only the orientation flag (0 left, 1 right) differs.
                    temp.put("xposition", (fv.left + fv.labelTxtLeft.getWidth()) + xfix);
                } else {
                    temp.put("orientation", 1);
                    temp.put("xposition", (fv.left + fv.labelTxtLeft.getWidth()) + xfix);
                }
                temp.put("yposition", fv.top+xfix);
                temp.put("emoji", fv.getEmoji());
                temp.put("etype", fv.getEtype());
                texts.add(temp);
            } else if (fv.getClass() == ExpAudioView.class) {
                ExpAudioView item = (ExpAudioView) fv;
                temp.put("audio", item.audioPath);
                temp.put("emoji", item.getEmoji());
                temp.put("etype", fv.getEtype());
                // The clip's duration is read from the opposite text view: right_text when the tag
                // is on the left, left_text otherwise.
                if (item.getTagInfo().isLeft()) {
                    temp.put("orientation", 0);
                    temp.put("xposition", (item.left + item.audio_left.getWidth()) + xfix);
                    temp.put("yposition", item.top+xfix);
                    temp.put("time", item.right_text.getText().toString());
                } else {
                    temp.put("orientation", 1);
                    temp.put("xposition", (item.left + item.audio_left.getWidth()) + xfix);
                    temp.put("yposition", item.top+xfix);
                    temp.put("time", item.left_text.getText().toString());
                }
                audios.add(temp);
            }

        }
        JSONObject info = new JSONObject();
        // The screen size is taken from the ScreenUtil default instance at call time, not from the
        // views.
        info.put("screen",""+ScreenUtil.defaultCenter().getWidth()+"X"+ScreenUtil.defaultCenter().getHeight());
        info.put("audios",audios);
        info.put("texts",texts);
        return info.toJSONString();
    }
}
