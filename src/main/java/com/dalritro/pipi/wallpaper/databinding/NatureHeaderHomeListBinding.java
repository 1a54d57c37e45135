/*
 * Binds the nature_header_home_list layout, a RelativeLayout root holding one RoundImageView, to a
 * typed field. inflate produces the tree detached and optionally adds it to a parent. bind then
 * checks the single imgHeader id and throws a NullPointerException naming it when it is absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;
import com.talratra.guang.pack.view.RoundImageView;

import unnamed.StringCrypto;

public final class NatureHeaderHomeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView headerImage;

  private NatureHeaderHomeListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView headerImage) {
    this.rootView = rootView;
    this.headerImage = headerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NatureHeaderHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so no parent layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NatureHeaderHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated from com.dalritro.pipi.wallpaper.R, while the imgHeader lookup uses
    // the imported com.prirara.mfmmbz.R.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.nature_header_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NatureHeaderHomeListBinding bind(@NonNull View rootView) {
    // Looks up the child view; a missing id is reported below.
    int id;
    missingId: {
      id = R.id.imgHeader;
      RoundImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      // Succeeds only if the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new NatureHeaderHomeListBinding((RelativeLayout) rootView, headerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("")
            .concat(missingId));
  }
}
