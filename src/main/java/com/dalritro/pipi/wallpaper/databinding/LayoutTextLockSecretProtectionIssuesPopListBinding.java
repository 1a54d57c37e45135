/*
 * Holds the views of a pop-up list layout: a close image and a RecyclerView under a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds each child by id and
 * builds the holder only if every lookup succeeds; otherwise it throws, naming the missing view.
 * The root comes back through getRoot and the children through the public final fields.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class LayoutTextLockSecretProtectionIssuesPopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView popRecyclerView;

  /**
   * Private, so every instance comes from bind after each view has been found and is non-null.
   */
  private LayoutTextLockSecretProtectionIssuesPopListBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView close,
      @NonNull RecyclerView popRecyclerView) {
    this.rootView = rootView;
    this.close = close;
    this.popRecyclerView = popRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextLockSecretProtectionIssuesPopListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextLockSecretProtectionIssuesPopListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it while still returning the layout's own root rather than the parent; the view is attached
    // by hand below.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_text_lock_secret_protection_issues_pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextLockSecretProtectionIssuesPopListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A break jumps out of this block past the return, so control falls to the throw with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.popRecyclerView;
      RecyclerView popRecyclerView = rootView.findViewById(id);
      if (popRecyclerView == null) {
        break missingId;
      }

      return new LayoutTextLockSecretProtectionIssuesPopListBinding((ConstraintLayout) rootView,
          close, popRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("")
    .concat(missingId));
  }
}
