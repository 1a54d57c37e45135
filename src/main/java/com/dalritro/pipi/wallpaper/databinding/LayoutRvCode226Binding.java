/*
 * Binds the layout_rv_code_226 row layout to a RelativeLayout root plus four final view fields:
 * day, imgSet, tv1 and tv2. Callers either inflate through one of the two inflate overloads or
 * pass an already inflated view to bind. Bind searches the tree in a fixed order and throws on the
 * first missing view, so a returned binding is always complete.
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

public final class LayoutRvCode226Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView imgSet;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private LayoutRvCode226Binding(@NonNull RelativeLayout rootView, @NonNull TextView day,
      @NonNull ImageView imgSet, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.day = day;
    this.imgSet = imgSet;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvCode226Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvCode226Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added explicitly below, so
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.layout_rv_code_226, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvCode226Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup; if a lookup returns null, the break carries that id to
    // the code after the block.
    missingId: {
      id = R.id.day;
      TextView day = rootView.findViewById(R.id.day);
      if (day == null) {
        break missingId;
      }

      // Unlike day, the remaining three ids belong to com.prirara.mfmmbz.R.
      id = com.prirara.mfmmbz.R.id.imgSet;
      ImageView imgSet = rootView.findViewById(com.prirara.mfmmbz.R.id.imgSet);
      if (imgSet == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv1;
      TextView tv1 = rootView.findViewById(com.prirara.mfmmbz.R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv2;
      TextView tv2 = rootView.findViewById(com.prirara.mfmmbz.R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutRvCode226Binding((RelativeLayout) rootView, day, imgSet, tv1, tv2);
    }
    // Looks up the name of the id that failed and adds it to the StringCrypto.decode text as the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
