/*
 * Wraps the views of the theme detail screen layout so callers reach them through typed, non-null
 * fields instead of repeated lookups. The inflate methods build the view tree and pass its root to
 * bind. bind finds each required child by id in a fixed order, wraps the two included sections in
 * their own binding classes, and hands everything to the private constructor. If a required view
 * is absent, bind stops at the first gap and throws a NullPointerException carrying that view's
 * resource name, so a half-filled binding is never returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringCrypto;

/**
 * Instances exist only through bind, called directly or via inflate, because the constructor is
 * private; every field is final and set once.
 */
public final class ActivityThemeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdPreView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final IncludeThemeDetailBgBinding cluBg;

  @NonNull
  public final LottieAnimationView guideEndAnimation;

  @NonNull
  public final FrameLayout imgAd;

  @NonNull
  public final CircleImageView imgAuthor;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgVipTag;

  @NonNull
  public final IncludeThemeDetailPreviewHeaderBinding includePreView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvDownloadResource;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvIconNum;

  @NonNull
  public final TextView tvImgNum;

  @NonNull
  public final TextView tvInstallTheme;

  @NonNull
  public final TextView tvPreView;

  @NonNull
  public final TextView tvThemeName;

  private ActivityThemeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdPreView, @NonNull ConstraintLayout clTitle,
      @NonNull IncludeThemeDetailBgBinding cluBg, @NonNull LottieAnimationView guideEndAnimation,
      @NonNull FrameLayout imgAd, @NonNull CircleImageView imgAuthor, @NonNull ImageView imgClose,
      @NonNull ImageView imgVipTag, @NonNull IncludeThemeDetailPreviewHeaderBinding includePreView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAuthorName,
      @NonNull TextView tvDownloadResource, @NonNull TextView tvGuide, @NonNull TextView tvIconNum,
      @NonNull TextView tvImgNum, @NonNull TextView tvInstallTheme, @NonNull TextView tvPreView,
      @NonNull TextView tvThemeName) {
    this.rootView = rootView;
    this.cdPreView = cdPreView;
    this.clTitle = clTitle;
    this.cluBg = cluBg;
    this.guideEndAnimation = guideEndAnimation;
    this.imgAd = imgAd;
    this.imgAuthor = imgAuthor;
    this.imgClose = imgClose;
    this.imgVipTag = imgVipTag;
    this.includePreView = includePreView;
    this.scrollView = scrollView;
    this.tvAuthorName = tvAuthorName;
    this.tvDownloadResource = tvDownloadResource;
    this.tvGuide = tvGuide;
    this.tvIconNum = tvIconNum;
    this.tvImgNum = tvImgNum;
    this.tvInstallTheme = tvInstallTheme;
    this.tvPreView = tvPreView;
    this.tvThemeName = tvThemeName;
  }

  /**
   * Returns the same view bind received, not a copy, so changes made through it affect the tree
   * wherever it is attached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below lets the inflater use parent to build
    // layout params while this method decides about attachment; the layout root is returned, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_theme_detail, parent, false);
    // With attachToParent true, parent must be non-null despite its annotation, or addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityThemeDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every successful lookup falls through to the return at the end of this block; a break skips
    // to the throw below with id still holding the failed lookup's id.
    missingId: {
      id = R.id.cdPreView;
      CardView cdPreView = rootView.findViewById(id);
      if (cdPreView == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.cluBg;
      View cluBg = rootView.findViewById(id);
      if (cluBg == null) {
        break missingId;
      }
      // Created only after the include root is found, so the nested binding never receives null.
      IncludeThemeDetailBgBinding binding_cluBg = IncludeThemeDetailBgBinding.bind(cluBg);

      id = com.prirara.mfmmbz.R.id.guideEndAnimation;
      LottieAnimationView guideEndAnimation = rootView.findViewById(id);
      if (guideEndAnimation == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgAd;
      FrameLayout imgAd = rootView.findViewById(id);
      if (imgAd == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgAuthor;
      CircleImageView imgAuthor = rootView.findViewById(id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgVipTag;
      ImageView imgVipTag = rootView.findViewById(id);
      if (imgVipTag == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.includePreView;
      View includePreView = rootView.findViewById(id);
      if (includePreView == null) {
        break missingId;
      }
      IncludeThemeDetailPreviewHeaderBinding binding_includePreView = IncludeThemeDetailPreviewHeaderBinding.bind(includePreView);

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvAuthorName;
      TextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvDownloadResource;
      TextView tvDownloadResource = rootView.findViewById(id);
      if (tvDownloadResource == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvGuide;
      TextView tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvIconNum;
      TextView tvIconNum = rootView.findViewById(id);
      if (tvIconNum == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvImgNum;
      TextView tvImgNum = rootView.findViewById(id);
      if (tvImgNum == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvInstallTheme;
      TextView tvInstallTheme = rootView.findViewById(id);
      if (tvInstallTheme == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvPreView;
      TextView tvPreView = rootView.findViewById(id);
      if (tvPreView == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvThemeName;
      TextView tvThemeName = rootView.findViewById(id);
      if (tvThemeName == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ActivityThemeDetailBinding((ConstraintLayout) rootView, cdPreView, clTitle,
          binding_cluBg, guideEndAnimation, imgAd, imgAuthor, imgClose, imgVipTag,
          binding_includePreView, scrollView, tvAuthorName, tvDownloadResource, tvGuide, tvIconNum,
          tvImgNum, tvInstallTheme, tvPreView, tvThemeName);
    }
    // Looks up the full resource name of the id that failed; getResourceName throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a decoded message prefix, so the exception says exactly
    // which view the layout lacks.
    throw new NullPointerException(StringCrypto.decode("")
                    .concat(missingId));
  }
}
