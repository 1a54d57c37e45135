/*
 * Wraps the layout_rv_code_227 row, exposing only its day text and imgSet image. Inflation feeds
 * the new tree to bind, which finds day and then imgSet and constructs the binding only when both
 * are present. Otherwise it throws with the missing view's resource name.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class LayoutRvCode227Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView imgSet;

  private LayoutRvCode227Binding(@NonNull RelativeLayout rootView, @NonNull TextView day,
      @NonNull ImageView imgSet) {
    this.rootView = rootView;
    this.day = day;
    this.imgSet = imgSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvCode227Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvCode227Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView runs only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.layout_rv_code_227, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvCode227Binding bind(@NonNull View rootView) {
    int id;
    // Each of the two lookups sets id first, so leaving the block early means the error path
    // reports exactly the view that was not found.
    missingId: {
      id = R.id.day;
      TextView day = rootView.findViewById(R.id.day);
      if (day == null) {
        break missingId;
      }

      // imgSet's id comes from com.prirara.mfmmbz.R, not from this package's R.
      id = com.prirara.mfmmbz.R.id.imgSet;
      ImageView imgSet = rootView.findViewById(com.prirara.mfmmbz.R.id.imgSet);
      if (imgSet == null) {
        break missingId;
      }

      return new LayoutRvCode227Binding((RelativeLayout) rootView, day, imgSet);
    }
    // The NullPointerException message is the StringCrypto.decode text followed by the full
    // resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
