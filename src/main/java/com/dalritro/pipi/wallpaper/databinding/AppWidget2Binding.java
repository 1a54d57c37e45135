/*
 * Wraps the app_widget2 layout so callers can reach its views through typed fields instead of
 * repeated id lookups. An instance comes from inflate, which inflates the layout and hands the
 * result to bind, or from calling bind directly on an already inflated view. Bind looks up every
 * child view in a fixed order and fails with a NullPointerException naming the first id it cannot
 * find. Only bind calls the private constructor, so a binding that exists has every field set to a
 * view found under the given root.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class AppWidget2Binding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as rootContainer, because bind passes the cast root
   * view for both.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout fl51Layout;

  @NonNull
  public final ImageView img21;

  @NonNull
  public final ImageView img31;

  @NonNull
  public final ImageView img41;

  @NonNull
  public final ProgressBar pbCharge;

  @NonNull
  public final ProgressBar pbStorage;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final RelativeLayout rl7;

  /**
   * Not looked up by id: bind fills it by casting the root view itself.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView tv21Text;

  @NonNull
  public final TextView tv31Text;

  @NonNull
  public final TextView tv41Text;

  @NonNull
  public final TextView tvChargeNum;

  @NonNull
  public final TextView tvDataSwitch;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvStorageNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWifiSwitch;

  /**
   * Each argument is stored unchanged; bind has already checked that none of them is null.
   */
  private AppWidget2Binding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout fl51Layout, @NonNull ImageView img21, @NonNull ImageView img31,
      @NonNull ImageView img41, @NonNull ProgressBar pbCharge, @NonNull ProgressBar pbStorage,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5, @NonNull RelativeLayout rl6,
      @NonNull RelativeLayout rl7, @NonNull RelativeLayout rootContainer, @NonNull TextView tv21Text,
      @NonNull TextView tv31Text, @NonNull TextView tv41Text, @NonNull TextView tvChargeNum,
      @NonNull TextView tvDataSwitch, @NonNull TextView tvDate, @NonNull TextView tvModel,
      @NonNull TextView tvStorageNum, @NonNull TextView tvTime, @NonNull TextView tvWifiSwitch) {
    this.rootLayout = rootLayout;
    this.fl51Layout = fl51Layout;
    this.img21 = img21;
    this.img31 = img31;
    this.img41 = img41;
    this.pbCharge = pbCharge;
    this.pbStorage = pbStorage;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.rl7 = rl7;
    this.rootContainer = rootContainer;
    this.tv21Text = tv21Text;
    this.tv31Text = tv31Text;
    this.tv41Text = tv41Text;
    this.tvChargeNum = tvChargeNum;
    this.tvDataSwitch = tvDataSwitch;
    this.tvDate = tvDate;
    this.tvModel = tvModel;
    this.tvStorageNum = tvStorageNum;
    this.tvTime = tvTime;
    this.tvWifiSwitch = tvWifiSwitch;
  }

  /**
   * Returns the view that bind was given, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_* attributes of the layout's
   * root element.
   */
  @NonNull
  public static AppWidget2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it supplies the layout params for the inflated root even if
   * attachToParent is false.
   */
  @NonNull
  public static AppWidget2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent;
    // attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.app_widget2, parent, false);
    // Needs a non-null parent when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are looked up on the new root, so a layout missing any required id fails here instead
    // of later.
    return bind(root);
  }

  /**
   * Uses findViewById, which searches rootView and its descendants, and throws ClassCastException
   * if rootView is not a RelativeLayout.
   */
  @NonNull
  public static AppWidget2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break skips the constructor call and falls through to the throw. When several ids are
    // missing, the message names only the first one in this order: with img31 and tv41 both
    // absent, it reports img31.
    missingId: {
      // The id is stored before each lookup so that after a break it still holds the id that
      // failed.
      id = R.id.fl51;
      RelativeLayout fl51Layout = rootView.findViewById(R.id.fl51);
      if (fl51Layout == null) {
        break missingId;
      }

      // Some ids come from a second R class rather than the app's own; the lookup and the error
      // report work the same for both.
      id = com.prirara.mfmmbz.R.id.img21;
      ImageView img21 = rootView.findViewById(com.prirara.mfmmbz.R.id.img21);
      if (img21 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.img31;
      ImageView img31 = rootView.findViewById(com.prirara.mfmmbz.R.id.img31);
      if (img31 == null) {
        break missingId;
      }

      id = R.id.img41;
      ImageView img41 = rootView.findViewById(R.id.img41);
      if (img41 == null) {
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

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(R.id.rl2);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = rootView.findViewById(R.id.rl3);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = rootView.findViewById(R.id.rl4);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl5;
      RelativeLayout rl5 = rootView.findViewById(R.id.rl5);
      if (rl5 == null) {
        break missingId;
      }

      id = R.id.rl6;
      RelativeLayout rl6 = rootView.findViewById(R.id.rl6);
      if (rl6 == null) {
        break missingId;
      }

      id = R.id.rl7;
      RelativeLayout rl7 = rootView.findViewById(R.id.rl7);
      if (rl7 == null) {
        break missingId;
      }

      // The root is not checked for null like the children; bind expects a RelativeLayout at the
      // top of the layout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = com.prirara.mfmmbz.R.id.tv21;
      TextView tv21Text = rootView.findViewById(com.prirara.mfmmbz.R.id.tv21);
      if (tv21Text == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv31;
      TextView tv31Text = rootView.findViewById(com.prirara.mfmmbz.R.id.tv31);
      if (tv31Text == null) {
        break missingId;
      }

      id = R.id.tv41;
      TextView tv41Text = rootView.findViewById(R.id.tv41);
      if (tv41Text == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvChargeNum;
      TextView tvChargeNum = rootView.findViewById(com.prirara.mfmmbz.R.id.tvChargeNum);
      if (tvChargeNum == null) {
        break missingId;
      }

      id = R.id.tvDataSwitch;
      TextView tvDataSwitch = rootView.findViewById(R.id.tvDataSwitch);
      if (tvDataSwitch == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvDate;
      TextView tvDate = rootView.findViewById(com.prirara.mfmmbz.R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = rootView.findViewById(R.id.tvModel);
      if (tvModel == null) {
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

      id = R.id.tvWifiSwitch;
      TextView tvWifiSwitch = rootView.findViewById(R.id.tvWifiSwitch);
      if (tvWifiSwitch == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootLayout and as rootContainer.
      return new AppWidget2Binding((RelativeLayout) rootView, fl51Layout, img21, img31, img41,
          pbCharge, pbStorage, rl1, rl2, rl3, rl4, rl5, rl6, rl7, rootContainer, tv21Text, tv31Text,
          tv41Text, tvChargeNum, tvDataSwitch, tvDate, tvModel, tvStorageNum, tvTime, tvWifiSwitch);
    }
    // Turns the numeric id into its full resource name for the message; this itself throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the resource name of the missing view.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
