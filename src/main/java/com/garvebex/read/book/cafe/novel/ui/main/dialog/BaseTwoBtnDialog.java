/*
 * Builds a centered two-button dialog from one of two layouts and reports button taps to a
 * HomeContract.BaseDialogTwoBtnView. The constructor inflates and binds the layout and creates the
 * Dialog. Callers then fill in the text with setContent or setTitleContent and call show. Either
 * button first calls back into the view and then closes the dialog.
 */
package com.garvebex.read.book.cafe.novel.ui.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.view.HomeContract;

public class BaseTwoBtnDialog {

    /**
     * Not annotated for binding, and initView fills it only for type 2, so it stays null for type
     * 1.
     */
    TextView textViewDialogTitle;
    @BindView(R.id.textView_dialogLeftBtn)
    TextView textViewDialogLeftBtn;
    @BindView(R.id.textView_dialogRightBtn)
    TextView textViewDialogRightBtn;
    @BindView(R.id.textView_dialogContent)
    TextView textViewDialogContent;
    private Dialog mDialog;
    private Context mContext;
    private HomeContract.BaseDialogTwoBtnView mView;
    /**
     * Type 1 picks the layout without a title, type 2 the layout with a title.
     */
    private int mType;

    public BaseTwoBtnDialog(Context mContext, HomeContract.BaseDialogTwoBtnView view, int type) {
        this.mContext = mContext;
        this.mView = view;
        this.mType = type;
        initView();
    }

    private void initView() {
        View view = null;
        if (mType == 1) {
            view = View.inflate(mContext, R.layout.user_base_two_btn_dialog, null);
            // ButterKnife.bind wires the buttons, the content text and the click handler through
            // the generated BaseTwoBtnDialog_ViewBinding.
            ButterKnife.bind(this, view);
        } else if (mType == 2) {
            view = View.inflate(mContext, R.layout.user_base_two_btn_title_dialog, null);
            ButterKnife.bind(this, view);
            // The title is looked up by hand because the binding class does not cover it.
            textViewDialogTitle = (TextView) view.findViewById(R.id.textView_dialogTitle);
        }
        mDialog = new Dialog(mContext, R.style.dialogStyle);
        mDialog.setContentView(view);
        // Tapping outside closes the dialog without calling either view callback.
        mDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        // Width comes from a fixed dimension resource and height wraps the content, so longer text
        // makes the dialog taller rather than wider.
        params.width = mContext.getResources().getDimensionPixelOffset(R.dimen.px_862);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(params);
    }

    public void cancel() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    @OnClick({R.id.textView_dialogLeftBtn, R.id.textView_dialogRightBtn})
    public void onViewClicked(View view) {
        // Both branches pass 1 to the callback whatever mType is, then close the dialog.
        switch (view.getId()) {
            case R.id.textView_dialogLeftBtn:
                mView.leftClick(1);
                cancel();
                break;
            case R.id.textView_dialogRightBtn:
                mView.rightBtnClick(1);
                cancel();
                break;
        }
    }

    public void setContent(String content){
        textViewDialogContent.setText(content);

    }
    /**
     * Every setTitleContent overload writes the title, so each one needs a type-2 dialog.
     */
    public void setTitleContent(String title, String content){
        textViewDialogTitle.setText(title);
        textViewDialogContent.setText(content);
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void setContent(String content, String leftBtn, String rightBtn) {
        textViewDialogContent.setText(content);
        textViewDialogLeftBtn.setText(leftBtn);
        textViewDialogRightBtn.setText(rightBtn);
    }

    public void setTitleContent(String title, String content, String leftBtn, String rightBtn) {
        textViewDialogTitle.setText(title);
        textViewDialogContent.setText(content);
        textViewDialogLeftBtn.setText(leftBtn);
        textViewDialogRightBtn.setText(rightBtn);
    }

    /**
     * This overload swaps the button backgrounds for drawables and leaves the button text as it
     * was.
     */
    public void setTitleContent(String title, String content, @DrawableRes int leftBtnResouce, @DrawableRes int rightBtnResouce) {
        textViewDialogTitle.setText(title);
        textViewDialogContent.setText(content);
        textViewDialogLeftBtn.setBackgroundResource(leftBtnResouce);
        textViewDialogRightBtn.setBackgroundResource(rightBtnResouce);
    }
}
