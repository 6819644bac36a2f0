/*
 * View binding for activity_detail_layout: a root LinearLayout holding a banner image, a
 * description text, two RecyclerViews and a recommendation text. bind resolves five children by id
 * in declaration order and takes the root field from the layout root itself rather than from a
 * lookup. It either builds the holder or throws with the first missing id. getRoot and the public
 * root field both return the same LinearLayout.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class ActivityDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RecyclerView recyclerViewBooks;

  @NonNull
  public final RecyclerView recyclerViewCharge;

  /**
   * Same instance as rootView, exposed publicly so callers can reach the root without going
   * through getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvRecommand;

  private ActivityDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView banner,
      @NonNull TextView desc, @NonNull RecyclerView recyclerViewBooks,
      @NonNull RecyclerView recyclerViewCharge, @NonNull LinearLayout root,
      @NonNull TextView tvRecommand) {
    this.rootView = rootView;
    this.banner = banner;
    this.desc = desc;
    this.recyclerViewBooks = recyclerViewBooks;
    this.recyclerViewCharge = recyclerViewCharge;
    this.root = root;
    this.tvRecommand = tvRecommand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_detail_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if recyclerView_charge is absent, banner, desc and recyclerView_books resolve
    // first, id is then R.id.recyclerView_charge, and the message names that resource;
    // tv_recommand is never searched.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.recyclerView_books;
      RecyclerView recyclerViewBooks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBooks == null) {
        break missingId;
      }

      id = R.id.recyclerView_charge;
      RecyclerView recyclerViewCharge = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCharge == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so id still holds recyclerView_charge here. The next
      // line reassigns it, so a missing tvRecommand is still reported by its own id.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_recommand;
      TextView tvRecommand = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommand == null) {
        break missingId;
      }

      // rootView and root are passed as the same instance; a root that is not a LinearLayout
      // throws ClassCastException at the earlier cast.
      return new ActivityDetailLayoutBinding((LinearLayout) rootView, banner, desc,
          recyclerViewBooks, recyclerViewCharge, root, tvRecommand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
