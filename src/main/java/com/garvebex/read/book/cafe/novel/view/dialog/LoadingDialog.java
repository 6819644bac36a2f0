/*
 * Shows a modal loading spinner from a layout inflated at construction, and holds its context only
 * through a weak reference. show() sets the ring colors, starts the animation and shows the
 * window. dismiss() stops the animation before dismissing. Both calls return silently once the
 * referenced context has been collected.
 */
package com.garvebex.read.book.cafe.novel.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.commonlib.view.LVCircularRing;

import java.lang.ref.WeakReference;

/**
 * Loading dialog that shows only while its context is an Activity that is not finishing, and
 * dismisses only while its context is an Activity; any other context makes both calls no-ops.
 */
public class LoadingDialog extends Dialog {

    LVCircularRing mLVCircularRing;
    CharSequence mMsg;

    /**
     * Weak, so a dialog that outlives its screen does not keep that context reachable; a cleared
     * reference turns show() and dismiss() into no-ops.
     */
    WeakReference<Context> mWeakContext ;

    TextView mMsgTv;

    /**
     * Only the three-argument constructor sets this; otherwise it stays false.
     */
    boolean isTransparentBg;

    public LoadingDialog(@NonNull Context context, CharSequence msg) {
        super(context, R.style.loading_dialog);

        mWeakContext = new WeakReference<>(context);
        mMsg = msg;
        init();

    }

    public LoadingDialog(@NonNull Context context, CharSequence msg, boolean isTransparentBg) {
        super(context, R.style.loading_dialog);

        mWeakContext = new WeakReference<>(context);
        mMsg = msg;
        // Assigned before init() because init() reads it to decide whether to clear the root
        // background.
        this.isTransparentBg =isTransparentBg;
        init();

    }

    private void init() {
        setContentView(R.layout.main_loading_layout);
        mLVCircularRing = findViewById(R.id.imageview_loading);
        mLVCircularRing.setVisibility(View.GONE);
        if (isTransparentBg) {
            findViewById(R.id.loading_dialog_root).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void dismiss() {

        try {

            if (mWeakContext == null || mWeakContext.get() == null) {
                return;
            }

            Context context = mWeakContext.get();

            // 只在 Activity 上关闭
            if (context == null
                    || !(context instanceof Activity)) {
                return;
            }

            // Returning when not showing avoids stopping an idle animation and dismissing a window
            // that is not attached.
            if (!LoadingDialog.this.isShowing()) {
                return;
            }


            mLVCircularRing.stopAnim();
            super.dismiss();
        } catch (Exception e) {
            // Any exception from stopping the ring or dismissing is printed and swallowed, so
            // callers never see it.
            e.printStackTrace();
        }

    }

    @Override
    public void show() {

        if (mWeakContext == null || mWeakContext.get() == null) {
            return;

        }

        // Colors are reapplied on every show, before the Activity check; alpha 100 of 255 makes
        // the ring roughly 39 percent opaque white.
        mLVCircularRing.setViewColor(Color.argb(100, 255, 255, 255));
        mLVCircularRing.setBarColor(mWeakContext.get().getResources().getColor(R.color.color_00CF7A));

        Context context = mWeakContext.get();
        // 只在未结束的 Activity 上显示
        if (context == null
                || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }

        mLVCircularRing.startAnim();
        super.show();


    }
}
