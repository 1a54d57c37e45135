/*
 * Binds the layout_rv_code_4212 layout to typed view fields: inflate inflates it and passes the
 * root to bind. bind finds each required child by id and builds the binding only when every one
 * exists; otherwise it throws with the name of the first missing id.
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

public final class LayoutRvCode4212Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final TextView hms;
  @NonNull
  public final ImageView imgSet;
  @NonNull
  public final TextView week;
  @NonNull
  public final TextView ymd;
  private LayoutRvCode4212Binding(@NonNull RelativeLayout rootView, @NonNull TextView hms,
      @NonNull ImageView imgSet, @NonNull TextView week, @NonNull TextView ymd) {
    this.rootView = rootView;
    this.hms = hms;
    this.imgSet = imgSet;
    this.week = week;
    this.ymd = ymd;
  }
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static LayoutRvCode4212Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static LayoutRvCode4212Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply only layout params. Attaching
    // happens below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_rv_code_4212, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static LayoutRvCode4212Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first missing view, checked in the
    // order hms, imgSet, week, ymd.
    missingId: {
      id = R.id.hms;
      TextView hms = rootView.findViewById(id);
      if (hms == null) {
        break missingId;
      }

      // This id comes from the com.prirara.mfmmbz R class, not from this package's R.
      id = com.prirara.mfmmbz.R.id.imgSet;
      ImageView imgSet = rootView.findViewById(id);
      if (imgSet == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      id = R.id.ymd;
      TextView ymd = rootView.findViewById(id);
      if (ymd == null) {
        break missingId;
      }

      return new LayoutRvCode4212Binding((RelativeLayout) rootView, hms, imgSet, week, ymd);
    }
    // Reached only by a break; the message is the StringCrypto.decrypt result followed by the
    // missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
