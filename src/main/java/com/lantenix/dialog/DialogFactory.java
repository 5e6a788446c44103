package com.lantenix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lantenix.bean.IntentDialogBean;

/**
 * Builds and shows the app's dialogs; each method returns the Dialog it shows.
 */
public interface DialogFactory {
    /**
     *
     * @param context 上下文
     * @param title 标题  若为null则不显示标题
     * @param message 对话框内容 若为null则不显示消息
     * @param buttonText 按钮名称 若为null则不显示按钮
     * @param callback  按钮回调 若为null则实现按钮点击后隐藏对话框功能
     */
    Dialog showMessageDialog(Context context, String title, String message, String buttonText,
                             DialogClickListener callback);

    /**
     * @param context 上下文
     * @param title 标题  若为null则不显示标题
     * @param message 对话框内容 若为null则不显示消息
     * @param positiveText 确认按钮名称 若为null则不显示按钮
     * @param negativeText 否认按钮名称 若为null则不显示按钮
     * @param callback 按钮回调 若为null则实现按钮点击后隐藏对话框功能
     */
    Dialog showTwoButtonDialog(Context context, String title, String message, String positiveText,
                               String negativeText, DialogClickListener callback);

    /**
     * @param context 上下文
     * @param title 标题  若为null则不显示标题
     * @param customView 自定义View
     * @param callback 按钮回调 若为null则实现按钮点击后隐藏对话框功能
     */
    Dialog showCustomViewDialog(Context context, String title, View customView,
                                DialogClickListener callback);

    /**
     * @param title 标题  若为null则不显示标题
     * @param message 对话框内容 若为null则不显示消息
     */
    Dialog showCustomViewWithTextDialog(Context context, String title, String message, View customView,
                                        DialogClickListener callback);

    /**
     * Like showCustomViewWithTextDialog, with a second message line.
     */
    Dialog showCustomViewWithTwoTextDialog(Context context, String title, String message, String message2, View customView,
                                           DialogClickListener callback);

    /**
     * @param title  标题  若为null则不显示标题
     * @param positiveText 确认按钮名称 若为null则不显示按钮
     * @param negativeText 否认按钮名称 若为null则不显示按钮
     * @param items 列表选项
     * @param itemValues 列表选项值
     */
    Dialog showListDialog(Context context, String title, String positiveText,
                          String negativeText, String[] items, String[] itemValues,
                          View customView, DialogClickListener callback);

    /**
     * intntBean holds the data this dialog needs.
     */
    Dialog showIntentDialog(Context context, String title, View customView,
                            IntentDialogBean intntBean, DialogClickListener callback);

    /**
     * resArray is a resource id of an array whose entries become the choices.
     */
    Dialog showChoiceDialog(Context context, String title, int resArray,
                            DialogClickListener callback);

    /**
     * @param context 上下文
     * @param title 标题  若为null则不显示标题
     * @param message 对话框内容 若为null则不显示消息
     * @param positiveText 确认按钮名称 若为null则不显示按钮
     * @param negativeText 否认按钮名称 若为null则不显示按钮
     * @param callback 按钮回调 若为null则实现按钮点击后隐藏对话框功能
     */
    Dialog showThreeButtonDialog(Context context, String title, String message, String positiveText,
                                 String negativeText, DialogClickListener callback);
}
