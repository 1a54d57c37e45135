/*
 * Gives typed access to the views of the dialog_set_success_recommend layout, including a
 * TabLayout and a ViewPager2. The inflate overloads create the tree from that layout and hand its
 * root to bind. bind finds fifteen child views by id one after another and builds the binding only
 * if none is missing; the first absent id ends the search and raises an exception naming it.
 * Beyond those final references the binding holds nothing, and getRoot returns the
 * ConstraintLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class DialogSetSuccessRecommendBinding implements ViewBinding {
  /**
   * The layout's root view, cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clSetCallVoiceSwitch;

  @NonNull
  public final FrameLayout flCloseVoice;

  @NonNull
  public final FrameLayout flOpenVoice;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img21;

  @NonNull
  public final ImageView img22;

  @NonNull
  public final ImageView imgClose;

  /**
   * Only looked up by bind; nothing here connects it to viewPager, so any pairing of tabs and
   * pages is set up by the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tvVoiceHint;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, so each field is set to a view already checked as non-null.
   */
  private DialogSetSuccessRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clSetCallVoiceSwitch,
      @NonNull FrameLayout flCloseVoice, @NonNull FrameLayout flOpenVoice, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img21, @NonNull ImageView img22,
      @NonNull ImageView imgClose, @NonNull TabLayout tabLayout, @NonNull TextView tv1,
      @NonNull TextView tv21, @NonNull TextView tv22, @NonNull TextView tvVoiceHint,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clSetCallVoiceSwitch = clSetCallVoiceSwitch;
    this.flCloseVoice = flCloseVoice;
    this.flOpenVoice = flOpenVoice;
    this.img1 = img1;
    this.img2 = img2;
    this.img21 = img21;
    this.img22 = img22;
    this.imgClose = imgClose;
    this.tabLayout = tabLayout;
    this.tv1 = tv1;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tvVoiceHint = tvVoiceHint;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetSuccessRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the caller adds the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetSuccessRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (last argument false), so it returns the layout's own root;
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_set_success_recommend, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetSuccessRecommendBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so its last value survives a break and names the view
    // that was not found.
    int id;
    missingId: {
      // clHeader, img1 and img2 use the imported wallpaper R class; the other ids are read from
      // the fully qualified second R class.
      id = R.id.clHeader;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.clSetCallVoiceSwitch;
      ConstraintLayout clSetCallVoiceSwitch = rootView.findViewById(id);
      if (clSetCallVoiceSwitch == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.flCloseVoice;
      FrameLayout flCloseVoice = rootView.findViewById(id);
      if (flCloseVoice == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.flOpenVoice;
      FrameLayout flOpenVoice = rootView.findViewById(id);
      if (flOpenVoice == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.img21;
      ImageView img21 = rootView.findViewById(id);
      if (img21 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.img22;
      ImageView img22 = rootView.findViewById(id);
      if (img22 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv21;
      TextView tv21 = rootView.findViewById(id);
      if (tv21 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv22;
      TextView tv22 = rootView.findViewById(id);
      if (tv22 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvVoiceHint;
      TextView tvVoiceHint = rootView.findViewById(id);
      if (tvVoiceHint == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all fifteen views exist in the tree.
      id = com.prirara.mfmmbz.R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the inflated tree is not a
      // ConstraintLayout.
      return new DialogSetSuccessRecommendBinding((ConstraintLayout) rootView, clHeader,
          clSetCallVoiceSwitch, flCloseVoice, flOpenVoice, img1, img2, img21, img22, imgClose,
          tabLayout, tv1, tv21, tv22, tvVoiceHint, viewPager);
    }
    // Runs only after a break; getResourceName turns the numeric id into a readable name and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is joined with the resource name to form the exception message.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
