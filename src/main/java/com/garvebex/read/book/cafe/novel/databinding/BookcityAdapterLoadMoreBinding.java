/*
 * Wraps the bookcity_adapter_load_more layout: a LinearLayout root with a ProgressBar and a
 * TextView, both required. inflate loads the layout and passes its root to bind. bind checks the
 * two ids in order and returns a binding only when both views exist; otherwise it throws, naming
 * the first one missing.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class BookcityAdapterLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar ivLoadingIcon;

  @NonNull
  public final TextView tvLoadingDesc;

  private BookcityAdapterLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ivLoadingIcon, @NonNull TextView tvLoadingDesc) {
    this.rootView = rootView;
    this.ivLoadingIcon = ivLoadingIcon;
    this.tvLoadingDesc = tvLoadingDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookcityAdapterLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookcityAdapterLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to parent only on request; attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.bookcity_adapter_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookcityAdapterLoadMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // The ProgressBar is checked first. If both views are missing, the message names
      // iv_loading_icon, because the break happens before tv_loading_desc is tried.
      id = R.id.iv_loading_icon;
      ProgressBar ivLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingIcon == null) {
        break missingId;
      }

      id = R.id.tv_loading_desc;
      TextView tvLoadingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDesc == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new BookcityAdapterLoadMoreBinding((LinearLayout) rootView, ivLoadingIcon,
          tvLoadingDesc);
    }
    // getResourceName turns the failing id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
