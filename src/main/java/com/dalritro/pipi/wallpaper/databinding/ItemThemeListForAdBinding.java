/*
 * Binds the views of the item_theme_list_for_ad layout to typed fields, so callers can reach a
 * cover card, an ad container, an author avatar, background and cover images and three labels
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id in a fixed order and either builds the binding or throws at the first
 * view it cannot find. getRoot hands back the same root view that bind received.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringCrypto;

public final class ItemThemeListForAdBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the inflated root itself, cast to ConstraintLayout in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdCover;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final CircleImageView imgAuthor;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUseInfo;

  private ItemThemeListForAdBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cdCover,
      @NonNull FrameLayout flAd, @NonNull CircleImageView imgAuthor, @NonNull ImageView imgBg,
      @NonNull ImageView imgCover, @NonNull TextView tvAuthor, @NonNull TextView tvName,
      @NonNull TextView tvUseInfo) {
    this.rootView = rootView;
    this.cdCover = cdCover;
    this.flAd = flAd;
    this.imgAuthor = imgAuthor;
    this.imgBg = imgBg;
    this.imgCover = imgCover;
    this.tvAuthor = tvAuthor;
    this.tvName = tvName;
    this.tvUseInfo = tvUseInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeListForAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeListForAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching happens below through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_theme_list_for_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeListForAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one, starting
      // with cdCover and then flAd, is reported.
      id = R.id.cdCover;
      CardView cdCover = rootView.findViewById(id);
      if (cdCover == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.flAd;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgAuthor;
      CircleImageView imgAuthor = rootView.findViewById(id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgBg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvAuthor;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvUseInfo;
      TextView tvUseInfo = rootView.findViewById(id);
      if (tvUseInfo == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemThemeListForAdBinding((ConstraintLayout) rootView, cdCover, flAd, imgAuthor,
          imgBg, imgCover, tvAuthor, tvName, tvUseInfo);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null;
    // getResourceName turns it into its package:type/name form, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
