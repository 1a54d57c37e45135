/*
 * Binds an ad view layout with a ConstraintLayout root, exposing an entry container, the root
 * itself and a progress text view. inflate produces the tree and passes it to bind. bind resolves
 * the two children it must find by id and throws a NullPointerException naming the first missing
 * one.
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

public final class LayoutAdViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adVipEntry;

  /**
   * Refers to the same object as the root: it is the root cast, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView progressText;

  private LayoutAdViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adVipEntry, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.adVipEntry = adVipEntry;
    this.containerLayout = containerLayout;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adVipEntry;
      ConstraintLayout adVipEntry = rootView.findViewById(id);
      if (adVipEntry == null) {
        break missingId;
      }

      // Taken from the root directly instead of by lookup, so this step cannot fail and leaves id
      // unchanged; a missing tvProgress is still reported correctly because id is reassigned next.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tvProgress;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as containerLayout, so getRoot() and
      // containerLayout return the same view.
      return new LayoutAdViewBinding((ConstraintLayout) rootView, adVipEntry, containerLayout,
          progressText);
    }
    // Only adVipEntry or tvProgress can end up named here, since containerLayout needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
