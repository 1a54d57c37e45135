/*
 * Binds the tab_theme_download layout, exposing an inner RelativeLayout, a text view and a plain
 * View named vLine beneath a RelativeLayout root. inflate builds the hierarchy unattached,
 * attaches it to the parent when requested, and passes the root to bind. bind resolves the three
 * children in order and constructs the holder only when all exist. The first absent child ends
 * binding with a NullPointerException naming its resource.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class TabThemeDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTabItem;

  @NonNull
  public final TextView tvTabItem;

  @NonNull
  public final View vLine;

  private TabThemeDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTabItem, @NonNull TextView tvTabItem, @NonNull View vLine) {
    this.rootView = rootView;
    this.rlTabItem = rlTabItem;
    this.tvTabItem = tvTabItem;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabThemeDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabThemeDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_theme_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabThemeDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlTabItem;
      RelativeLayout rlTabItem = rootView.findViewById(id);
      if (rlTabItem == null) {
        break missingId;
      }

      // The text and vLine ids come from com.prirara.mfmmbz.R, while the RelativeLayout's id comes
      // from the imported R.
      id = com.prirara.mfmmbz.R.id.tvTabItem;
      TextView tvTabItem = rootView.findViewById(id);
      if (tvTabItem == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.vLine;
      // vLine is looked up as a plain View, so any view type with this id satisfies it.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new TabThemeDownloadBinding((RelativeLayout) rootView, rlTabItem, tvTabItem, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
