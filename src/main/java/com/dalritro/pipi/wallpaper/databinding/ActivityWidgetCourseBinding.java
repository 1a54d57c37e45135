/*
 * Binds the activity_widget_course layout to typed fields: a title bar bound through
 * ViewCommentTitleBinding, and a WebView. inflate passes the detached root to bind, which resolves
 * the included title and then the WebView. bind returns a holder, or throws a NullPointerException
 * naming the missing id.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ActivityWidgetCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCommentTitleBinding titleBinding;

  /**
   * Found by the id mWebView from com.prirara.mfmmbz.R, while include_title comes from this
   * package's R.
   */
  @NonNull
  public final WebView webView;

  private ActivityWidgetCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommentTitleBinding titleBinding, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_widget_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetCourseBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the throw, with id still holding the failed
    // lookup; for example, it holds mWebView when only the web view is absent.
    missingId: {
      id = R.id.include_title;
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      // The title include's root goes to the nested binding's bind, which resolves the views
      // inside it.
      ViewCommentTitleBinding titleBinding = ViewCommentTitleBinding.bind(titleView);

      id = com.prirara.mfmmbz.R.id.mWebView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWidgetCourseBinding((ConstraintLayout) rootView, titleBinding, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
