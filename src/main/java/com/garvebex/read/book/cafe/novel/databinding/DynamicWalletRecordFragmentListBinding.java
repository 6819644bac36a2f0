/*
 * Wraps the wallet record list layout, whose root is a MySmartRefreshLayout holding a RecyclerView
 * and a tips text view. Both inflate overloads end in bind, which finds both children and returns
 * a binding only when neither is missing.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.widget.refresh.MySmartRefreshLayout;

public final class DynamicWalletRecordFragmentListBinding implements ViewBinding {
  @NonNull
  private final MySmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewBaseList;

  /**
   * This is the same object as rootView, since bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final MySmartRefreshLayout smartRefreshLayoutRecordsConsumption;

  @NonNull
  public final TextView textViewShowTips;

  private DynamicWalletRecordFragmentListBinding(@NonNull MySmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerViewBaseList,
      @NonNull MySmartRefreshLayout smartRefreshLayoutRecordsConsumption,
      @NonNull TextView textViewShowTips) {
    this.rootView = rootView;
    this.recyclerViewBaseList = recyclerViewBaseList;
    this.smartRefreshLayoutRecordsConsumption = smartRefreshLayoutRecordsConsumption;
    this.textViewShowTips = textViewShowTips;
  }

  @Override
  @NonNull
  public MySmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicWalletRecordFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicWalletRecordFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done detached so that the refresh layout itself is returned, and it is attached
    // by hand when asked. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dynamic_wallet_record_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicWalletRecordFragmentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // recyclerView_baseList is checked first and textView_showTips second, and id is updated
    // before each check. If only the tips text is absent, the message names textView_showTips.
    missingId: {
      id = R.id.recyclerView_baseList;
      RecyclerView recyclerViewBaseList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBaseList == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a MySmartRefreshLayout
      // throws ClassCastException before textView_showTips is checked.
      MySmartRefreshLayout smartRefreshLayoutRecordsConsumption = (MySmartRefreshLayout) rootView;

      id = R.id.textView_showTips;
      TextView textViewShowTips = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowTips == null) {
        break missingId;
      }

      return new DynamicWalletRecordFragmentListBinding((MySmartRefreshLayout) rootView,
          recyclerViewBaseList, smartRefreshLayoutRecordsConsumption, textViewShowTips);
    }
    // getResourceName turns the id left by the break into its package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
