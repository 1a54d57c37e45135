/*
 * Wraps the recommendation item layout so callers get typed references to its loading container,
 * Lottie progress animation, progress text and recycler list instead of repeated lookups. Both
 * inflate overloads end in bind, and bind can also be called on a view tree inflated elsewhere.
 * bind resolves each child by id in a fixed order and throws as soon as one is absent, so a
 * returned binding always holds four non-null children.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class FragmentSetSuccessRecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView progressText;

  private FragmentSetSuccessRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingLayout, @NonNull LottieAnimationView progressAnimation,
      @NonNull RecyclerView recyclerList, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.progressAnimation = progressAnimation;
    this.recyclerList = recyclerList;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetSuccessRecommendItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params, and the caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetSuccessRecommendItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. Attaching is
    // done by the addView below, so bind always receives the layout's own root rather than the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.fragment_set_success_recommend_item,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetSuccessRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break therefore leaves id holding the first
    // child that was not found, and the remaining children are never searched.
    missingId: {
      id = R.id.loading;
      ConstraintLayout loadingLayout = (ConstraintLayout) rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.pb;
      LottieAnimationView progressAnimation = (LottieAnimationView) rootView.findViewById(id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = R.id.rcvList;
      RecyclerView recyclerList = (RecyclerView) rootView.findViewById(id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView progressText = (TextView) rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      return new FragmentSetSuccessRecommendItemBinding((ConstraintLayout) rootView, loadingLayout,
          progressAnimation, recyclerList, progressText);
    }
    // getResourceName returns the full package:type/entry name of that id. It is appended to the
    // prefix from StringCrypto.decode to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
