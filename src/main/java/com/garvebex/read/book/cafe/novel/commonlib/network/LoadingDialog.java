/*
 * Dialog in the dialogStyle theme that holds a Lottie animation view from main_loading_layout.
 * show and dismiss act only when the context is an Activity that has not been destroyed; with any
 * other context, both calls do nothing.
 */
package com.garvebex.read.book.cafe.novel.commonlib.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.garvebex.read.book.cafe.novel.R;

/**
 * Activity.isDestroyed exists only from API level 17, which the NewApi lint check would flag.
 */
@SuppressLint("NewApi")
public class LoadingDialog extends Dialog {

    private LottieAnimationView mImageLoading;
    private Context             mContext;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
        mContext = context;
        init();
    }

    private void init() {
        setContentView(R.layout.main_loading_layout);
        mImageLoading = findViewById(R.id.imageview_loading);
    }

    /**
     * 关闭
     */
    @Override
    public void dismiss() {
        try {
            // For a destroyed Activity the dialog is left alone. Any exception from clearing the
            // animation or dismissing is printed and swallowed.
            if (mContext != null && mContext instanceof Activity && !((Activity) mContext)
                    .isDestroyed()) {
                mImageLoading.clearAnimation();
                super.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 显示
     */
    @Override
    public void show() {
        // Showing is skipped for a non-Activity or destroyed context, so callers cannot assume
        // isShowing becomes true.
        if (mContext != null && mContext instanceof Activity && !((Activity) mContext)
                .isDestroyed()) {
            super.show();
        }
    }
}
