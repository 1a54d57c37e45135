/*
 * Binds the item_home_tab_list layout: a CardView root with a ConstraintLayout, a FrameLayout,
 * five ImageViews, a RecyclerView and two TextViews. Callers inflate through either overload,
 * which always ends in bind. bind resolves the ten children in declaration order and returns an
 * instance only when all were found; otherwise it throws, naming the first missing id. The public
 * final fields let calling code reach each child without further lookups, and they stay fixed for
 * the instance's life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ItemHomeTabListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clLikeRoot;

  @NonNull
  public final FrameLayout flHomeListItemAd;

  @NonNull
  public final ImageView img21;

  @NonNull
  public final ImageView imgHomeTabListItem;

  @NonNull
  public final ImageView imgTextLock;

  @NonNull
  public final ImageView imgWallpaperType;

  @NonNull
  public final ImageView imgWechat;

  @NonNull
  public final RecyclerView rcvListTag;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvWallpaperName;

  /**
   * Private so instances come only from bind, which passes a non-null view for every argument.
   */
  private ItemHomeTabListBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clLikeRoot, @NonNull FrameLayout flHomeListItemAd,
      @NonNull ImageView img21, @NonNull ImageView imgHomeTabListItem,
      @NonNull ImageView imgTextLock, @NonNull ImageView imgWallpaperType,
      @NonNull ImageView imgWechat, @NonNull RecyclerView rcvListTag, @NonNull TextView tvLikeCount,
      @NonNull TextView tvWallpaperName) {
    this.rootView = rootView;
    this.clLikeRoot = clLikeRoot;
    this.flHomeListItemAd = flHomeListItemAd;
    this.img21 = img21;
    this.imgHomeTabListItem = imgHomeTabListItem;
    this.imgTextLock = imgTextLock;
    this.imgWallpaperType = imgWallpaperType;
    this.imgWechat = imgWechat;
    this.rcvListTag = rcvListTag;
    this.tvLikeCount = tvLikeCount;
    this.tvWallpaperName = tvWallpaperName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done by the explicit addView
    // below, because inflating with attachToRoot true would return the parent instead of the row
    // root that bind needs.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_home_tab_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabListBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order: if clLikeRoot and flHomeListItemAd are present but img21 is
      // not, the break leaves id at R.id.img21 and the later seven views are never searched.
      id = R.id.clLikeRoot;
      ConstraintLayout clLikeRoot = rootView.findViewById(id);
      if (clLikeRoot == null) {
        break missingId;
      }

      id = R.id.flHomeListItemAd;
      FrameLayout flHomeListItemAd = rootView.findViewById(id);
      if (flHomeListItemAd == null) {
        break missingId;
      }

      id = R.id.img21;
      ImageView img21 = rootView.findViewById(id);
      if (img21 == null) {
        break missingId;
      }

      id = R.id.imgHomeTabListItem;
      ImageView imgHomeTabListItem = rootView.findViewById(id);
      if (imgHomeTabListItem == null) {
        break missingId;
      }

      id = R.id.imgTextLock;
      ImageView imgTextLock = rootView.findViewById(id);
      if (imgTextLock == null) {
        break missingId;
      }

      id = R.id.imgWallpaperType;
      ImageView imgWallpaperType = rootView.findViewById(id);
      if (imgWallpaperType == null) {
        break missingId;
      }

      id = R.id.imgWechat;
      ImageView imgWechat = rootView.findViewById(id);
      if (imgWechat == null) {
        break missingId;
      }

      // This one id is taken from the com.dalritro.pipi.wallpaper R class while its neighbours use
      // the com.prirara.mfmmbz one; findViewById only compares the integer against views in the
      // inflated tree.
      id = com.dalritro.pipi.wallpaper.R.id.rcvListTag;
      RecyclerView rcvListTag = rootView.findViewById(id);
      if (rcvListTag == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvWallpaperName;
      TextView tvWallpaperName = rootView.findViewById(id);
      if (tvWallpaperName == null) {
        break missingId;
      }

      // The CardView cast assumes the layout root type; a different root throws ClassCastException
      // even after all ten children were found.
      return new ItemHomeTabListBinding((CardView) rootView, clLikeRoot, flHomeListItemAd, img21,
          imgHomeTabListItem, imgTextLock, imgWallpaperType, imgWechat, rcvListTag, tvLikeCount,
          tvWallpaperName);
    }
    // getResourceName returns the full package:type/entry form of the failed id, which is appended
    // to the decoded prefix to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
