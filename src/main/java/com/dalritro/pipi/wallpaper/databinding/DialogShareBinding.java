/*
 * Gives typed access to the five child views of the dialog_share layout. The inflate overloads
 * create the tree and call bind. bind looks up each view by id in order and constructs the binding
 * only if all are found; otherwise it throws with the name of the first missing id. getRoot
 * returns the ConstraintLayout root.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgShareWxChat;

  @NonNull
  public final ImageView imgShareWxFriends;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private; bind passes only views it has already found.
   */
  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgShareWxChat,
      @NonNull ImageView imgShareWxFriends, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.imgShareWxChat = imgShareWxChat;
    this.imgShareWxFriends = imgShareWxFriends;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned; a non-null parent only
    // supplies layout params here.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_share, parent, false);
    // Manual attach; parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.imgShareWxChat;
      ImageView imgShareWxChat = rootView.findViewById(id);
      if (imgShareWxChat == null) {
        break missingId;
      }

      id = R.id.imgShareWxFriends;
      ImageView imgShareWxFriends = rootView.findViewById(id);
      if (imgShareWxFriends == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // All five views were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogShareBinding((ConstraintLayout) rootView, imgShareWxChat, imgShareWxFriends,
          tv1, tv2, tvCancel);
    }
    // Only reached by a break from the block above; the resource name, appended to the decoded
    // prefix, makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
