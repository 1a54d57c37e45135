/*
 * Binds the tab_mine_has_set layout, exposing two text views, tvSelLine and tvTabItem, under a
 * RelativeLayout root. inflate creates the layout without attaching it, adds it to the parent only
 * when asked, and hands the root to bind. bind resolves the text views in that order. On the first
 * one not found, it throws a NullPointerException carrying that view's resource name.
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

public final class TabMineHasSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSelLine;

  @NonNull
  public final TextView tvTabItem;

  private TabMineHasSetBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSelLine,
      @NonNull TextView tvTabItem) {
    this.rootView = rootView;
    this.tvSelLine = tvSelLine;
    this.tvTabItem = tvTabItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMineHasSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMineHasSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root itself, which bind needs; with a
    // null parent no layout parameters are taken from a parent.
    View root = inflater.inflate(R.layout.tab_mine_has_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMineHasSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSelLine;
      TextView tvSelLine = rootView.findViewById(id);
      if (tvSelLine == null) {
        break missingId;
      }

      // tvTabItem's id comes from com.prirara.mfmmbz.R, unlike tvSelLine's, which comes from the
      // imported R.
      id = com.prirara.mfmmbz.R.id.tvTabItem;
      TextView tvTabItem = rootView.findViewById(id);
      if (tvTabItem == null) {
        break missingId;
      }

      return new TabMineHasSetBinding((RelativeLayout) rootView, tvSelLine, tvTabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
