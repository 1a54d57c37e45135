/*
 * Binds the user-info screen layout: a LinearLayout root holding one title include and four
 * user-info item includes. Each include found under the root is passed straight to its own binding
 * class's bind. The result therefore holds nested bindings whose fields give direct access to the
 * widgets inside each include. inflate builds the tree and delegates to bind. bind checks each
 * include in a fixed order and stops at the first id it cannot find.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class LayoutUserInfoActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Binding for the included title layout, wrapping the view found under include_title.
     */
    @NonNull
    public final ViewCommentTitleBinding includeTitle;

    /**
     * The four item fields share one binding type. Each wraps a separate copy of the item layout,
     * told apart only by the include id used to find it.
     */
    @NonNull
    public final LayoutUserInfoItemBinding userInfoAgeInclude;

    @NonNull
    public final LayoutUserInfoItemBinding userInfoAvatarInclude;

    @NonNull
    public final LayoutUserInfoItemBinding userInfoGenderInclude;

    @NonNull
    public final LayoutUserInfoItemBinding userInfoNameInclude;

    private LayoutUserInfoActivityBinding(@NonNull LinearLayout rootLayout,
            @NonNull ViewCommentTitleBinding includeTitle,
            @NonNull LayoutUserInfoItemBinding userInfoAgeInclude,
            @NonNull LayoutUserInfoItemBinding userInfoAvatarInclude,
            @NonNull LayoutUserInfoItemBinding userInfoGenderInclude,
            @NonNull LayoutUserInfoItemBinding userInfoNameInclude) {
        this.rootLayout = rootLayout;
        this.includeTitle = includeTitle;
        this.userInfoAgeInclude = userInfoAgeInclude;
        this.userInfoAvatarInclude = userInfoAvatarInclude;
        this.userInfoGenderInclude = userInfoGenderInclude;
        this.userInfoNameInclude = userInfoNameInclude;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutUserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach stays false. addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_user_info_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserInfoActivityBinding bind(@NonNull View rootView) {
        // Shared by every lookup, so after a break it names the include that was absent.
        int id;
        missingId: {
            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // The child binding is built right after its view is found, before the next include is
            // looked up.
            ViewCommentTitleBinding binding_includeTitle = ViewCommentTitleBinding.bind(includeTitle);

            id = com.prirara.mfmmbz.R.id.userInfoAgeInclude;
            View userInfoAgeInclude = rootView.findViewById(id);
            if (userInfoAgeInclude == null) {
                break missingId;
            }
            // LayoutUserInfoItemBinding.bind throws if any of its own four children is missing. A
            // broken age item therefore stops the whole bind here, before the avatar, gender and
            // name includes are checked.
            LayoutUserInfoItemBinding binding_userInfoAgeInclude = LayoutUserInfoItemBinding.bind(userInfoAgeInclude);

            id = com.prirara.mfmmbz.R.id.userInfoAvatarInclude;
            View userInfoAvatarInclude = rootView.findViewById(id);
            if (userInfoAvatarInclude == null) {
                break missingId;
            }
            LayoutUserInfoItemBinding binding_userInfoAvatarInclude = LayoutUserInfoItemBinding.bind(userInfoAvatarInclude);

            id = com.prirara.mfmmbz.R.id.userInfoGenderInclude;
            View userInfoGenderInclude = rootView.findViewById(id);
            if (userInfoGenderInclude == null) {
                break missingId;
            }
            LayoutUserInfoItemBinding binding_userInfoGenderInclude = LayoutUserInfoItemBinding.bind(userInfoGenderInclude);

            id = com.prirara.mfmmbz.R.id.userInfoNameInclude;
            View userInfoNameInclude = rootView.findViewById(id);
            if (userInfoNameInclude == null) {
                break missingId;
            }
            LayoutUserInfoItemBinding binding_userInfoNameInclude = LayoutUserInfoItemBinding.bind(userInfoNameInclude);

            // The root cast requires the layout's top element to be a LinearLayout.
            return new LayoutUserInfoActivityBinding((LinearLayout) rootView, binding_includeTitle,
                    binding_userInfoAgeInclude, binding_userInfoAvatarInclude, binding_userInfoGenderInclude,
                    binding_userInfoNameInclude);
        }
        // The id here is the include whose findViewById returned null. A missing view inside an
        // item include never reaches this line, because LayoutUserInfoItemBinding.bind throws it
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
