/*
 * Binds the test screen: a LinearLayout root with two buttons found by the ids decryption and
 * post. inflate delegates to bind. bind returns a binding only when both buttons exist. Otherwise
 * it throws a NullPointerException whose message ends with the missing view's resource name.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button decryptionButton;

  @NonNull
  public final Button postButton;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button decryptionButton,
      @NonNull Button postButton) {
    this.rootView = rootView;
    this.decryptionButton = decryptionButton;
    this.postButton = postButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from it; addView below does
    // the attaching, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the code after this block can name the missing button;
    // decryption is checked first, so it is reported when both are absent.
    missingId: {
      id = R.id.decryption;
      Button decryptionButton = rootView.findViewById(id);
      if (decryptionButton == null) {
        break missingId;
      }

      id = R.id.post;
      Button postButton = rootView.findViewById(id);
      if (postButton == null) {
        break missingId;
      }

      return new ActivityTestBinding((LinearLayout) rootView, decryptionButton, postButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
