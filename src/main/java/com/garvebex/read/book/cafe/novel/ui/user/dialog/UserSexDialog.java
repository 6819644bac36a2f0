/*
 * Wraps a plain Dialog that lets the user pick male or female from two text views. The constructor
 * inflates the layout, binds the views with ButterKnife, and sizes the window, so show only has to
 * display it. Taps update both highlights and isMale together and always notify the UserSexView
 * callback. setSexCheck sets the same state from outside without notifying the callback.
 */
package com.garvebex.read.book.cafe.novel.ui.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.view.HomeContract;

/**
 * 性别dialog
 */
public class UserSexDialog {

    private Dialog mDialog;
    private Context mContext;
    private HomeContract.UserSexView mView;

    @BindView(R.id.textView_male)
    TextView textViewMale;
    @BindView(R.id.textView_female)
    TextView textViewFemale;
    /**
     * Holds the current choice. It starts as male to match the initial highlight.
     */
    private boolean isMale = true;

    public UserSexDialog(Context mContext, HomeContract.UserSexView mView) {
        this.mContext = mContext;
        this.mView = mView;
        initView();
    }


    private void initView() {

        View view = View.inflate(mContext, R.layout.user_sex_dialog, null);
        ButterKnife.bind(this, view);

        mDialog = new Dialog(mContext, R.style.dialogStyle);
        mDialog.setContentView(view);
        // Touching outside the dialog dismisses it.
        mDialog.setCanceledOnTouchOutside(true);

        textViewMale.setSelected(true);
        textViewFemale.setSelected(false);

        //居中显示并设置宽度
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width comes from the px_729 dimension and height wraps the content, with the dialog
        // centred.
        lp.width = mContext.getResources().getDimensionPixelOffset(R.dimen.px_729);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);
    }

    public void cancel() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    @OnClick({R.id.textView_male, R.id.textView_female})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_male:

                // The highlight only changes on a real switch, but the callback below runs on
                // every tap, even on the choice already selected.
                if (!isMale){
                    isMale = true;
                    textViewMale.setSelected(true);
                    textViewFemale.setSelected(false);
                }
                mView.checkMale();

                break;
            case R.id.textView_female:

                if (isMale){
                    isMale = false;
                    textViewFemale.setSelected(true);
                    textViewMale.setSelected(false);
                }
                mView.checkFemale();

                break;
            default:
                break;
        }
    }

    /**
     * Type 2 highlights female and any other value highlights male. The highlight and isMale
     * are both updated here.
     */
    public void setSexCheck(int type){
        // Does not call mView, so restoring a saved choice fires no check callback.
        isMale = type != 2;

        textViewMale.setSelected(type != 2);
        textViewFemale.setSelected(type == 2);
    }

    //显示对话框
    public void show() {

        if (mDialog != null) {

            mDialog.show();
        }
    }


}
