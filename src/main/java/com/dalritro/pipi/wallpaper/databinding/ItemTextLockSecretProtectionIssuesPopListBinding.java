/*
 * Gives typed access to an inflated list-item layout whose root is a ConstraintLayout holding one
 * TextView. Both inflate overloads end in bind, which looks the child up by id. If the child is
 * absent, bind throws a NullPointerException naming that id rather than returning a half-filled
 * binding.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ItemTextLockSecretProtectionIssuesPopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView textDetail;

  private ItemTextLockSecretProtectionIssuesPopListBinding(@NonNull ConstraintLayout root,
      @NonNull TextView textDetail) {
    this.root = root;
    this.textDetail = textDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTextLockSecretProtectionIssuesPopListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextLockSecretProtectionIssuesPopListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params from
    // it without adding the view. The view is added afterwards only when asked, so a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(
        com.dalritro.pipi.wallpaper.R.layout.item_text_lock_secret_protection_issues_pop_list, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextLockSecretProtectionIssuesPopListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.textDetail;
      TextView textDetail = rootView.findViewById(id);
      if (textDetail == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemTextLockSecretProtectionIssuesPopListBinding((ConstraintLayout) rootView,
          textDetail);
    }
    // Only the break reaches this point. getResourceName turns the numeric id into its full
    // resource name for the message, and throws Resources.NotFoundException if no resource has
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
