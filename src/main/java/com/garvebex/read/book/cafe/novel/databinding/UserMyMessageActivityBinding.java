/*
 * Binds the user_my_message_activity layout, a LinearLayout root with one ViewPager child, to
 * typed fields. inflate creates the tree and hands its root to bind. bind finds the pager by id
 * and builds the binding, or throws naming that id.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garvebex.read.book.cafe.novel.R;

public final class UserMyMessageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPagerMyMessage;

  private UserMyMessageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager viewPagerMyMessage) {
    this.rootView = rootView;
    this.viewPagerMyMessage = viewPagerMyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMyMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMyMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's root. Attaching, which needs a
    // non-null parent, is done below.
    View root = inflater.inflate(R.layout.user_my_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMyMessageActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.viewPager_my_message;
      // This is the only lookup, so when it returns null the id reported is always
      // viewPager_my_message.
      ViewPager viewPagerMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMyMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new UserMyMessageActivityBinding((LinearLayout) rootView, viewPagerMyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
