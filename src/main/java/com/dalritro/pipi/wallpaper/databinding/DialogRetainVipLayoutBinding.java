/*
 * Binds the dialog_retain_vip_layout view tree to thirteen typed child fields, which include two
 * custom text views, BoomTextView and TimerTextView. inflate creates the tree and hands the root
 * to bind. bind resolves the children in a fixed order and builds the binding only when every one
 * is found. The layout comes from the imported R class, and most child ids from a second, fully
 * qualified R class.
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
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.act.widget.TimerTextView;
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView;

import unnamed.StringCrypto;

public final class DialogRetainVipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final BoomTextView openText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TimerTextView timerText;

  /**
   * The parameter order differs from the field order, and many parameters share a type. bind
   * passes arguments by position, so reordering parameters here without matching the call in bind
   * would assign the wrong views without any compile error.
   */
  private DialogRetainVipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ImageView imageFive, @NonNull ImageView imageSix,
      @NonNull ImageView backgroundImage, @NonNull ImageView closeImage,
      @NonNull BoomTextView openText, @NonNull TimerTextView timerText,
      @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView originalPriceText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.closeImage = closeImage;
    this.imageFive = imageFive;
    this.imageOne = imageOne;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.openText = openText;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetainVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetainVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below so that the inflated root, not the parent, is what
    // bind receives.
    View root = inflater.inflate(R.layout.dialog_retain_vip_layout, parent, false);
    // A null parent with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetainVipLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set.
    int id;
    // Every lookup assigns id first, so leaving the block by break carries the id of the first
    // missing child to the exception below.
    missingId: {
      // The five image ids looked up are img1, img2, img3, img5 and img6, bound in that order to
      // imageOne, imageTwo, imageThree, imageFive and imageSix; all five come from the imported R
      // class.
      id = R.id.img1;
      ImageView imageOne = (ImageView) rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView imageTwo = (ImageView) rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView imageThree = (ImageView) rootView.findViewById(id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView imageFive = (ImageView) rootView.findViewById(id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView imageSix = (ImageView) rootView.findViewById(id);
      if (imageSix == null) {
        break missingId;
      }

      // From here on the ids come from the fully qualified R class rather than the imported one.
      id = com.prirara.mfmmbz.R.id.imgBg;
      ImageView backgroundImage = (ImageView) rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgClose;
      ImageView closeImage = (ImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgOpen;
      // The cast needs the view with this id to be a BoomTextView; a view of another type throws
      // ClassCastException instead of reaching the null check.
      BoomTextView openText = (BoomTextView) rootView.findViewById(id);
      if (openText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ttvTimer;
      // The same holds here: the view must be a TimerTextView or the cast fails.
      TimerTextView timerText = (TimerTextView) rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv1;
      TextView textOne = (TextView) rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv2;
      TextView textTwo = (TextView) rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvOriginPrice;
      TextView originalPriceText = (TextView) rootView.findViewById(id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvPrice;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the field order; the root must be
      // a ConstraintLayout or the cast throws.
      return new DialogRetainVipLayoutBinding((ConstraintLayout) rootView, imageOne, imageTwo,
          imageThree, imageFive, imageSix, backgroundImage, closeImage, openText, timerText,
          textOne, textTwo, originalPriceText, priceText);
    }
    // For example, if only tvPrice is missing, all twelve earlier lookups pass, id is the tvPrice
    // id, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
