/*
 * Binds main_home_fragment: a ConstraintLayout root holding an empty-state view, a floating coin
 * container and the home RecyclerView. bind looks up the three children in that order and only
 * then casts the root. It stores the root both as rootView and as the public root field. Inflating
 * creates the tree and passes it to bind.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.commonlib.view.CustomEmptyView;

public final class MainHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomEmptyView customEmptyView;

  @NonNull
  public final LinearLayout floatCoinContainer;

  @NonNull
  public final RecyclerView homeRecyclerView;

  /**
   * Same object as rootView, exposed as a public field; getRoot returns it too.
   */
  @NonNull
  public final ConstraintLayout root;

  private MainHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEmptyView customEmptyView, @NonNull LinearLayout floatCoinContainer,
      @NonNull RecyclerView homeRecyclerView, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.customEmptyView = customEmptyView;
    this.floatCoinContainer = floatCoinContainer;
    this.homeRecyclerView = homeRecyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation and only on request; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.main_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run customEmptyView, float_coin_container, home_recyclerView; with the first two
    // present and the third absent, the exception names home_recyclerView.
    missingId: {
      id = R.id.customEmptyView;
      CustomEmptyView customEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (customEmptyView == null) {
        break missingId;
      }

      id = R.id.float_coin_container;
      LinearLayout floatCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatCoinContainer == null) {
        break missingId;
      }

      id = R.id.home_recyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, so a missing child is reported even
      // when the root type is also wrong.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new MainHomeFragmentBinding((ConstraintLayout) rootView, customEmptyView,
          floatCoinContainer, homeRecyclerView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
