/*
 * Binds the activity_cp_wallpaper layout, holding the root ConstraintLayout and ten child views,
 * including two custom view classes. inflate creates the tree and passes it to bind, which
 * searches for each child by id in a fixed order and stops at the first one missing. Only when all
 * ten are found does it construct the immutable binding. Otherwise a NullPointerException names
 * the missing view's resource. Callers reach the views through the public final fields and the
 * root through getRoot.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import unnamed.StringCrypto;

public final class ActivityCpWallpaperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A custom view class; bind casts the found view to it, so the view under this id must be a
     * CategoryPopLayout or a subclass.
     */
    @NonNull
    public final CategoryPopLayout categoryPopLayout;
    @NonNull
    public final ConstraintLayout clNoNetRoot;
    @NonNull
    public final ImageView imgHomeMore;
    @NonNull
    public final ImageView imgNoNet;
    /**
     * Typed FrameLayout, so whatever view carries this id in the layout must be a FrameLayout for
     * the cast in bind to succeed.
     */
    @NonNull
    public final FrameLayout includeTitle;
    @NonNull
    public final LinearLayout llBackTitle;
    /**
     * A custom tab layout class; as with categoryPopLayout, a view of another type under this id
     * fails at the cast in bind.
     */
    @NonNull
    public final MinAbleTabLayout tbHome;
    @NonNull
    public final TextView tvNoNet1;
    @NonNull
    public final TextView tvNoNet2;
    @NonNull
    public final ViewPager2 vpHome;

    /**
     * Private so that instances exist only after bind has found every view; the argument order
     * must match the call in bind.
     */
    private ActivityCpWallpaperBinding(@NonNull ConstraintLayout root, @NonNull CategoryPopLayout categoryPopLayout,
            @NonNull ConstraintLayout clNoNetRoot, @NonNull ImageView imgHomeMore, @NonNull ImageView imgNoNet,
            @NonNull FrameLayout includeTitle, @NonNull LinearLayout llBackTitle, @NonNull MinAbleTabLayout tbHome,
            @NonNull TextView tvNoNet1, @NonNull TextView tvNoNet2, @NonNull ViewPager2 vpHome) {
        this.rootView = root;
        this.categoryPopLayout = categoryPopLayout;
        this.clNoNetRoot = clNoNetRoot;
        this.imgHomeMore = imgHomeMore;
        this.imgNoNet = imgNoNet;
        this.includeTitle = includeTitle;
        this.llBackTitle = llBackTitle;
        this.tbHome = tbHome;
        this.tvNoNet1 = tvNoNet1;
        this.tvNoNet2 = tvNoNet2;
        this.vpHome = vpHome;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCpWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityCpWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout's own root; attaching to a
        // non-null parent follows only when requested.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_cp_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCpWallpaperBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up, so a missing one can be reported by name
        int id = R.id.categoryPopLayout;
        // Lookups run in field order. For example, if tvNoNet2 is missing, the previous eight are
        // found, id holds R.id.tvNoNet2, and the nested ifs fall through to the throw.
        CategoryPopLayout categoryPopLayout = (CategoryPopLayout) rootView.findViewById(R.id.categoryPopLayout);
        if (categoryPopLayout != null) {
            id = R.id.clNoNetRoot;
            ConstraintLayout clNoNetRoot = (ConstraintLayout) rootView.findViewById(R.id.clNoNetRoot);
            if (clNoNetRoot != null) {
                id = R.id.imgHomeMore;
                ImageView imgHomeMore = (ImageView) rootView.findViewById(R.id.imgHomeMore);
                if (imgHomeMore != null) {
                    id = com.dalritro.pipi.wallpaper.R.id.imgNoNet;
                    ImageView imgNoNet = (ImageView) rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.imgNoNet);
                    if (imgNoNet != null) {
                        id = com.dalritro.pipi.wallpaper.R.id.includeTitle;
                        FrameLayout includeTitle = (FrameLayout) rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.includeTitle);
                        if (includeTitle != null) {
                            id = R.id.llBackTitle;
                            LinearLayout llBackTitle = (LinearLayout) rootView.findViewById(R.id.llBackTitle);
                            if (llBackTitle != null) {
                                id = R.id.tbHome;
                                MinAbleTabLayout tbHome = (MinAbleTabLayout) rootView.findViewById(R.id.tbHome);
                                if (tbHome != null) {
                                    id = com.dalritro.pipi.wallpaper.R.id.tvNoNet1;
                                    TextView tvNoNet1 = (TextView) rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.tvNoNet1);
                                    if (tvNoNet1 != null) {
                                        id = com.dalritro.pipi.wallpaper.R.id.tvNoNet2;
                                        TextView tvNoNet2 = (TextView) rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.tvNoNet2);
                                        if (tvNoNet2 != null) {
                                            id = R.id.vpHome;
                                            ViewPager2 vpHome = (ViewPager2) rootView.findViewById(R.id.vpHome);
                                            if (vpHome != null) {
                                                // Only reached when all ten lookups returned
                                                // non-null, so every field of the new binding is
                                                // set; the root is cast here, after the children
                                                // have been checked.
                                                return new ActivityCpWallpaperBinding((ConstraintLayout) rootView, categoryPopLayout, clNoNetRoot, imgHomeMore, imgNoNet, includeTitle, llBackTitle, tbHome, tvNoNet1, tvNoNet2, vpHome);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message ends with the resource name of the last id tried, which is the first view
        // that could not be found.
        throw new NullPointerException(StringCrypto.decode("").concat(rootView.getResources().getResourceName(id)));
    }
}
