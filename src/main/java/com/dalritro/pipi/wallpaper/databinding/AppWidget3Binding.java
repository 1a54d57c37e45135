/*
 * Wraps the app_widget3 layout in typed fields for two frames, two progress bars, one inner layout
 * and four text views. Inflate passes the inflated root to bind, which checks every child id in a
 * fixed order and fails on the first one it cannot find. The private constructor is reached only
 * through bind, so each field of an instance holds a view found under the root.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class AppWidget3Binding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as rootContainer.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout fl1Layout;

  @NonNull
  public final RelativeLayout fl2Layout;

  @NonNull
  public final ProgressBar pbCharge;

  @NonNull
  public final ProgressBar pbStorage;

  @NonNull
  public final RelativeLayout rl1;

  /**
   * Filled by casting the root view, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView tvChargeNum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStorageNum;

  @NonNull
  public final TextView tvTime;

  private AppWidget3Binding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout fl1Layout, @NonNull RelativeLayout fl2Layout,
      @NonNull ProgressBar pbCharge, @NonNull ProgressBar pbStorage, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rootContainer, @NonNull TextView tvChargeNum,
      @NonNull TextView tvDate, @NonNull TextView tvStorageNum, @NonNull TextView tvTime) {
    this.rootLayout = rootLayout;
    this.fl1Layout = fl1Layout;
    this.fl2Layout = fl2Layout;
    this.pbCharge = pbCharge;
    this.pbStorage = pbStorage;
    this.rl1 = rl1;
    this.rootContainer = rootContainer;
    this.tvChargeNum = tvChargeNum;
    this.tvDate = tvDate;
    this.tvStorageNum = tvStorageNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the layout_* attributes of the layout's root element are not applied.
   */
  @NonNull
  public static AppWidget3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidget3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the returned view is the layout's own root; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.app_widget3, parent, false);
    // With attachToParent true and parent null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout, and a NullPointerException
   * naming the first missing child id.
   */
  @NonNull
  public static AppWidget3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Breaking out skips the constructor and reaches the throw with id still set to the view that
    // failed; if both fl2 and tvDate are absent, fl2 is reported.
    missingId: {
      id = R.id.fl1;
      RelativeLayout fl1Layout = rootView.findViewById(R.id.fl1);
      if (fl1Layout == null) {
        break missingId;
      }

      id = R.id.fl2;
      RelativeLayout fl2Layout = rootView.findViewById(R.id.fl2);
      if (fl2Layout == null) {
        break missingId;
      }

      id = R.id.pbCharge;
      ProgressBar pbCharge = rootView.findViewById(R.id.pbCharge);
      if (pbCharge == null) {
        break missingId;
      }

      id = R.id.pbStorage;
      ProgressBar pbStorage = rootView.findViewById(R.id.pbStorage);
      if (pbStorage == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(R.id.rl1);
      if (rl1 == null) {
        break missingId;
      }

      // The root itself is required to be a RelativeLayout; no null check is needed because
      // rootView is the view being bound.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // This id and some others below come from a second R class; the lookup and error path treat
      // them the same.
      id = com.prirara.mfmmbz.R.id.tvChargeNum;
      TextView tvChargeNum = rootView.findViewById(com.prirara.mfmmbz.R.id.tvChargeNum);
      if (tvChargeNum == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvDate;
      TextView tvDate = rootView.findViewById(com.prirara.mfmmbz.R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvStorageNum;
      TextView tvStorageNum = rootView.findViewById(R.id.tvStorageNum);
      if (tvStorageNum == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTime;
      TextView tvTime = rootView.findViewById(com.prirara.mfmmbz.R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      return new AppWidget3Binding((RelativeLayout) rootView, fl1Layout, fl2Layout, pbCharge,
          pbStorage, rl1, rootContainer, tvChargeNum, tvDate, tvStorageNum, tvTime);
    }
    // Converts the failing id to its resource name; throws Resources.NotFoundException if the id
    // has none.
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message from the decoded prefix and the resource name of the missing view.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
