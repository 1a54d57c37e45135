/*
 * Turns the dialog_auto_renewal_proxy layout into one object with typed references to its agree
 * text, close icon, title and SmartWebView. inflate builds the tree, and bind finds the four views
 * by id in order. bind constructs the binding only when all four exist; otherwise it throws a
 * NullPointerException that ends with the first missing id's resource name.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.base.SmartWebView;

import unnamed.StringCrypto;

public final class DialogAutoRenewalProxyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the custom SmartWebView, so the view with this id must be that class or a subclass,
   * or bind throws ClassCastException on lookup.
   */
  @NonNull
  public final SmartWebView webView;

  private DialogAutoRenewalProxyBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView btnAgree, @NonNull ImageView ivClose, @NonNull TextView tvTitle,
      @NonNull SmartWebView webView) {
    this.rootLayout = rootLayout;
    this.btnAgree = btnAgree;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAutoRenewalProxyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoRenewalProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned tree's root is this layout. parent only lends layout
    // params, and attaching happens in the addView below.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_auto_renewal_proxy, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoRenewalProxyBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      id = R.id.btnAgree;
      TextView btnAgree = rootView.findViewById(R.id.btnAgree);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      SmartWebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout.
      return new DialogAutoRenewalProxyBinding((ConstraintLayout) rootView, btnAgree, ivClose,
          tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
