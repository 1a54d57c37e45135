/*
 * Binds the activity_web_view layout to typed fields: a title bar bound through its own
 * ViewCommentTitleBinding, and a FrameLayout container. inflate passes the detached root to bind,
 * which resolves the included title first and then the container. If either is not found, bind
 * throws a NullPointerException naming that id.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCommentTitleBinding titleBinding;

  /**
   * Found by the id webViewFrameLayout from com.prirara.mfmmbz.R.
   */
  @NonNull
  public final FrameLayout webViewContainer;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommentTitleBinding titleBinding,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // id holds the id of the latest lookup, so the throw reports the one that failed; for example,
    // it ends in id/webViewFrameLayout if only the container is absent.
    int id;
    missingId: {
      id = R.id.include_title;
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      // The included title's root goes to the title binding's bind, which resolves the views
      // inside it.
      ViewCommentTitleBinding titleBinding = ViewCommentTitleBinding.bind(titleView);

      id = com.prirara.mfmmbz.R.id.webViewFrameLayout;
      FrameLayout webViewContainer = rootView.findViewById(id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, titleBinding,
          webViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
