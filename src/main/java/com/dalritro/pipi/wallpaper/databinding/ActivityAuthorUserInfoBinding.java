/*
 * Binds the activity_author_user_info layout. inflate creates the view tree and passes it to bind,
 * which finds seven child views by id in turn and stores them with the root in final fields.
 * Construction succeeds only if every child is present; the first absent one stops the search and
 * raises a NullPointerException naming its resource. The root must be a ConstraintLayout because
 * bind casts it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ActivityAuthorUserInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView authorAvatar;
    @NonNull
    public final ImageView authorClose;
    @NonNull
    public final TextView authorName;
    @NonNull
    public final ImageView authorVipLogo;
    /**
     * Typed as plain View, so a widget of any class carrying this id satisfies the lookup, and no
     * cast can fail.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TabLayout tbMine;
    @NonNull
    public final ViewPager2 vpMine;

    /**
     * Private so that bind is the only path to an instance; parameters follow the same order as
     * the lookups in bind.
     */
    private ActivityAuthorUserInfoBinding(@NonNull ConstraintLayout root, @NonNull ImageView authorAvatar,
            @NonNull ImageView authorClose, @NonNull TextView authorName, @NonNull ImageView authorVipLogo,
            @NonNull View line, @NonNull TabLayout tbMine, @NonNull ViewPager2 vpMine) {
        this.rootView = root;
        this.authorAvatar = authorAvatar;
        this.authorClose = authorClose;
        this.authorName = authorName;
        this.authorVipLogo = authorVipLogo;
        this.line = line;
        this.tbMine = tbMine;
        this.vpMine = vpMine;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAuthorUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityAuthorUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached afterwards, so bind gets the layout's own root even when
        // a parent is supplied.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_author_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthorUserInfoBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up, so a missing one can be reported by name
        int id = R.id.authorAvatar;
        // For example, if tbMine is missing, the first five lookups succeed, id is left at
        // R.id.tbMine, and the exception names that view.
        ImageView authorAvatar = (ImageView) rootView.findViewById(R.id.authorAvatar);
        if (authorAvatar != null) {
            id = R.id.authorClose;
            ImageView authorClose = (ImageView) rootView.findViewById(R.id.authorClose);
            if (authorClose != null) {
                id = R.id.authorName;
                TextView authorName = (TextView) rootView.findViewById(R.id.authorName);
                if (authorName != null) {
                    id = com.dalritro.pipi.wallpaper.R.id.authorVipLogo;
                    ImageView authorVipLogo = (ImageView) rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.authorVipLogo);
                    if (authorVipLogo != null) {
                        id = com.dalritro.pipi.wallpaper.R.id.line;
                        // This lookup has no cast, unlike the others, because the field's type is
                        // View.
                        View line = rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.line);
                        if (line != null) {
                            id = R.id.tbMine;
                            TabLayout tbMine = (TabLayout) rootView.findViewById(R.id.tbMine);
                            if (tbMine != null) {
                                id = R.id.vpMine;
                                ViewPager2 vpMine = (ViewPager2) rootView.findViewById(R.id.vpMine);
                                if (vpMine != null) {
                                    // Only reached once all seven views are non-null; the root
                                    // cast happens here, after the children are checked.
                                    return new ActivityAuthorUserInfoBinding((ConstraintLayout) rootView, authorAvatar, authorClose, authorName, authorVipLogo, line, tbMine, vpMine);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the last id tried is appended to the message, so the failing view
        // can be identified without a debugger.
        throw new NullPointerException(StringCrypto.decode("").concat(rootView.getResources().getResourceName(id)));
    }
}
