/*
 * Implements each DialogFactory method by taking a NiftyDialog from NiftyDialog.getInstance and
 * configuring it through chained with and set calls. It attaches one of this package's small
 * click-listener classes to each button, calls show and returns the dialog. Those listener classes
 * differ only in the DialogInterface constant they pass to DialogClickListener and in whether they
 * dismiss always, only when a listener exists, or not at all. Every method uses the shared
 * defaultEffect. Durations are 500 for the choice, message, two-button and three-button dialogs,
 * and 300 for the intent, custom-view and list dialogs.
 */
package com.lantenix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lantenix.bean.IntentDialogBean;
import com.lantenix.bean.IntentDialogButtons;
import com.lantenix.dialog.niftydialogeffects.Effectstype;
import com.lantenix.dialog.niftydialogeffects.NiftyDialog;

import java.util.ArrayList;

public class DialogFactory2 implements DialogFactory {
    /**
     * Static, so a change affects every dialog this class shows afterwards.
     */
    private static Effectstype defaultEffect = Effectstype.Slidetop;

    @Override
    public Dialog showChoiceDialog(Context context, String title, int resArray, final DialogClickListener listener) {
        NiftyDialog dialog = NiftyDialog.getInstance(context);
        // The array's entries are the choices; a tap on one reports its index (0, 1, ...) as which.
        ListView choices = new ListView(context);
        choices.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // getTextArray requires resArray to be an array resource id; an id that does not resolve
        // makes getResources throw Resources.NotFoundException.
        choices.setAdapter(new ArrayAdapter<CharSequence>(context, android.R.layout.simple_list_item_single_choice,
                context.getResources().getTextArray(resArray)));
        choices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on an entry reports its position but does not dismiss. OK then reports
                // BUTTON_POSITIVE, which is -1, so it cannot collide with a position. Tapping the
                // third entry and then OK gives onClick(2) followed by onClick(-1), so the caller
                // must remember the last position itself.
                if (null != listener) {
                    listener.onClick(position);
                }
            }
        });
        dialog.withTitle(title)
                .withCancelable(true)
                .withDuration(500)
                .withEffect(defaultEffect)
                .withButton1Text("OK")
                .setCustomView(choices, context)
                .setButton1Click(new ButtonPositiveCloseListener(this, listener, dialog))
                .setButton2Click(new ButtonNegativeCloseListener(this, listener, dialog))
                .show();
        return dialog;
    }

    @Override
    public Dialog showIntentDialog(Context context, String msg_title, View layout,IntentDialogBean bean, DialogClickListener listener) {
        NiftyDialog dialog = NiftyDialog.getInstance(context);
        // The bean's list decides how many of the three buttons get a label and handler, in list
        // order. Entries past the third are counted but match no case. For example, four names set
        // buttons 1 to 3 and skip the fourth.
        ArrayList<IntentDialogButtons> buttonses = bean.getDialog_buttons();
        if (buttonses != null && !buttonses.isEmpty()) {
            // Tracks the list position, which the enhanced for loop does not expose.
            int index = 0;
            for(IntentDialogButtons buttons:buttonses){
                switch (index) {
                    case 0:
                        dialog.withButton1Text(buttons.getBtn_name());
                        dialog.setButton1Click(new ButtonFirstCloseListener(this, listener, dialog));
                        break;
                    case 1:
                        dialog.withButton2Text(buttons.getBtn_name());
                        dialog.setButton2Click(new ButtonSecondCloseListener(this, listener, dialog));
                        break;
                    case 2:
                        dialog.withButton3Text(buttons.getBtn_name());
                        dialog.setButton3Click(new ButtonThirdCloseListener(this, listener, dialog));
                        break;
                }
                index++;
            }
        }
        // The title comes from the bean's getMsg_title, not from the msg_title argument.
        dialog.withTitle(bean.getMsg_title())
                .withDuration(300)
                .withEffect(defaultEffect)
                .setCustomView(layout, context)
                .show();

        return dialog;
    }

    @Override
    public Dialog showCustomViewDialog(Context context, String title, View customView, DialogClickListener listener) {
        NiftyDialog dialog = NiftyDialog.getInstance(context);
        dialog.withTitle(title)
                .withDuration(300)
                .withEffect(defaultEffect)
                .withButton1Text("OK")
                .setCustomView(customView, context)
                .setButton1Click(new CustomViewPositiveListener(this, listener, dialog))
                .setButton2Click(new CustomViewNegativeListener(this, listener, dialog))
                .show();
        return dialog;
    }

    @Override
    public Dialog showCustomViewWithTextDialog(Context context, String title, String msg, View customView, DialogClickListener listener) {
        NiftyDialog dialog = NiftyDialog.getInstance(context);
        // Only button1 gets a handler, and ButtonPositiveListener never dismisses, so the caller's
        // listener must close the returned dialog.
        dialog.withTitle(msg)
                .withDuration(300)
                .withEffect(defaultEffect)
                .withButton1Text("OK")
                .setCustomView(customView, context)
                .setButton1Click(new ButtonPositiveListener(this, listener))
                .show();
        return dialog;
    }

    @Override
    public Dialog showCustomViewWithTwoTextDialog(Context context, String title, String btn1, String btn2, View customView, DialogClickListener listener) {
        NiftyDialog dialog = NiftyDialog.getInstance(context);
        dialog.withTitle(title)
                .withDuration(300)
                .withEffect(defaultEffect)
                .withButton1Text(btn1)
                .withButton2Text(btn2)
                .setCustomView(customView, context)
                .setButton1Click(new CustomViewButton1Listener(this, listener, dialog))
                .setButton2Click(new CustomViewButton2Listener(this, listener, dialog))
                .show();
        return dialog;
    }

    @Override
    public Dialog showMessageDialog(Context context, String title, String msg, String btn, DialogClickListener listener) {
        NiftyDialog dialog = NiftyDialog.getInstance(context);
        // ButtonPositiveDismissListener dismisses even without a listener, so the one button can
        // always close this dialog.
        dialog.withTitle(title)
                .withCancelable(true)
                .withDuration(500)
                .withEffect(defaultEffect)
                .withMessage(msg)
                .withButton1Text(btn)
                .setButton1Click(new ButtonPositiveDismissListener(this, listener, dialog))
                .show();
        return dialog;
    }

    @Override
    public Dialog showTwoButtonDialog(Context context, String title, String msg, String positive, String negative, final DialogClickListener listener) {
        NiftyDialog dialog = NiftyDialog.getInstance(context);
        // Button2's ButtonNegativeListener dismisses whether or not a listener exists;
        // withCancelable(true) also lets the user back out.
        dialog.withTitle(title)
                .withCancelable(true)
                .withDuration(500)
                .withEffect(defaultEffect)
                .withMessage(msg)
                .withButton1Text(positive)
                .withButton2Text(negative)
                .setButton1Click(new PositiveCallbackThenDismissListener(this, listener, dialog))
                .setButton2Click(new ButtonNegativeListener(this, listener, dialog))
                .show();

        return dialog;
    }

    @Override
    public Dialog showListDialog(Context context, String title, String dialog_msg, String type, String[] btns, String[] btnColor, View customView, DialogClickListener listener) {
        NiftyDialog dialog = NiftyDialog.getInstance(context);
        dialog.withTitle(title)
                .withDuration(300)
                .withEffect(defaultEffect);
        // "0" shows dialog_msg as text and "1" shows the custom view. Because the constant is the
        // receiver of equals, a null type is allowed; any other value shows neither.
        if ( "0".equals(type)) {
            dialog.withMessage(dialog_msg);
        } else if ( "1".equals(type)) {
            dialog.setCustomView(customView, context);
        }
        // The length of btns picks the layout; btns must not be null. btnColor must hold one entry
        // per button for one or two buttons, and at least two entries for three buttons, since a
        // third colour is never read. Lengths 0 or above 3 show the dialog with no buttons set
        // here.
        if (btns.length == 1) {
            dialog.withButton1Text(btns[0]);
            dialog.withButton1Color(btnColor[0]);
            // SingleButtonListener either reports BUTTON_POSITIVE or, with no listener, dismisses.
            dialog.setButton1Click(new SingleButtonListener(this, listener, dialog));
        } else if (btns.length == 2) {
            dialog.withButton1Text(btns[0]);
            dialog.withButton2Text(btns[1]);
            dialog.withButton1Color(btnColor[0]);
            dialog.withButton2Color(btnColor[1]);
            // Button2's ButtonNegativeDismissListener reports BUTTON_NEGATIVE and dismisses, but
            // only when a listener exists.
            dialog.setButton1Click(new PositiveCallbackElseDismissListener(this, listener, dialog))
                    .setButton2Click(new ButtonNegativeDismissListener(this, listener, dialog));
        } else if (btns.length == 3) {
            dialog.withButton1Text(btns[0]);
            dialog.withButton2Text(btns[1]);
            dialog.withButton3Text(btns[2]);
            dialog.withButton1Color(btnColor[0]);
            dialog.withButton2Color(btnColor[1]);
            dialog.setButton1Click(new PositiveCallbackElseDismissAltListener(this, listener, dialog))
                    .setButton2Click(new NegativeCallbackDismissListener(this, listener, dialog))
                    .setButton3Click(new NeutralCallbackDismissListener(this, listener, dialog));
        }
        // A single show after the branches covers every button count, including the case where
        // none matched.
        dialog.show();
        return dialog;
    }

    @Override
    public Dialog showThreeButtonDialog(Context context, String title, String msg, String positive, String negative, final DialogClickListener listener) {
        NiftyDialog dialog = NiftyDialog.getInstance(context);
        dialog.withTitle(title)
                .withCancelable(true)
                .withDuration(500)
                .withEffect(defaultEffect)
                .withContent(msg)
                .withButton1Text(positive)
                .withButton2Text(negative)
                .setButton1Click(new PositiveAlwaysDismissListener(this, listener, dialog))
                .setButton2Click(new NegativeCallbackThenDismissListener(this, listener, dialog))
                .show();
        return dialog;
    }
}
