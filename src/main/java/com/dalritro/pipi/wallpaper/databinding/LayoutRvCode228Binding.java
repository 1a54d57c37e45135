/*
 * Holds typed references to the layout_rv_code_228 row: day, imgSet, label1 and label2 under a
 * RelativeLayout root. Both inflate paths finish in bind, which resolves the four views in that
 * order and creates the binding only when all are found. The first missing view stops the search
 * and causes a NullPointerException naming its resource.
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

public final class LayoutRvCode228Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView imgSet;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  private LayoutRvCode228Binding(@NonNull RelativeLayout rootView, @NonNull TextView day,
      @NonNull ImageView imgSet, @NonNull TextView label1, @NonNull TextView label2) {
    this.rootView = rootView;
    this.day = day;
    this.imgSet = imgSet;
    this.label1 = label1;
    this.label2 = label2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvCode228Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the root unattached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvCode228Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params, while attaching stays false here;
    // the explicit addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rv_code_228, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvCode228Binding bind(@NonNull View rootView) {
    int id;
    // The id recorded just before each lookup is the one reported if that lookup comes back null.
    missingId: {
      id = R.id.day;
      TextView day = rootView.findViewById(R.id.day);
      if (day == null) {
        break missingId;
      }

      // Only imgSet uses com.prirara.mfmmbz.R; the label ids use this package's R as label_1 and
      // label_2.
      id = com.prirara.mfmmbz.R.id.imgSet;
      ImageView imgSet = rootView.findViewById(com.prirara.mfmmbz.R.id.imgSet);
      if (imgSet == null) {
        break missingId;
      }

      id = R.id.label_1;
      TextView label1 = rootView.findViewById(R.id.label_1);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView label2 = rootView.findViewById(R.id.label_2);
      if (label2 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new LayoutRvCode228Binding((RelativeLayout) rootView, day, imgSet, label1, label2);
    }
    // The resource name of the failed id is appended to the StringCrypto.decode text to form the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
