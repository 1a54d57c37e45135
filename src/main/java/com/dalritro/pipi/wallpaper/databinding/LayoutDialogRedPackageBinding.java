/*
 * Binds the layout_dialog_red_package layout, whose root is a RelativeLayout, to typed fields that
 * include two Lottie animation views. inflate builds the tree from the wallpaper R layout and
 * passes it to bind. bind looks up nine ids from the imported com.prirara.mfmmbz.R in a fixed
 * order and constructs the binding only when all nine are found. If one is missing, it throws a
 * NullPointerException with that id's resource name.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class LayoutDialogRedPackageBinding implements ViewBinding {
  /**
   * Root that bind received, cast to RelativeLayout, and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView closeTitleImage;

  @NonNull
  public final LottieAnimationView openAnimation;

  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Looked up by id rlRootView on its own, apart from the root held in rootView.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView openTitleText;

  @NonNull
  public final TextView priceText;

  /**
   * The view with id tvUse is held as a LottieAnimationView; a view of any other class there makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView useAnimation;

  /**
   * Private, so only bind creates instances, after all nine lookups succeed.
   */
  private LayoutDialogRedPackageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView closeTitleImage,
      @NonNull LottieAnimationView openAnimation, @NonNull LinearLayout priceLayout,
      @NonNull RelativeLayout contentLayout, @NonNull TextView hintText,
      @NonNull TextView openTitleText, @NonNull TextView priceText,
      @NonNull LottieAnimationView useAnimation) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.closeTitleImage = closeTitleImage;
    this.openAnimation = openAnimation;
    this.priceLayout = priceLayout;
    this.contentLayout = contentLayout;
    this.hintText = hintText;
    this.openTitleText = openTitleText;
    this.priceText = priceText;
    this.useAnimation = useAnimation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no parent for layout params and nothing attached.
   */
  @NonNull
  public static LayoutDialogRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the root manually, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_dialog_red_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRedPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break exits with id set to the lookup that failed, e.g. R.id.tvPrice when every earlier
    // view exists but tvPrice does not.
    missingId: {
      id = R.id.imgClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imgCloseStateTitle;
      ImageView closeTitleImage = rootView.findViewById(id);
      if (closeTitleImage == null) {
        break missingId;
      }

      id = R.id.imgOpen;
      LottieAnimationView openAnimation = rootView.findViewById(id);
      if (openAnimation == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      // findViewById checks rootView itself as well as its descendants when matching rlRootView.
      id = R.id.rlRootView;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tvOpenStateTitle;
      TextView openTitleText = rootView.findViewById(id);
      if (openTitleText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // Final lookup; passing it means every constructor argument is non-null.
      id = R.id.tvUse;
      LottieAnimationView useAnimation = rootView.findViewById(id);
      if (useAnimation == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new LayoutDialogRedPackageBinding((RelativeLayout) rootView, closeImage,
          closeTitleImage, openAnimation, priceLayout, contentLayout, hintText, openTitleText,
          priceText, useAnimation);
    }
    String missingId = StringCrypto.decode("");
    // getResourceName turns the failing int id into its package:type/entry name, appended to the
    // decoded prefix as the exception message.
    missingId = missingId.concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
