/*
 * Shows a non-cancelable notice dialog with a single button. It reuses the two-button title layout
 * with the left button hidden and the title set from a string resource. Tapping the remaining
 * button calls the registered DialogListener's close, so dismissing or handling the notice is left
 * to the caller.
 */
package com.garvebex.read.book.cafe.novel.ui.user.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ui.main.dialog.BaseDialog;
import com.garvebex.read.book.cafe.novel.ui.main.dialog.DoubleSelectAnimation;
import com.garvebex.read.book.cafe.novel.ui.main.dialog.ViewFindUtils;

/**
 * 强制退出dialog
 */

public class ForcedToLogOutDialog extends BaseDialog<ForcedToLogOutDialog> {
    /**
     * Its value names a different dialog.
     */
    private static final String TAG = "MakeMoneyTaskDialog";

    private TextView textView_dialogTitle;
    private TextView textView_dialogContent;
    private TextView textView_dialogRightBtn;
    private View textView_dialogLeftBtn;

    private DialogListener dialogListener;
    /**
     * Callback for the single button; the dialog does nothing on that tap beyond calling close.
     */
    public interface DialogListener {

        void close();
    }
    public ForcedToLogOutDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        showAnim(new DoubleSelectAnimation());
        // Back presses cannot dismiss it, so the button callback is the way out.
        setCancelable(false);
        View inflate = View.inflate(mContext, R.layout.user_base_two_btn_title_dialog, null);
        textView_dialogRightBtn = (TextView) ViewFindUtils.find(inflate,R.id.textView_dialogRightBtn);
        textView_dialogLeftBtn = ViewFindUtils.find(inflate,R.id.textView_dialogLeftBtn);
        textView_dialogContent = (TextView) ViewFindUtils.find(inflate,R.id.textView_dialogContent);
        textView_dialogTitle = (TextView) ViewFindUtils.find(inflate,R.id.textView_dialogTitle);
        textView_dialogTitle.setText(getContext().getString(R.string.main_protrol_tips_txt));
        // GONE also frees the left button's space, leaving the right button as the only action.
        textView_dialogLeftBtn.setVisibility(View.GONE);
        return inflate;
    }


    /**
     * Must be called before the button can be tapped, since the click handler calls close without
     * a null check.
     */
    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }


    @Override
    public void setUiBeforShow() {
        // Uses the button view that onCreateView found, so it relies on that method having run
        // first.
        textView_dialogRightBtn.setOnClickListener(view -> {
            dialogListener.close();
        });
    }

}
