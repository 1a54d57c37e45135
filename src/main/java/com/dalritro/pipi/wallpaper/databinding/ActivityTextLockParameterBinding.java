/*
 * Binds the text lock parameter screen, whose ConstraintLayout root holds a single
 * TextLockParameterView with id parameterView. inflate ends in bind. bind either returns a binding
 * holding that view or throws a NullPointerException whose message ends with its resource name.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.lock.parameter.TextLockParameterView;

import unnamed.StringCrypto;

public final class ActivityTextLockParameterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child bind resolves; if it is absent no binding is created at all.
   */
  @NonNull
  public final TextLockParameterView parameterView;

  private ActivityTextLockParameterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextLockParameterView parameterView) {
    this.rootView = rootView;
    this.parameterView = parameterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextLockParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextLockParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is manual, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_text_lock_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextLockParameterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.parameterView;
      TextLockParameterView parameterView = rootView.findViewById(id);
      if (parameterView == null) {
        break missingId;
      }

      return new ActivityTextLockParameterBinding((ConstraintLayout) rootView, parameterView);
    }
    // id can only hold parameterView's id here, since that is the sole lookup able to break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
