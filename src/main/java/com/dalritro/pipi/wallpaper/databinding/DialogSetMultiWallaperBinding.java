/*
 * Gives typed access to the views of the dialog_set_multi_wallaper layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up thirteen child views by id in a
 * fixed order and constructs the binding only when every lookup succeeds; it throws on the first
 * id it cannot find. The binding keeps no state beyond these final view references, and getRoot
 * returns the top ConstraintLayout.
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

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class DialogSetMultiWallaperBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind casts the view it is given to
   * this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMulti;

  @NonNull
  public final ConstraintLayout clSingle;

  @NonNull
  public final ConstraintLayout clVoiceNo;

  @NonNull
  public final ConstraintLayout clVoiceYes;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvMulti;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceNo;

  @NonNull
  public final TextView tvVoiceYes;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private DialogSetMultiWallaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMulti, @NonNull ConstraintLayout clSingle,
      @NonNull ConstraintLayout clVoiceNo, @NonNull ConstraintLayout clVoiceYes,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView imgClose,
      @NonNull TextView tvMulti, @NonNull TextView tvSet, @NonNull TextView tvSingle,
      @NonNull TextView tvTitle, @NonNull TextView tvVoiceNo, @NonNull TextView tvVoiceYes) {
    this.rootView = rootView;
    this.clMulti = clMulti;
    this.clSingle = clSingle;
    this.clVoiceNo = clVoiceNo;
    this.clVoiceYes = clVoiceYes;
    this.img1 = img1;
    this.img2 = img2;
    this.imgClose = imgClose;
    this.tvMulti = tvMulti;
    this.tvSet = tvSet;
    this.tvSingle = tvSingle;
    this.tvTitle = tvTitle;
    this.tvVoiceNo = tvVoiceNo;
    this.tvVoiceYes = tvVoiceYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater has no parent from which to build
   * layout params for the root.
   */
  @NonNull
  public static DialogSetMultiWallaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetMultiWallaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root itself, not the
    // parent; a given parent only shapes the root's layout params.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_set_multi_wallaper, parent, false);
    // Attachment is done by hand after inflation, so a true flag with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetMultiWallaperBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so only that one missing id is
      // reported even if later ones are absent too.
      id = R.id.clMulti;
      ConstraintLayout clMulti = rootView.findViewById(id);
      if (clMulti == null) {
        break missingId;
      }

      id = R.id.clSingle;
      ConstraintLayout clSingle = rootView.findViewById(id);
      if (clSingle == null) {
        break missingId;
      }

      id = R.id.clVoiceNo;
      ConstraintLayout clVoiceNo = rootView.findViewById(id);
      if (clVoiceNo == null) {
        break missingId;
      }

      id = R.id.clVoiceYes;
      ConstraintLayout clVoiceYes = rootView.findViewById(id);
      if (clVoiceYes == null) {
        break missingId;
      }

      // img1 and img2 resolve through the fully qualified wallpaper R class; the other ids come
      // from the imported R.
      id = com.dalritro.pipi.wallpaper.R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvMulti;
      TextView tvMulti = rootView.findViewById(id);
      if (tvMulti == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvSingle;
      TextView tvSingle = rootView.findViewById(id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVoiceNo;
      TextView tvVoiceNo = rootView.findViewById(id);
      if (tvVoiceNo == null) {
        break missingId;
      }

      id = R.id.tvVoiceYes;
      TextView tvVoiceYes = rootView.findViewById(id);
      if (tvVoiceYes == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogSetMultiWallaperBinding((ConstraintLayout) rootView, clMulti, clSingle,
          clVoiceNo, clVoiceYes, img1, img2, imgClose, tvMulti, tvSet, tvSingle, tvTitle,
          tvVoiceNo, tvVoiceYes);
    }
    // Reached only by a break; converts the failing integer id into its resource name so the error
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix with that resource name appended.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
