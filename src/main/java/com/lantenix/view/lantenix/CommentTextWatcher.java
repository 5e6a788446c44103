/*
 * Watches the comment field of a BaseCommentSendView. beforeTextChanged stores the CharSequence it
 * receives in temp, and afterTextChanged reads the field's selection start and end into editStart
 * and editEnd. The field is reached through the sendView given at construction.
 */
package com.lantenix.view.lantenix;

import android.text.Editable;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {
        private final int charMaxNum = 100;
        private final int charMinNum = 0;
        private CharSequence temp;// 监听前的文本
        private int editStart;// 光标开始位置
        private int editEnd;// 光标结束位置

        public CommentTextWatcher(BaseCommentSendView sendView) {
            this.sendView = sendView;
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        /**
         * Held for the watcher's lifetime, which keeps the BaseCommentSendView reachable as long
         * as the watcher is registered.
         */
        final BaseCommentSendView sendView;

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        /**
         * temp is set by beforeTextChanged, which runs before each afterTextChanged for the same
         * edit.
         */
        public void afterTextChanged(Editable s) {
            editStart = sendView.edt_pinlun.getSelectionStart();
            editEnd = sendView.edt_pinlun.getSelectionEnd();
            if (temp.length() > charMinNum) {
            }
        }

    }
