/*
 * Binds the layout_dialog_island_setting_success layout: a RelativeLayout root holding a CardView,
 * two FrameLayouts, a circular author image from the hdodenhof CircleImageView library, a close
 * image and three text views. Both inflate methods funnel into bind, which resolves every child by
 * id before constructing the object, so callers get either a fully populated binding or a
 * NullPointerException naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringCrypto;

public final class LayoutDialogIslandSettingSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final CircleImageView imgAuthor;

  @NonNull
  public final ImageView imgSettingClose;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvSetCallSure;

  private LayoutDialogIslandSettingSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvRoot, @NonNull FrameLayout fl1, @NonNull FrameLayout flAd,
      @NonNull CircleImageView imgAuthor, @NonNull ImageView imgSettingClose,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvSetCallSure) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.fl1 = fl1;
    this.flAd = flAd;
    this.imgAuthor = imgAuthor;
    this.imgSettingClose = imgSettingClose;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvSetCallSure = tvSetCallSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogIslandSettingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogIslandSettingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent adds the root manually afterward and
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.layout_dialog_island_setting_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogIslandSettingSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so breaking out of this block leaves id on
    // the first absent view, checked in the order cvRoot, fl1, flAd and onward.
    missingId: {
      id = R.id.cvRoot;
      CardView cvRoot = rootView.findViewById(id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.fl1;
      FrameLayout fl1 = rootView.findViewById(id);
      if (fl1 == null) {
        break missingId;
      }

      // From here on the ids come from com.prirara.mfmmbz.R rather than the app R class; each is
      // just an int matched against the ids in the inflated tree.
      id = com.prirara.mfmmbz.R.id.flAd;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgAuthor;
      // The generic findViewById result is cast to CircleImageView on assignment, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
      CircleImageView imgAuthor = rootView.findViewById(id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgSettingClose;
      ImageView imgSettingClose = rootView.findViewById(id);
      if (imgSettingClose == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvSetCallSure;
      TextView tvSetCallSure = rootView.findViewById(id);
      if (tvSetCallSure == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new LayoutDialogIslandSettingSuccessBinding((RelativeLayout) rootView, cvRoot, fl1,
          flAd, imgAuthor, imgSettingClose, tv1, tv2, tvSetCallSure);
    }
    // Resolves the missing int id to its package:type/entry name and appends it to the
    // StringCrypto.decode result for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
