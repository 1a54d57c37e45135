/*
 * Binds a button layout that is inflated straight into a caller-supplied parent, so the binding's
 * root is that parent rather than a view of its own. The button has an icon, a Lottie loading
 * animation, a row container and a label. inflate adds the layout's views to the parent and then
 * calls bind on the parent. bind finds the four child views and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class LayoutWidgetAddButtonBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever parent the layout was inflated into, not a root
   * declared by the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LottieAnimationView laLoading;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvText;

  private LayoutWidgetAddButtonBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull LottieAnimationView laLoading, @NonNull LinearLayout llButton,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.laLoading = laLoading;
    this.llButton = llButton;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No inflate overload without a parent exists, because the layout's views can only be placed
   * into an existing parent.
   */
  @NonNull
  public static LayoutWidgetAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, because the NonNull annotation on parent does not stop a null from being
    // passed at runtime.
    if (parent == null) {
      throw new NullPointerException(StringCrypto.decode(""));
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so the
    // views end up as children of the caller's container.
    inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_widget_add_button, parent);
    // Binds against the parent, so the lookups also search any other children the parent already
    // holds; the first view with a matching id is used.
    return bind(parent);
  }

  @NonNull
  public static LayoutWidgetAddButtonBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.laLoading;
      LottieAnimationView laLoading = rootView.findViewById(id);
      if (laLoading == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.llButton;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root is stored without a cast, so any View passed to bind is accepted as long as it
      // contains the four ids.
      return new LayoutWidgetAddButtonBinding(rootView, ivIcon, laLoading, llButton, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
