/*
 * Binds the user_pay_record_book_activity layout, exposing its ConstraintLayout root, a
 * RecyclerView and a MySmartRefreshLayout as final fields. The inflate overloads inflate the
 * layout and hand its root to bind. bind looks up both children by id and throws a
 * NullPointerException naming the first one that is absent, so a returned binding always holds
 * both views.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.widget.refresh.MySmartRefreshLayout;

public final class UserPayRecordBookActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewReadRecord;

  @NonNull
  public final MySmartRefreshLayout smartRefreshLayoutView;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private UserPayRecordBookActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewReadRecord,
      @NonNull MySmartRefreshLayout smartRefreshLayoutView) {
    this.rootView = rootView;
    this.recyclerViewReadRecord = recyclerViewReadRecord;
    this.smartRefreshLayoutView = smartRefreshLayoutView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPayRecordBookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPayRecordBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and the root
    // returned is the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.user_pay_record_book_activity, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPayRecordBookActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The lookup order decides only the error message: if both views are missing,
    // recyclerView_readRecord is the one reported because its lookup runs first.
    missingId: {
      id = R.id.recyclerView_readRecord;
      RecyclerView recyclerViewReadRecord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReadRecord == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout_view;
      MySmartRefreshLayout smartRefreshLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayoutView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException, which is
      // checked only after both children were found.
      return new UserPayRecordBookActivityBinding((ConstraintLayout) rootView,
          recyclerViewReadRecord, smartRefreshLayoutView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
