/*
 * Binds the text lock main screen: a ConstraintLayout root with an included no-network layout, a
 * header, a close image, a SmartRefreshLayout and a RecyclerView. It also has two Group widgets,
 * each with an image and a text view, for settings and tutorial. Both inflate methods end in bind,
 * which resolves all eleven children once in a fixed order and keeps them as final fields. Screen
 * code then reads views without further lookups. A layout lacking any of these ids yields no
 * binding: bind throws instead, naming the first id it could not find.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.StringCrypto;

public final class ActivityTextLockMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNoNetRootBinding noNetRootBinding;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final RecyclerView textLockRecycler;

  @NonNull
  public final SmartRefreshLayout textLockRefresh;

  /**
   * ConstraintLayout Group: changing its visibility changes that of the views it references, which
   * the layout chooses, not this class.
   */
  @NonNull
  public final Group textLockSettingGroup;

  @NonNull
  public final ImageView textLockSettingImage;

  @NonNull
  public final TextView textLockSettingText;

  @NonNull
  public final Group tutorialGroup;

  @NonNull
  public final ImageView tutorialImage;

  @NonNull
  public final TextView tutorialText;

  /**
   * Stores the views bind found; the constructor is private, so instances come only from bind with
   * every argument non-null.
   */
  private ActivityTextLockMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoNetRootBinding noNetRootBinding, @NonNull ImageView closeImage,
      @NonNull ConstraintLayout headLayout, @NonNull RecyclerView textLockRecycler,
      @NonNull SmartRefreshLayout textLockRefresh, @NonNull Group textLockSettingGroup,
      @NonNull ImageView textLockSettingImage, @NonNull TextView textLockSettingText,
      @NonNull Group tutorialGroup, @NonNull ImageView tutorialImage,
      @NonNull TextView tutorialText) {
    this.rootView = rootView;
    this.noNetRootBinding = noNetRootBinding;
    this.closeImage = closeImage;
    this.headLayout = headLayout;
    this.textLockRecycler = textLockRecycler;
    this.textLockRefresh = textLockRefresh;
    this.textLockSettingGroup = textLockSettingGroup;
    this.textLockSettingImage = textLockSettingImage;
    this.textLockSettingText = textLockSettingText;
    this.tutorialGroup = tutorialGroup;
    this.tutorialImage = tutorialImage;
    this.tutorialText = tutorialText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextLockMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextLockMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done below, so attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_text_lock_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextLockMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids come from two R classes: com.prirara.mfmmbz.R through the import, and
    // com.dalritro.pipi.wallpaper.R where written in full. The first null breaks out with id still
    // set to that view's id.
    missingId: {
      id = R.id.clNoNetRoot;
      View clNoNetRoot = rootView.findViewById(id);
      if (clNoNetRoot == null) {
        break missingId;
      }
      LayoutNoNetRootBinding binding_clNoNetRoot = LayoutNoNetRootBinding.bind(clNoNetRoot);

      id = R.id.close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.head;
      ConstraintLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.textLockRecycler;
      RecyclerView textLockRecycler = rootView.findViewById(id);
      if (textLockRecycler == null) {
        break missingId;
      }

      id = R.id.textLockRefresh;
      // The result is cast to SmartRefreshLayout, so a view with this id but another type throws
      // ClassCastException here instead of being reported missing.
      SmartRefreshLayout textLockRefresh = rootView.findViewById(id);
      if (textLockRefresh == null) {
        break missingId;
      }

      id = R.id.textLockSetting;
      Group textLockSettingGroup = rootView.findViewById(id);
      if (textLockSettingGroup == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.textLockSettingImage;
      ImageView textLockSettingImage = rootView.findViewById(id);
      if (textLockSettingImage == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.textLockSettingText;
      TextView textLockSettingText = rootView.findViewById(id);
      if (textLockSettingText == null) {
        break missingId;
      }

      id = R.id.tutorial;
      Group tutorialGroup = rootView.findViewById(id);
      if (tutorialGroup == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tutorialImage;
      ImageView tutorialImage = rootView.findViewById(id);
      if (tutorialImage == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tutorialText;
      TextView tutorialText = rootView.findViewById(id);
      if (tutorialText == null) {
        break missingId;
      }

      return new ActivityTextLockMainBinding((ConstraintLayout) rootView, binding_clNoNetRoot,
          closeImage, headLayout, textLockRecycler, textLockRefresh, textLockSettingGroup,
          textLockSettingImage, textLockSettingText, tutorialGroup, tutorialImage, tutorialText);
    }
    // Skipped when every view exists; if only tutorialText is absent, all ten earlier checks pass
    // and the message ends with tutorialText's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
