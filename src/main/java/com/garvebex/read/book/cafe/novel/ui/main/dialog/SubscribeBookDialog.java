/*
 * Shows a dialog where the reader enters an email address to subscribe to a book's updates, sends
 * the request, and switches to a success message. The dialog is its own network listener. onFail
 * brings the buttons back for another try, and onSuccessful sets sendSuccess so that the confirm
 * button afterwards only closes the dialog. Pending requests are held in a
 * ListCompositeDisposable, which closing the dialog clears and disposes.
 */
package com.garvebex.read.book.cafe.novel.ui.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.bean.request.BookSubscribeRequestBean;
import com.garvebex.read.book.cafe.novel.commonlib.network.SubscriberListener;
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.net.ReadBookHttpClient;

import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.util.Map;

public class SubscribeBookDialog implements SubscriberListener {
    private EditText et_input_email;
    private TextView tv_tips, tv_confirm, tv_cancel;
    private LottieAnimationView tv_confirm_submitting;
    private LinearLayout panel_email;
    private Dialog mDialog;
    private Context mContext;
    private String mBbookId;
    /**
     * Becomes true once the request succeeds and is never reset, so every later confirm tap closes
     * the dialog.
     */
    private boolean sendSuccess = false;
    /**
     * Passed to each subscribe request and set to null once disposed.
     */
    private ListCompositeDisposable comp;

    public SubscribeBookDialog(Context mContext, String bookId) {
        this.mContext = mContext;
        this.mBbookId = bookId;
        comp = new ListCompositeDisposable();
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.reader_book_finish_subscribe, null);
        tv_tips = view.findViewById(R.id.tv_tips);
        // The tip text and the submitting animation start hidden; they appear only after success
        // or while a request is running.
        tv_tips.setVisibility(View.GONE);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        et_input_email = view.findViewById(R.id.et_input_email);
        tv_confirm_submitting = view.findViewById(R.id.tv_confirm_submitting);
        tv_confirm_submitting.setVisibility(View.GONE);
        panel_email = view.findViewById(R.id.panel_email);
        // Views are found by hand, so this bind call is there for the @OnClick handler on the
        // confirm and cancel buttons.
        ButterKnife.bind(this, view);
        mDialog = new Dialog(mContext, R.style.dialogStyle);
        mDialog.setContentView(view);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        params.width = mContext.getResources().getDimensionPixelOffset(R.dimen.px_862);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(params);

        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        // Any dismissal, including back press or an outside touch, releases the disposables.
        // cancel does the same, and the null and isDisposed checks let whichever runs first do it.
        mDialog.setOnDismissListener(dialog -> {
            if (comp != null && !comp.isDisposed()) {
                comp.clear();
                comp.dispose();
                comp = null;
            }
        });
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (!sendSuccess) {
                    String inputText = et_input_email.getText().toString();
                    // Basic address check: the text must be non-blank and contain an @ that is
                    // neither first nor last. So "a@b" passes, while "@b" and "ab@" show the error
                    // toast.
                    if (Utils.isNotBlank(inputText) && inputText.contains("@") && !inputText.startsWith("@") && !inputText.endsWith("@")) {
                        // Both buttons are hidden while the animation plays, so the user cannot
                        // send a second request before this one answers.
                        tv_confirm.setVisibility(View.GONE);
                        tv_cancel.setVisibility(View.GONE);
                        tv_confirm_submitting.setVisibility(View.VISIBLE);
                        BookSubscribeRequestBean subscribeRequestBean = new BookSubscribeRequestBean();
                        subscribeRequestBean.bookId = mBbookId;
                        subscribeRequestBean.email = inputText.trim();
                        ReadBookHttpClient.getInstance().book_update_subscribe(mContext, comp,
                                this,
                                subscribeRequestBean, false);
                    } else {
                        ToastUtils.showShort(R.string.tips_email_address_error);
                    }
                } else {
                    cancel();
                }
                break;
            case R.id.tv_cancel:
                cancel();
                break;
        }
    }

    public void cancel() {
        if (mDialog != null) {
            mDialog.cancel();
            if (comp != null && !comp.isDisposed()) {
                comp.clear();
                comp.dispose();
                comp = null;
            }
        }
    }

    @Override
    public void onFail(String message, int errorCode, int requestCode, Map extras) {
        tv_confirm_submitting.setVisibility(View.GONE);
        tv_confirm.setVisibility(View.VISIBLE);
        tv_cancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccessful(Object data, int requestCode, Map extras) {
        // The email panel and field are hidden, a success tip is shown, and the confirm button
        // gets new text, leaving it as the only button on screen.
        sendSuccess = true;
        panel_email.setVisibility(View.GONE);
        tv_tips.setText(R.string.read_end_finish_subscribe_success);
        tv_tips.setVisibility(View.VISIBLE);
        tv_confirm.setText(R.string.user_preference_activity_text_0);
        et_input_email.setVisibility(View.GONE);
        tv_confirm_submitting.setVisibility(View.GONE);
        tv_confirm.setVisibility(View.VISIBLE);
        tv_cancel.setVisibility(View.GONE);
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }
}
