/*
 * Lets the user type feedback and submit it with the right-hand title button through
 * ReportRequests.reportContent. Empty input shows a prompt instead of sending, and a successful
 * reply shows the server's errorMsg text as a toast and closes the screen.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ReportRequests;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.widget.EditText;

public class FeedbackActivity extends BaseActivity {

    @Bind(R.id.content)
    EditText content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_feedback);
        setTabTitleTxt("反馈");
        setTabRightBtnTxt("提交");
        getBtn_right().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String con = content.getText().toString();
                // The text is checked with StrUtil.isEmpty before any request is built, so nothing
                // is sent for empty input.
                if (StrUtil.isEmpty(con)) {
                    ToastUtil.getInstance().showToast(FeedbackActivity.this, "请输入反馈内容！");
                } else {
                    // The empty string and "3" are fixed arguments; only the typed text varies
                    // between submissions.
                    ReportRequests.reportContent(FeedbackActivity.this, "", con, "3", new JsonResponseListener() {

                        @Override
                        public void didSuccess(String url, JSONObject response) {
                            ToastUtil.getInstance().showToast(FeedbackActivity.this, response.getString("errorMsg"));
                            finish();
                        }

                        // A failed request shows nothing and leaves the text in place, so the user
                        // can tap submit again.
                        @Override
                        public void didFail(String errorCode, String errorMsg) {
                        }
                    }
                    ).send();
                }
            }
        });
    }
}
