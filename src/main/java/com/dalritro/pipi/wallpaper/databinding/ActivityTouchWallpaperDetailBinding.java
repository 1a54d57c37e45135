/*
 * Binds the touch wallpaper detail screen: a frame container, a back button, a default image, an
 * included guide section, a guide animation container and two text views. inflate builds the
 * layout and sends its root to bind. bind resolves the seven children in order, wraps the included
 * guide section in LayoutMagicPreviewGuideBinding, and returns the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing view.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ActivityTouchWallpaperDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout glContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDefaultView;

  /**
   * Nested binding for the included section found under the lottieView id; it is built from that
   * section's root view and does not hold that view itself.
   */
  @NonNull
  public final LayoutMagicPreviewGuideBinding lottieView;

  @NonNull
  public final RelativeLayout rlGuideAnimContainer;

  @NonNull
  public final TextView tvCheckMore;

  @NonNull
  public final TextView tvSetWallpaper;

  private ActivityTouchWallpaperDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout glContainer, @NonNull ImageView imgBack,
      @NonNull ImageView imgDefaultView, @NonNull LayoutMagicPreviewGuideBinding lottieView,
      @NonNull RelativeLayout rlGuideAnimContainer, @NonNull TextView tvCheckMore,
      @NonNull TextView tvSetWallpaper) {
    this.rootView = rootView;
    this.glContainer = glContainer;
    this.imgBack = imgBack;
    this.imgDefaultView = imgDefaultView;
    this.lottieView = lottieView;
    this.rlGuideAnimContainer = rlGuideAnimContainer;
    this.tvCheckMore = tvCheckMore;
    this.tvSetWallpaper = tvSetWallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouchWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_touch_wallpaper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouchWallpaperDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out here with id still set to that lookup's id.
    missingId: {
      id = R.id.glContainer;
      FrameLayout glContainer = rootView.findViewById(id);
      if (glContainer == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.imgDefaultView;
      ImageView imgDefaultView = rootView.findViewById(id);
      if (imgDefaultView == null) {
        break missingId;
      }

      id = R.id.lottieView;
      // Looked up as a plain View because its children are reached only through the nested binding
      // created next.
      View lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }
      // Created only once the include root is known to be non-null.
      LayoutMagicPreviewGuideBinding binding_lottieView = LayoutMagicPreviewGuideBinding.bind(lottieView);

      id = R.id.rlGuideAnimContainer;
      RelativeLayout rlGuideAnimContainer = rootView.findViewById(id);
      if (rlGuideAnimContainer == null) {
        break missingId;
      }

      id = R.id.tvCheckMore;
      TextView tvCheckMore = rootView.findViewById(id);
      if (tvCheckMore == null) {
        break missingId;
      }

      id = R.id.tvSetWallpaper;
      TextView tvSetWallpaper = rootView.findViewById(id);
      if (tvSetWallpaper == null) {
        break missingId;
      }

      // All seven lookups have succeeded here; the root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's top element is another type.
      return new ActivityTouchWallpaperDetailBinding((ConstraintLayout) rootView, glContainer,
          imgBack, imgDefaultView, binding_lottieView, rlGuideAnimContainer, tvCheckMore,
          tvSetWallpaper);
    }
    // Gets the resource name of the failed id for the message; getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("")
                    .concat(missingId));
  }
}
