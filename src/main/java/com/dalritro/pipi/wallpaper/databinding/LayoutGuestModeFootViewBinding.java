/*
 * Binds the layout_guest_mode_foot_view layout, whose root is a ConstraintLayout, to its single
 * text view, found under id tvGetMore. inflate inflates the layout and passes the root to bind.
 * bind either wraps that view or throws a NullPointerException naming the missing id.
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

public final class LayoutGuestModeFootViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView getMoreText;

  private LayoutGuestModeFootViewBinding(@NonNull ConstraintLayout root,
      @NonNull TextView getMoreText) {
    this.root = root;
    this.getMoreText = getMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGuestModeFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuestModeFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflater returns the layout root itself. The root is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_guest_mode_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuestModeFootViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always reports tvGetMore as the missing id.
    missingId: {
      id = R.id.tvGetMore;
      TextView getMoreText = rootView.findViewById(id);
      if (getMoreText == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new LayoutGuestModeFootViewBinding((ConstraintLayout) rootView, getMoreText);
    }
    // The resource name of the missing id is appended to the decoded prefix to form the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
