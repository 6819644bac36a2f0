/*
 * Wraps an inflated LinearLayout and holds direct, typed references to ten views beneath it, so
 * callers need no lookups of their own. Either inflate overload leads into bind, which finds every
 * required view by ID and passes them all to the private constructor. bind can also be called
 * alone on a view that was inflated elsewhere. An instance exists only when all ten views were
 * found, so no field is ever null; a missing view makes bind throw rather than return a partial
 * object.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class LayoutReaderPurchaseSectionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubscribeAllChapter;

  @NonNull
  public final Button buttonSubscribeThisChapter;

  @NonNull
  public final TextView checkboxAutoSubscribeNextChapter;

  @NonNull
  public final TextView descAutoSubscribeNextChapter;

  @NonNull
  public final LinearLayout llAutoSubscribeNextChapter;

  @NonNull
  public final TextView purchaseTitle1;

  @NonNull
  public final TextView purchaseTitle2;

  @NonNull
  public final LinearLayout subscribePanel;

  @NonNull
  public final TextView textViewReadThisChapterNeedCoin;

  @NonNull
  public final TextView textViewReaderAccountBalance;

  private LayoutReaderPurchaseSectionViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSubscribeAllChapter, @NonNull Button buttonSubscribeThisChapter,
      @NonNull TextView checkboxAutoSubscribeNextChapter,
      @NonNull TextView descAutoSubscribeNextChapter,
      @NonNull LinearLayout llAutoSubscribeNextChapter, @NonNull TextView purchaseTitle1,
      @NonNull TextView purchaseTitle2, @NonNull LinearLayout subscribePanel,
      @NonNull TextView textViewReadThisChapterNeedCoin,
      @NonNull TextView textViewReaderAccountBalance) {
    this.rootView = rootView;
    this.buttonSubscribeAllChapter = buttonSubscribeAllChapter;
    this.buttonSubscribeThisChapter = buttonSubscribeThisChapter;
    this.checkboxAutoSubscribeNextChapter = checkboxAutoSubscribeNextChapter;
    this.descAutoSubscribeNextChapter = descAutoSubscribeNextChapter;
    this.llAutoSubscribeNextChapter = llAutoSubscribeNextChapter;
    this.purchaseTitle1 = purchaseTitle1;
    this.purchaseTitle2 = purchaseTitle2;
    this.subscribePanel = subscribePanel;
    this.textViewReadThisChapterNeedCoin = textViewReadThisChapterNeedCoin;
    this.textViewReaderAccountBalance = textViewReaderAccountBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReaderPurchaseSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReaderPurchaseSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so that it can supply layout parameters, and false is always
    // used. Attaching is done below instead, because inflate would otherwise return the parent,
    // and bind must receive the inflated root.
    View root = inflater.inflate(R.layout.layout_reader_purchase_section_view, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReaderPurchaseSectionViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before it searches, so a break leaves id naming the missing
    // view. For example, if purchase_title_1 is absent, the five lookups before it succeed, the
    // check at that view breaks, and purchase_title_2 and the later views are never searched.
    missingId: {
      id = R.id.button_subscribeAllChapter;
      // findChildViewById searches beneath rootView but skips rootView itself, so each ID must
      // belong to a descendant.
      Button buttonSubscribeAllChapter = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribeAllChapter == null) {
        break missingId;
      }

      id = R.id.button_subscribeThisChapter;
      Button buttonSubscribeThisChapter = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribeThisChapter == null) {
        break missingId;
      }

      id = R.id.checkbox_AutoSubscribeNextChapter;
      TextView checkboxAutoSubscribeNextChapter = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAutoSubscribeNextChapter == null) {
        break missingId;
      }

      id = R.id.desc_AutoSubscribeNextChapter;
      TextView descAutoSubscribeNextChapter = ViewBindings.findChildViewById(rootView, id);
      if (descAutoSubscribeNextChapter == null) {
        break missingId;
      }

      id = R.id.ll_AutoSubscribeNextChapter;
      LinearLayout llAutoSubscribeNextChapter = ViewBindings.findChildViewById(rootView, id);
      if (llAutoSubscribeNextChapter == null) {
        break missingId;
      }

      id = R.id.purchase_title_1;
      TextView purchaseTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTitle1 == null) {
        break missingId;
      }

      id = R.id.purchase_title_2;
      TextView purchaseTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTitle2 == null) {
        break missingId;
      }

      id = R.id.subscribe_panel;
      LinearLayout subscribePanel = ViewBindings.findChildViewById(rootView, id);
      if (subscribePanel == null) {
        break missingId;
      }

      id = R.id.textView_readThisChapterNeedCoin;
      TextView textViewReadThisChapterNeedCoin = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadThisChapterNeedCoin == null) {
        break missingId;
      }

      id = R.id.textView_readerAccountBalance;
      TextView textViewReaderAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewReaderAccountBalance == null) {
        break missingId;
      }

      return new LayoutReaderPurchaseSectionViewBinding((LinearLayout) rootView,
          buttonSubscribeAllChapter, buttonSubscribeThisChapter, checkboxAutoSubscribeNextChapter,
          descAutoSubscribeNextChapter, llAutoSubscribeNextChapter, purchaseTitle1, purchaseTitle2,
          subscribePanel, textViewReadThisChapterNeedCoin, textViewReaderAccountBalance);
    }
    // Reached only through a break. The name has the form "package:type/entry", for example
    // "com.garvebex.read.book.cafe.novel:id/purchase_title_1".
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, so a stack trace shows which view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
