/*
 * Wraps the activity_web_html layout, whose root is a RelativeLayout holding one required WebView.
 * inflate loads the layout and passes its root to bind. bind either returns a binding holding that
 * WebView or throws, naming the missing id.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class ActivityWebHtmlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webViewCommentWebView;

  private ActivityWebHtmlBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webViewCommentWebView) {
    this.rootView = rootView;
    this.webViewCommentWebView = webViewCommentWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is this layout's view and not the parent;
    // it is added below only on request.
    View root = inflater.inflate(R.layout.activity_web_html, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebHtmlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view to report it.
    int id;
    missingId: {
      // The single lookup decides the outcome: if webView_commentWebView is absent, the break
      // leaves this id for the error message.
      id = R.id.webView_commentWebView;
      WebView webViewCommentWebView = ViewBindings.findChildViewById(rootView, id);
      if (webViewCommentWebView == null) {
        break missingId;
      }

      // The cast requires the root view passed to bind to be a RelativeLayout.
      return new ActivityWebHtmlBinding((RelativeLayout) rootView, webViewCommentWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
