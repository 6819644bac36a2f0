/*
 * Switches one overlay between a loading animation and an icon-and-tip state with an optional
 * button. Every public state goes through show(), which first resets the icon, the button text and
 * colour, and the jump listener to their defaults. Callers then change what they need, so nothing
 * from an earlier state carries over. The button runs the jump listener if one is set, and
 * otherwise the retry listener.
 */
package com.garvebex.read.book.cafe.novel.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.databinding.MainEmptyLoadingLayoutBinding;

/**
 * Page state shown over a list: loading, no data, load failed (with a retry button) or a tip with
 * a jump button. It inflates main_empty_loading_layout.
 */
public class CustomEmptyView extends FrameLayout {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_NO_DATA = 2;
    public static final int STATUS_NO_NET = 3;
    public static final int STATUS_HIDE = 4;
    public static final int STATUS_LOAD_FAIL = 5;

    public interface OnRetryListener {
        void onRetry();
    }

    private final MainEmptyLoadingLayoutBinding binding;
    private OnRetryListener mRetryListener;
    private OnClickListener mJumpListener;
    private final CharSequence mDefaultButtonText;
    private final int mDefaultButtonColor;

    public CustomEmptyView(Context context) {
        this(context, null);
    }

    public CustomEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = MainEmptyLoadingLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // The button's layout text and colour are kept so show() can restore them after
        // setJumpInfo or the three-argument setNoDataTip has changed them.
        mDefaultButtonText = binding.textViewAgginLoad.getText();
        mDefaultButtonColor = binding.textViewAgginLoad.getCurrentTextColor();
        binding.imageviewLeftIcon.setVisibility(GONE);
        binding.imageviewTopIcon.setVisibility(GONE);
        binding.textViewRefreshText.setVisibility(GONE);
        binding.frameLayoutTopView.setVisibility(GONE);
        // A set jump listener takes precedence, so retry runs only in states not entered through
        // setJumpInfo.
        binding.textViewAgginLoad.setOnClickListener(v -> {
            if (mJumpListener != null) {
                mJumpListener.onClick(v);
            } else if (mRetryListener != null) {
                mRetryListener.onRetry();
            }
        });
    }

    public void setRetryListener(OnRetryListener listener) {
        mRetryListener = listener;
    }

    /**
     * One of the STATUS_ constants; STATUS_HIDE hides the view.
     */
    public void setEmptyStatus(int status) {
        switch (status) {
            case STATUS_HIDE:
                hide();
                break;
            case STATUS_LOADING:
                // show() leaves the error icon visible and stops the animation, so the loading
                // state undoes both afterwards. The null tip hides the text.
                show(false, null);
                binding.imageviewErrorIcon.setVisibility(GONE);
                binding.imageviewLoading.setVisibility(VISIBLE);
                binding.imageviewLoading.playAnimation();
                break;
            case STATUS_NO_DATA:
                // The no-data state has no button, unlike the no-net and load-failed states.
                show(false, getContext().getString(R.string.main_nodata_txt));
                break;
            case STATUS_NO_NET:
                show(true, getContext().getString(R.string.internet_fail_hint_text));
                break;
            // STATUS_LOAD_FAIL and any other unlisted value end up here, with the load-failed text
            // and the button.
            default:
                show(true, getContext().getString(R.string.loading_failed_text));
                break;
        }
    }

    public void setNoDataTip(String tip) {
        show(false, tip);
    }

    /**
     * No-data state with its own icon and a button whose text takes buttonColorRes; the button runs
     * the retry listener.
     */
    public void setNoDataTip(String tip, int iconRes, int buttonColorRes) {
        show(true, tip);
        // The icon and colour are set after show(), which would otherwise reset them to the
        // defaults.
        binding.imageviewErrorIcon.setImageResource(iconRes);
        binding.textViewAgginLoad.setTextColor(ContextCompat.getColor(getContext(), buttonColorRes));
    }

    public void setFailView(String reason) {
        show(true, reason);
    }

    /**
     * Tip with a button labelled buttonText that runs listener instead of the retry listener.
     */
    public void setJumpInfo(String buttonText, String tip, OnClickListener listener) {
        show(true, tip);
        // The listener is stored after show(), because show() clears it.
        mJumpListener = listener;
        binding.textViewAgginLoad.setText(buttonText);
    }

    public void hide() {
        // The loading animation is stopped as well, so it does not keep playing while the view is
        // gone.
        binding.imageviewLoading.cancelAnimation();
        setVisibility(GONE);
    }

    /**
     * withButton decides only whether the button is visible; the icon is always reset to the
     * failure picture.
     */
    private void show(boolean withButton, String tip) {
        mJumpListener = null;
        setVisibility(VISIBLE);
        binding.imageviewLoading.cancelAnimation();
        binding.imageviewLoading.setVisibility(GONE);
        binding.imageviewErrorIcon.setVisibility(VISIBLE);
        binding.imageviewErrorIcon.setImageResource(R.drawable.pic_failure);
        // A null or empty tip hides the text. A null tip also leaves the old text in place,
        // hidden.
        binding.textViewEmptyContent.setVisibility(tip == null || tip.isEmpty() ? GONE : VISIBLE);
        if (tip != null) {
            binding.textViewEmptyContent.setText(tip);
        }
        binding.textViewAgginLoad.setText(mDefaultButtonText);
        binding.textViewAgginLoad.setTextColor(mDefaultButtonColor);
        binding.textViewAgginLoad.setVisibility(withButton ? VISIBLE : GONE);
    }
}
