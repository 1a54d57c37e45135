/*
 * Binds a theme-list item with a ConstraintLayout root and seven children: a CardView, a
 * CircleImageView, two ImageViews and three TextViews. The inflate overloads inflate the layout,
 * optionally attach it, and delegate to bind. bind resolves the children in declaration order and
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * child it could not find.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringCrypto;

public final class ItemThemeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView cover;

  @NonNull
  public final CircleImageView author;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView useInfo;

  @NonNull
  public final ImageView vipLogo;

  private ItemThemeListBinding(@NonNull ConstraintLayout root, @NonNull CardView cover,
      @NonNull CircleImageView author, @NonNull ImageView coverImage, @NonNull TextView authorName,
      @NonNull TextView name, @NonNull TextView useInfo, @NonNull ImageView vipLogo) {
    this.root = root;
    this.cover = cover;
    this.author = author;
    this.coverImage = coverImage;
    this.authorName = authorName;
    this.name = name;
    this.useInfo = useInfo;
    this.vipLogo = vipLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params since attachToRoot is false. The addView below
    // attaches the view when asked, and a null parent with a true flag throws there.
    View root = inflater.inflate(R.layout.item_theme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so id always names the view currently being
      // checked. With cdCover and imgAuthor found but imgCover absent, the break fires while id
      // holds imgCover's id. That name is reported, and tvAuthor, tvName, tvUseInfo and vipLogo
      // are not searched.
      id = R.id.cdCover;
      CardView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgAuthor;
      // The target type is inferred from the variable. A view with this id that is not a
      // CircleImageView from the hdodenhof library throws ClassCastException rather than returning
      // null.
      CircleImageView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgCover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvAuthor;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvName;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvUseInfo;
      TextView useInfo = rootView.findViewById(id);
      if (useInfo == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.vipLogo;
      ImageView vipLogo = rootView.findViewById(id);
      if (vipLogo == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemThemeListBinding((ConstraintLayout) rootView, cover, author, coverImage,
          authorName, name, useInfo, vipLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the resource name. If getResourceName cannot
    // resolve the id, Resources.NotFoundException is thrown before this line.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
