/*
 * Binds the layout_dialog_new_people_vip layout to typed fields, and follows the same
 * inflate-then-bind path as the other dialog bindings. bind checks seventeen child ids one after
 * another, starting at flBg and ending at vPoint1. It returns a binding only if every lookup
 * succeeds, and otherwise throws a NullPointerException carrying the resource name of the first
 * missing id. The ids come from two R classes, the imported wallpaper R and the fully qualified
 * com.prirara.mfmmbz.R. Each lookup uses whichever class it names, so editing an id means editing
 * it in that class.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class LayoutDialogNewPeopleVipBinding implements ViewBinding {
  /**
   * Same ConstraintLayout object that bind received; getRoot hands it back for use as a dialog
   * content view or similar.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backgroundFrame;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text21;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView docText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView sureText;

  /**
   * Held as a plain View, so callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View pointView1;

  private LayoutDialogNewPeopleVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backgroundFrame, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView backgroundImage,
      @NonNull ImageView closeImage, @NonNull ImageView tabImage, @NonNull ScrollView scrollView,
      @NonNull TextView text1, @NonNull TextView text11, @NonNull TextView text21,
      @NonNull TextView descriptionText, @NonNull TextView docText, @NonNull TextView hintText,
      @NonNull TextView sureText, @NonNull View pointView1) {
    this.rootView = rootView;
    this.backgroundFrame = backgroundFrame;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.backgroundImage = backgroundImage;
    this.closeImage = closeImage;
    this.tabImage = tabImage;
    this.scrollView = scrollView;
    this.text1 = text1;
    this.text11 = text11;
    this.text21 = text21;
    this.descriptionText = descriptionText;
    this.docText = docText;
    this.hintText = hintText;
    this.sureText = sureText;
    this.pointView1 = pointView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: no parent for layout params and no attaching.
   */
  @NonNull
  public static LayoutDialogNewPeopleVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogNewPeopleVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView leaves the root attached at most once.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_dialog_new_people_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogNewPeopleVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Breaking out of this label skips the return and goes to the throw below, with id still set
    // to the lookup that failed.
    missingId: {
      // findViewById searches rootView and its descendants, so any view in the tree with this id
      // matches, not only a direct child.
      id = R.id.flBg;
      FrameLayout backgroundFrame = rootView.findViewById(id);
      if (backgroundFrame == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      // From here the lookups switch to com.prirara.mfmmbz.R, except imgTab, scrollView and
      // vPoint1 further down, which use the wallpaper R again.
      id = com.prirara.mfmmbz.R.id.imgBg;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imgTab;
      ImageView tabImage = rootView.findViewById(id);
      if (tabImage == null) {
        break missingId;
      }

      // If imgBg and imgClose are found but scrollView is absent, id is left at R.id.scrollView
      // and the message names that entry, even if later ids such as tvSure are missing too.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv11;
      TextView text11 = rootView.findViewById(id);
      if (text11 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv21;
      TextView text21 = rootView.findViewById(id);
      if (text21 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvDes;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvDoc;
      TextView docText = rootView.findViewById(id);
      if (docText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvHint;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvSure;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      // Last check; passing it means all seventeen child references are non-null.
      id = R.id.vPoint1;
      View pointView1 = rootView.findViewById(id);
      if (pointView1 == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown before any field is set.
      return new LayoutDialogNewPeopleVipBinding((ConstraintLayout) rootView, backgroundFrame,
          image1, image2, image3, image4, backgroundImage, closeImage, tabImage, scrollView, text1,
          text11, text21, descriptionText, docText, hintText, sureText, pointView1);
    }
    // Builds the error text from the decoded prefix plus the missing id's resource name, so the
    // exception message identifies which view was absent.
    String missingId = StringCrypto.decode("");
    missingId = missingId.concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
