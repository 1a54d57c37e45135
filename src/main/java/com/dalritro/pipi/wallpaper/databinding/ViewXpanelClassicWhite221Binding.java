/*
 * Wraps the inflated view_xpanel_classic_white_22_1 layout and holds typed references to its
 * background, Wi-Fi, cellular, battery and storage views, so callers need no lookups of their own.
 * Both inflate overloads build the view tree and pass it to bind, which finds each child by id
 * once and hands them all to the private constructor. Callers that already have an inflated tree
 * can call bind directly. Since bind is the only caller of the constructor and it checks every
 * lookup, a returned binding never holds a null view.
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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleHorizontalProgressBar;

import unnamed.StringCrypto;

public final class ViewXpanelClassicWhite221Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStorage;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCellular;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final SimpleHorizontalProgressBar pbBattery;

  @NonNull
  public final CircularProgressBar pbStorage;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvCellular;

  @NonNull
  public final TextView tvCellularTitle;

  @NonNull
  public final TextView tvLastStorage;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView tvWifiTitle;

  /**
   * Private, so every instance goes through bind and its null checks.
   */
  private ViewXpanelClassicWhite221Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStorage, @NonNull ImageView ivBattery, @NonNull ImageView ivBg,
      @NonNull ImageView ivCellular, @NonNull ImageView ivWifi,
      @NonNull SimpleHorizontalProgressBar pbBattery, @NonNull CircularProgressBar pbStorage,
      @NonNull TextView tvBattery, @NonNull TextView tvCellular,
      @NonNull TextView tvCellularTitle, @NonNull TextView tvLastStorage,
      @NonNull TextView tvWifi, @NonNull TextView tvWifiTitle) {
    this.rootView = rootView;
    this.clStorage = clStorage;
    this.ivBattery = ivBattery;
    this.ivBg = ivBg;
    this.ivCellular = ivCellular;
    this.ivWifi = ivWifi;
    this.pbBattery = pbBattery;
    this.pbStorage = pbStorage;
    this.tvBattery = tvBattery;
    this.tvCellular = tvCellular;
    this.tvCellularTitle = tvCellularTitle;
    this.tvLastStorage = tvLastStorage;
    this.tvWifi = tvWifi;
    this.tvWifiTitle = tvWifiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the layout's own top view, not the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static ViewXpanelClassicWhite221Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewXpanelClassicWhite221Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the layout's own root; with attachToRoot true,
    // LayoutInflater would return the parent instead, and bind would search the wrong view. The
    // parent is still used to build suitable layout params.
    View root = inflater.inflate(R.layout.view_xpanel_classic_white_22_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any addView, so attaching has no effect on which views are found.
    return bind(root);
  }

  @NonNull
  public static ViewXpanelClassicWhite221Binding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the error, with
    // id still holding the id that failed.
    missingId: {
      id = R.id.clStorage;
      ConstraintLayout clStorage = rootView.findViewById(id);
      if (clStorage == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      ImageView ivBattery = rootView.findViewById(id);
      if (ivBattery == null) {
        break missingId;
      }

      // This id comes from com.prirara.mfmmbz.R rather than the R imported above, so the lookup
      // finds the view only if the layout's view carries that same id value.
      id = com.prirara.mfmmbz.R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCellular;
      ImageView ivCellular = rootView.findViewById(id);
      if (ivCellular == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageView ivWifi = rootView.findViewById(id);
      if (ivWifi == null) {
        break missingId;
      }

      // Also read from com.prirara.mfmmbz.R; the same id match rule holds.
      id = com.prirara.mfmmbz.R.id.pbBattery;
      SimpleHorizontalProgressBar pbBattery = rootView.findViewById(id);
      if (pbBattery == null) {
        break missingId;
      }

      id = R.id.pbStorage;
      CircularProgressBar pbStorage = rootView.findViewById(id);
      if (pbStorage == null) {
        break missingId;
      }

      // Also read from com.prirara.mfmmbz.R.
      id = com.prirara.mfmmbz.R.id.tvBattery;
      TextView tvBattery = rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvCellular;
      TextView tvCellular = rootView.findViewById(id);
      if (tvCellular == null) {
        break missingId;
      }

      id = R.id.tvCellularTitle;
      TextView tvCellularTitle = rootView.findViewById(id);
      if (tvCellularTitle == null) {
        break missingId;
      }

      id = R.id.tvLastStorage;
      TextView tvLastStorage = rootView.findViewById(id);
      if (tvLastStorage == null) {
        break missingId;
      }

      id = R.id.tvWifi;
      TextView tvWifi = rootView.findViewById(id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.tvWifiTitle;
      TextView tvWifiTitle = rootView.findViewById(id);
      if (tvWifiTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new ViewXpanelClassicWhite221Binding((ConstraintLayout) rootView, clStorage,
          ivBattery, ivBg, ivCellular, ivWifi, pbBattery, pbStorage, tvBattery, tvCellular,
          tvCellularTitle, tvLastStorage, tvWifi, tvWifiTitle);
    }
    // Builds the message from a prefix returned by StringCrypto.decrypt and the full resource name
    // of the first id that was not found.
    String missingId = StringCrypto.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
