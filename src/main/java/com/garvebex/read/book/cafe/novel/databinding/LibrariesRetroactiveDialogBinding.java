/*
 * Wraps an inflated RelativeLayout and holds typed references to six views beneath it: four
 * TextViews and two RecyclerViews. inflate leads to bind, which finds each view by ID in field
 * order, stops and throws at the first one missing, and otherwise calls the private constructor
 * with all six. The root itself is kept private and is reached through getRoot.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class LibrariesRetroactiveDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogLeftBtn;

  @NonNull
  public final TextView dialogRightBtn;

  @NonNull
  public final TextView retroactiveNum;

  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final RecyclerView rvSignTwo;

  @NonNull
  public final TextView useRetroactiveCode;

  private LibrariesRetroactiveDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogLeftBtn, @NonNull TextView dialogRightBtn,
      @NonNull TextView retroactiveNum, @NonNull RecyclerView rvSign,
      @NonNull RecyclerView rvSignTwo, @NonNull TextView useRetroactiveCode) {
    this.rootView = rootView;
    this.dialogLeftBtn = dialogLeftBtn;
    this.dialogRightBtn = dialogRightBtn;
    this.retroactiveNum = retroactiveNum;
    this.rvSign = rvSign;
    this.rvSignTwo = rvSignTwo;
    this.useRetroactiveCode = useRetroactiveCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrariesRetroactiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibrariesRetroactiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. Attaching is left to addView below, so that bind
    // gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.libraries_retroactive_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibrariesRetroactiveDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its search, so the throw after this block names the view
    // whose lookup broke out. The search skips rootView itself and covers only its descendants.
    missingId: {
      id = R.id.dialogLeftBtn;
      TextView dialogLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialogRightBtn;
      TextView dialogRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogRightBtn == null) {
        break missingId;
      }

      id = R.id.retroactive_num;
      TextView retroactiveNum = ViewBindings.findChildViewById(rootView, id);
      if (retroactiveNum == null) {
        break missingId;
      }

      id = R.id.rv_sign;
      RecyclerView rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.rv_sign_two;
      RecyclerView rvSignTwo = ViewBindings.findChildViewById(rootView, id);
      if (rvSignTwo == null) {
        break missingId;
      }

      id = R.id.use_retroactive_code;
      TextView useRetroactiveCode = ViewBindings.findChildViewById(rootView, id);
      if (useRetroactiveCode == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new LibrariesRetroactiveDialogBinding((RelativeLayout) rootView, dialogLeftBtn,
          dialogRightBtn, retroactiveNum, rvSign, rvSignTwo, useRetroactiveCode);
    }
    // Reached only through a break, for example naming
    // "com.garvebex.read.book.cafe.novel:id/rv_sign".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
