/*
 * Builds a prompt dialog from a JSON message and, on a button press, acts on that button's event
 * JSON. showDialog reads the button names and colours, then fills the body with either an HTML tip
 * or one label/edit row per edit bean. It stores the dialog and wires the positive, negative and
 * neutral buttons to buttons 0, 1 and 2. show then, depending on msg_type, copies the typed values
 * into the event's params or notifies the listener. Finally it starts an intent from the event
 * JSON.
 */
package com.lantenix.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.bean.IntentDialogEditsBean;
import com.lantenix.bean.my.MD_Dialog_Buttons;
import com.lantenix.bean.my.MD_Target;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.interfase.DialogManagerListener;
import com.lantenix.ioc.IocContainer;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;

import java.util.List;

public class IntentDialogManager {

    /**
     * Set by showDialog; show dismisses whatever dialog is stored here at click time, which is the
     * most recently created one.
     */
    Dialog dialog;

	IntentDialogManager() {

	}

	/**
	 * The holder's static field is initialized when the holder class is first loaded, which the
	 * JVM does once.
	 */
	public static IntentDialogManager getInstance() {
		return IntentDialogManagerHolder.instance;
	}

	final void show(Context context, final MD_Dialog_Buttons btn,
			final List<IntentDialogEditsBean> list, final LinearLayout layout,
			final DialogManagerListener listener) {
		String event = btn.getEvent();
		AppLogUtil.log_i(IntentDialogManager.class.getSimpleName(), event);
		// The event string is parsed twice: typed, to read msg_type, and as a raw JSONObject that
		// gets edited and relaunched.
		MD_Target target = JSON.parseObject(event, MD_Target.class);
		JSONObject json = JSON.parseObject(event);
		if (list != null && !list.isEmpty()) {
			if ("http".equals(target.getMsg_type()) && !list.isEmpty()) {
				// An existing params array is appended to; a missing one starts empty.
				JSONArray array = json.getJSONArray("params");
				if (array == null) {
					array = new JSONArray();
				}
				boolean flag = false;
				int index = 0;
				for (IntentDialogEditsBean bean : list) {
					JSONObject param = new JSONObject();
					// Rows are read by position. Edit rows are only built when there is no tip, so
					// layout's i-th child is the row for the i-th bean, and child 1 of each row is
					// cast to EditText.
					LinearLayout ll = (LinearLayout) layout.getChildAt(index++);
					EditText ed = (EditText) ll.getChildAt(1);
					// flag is overwritten on each pass, so only the last field decides. With
					// fields "" then "abc" the check passes; with "abc" then "" it fails.
					flag = StrUtil.isEmpty(ed.getText().toString()) ? false
							: true;
					param.put("key", bean.getEdit_param());
					param.put("value", ed.getText().toString());
					array.add(param);
				}
				// Returns before dismissing, so the dialog stays open for the user to fill in.
				if (!flag) {
					ToastUtil.getInstance().showToast(context, "请输入内容！");
					return;
				}
				json.put("params", array);
                dialog.dismiss();
			} else if ("bindphone".equals(target.getMsg_type())
					&& !list.isEmpty()) {
                // bindphone dismisses and notifies the listener, then still falls through to start
                // the intent below.
                dialog.dismiss();
				if (listener!=null) {
					listener.onClick(target.getMsg_type());
				}
			}
		} else {
			if ("bindphone".equals(target.getMsg_type())) {
                dialog.dismiss();
				if (listener!=null) {
					listener.onClick(target.getMsg_type());
				}
			}
		}
		// Reached in every case except the empty-input rejection; for http the JSON now carries
		// the collected params.
		IntentUtil.starIntent(context, json.toJSONString());
	}

	public void showDialog(final Context context, String msg,
			final DialogManagerListener listener) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		AppLogUtil.log_i(IntentDialogManager.class.getSimpleName(), msg);
		MD_Target target = JSON.parseObject(msg, MD_Target.class);
		final List<MD_Dialog_Buttons> list = JSON.parseArray(
				target.getDialog_buttons(), MD_Dialog_Buttons.class);
		DialogFactory factory = IocContainer.getShare().get(
				DialogFactory.class);
		String tip = target.getMsg_content();
		// Edits are parsed only when there is no tip, so the body shows the tip or the edit rows,
		// never both.
		final List<IntentDialogEditsBean> edits = StrUtil.isEmpty(tip) ? JSON.parseArray(
				target.getEdits(), IntentDialogEditsBean.class) : null;
		String[] content_BUTTONS = null;
		String[] btn_colors = null;
		// Without buttons both arrays stay null and go to the factory that way.
		if (list != null && !list.isEmpty()) {
			MD_Dialog_Buttons btn = null;
			content_BUTTONS = new String[list.size()];
			btn_colors = new String[list.size()];
			int size = list.size();
			for (int j = 0; j < size; j++) {
				btn = list.get(j);
				content_BUTTONS[j] = btn.getBtn_name();
				btn_colors[j] = btn.getColor();
			}
		}
		final LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layout.setOrientation(LinearLayout.VERTICAL);
		int padding = ViewUtil.dip2px(context, 10);
		layout.setPadding(0, padding, 0, padding);

		if (!StrUtil.isEmpty(tip)) {
			TextView tv = (TextView) inflater
					.inflate(R.layout.lay_msg_content, null);
			tv.setText(Html.fromHtml(tip));
			layout.addView(tv);
		} else if (edits != null && !edits.isEmpty()) {
			TextView tv = null;
			EditText ed = null;
			View item = null;
			for (IntentDialogEditsBean bean : edits) {
				item = inflater.inflate(R.layout.lay_add_edit, null);
				tv = (TextView) item.findViewById(R.id.item_name);
				ed = (EditText) item.findViewById(R.id.item_content);
				tv.setText(bean.getEdit_name());
				ed.setHint(bean.getEdit_hint());
				layout.addView(item);
			}
		}

		// The factory comes from the container; the dialog reference is kept for show to dismiss.
		dialog = factory.showListDialog(context, "提示", "", "1",
				content_BUTTONS, btn_colors, layout, new DialogClickListener() {

					@Override
					public void onClick(int pos) {
						try {
							// A button press whose index is past the end of the button list, or a
							// null list, throws inside this try and is only printed.
							if (pos == DialogInterface.BUTTON_POSITIVE) {
								show(context, list.get(0), edits, layout,
										listener);
							} else if (pos == DialogInterface.BUTTON_NEGATIVE) {
								show(context, list.get(1), edits, layout,
										listener);
							} else if (pos == DialogInterface.BUTTON_NEUTRAL) {
								show(context, list.get(2), edits, layout,
										listener);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * lazy holder of the singleton instance
	 */
	static class IntentDialogManagerHolder {
	    private IntentDialogManagerHolder() {

		}

		/**
		 * Single instance, created when the holder class is first loaded.
		 */
		static IntentDialogManager instance = new IntentDialogManager();
	}
}
