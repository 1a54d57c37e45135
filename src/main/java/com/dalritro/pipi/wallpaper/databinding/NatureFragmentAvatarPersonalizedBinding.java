/*
 * Binds the nature_fragment_avatar_personalized layout to typed fields: a title row, a switch row,
 * an image, and a MinAbleTabLayout alongside a ViewPager2. inflate produces the tree detached,
 * optionally adds it to a parent, and passes the root to bind. bind resolves seven ids in a fixed
 * order, builds the binding only when all are present, and otherwise throws a NullPointerException
 * naming the first missing resource. The tab layout and the pager are only exposed here; nothing
 * in this class connects them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import unnamed.StringCrypto;

public final class NatureFragmentAvatarPersonalizedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final MinAbleTabLayout categoryTabs;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 categoryPager;

  /**
   * Private, so the only caller is bind, which passes each view only after its null check.
   */
  private NatureFragmentAvatarPersonalizedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull LinearLayout switchLayout,
      @NonNull RelativeLayout titleLayout, @NonNull MinAbleTabLayout categoryTabs,
      @NonNull TextView switchText, @NonNull TextView titleText,
      @NonNull ViewPager2 categoryPager) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.switchLayout = switchLayout;
    this.titleLayout = titleLayout;
    this.categoryTabs = categoryTabs;
    this.switchText = switchText;
    this.titleText = titleText;
    this.categoryPager = categoryPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NatureFragmentAvatarPersonalizedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NatureFragmentAvatarPersonalizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.nature_fragment_avatar_personalized, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NatureFragmentAvatarPersonalizedBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id is reported below.
    int id;
    // Lookups run in field order; if both llSwitch and vpCategory are absent, only llSwitch is
    // named, because the block is left at the first failure.
    missingId: {
      id = R.id.img1;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      // Five of the seven ids come from com.prirara.mfmmbz.R; only img1 and rlTitle use the
      // imported R.
      id = com.prirara.mfmmbz.R.id.llSwitch;
      LinearLayout switchLayout = rootView.findViewById(id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tbCategory;
      MinAbleTabLayout categoryTabs = rootView.findViewById(id);
      if (categoryTabs == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvSwitch;
      TextView switchText = rootView.findViewById(id);
      if (switchText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.vpCategory;
      ViewPager2 categoryPager = rootView.findViewById(id);
      if (categoryPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new NatureFragmentAvatarPersonalizedBinding((ConstraintLayout) rootView, firstImage,
          switchLayout, titleLayout, categoryTabs, switchText, titleText, categoryPager);
    }
    // The resource name, not the raw int, is put in the message so that it identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("")
            .concat(missingId));
  }
}
