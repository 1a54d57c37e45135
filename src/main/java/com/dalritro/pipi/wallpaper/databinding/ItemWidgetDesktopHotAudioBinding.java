/*
 * Binds a desktop audio item whose ConstraintLayout root holds a CardView, a DesktopAudioPlayView,
 * a cover ImageView and three TextViews, each exposed as a final field. inflate builds the tree
 * and passes its root to bind. bind resolves the six children one at a time in a fixed order and
 * returns a binding only if every lookup succeeds. On the first miss it stops and throws an
 * exception naming that id. After construction the binding holds no state beyond these view
 * references.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.DesktopAudioPlayView;

import unnamed.StringCrypto;

public final class ItemWidgetDesktopHotAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final DesktopAudioPlayView desktopAudioPlayView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemWidgetDesktopHotAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvCover, @NonNull DesktopAudioPlayView desktopAudioPlayView,
      @NonNull ImageView ivCover, @NonNull TextView tvApply, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvCover = cvCover;
    this.desktopAudioPlayView = desktopAudioPlayView;
    this.ivCover = ivCover;
    this.tvApply = tvApply;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetDesktopHotAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetDesktopHotAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; attachToParent is applied by addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_widget_desktop_hot_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetDesktopHotAudioBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the six lookups, so a break leaves it on the first child
    // that was missing. For example, if tvApply is absent, cvCover, desktopAudioPlayView and
    // ivCover pass, the break happens at tvApply, and tvSubTitle and tvTitle are never looked up.
    missingId: {
      id = R.id.cvCover;
      // The cast throws ClassCastException if the view with this id is not a CardView.
      CardView cvCover = (CardView) rootView.findViewById(id);
      if (cvCover == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.desktopAudioPlayView;
      // The view with this id must be a DesktopAudioPlayView, or the cast throws
      // ClassCastException.
      DesktopAudioPlayView desktopAudioPlayView = (DesktopAudioPlayView) rootView.findViewById(id);
      if (desktopAudioPlayView == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ivCover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvApply;
      TextView tvApply = (TextView) rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout for the
      // cast to pass.
      return new ItemWidgetDesktopHotAudioBinding((ConstraintLayout) rootView, cvCover,
          desktopAudioPlayView, ivCover, tvApply, tvSubTitle, tvTitle);
    }
    // getResourceName turns the failing id into its resource name, which becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
