/*
 * Binds the views of a clock layer layout. inflate builds the tree from its layout resource and
 * passes the root to bind. bind finds a background image and four TextClock children by id and
 * keeps them, with the root, in final fields. The first lookup that returns null ends binding with
 * a NullPointerException naming that child's resource. A created binding therefore always holds
 * every view.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

/**
 * Fields are filled only by bind, so callers use them directly instead of repeating findViewById.
 */
public final class ViewXpanelAstronaut441Layer2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  /**
   * Refers to the same object as rootView, taken from the cast of the root in bind.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextClock tvAP;

  @NonNull
  public final TextClock tvDate;

  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final TextClock tvWeek;

  private ViewXpanelAstronaut441Layer2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bg, @NonNull RelativeLayout container, @NonNull TextClock tvAP,
      @NonNull TextClock tvDate, @NonNull TextClock tvTime, @NonNull TextClock tvWeek) {
    this.rootView = rootView;
    this.bg = bg;
    this.container = container;
    this.tvAP = tvAP;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewXpanelAstronaut441Layer2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewXpanelAstronaut441Layer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added by hand below. With attachToParent
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.view_xpanel_astronaut_44_1_layer2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewXpanelAstronaut441Layer2Binding bind(@NonNull View rootView) {
    // Records the id being looked up, so after a break it names the missing child.
    int id;
    // A failed lookup breaks out to the error path below; the return runs only after all five
    // lookups succeed.
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      // The root doubles as container; this cast throws ClassCastException when the layout root is
      // not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = com.dalritro.pipi.wallpaper.R.id.tvAP;
      TextClock tvAP = rootView.findViewById(id);
      if (tvAP == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextClock tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextClock tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvWeek;
      TextClock tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      return new ViewXpanelAstronaut441Layer2Binding((RelativeLayout) rootView, bg, container,
          tvAP, tvDate, tvTime, tvWeek);
    }
    // getResourceName gives the failing id's full package:type/entry name, which is appended to
    // the decrypted message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
