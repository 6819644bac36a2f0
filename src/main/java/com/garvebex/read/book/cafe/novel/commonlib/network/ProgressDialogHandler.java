/*
 * Handler that owns at most one LoadingDialog. It creates and shows the dialog on
 * SHOW_PROGRESS_DIALOG and dismisses and releases it on DISMISS_PROGRESS_DIALOG. Messages can be
 * sent from any thread but are handled on the looper of the thread that built the handler.
 */
package com.garvebex.read.book.cafe.novel.commonlib.network;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

/**
 * 功能描述：
 * 加载框 Handler
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private Context                context;
    private ProgressCancelListener mProgressCancelListener;
    private LoadingDialog          loadingDialog;
    private boolean                cancelable;

    public ProgressDialogHandler(Context context, ProgressCancelListener progressCancelListener,
            boolean cancelable) {
        // The no-argument Handler binds to the current thread's Looper and throws if that thread
        // has none.
        super();
        this.context = context;
        this.mProgressCancelListener = progressCancelListener;
        this.cancelable = cancelable;
    }

    /**
     * 关闭
     */
    private void dismissProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field lets the next SHOW message build a new dialog.
            loadingDialog = null;
        }
    }

    /**
     * 初始化
     */
    private void initProgressDialog() {
        // A repeated SHOW while a dialog exists does nothing, so dialogs never stack.
        if (loadingDialog == null && context != null) {
            loadingDialog = new LoadingDialog(context);
            // The dialog is always cancelable by the user. The cancelable field decides only
            // whether a cancel reaches the listener.
            loadingDialog.setCancelable(true);

            if (cancelable) {
                loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mProgressCancelListener.onCancelProgress();
                    }
                });
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than 1 and 2 are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
