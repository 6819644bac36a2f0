/*
 * A new-version dialog, 80% of the screen wide, whose content is inflated in the constructor.
 * Because of that, setDownLoadContent can fill it in before or after the dialog is shown. The
 * update button opens the stored address in another app through an ACTION_VIEW intent. In a forced
 * upgrade the close views are hidden, back and outside taps do nothing, and the dialog stays up
 * after the download page opens.
 */
package com.garvebex.read.book.cafe.novel.ui.main.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.databinding.UploadDialogBinding;

/**
 * New-version dialog: shows the version and its release notes; the update button opens the
 * download address. A forced upgrade can't be closed.
 */
public class UploadDialog extends Dialog {
    private final UploadDialogBinding binding;
    private String mUrl;
    private boolean mForce;

    public UploadDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
        binding = UploadDialogBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // For example, a screen 1080 px wide gives a dialog 864 px wide; the height wraps the
            // content.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The progress bar starts hidden.
        binding.progressBarUploadProgress.setVisibility(View.GONE);
        binding.dialogClose.setOnClickListener(v -> dismiss());
        binding.imageViewIsClose.setOnClickListener(v -> dismiss());
        binding.buttonUpdate.setOnClickListener(v -> openDownload());
    }

    /**
     * @param isForceUpgrade 1 for a forced upgrade: no close buttons, not cancelable
     */
    public void setDownLoadContent(String notes, String url, int isForceUpgrade, String versions) {
        mUrl = url;
        binding.textViewUpdateContent.setText(notes);
        // A null or empty version string leaves the title that the layout already shows.
        if (versions != null && !versions.isEmpty()) {
            binding.textViewUpdateTitle.setText(versions);
        }
        // Only the value 1 forces the upgrade; any other number leaves the dialog closable.
        boolean force = isForceUpgrade == 1;
        mForce = force;
        binding.dialogClose.setVisibility(force ? View.GONE : View.VISIBLE);
        binding.imageViewIsClose.setVisibility(force ? View.GONE : View.VISIBLE);
        // Turning off cancel stops the back key and outside taps from closing a forced dialog,
        // while the close views are hidden as well.
        setCancelable(!force);
        setCanceledOnTouchOutside(!force);
    }

    private void openDownload() {
        if (mUrl == null || mUrl.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
        // NEW_TASK lets the activity start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            return;
        }
        // A forced dialog stays open after the download page starts, so the app remains behind it.
        if (!mForce) {
            dismiss();
        }
    }
}
