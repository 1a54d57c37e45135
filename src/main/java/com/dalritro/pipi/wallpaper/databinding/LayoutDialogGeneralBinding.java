/*
 * Gives typed access to the four text views of the layout_dialog_general layout, whose root is a
 * FrameLayout. inflate creates the view tree and delegates to bind, which resolves each child by
 * id and fails fast with a NullPointerException naming the first absent id.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class LayoutDialogGeneralBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvGeneralContent;

  @NonNull
  public final TextView tvGeneralTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private LayoutDialogGeneralBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvGeneralContent, @NonNull TextView tvGeneralTitle,
      @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.tvGeneralContent = tvGeneralContent;
    this.tvGeneralTitle = tvGeneralTitle;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates unattached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added afterward, which needs a
    // non-null parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_dialog_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogGeneralBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this labeled block leaves it on the
    // missing view. Lookups run in field order: if both tvLeft and tvRight are absent, only tvLeft
    // is reported.
    missingId: {
      // Unqualified R here is the imported com.prirara.mfmmbz.R, while the layout itself is taken
      // from the app's own R class.
      id = R.id.tvGeneralContent;
      TextView tvGeneralContent = rootView.findViewById(id);
      if (tvGeneralContent == null) {
        break missingId;
      }

      id = R.id.tvGeneralTitle;
      TextView tvGeneralTitle = rootView.findViewById(id);
      if (tvGeneralTitle == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the inflated root is not a FrameLayout.
      return new LayoutDialogGeneralBinding((FrameLayout) rootView, tvGeneralContent, tvGeneralTitle,
          tvLeft, tvRight);
    }
    // The missing view's resource name is appended to the StringCrypto.decode result to build the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
