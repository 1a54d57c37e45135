/*
 * Binds the item_customize_quick_choose_app_list layout, resolving four children of its
 * ConstraintLayout root: a category name label, an app icon, a nested ConstraintLayout and an app
 * name label. The inflate overloads build the tree and pass it to bind. bind looks the children up
 * in a fixed order and throws at the first one missing.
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

public final class ItemCustomizeQuickChooseAppListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ConstraintLayout appListLayout;

  @NonNull
  public final TextView appName;

  private ItemCustomizeQuickChooseAppListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryName, @NonNull ImageView appIcon,
      @NonNull ConstraintLayout appListLayout, @NonNull TextView appName) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.appIcon = appIcon;
    this.appListLayout = appListLayout;
    this.appName = appName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomizeQuickChooseAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomizeQuickChooseAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the item root. A true attachToParent needs a
    // non-null parent for the addView.
    View root = inflater.inflate(
        com.dalritro.pipi.wallpaper.R.layout.item_customize_quick_choose_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomizeQuickChooseAppListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order chooseAppCategoryName, chooseAppListIcon, chooseAppListLayout,
    // chooseAppListName, and id is updated before each one. If the first two are found but
    // chooseAppListLayout is not, the break leaves id at that layout's id, and chooseAppListName
    // is never searched.
    missingId: {
      id = R.id.chooseAppCategoryName;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.chooseAppListIcon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.chooseAppListLayout;
      // The generic findViewById result is cast on assignment to ConstraintLayout. A view of
      // another type under this id therefore fails here with ClassCastException rather than
      // reaching the missing-view path.
      ConstraintLayout appListLayout = rootView.findViewById(id);
      if (appListLayout == null) {
        break missingId;
      }

      id = R.id.chooseAppListName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      // The constructor only stores references and does no checks of its own. This null-checked
      // path is what guarantees the @NonNull fields.
      return new ItemCustomizeQuickChooseAppListBinding((ConstraintLayout) rootView, categoryName,
          appIcon, appListLayout, appName);
    }
    // The missing id is turned into its full resource name and appended to the exception message,
    // so the error names the view, for example the chooseAppListLayout entry in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
