/*
 * Wraps an inflated ScrollView and holds typed references to nine views inside it: three
 * RecyclerViews, five TextViews and one ShadowLayout. Either inflate overload inflates the
 * libraries_choiceness_sign_in_activity layout and passes the root to bind. bind finds each view
 * by ID in field order and builds the instance only when all nine exist; otherwise it throws,
 * naming the first missing one. Every field is final and is set once in the private constructor.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.widget.shadow.ShadowLayout;

public final class LibrariesChoicenessSignInActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView rvGetCurrency;

  @NonNull
  public final ShadowLayout sdViewBag;

  @NonNull
  public final TextView signDayNum;

  @NonNull
  public final RecyclerView signList;

  @NonNull
  public final RecyclerView stepContinuousList;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvBookCurrencyTitle;

  @NonNull
  public final TextView tvCurrencyHint;

  private LibrariesChoicenessSignInActivityBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView rvGetCurrency, @NonNull ShadowLayout sdViewBag,
      @NonNull TextView signDayNum, @NonNull RecyclerView signList,
      @NonNull RecyclerView stepContinuousList, @NonNull TextView textView5,
      @NonNull TextView textView8, @NonNull TextView tvBookCurrencyTitle,
      @NonNull TextView tvCurrencyHint) {
    this.rootView = rootView;
    this.rvGetCurrency = rvGetCurrency;
    this.sdViewBag = sdViewBag;
    this.signDayNum = signDayNum;
    this.signList = signList;
    this.stepContinuousList = stepContinuousList;
    this.textView5 = textView5;
    this.textView8 = textView8;
    this.tvBookCurrencyTitle = tvBookCurrencyTitle;
    this.tvCurrencyHint = tvCurrencyHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrariesChoicenessSignInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibrariesChoicenessSignInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always used here so that bind receives the inflated root rather than the parent.
    // Attaching, when asked for, is done by the addView call below.
    View root = inflater.inflate(R.layout.libraries_choiceness_sign_in_activity, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibrariesChoicenessSignInActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search so that a break leaves it at the failing view's ID. For
    // example, with sd_view_bag absent, rv_get_currency is found, the second check breaks, and
    // signDayNum and every later view are never searched.
    missingId: {
      id = R.id.rv_get_currency;
      RecyclerView rvGetCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rvGetCurrency == null) {
        break missingId;
      }

      id = R.id.sd_view_bag;
      // findChildViewById has a generic return type, so a view with this ID but of another class
      // fails with ClassCastException at this assignment, before the null check runs.
      ShadowLayout sdViewBag = ViewBindings.findChildViewById(rootView, id);
      if (sdViewBag == null) {
        break missingId;
      }

      id = R.id.signDayNum;
      TextView signDayNum = ViewBindings.findChildViewById(rootView, id);
      if (signDayNum == null) {
        break missingId;
      }

      id = R.id.signList;
      RecyclerView signList = ViewBindings.findChildViewById(rootView, id);
      if (signList == null) {
        break missingId;
      }

      id = R.id.step_continuous_list;
      RecyclerView stepContinuousList = ViewBindings.findChildViewById(rootView, id);
      if (stepContinuousList == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_book_currency_title;
      TextView tvBookCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.tv_currency_hint;
      TextView tvCurrencyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyHint == null) {
        break missingId;
      }

      return new LibrariesChoicenessSignInActivityBinding((ScrollView) rootView, rvGetCurrency,
          sdViewBag, signDayNum, signList, stepContinuousList, textView5, textView8,
          tvBookCurrencyTitle, tvCurrencyHint);
    }
    // Uses NullPointerException with the resource name of the missing view, for example
    // "com.garvebex.read.book.cafe.novel:id/signList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
