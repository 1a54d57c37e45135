/*
 * Binds the activity_4d layout: inflate builds the view tree, and bind finds three child views by
 * id and keeps them with the root as final fields. Both inflate overloads end in bind, which
 * throws if any of the three views is absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class Activity4dBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout wallpper4dHead;

  @NonNull
  public final ImageView wallpper4dHeadA;

  @NonNull
  public final Button wallpper4dPost;

  private Activity4dBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout wallpper4dHead, @NonNull ImageView wallpper4dHeadA,
      @NonNull Button wallpper4dPost) {
    this.rootView = rootView;
    this.wallpper4dHead = wallpper4dHead;
    this.wallpper4dHeadA = wallpper4dHeadA;
    this.wallpper4dPost = wallpper4dPost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity4dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity4dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters, then adds the
    // root by hand; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_4d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity4dBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup that fails records its id and breaks out of the labelled block, so the code
    // after the block runs only on such a miss.
    missingId: {
      ConstraintLayout wallpper4dHead = rootView.findViewById(R.id.wallpper_4d_head);
      if (wallpper4dHead == null) {
        id = R.id.wallpper_4d_head;
        break missingId;
      }

      ImageView wallpper4dHeadA = rootView.findViewById(R.id.wallpper_4d_head_A);
      if (wallpper4dHeadA == null) {
        id = R.id.wallpper_4d_head_A;
        break missingId;
      }

      Button wallpper4dPost = rootView.findViewById(R.id.wallpper_4d_post);
      if (wallpper4dPost == null) {
        id = R.id.wallpper_4d_post;
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new Activity4dBinding((ConstraintLayout) rootView, wallpper4dHead, wallpper4dHeadA,
          wallpper4dPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed decoded prefix joined with the resource name of the first missing id.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
