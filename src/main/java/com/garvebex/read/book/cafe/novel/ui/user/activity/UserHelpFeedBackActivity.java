/*
 * Builds the help and feedback form, which has a question box, an email box and a submit view. The
 * submit view is enabled and highlighted only while both boxes are non-blank. Tapping it checks
 * the question and the email again, then sends an add-feedback request through UserHttpClient,
 * with this activity as the callback. The request carries the "extraInfo" intent extra and the
 * device model. On success (action 5025) the shared user info is flagged and
 * UserMyFeedBackActivity replaces this screen.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.bean.request.UserAddFeedBackRequest;
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils;
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager;
import com.garvebex.read.book.cafe.novel.config.tool.DeviceTool;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;

import java.util.Map;

@Route(path = "/yueapp/HelpFeed")
public class UserHelpFeedBackActivity extends BaseActivity {

    public final int REQUESR_CODE = 1011;
    @BindView(R.id.editText_input_questionDes)
    EditText editTextInputQuestionDes;
    @BindView(R.id.textView_commitText)
    TextView textViewCommitText;
    @BindView(R.id.et_input_email)
    EditText etInputEmail;
    @BindView(R.id.textView_presentation)
    TextView textViewPresentation;
    /**
     * Read from the "extraInfo" intent extra in onCreate; getStringExtra gives null when the extra
     * is absent, so the submit path maps null to an empty string.
     */
    private String extra = "";

    @Override
    public int getLayoutId() {
        return R.layout.user_help_feedback_activity;
    }

    @Override
    public void initData() {
        editTextInputQuestionDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initView() {
        // Dark status-bar icons, so they stay visible on the light F9F9F9 bar colour set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_F9F9F9));
        setToolBar(R.drawable.ic_return, getString(R.string.help_and_feedback), "", 0, "");
        editTextInputQuestionDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same check runs in both watchers, because each watcher fires only for its
                // own field. Editing either box re-evaluates the pair, and clearing one box turns
                // the submit view back to its disabled grey style.
                if (Utils.isNotBlank(editTextInputQuestionDes.getText().toString()) && Utils.isNotBlank(etInputEmail.getText().toString())) {
                    textViewCommitText.setEnabled(true);
                    textViewCommitText.setSelected(true);
                    textViewCommitText.setTextColor(getResources().getColor(R.color.white));
                    textViewCommitText.setBackgroundResource(R.drawable.shape_20_dp_rounded_corners_3385fd_background);
                } else {
                    textViewCommitText.setEnabled(false);
                    textViewCommitText.setSelected(false);
                    textViewCommitText.setTextColor(getResources().getColor(R.color.color_333333));
                    textViewCommitText.setBackgroundResource(R.drawable.main_shape_solid_1a000_60);
                }
            }
        });
        // Mirror of the question watcher; if the enabled rule or the styling changes, both copies
        // must change together.
        etInputEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Utils.isNotBlank(editTextInputQuestionDes.getText().toString()) && Utils.isNotBlank(etInputEmail.getText().toString())) {
                    textViewCommitText.setEnabled(true);
                    textViewCommitText.setSelected(true);
                    textViewCommitText.setTextColor(getResources().getColor(R.color.white));
                    textViewCommitText.setBackgroundResource(R.drawable.shape_20_dp_rounded_corners_3385fd_background);
                } else {
                    textViewCommitText.setEnabled(false);
                    textViewCommitText.setSelected(false);
                    textViewCommitText.setTextColor(getResources().getColor(R.color.color_333333));
                    textViewCommitText.setBackgroundResource(R.drawable.main_shape_solid_1a000_60);
                }
            }
        });
        // Appends the current user's id after the tips text.
        textViewPresentation.setText(getString(R.string.user_help_feed_back_tips3)
                +UserInfoManager.getUserInfo().userId+"\n");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean immersiveToolBar() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extra = getIntent().getStringExtra("extraInfo");
    }

    @Override
    public void onSuccessful(Object obj, int action, Map param) {
        // Only action 5025 is handled. It records on the shared user info that feedback was sent,
        // starts the conversation screen and finishes this one, so Back does not return to the
        // filled form.
        switch (action) {
            case 5025:
                UserInfoManager.getUserInfo().isSendFeedback = true;
                startActivity(UserMyFeedBackActivity.class);
                finish();
                break;
        }
    }

    /**
     * Failures get no handling on this screen.
     */
    @Override
    public void onFail(String msg, int action, int statusCode, Map param) {
    }

    @Override
    public void onRightClick(View view) {

    }

    @OnClick({R.id.textView_commitText})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.textView_commitText) {
            String question = editTextInputQuestionDes.getText().toString();
            String email = etInputEmail.getText().toString();
            // The checks run again here because the enabled state depends only on the watchers
            // having fired.
            if (Utils.isBlank(question)) {
                ToastUtils.showShort(R.string.please_input_valuable_comments_tips);
            } else {
                if (Utils.isBlank(email)) {
                    ToastUtils.showShort(R.string.tips_email_address_error);
                } else {
                    // Only the first '@' is checked. It must not be the first or the last
                    // character. For example, "a@b" gives index 1 with length 3 and passes. "@b"
                    // gives index 0 and fails. "a@" gives index 1, which equals length-1, and
                    // fails. Text without '@' gives -1 and fails.
                    int index = email.indexOf("@");
                    if (index < 1 || index == email.length() - 1) {
                        ToastUtils.showShort(R.string.tips_email_address_error);
                    } else {
                        UserAddFeedBackRequest addFeedBackRequest = new UserAddFeedBackRequest();
                        addFeedBackRequest.email = email;
                        addFeedBackRequest.content = question;
                        // Maps null to empty, so the concatenation below never produces the text
                        // "null".
                        extra = extra == null ? "" : extra;
                        addFeedBackRequest.extra = extra + " [设备型号]"+ DeviceTool.INSTANCE.getModel();
                        // The reply comes back to this activity through onSuccessful or onFail,
                        // keyed by the action code.
                        UserHttpClient.getInstance().addFeedBack(this, listCompositeDisposable, this, true, addFeedBackRequest);
                    }

                }

            }
        }
    }
}
