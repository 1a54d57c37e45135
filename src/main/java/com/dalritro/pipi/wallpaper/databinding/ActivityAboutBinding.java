/*
 * Binds the activity_about layout: inflate builds the view tree, and bind looks up ten child views
 * plus one included title layout, keeping them as final fields next to the root. Some ids come
 * from this app's R class and others from com.prirara.mfmmbz.R, so both resource sets must define
 * them. The included view is wrapped in a ViewCommentTitleBinding, whose fields are reached
 * through includeTitle. A missing view stops binding with an exception that names it.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All view fields are final and non-null once bind returns, so callers can use them without
     * checks; they are not looked up again if the layout changes later.
     */
    @NonNull
    public final ImageView aboutLogoImage;

    @NonNull
    public final TextView aboutNameText;

    @NonNull
    public final TextView aboutVersionText;

    @NonNull
    public final RelativeLayout disclaimerLayout;

    @NonNull
    public final TextView devicesIdText;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView img3;

    @NonNull
    public final ViewCommentTitleBinding includeTitle;

    @NonNull
    public final RelativeLayout policyLayout;

    @NonNull
    public final RelativeLayout userAgreementLayout;

    /**
     * Parameters follow the lookup order in bind, which differs from the field order, so both
     * places must change together when a view is added.
     */
    private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView img1, @NonNull ImageView img2,
                                 @NonNull ImageView img3, @NonNull ImageView aboutLogoImage,
                                 @NonNull ViewCommentTitleBinding includeTitle,
                                 @NonNull RelativeLayout disclaimerLayout,
                                 @NonNull RelativeLayout policyLayout,
                                 @NonNull RelativeLayout userAgreementLayout,
                                 @NonNull TextView aboutNameText, @NonNull TextView aboutVersionText,
                                 @NonNull TextView devicesIdText) {
        this.rootView = rootView;
        this.aboutLogoImage = aboutLogoImage;
        this.aboutNameText = aboutNameText;
        this.aboutVersionText = aboutVersionText;
        this.disclaimerLayout = disclaimerLayout;
        this.devicesIdText = devicesIdText;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.includeTitle = includeTitle;
        this.policyLayout = policyLayout;
        this.userAgreementLayout = userAgreementLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the root is added afterwards only when asked, and a
        // null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in order, and the first null sets id and leaves the block, so only the first
        // missing view is reported even when several are absent.
        missingId:
        {
            ImageView img1 = rootView.findViewById(R.id.img1);
            if (img1 == null) {
                id = R.id.img1;
                break missingId;
            }

            ImageView img2 = rootView.findViewById(R.id.img2);
            if (img2 == null) {
                id = R.id.img2;
                break missingId;
            }

            ImageView img3 = rootView.findViewById(R.id.img3);
            if (img3 == null) {
                id = R.id.img3;
                break missingId;
            }

            // This id and the remaining ones other than includeTitle come from
            // com.prirara.mfmmbz.R, so they must resolve to views inside activity_about.
            ImageView aboutLogoImage = rootView.findViewById(com.prirara.mfmmbz.R.id.imgAboutLogo);
            if (aboutLogoImage == null) {
                id = com.prirara.mfmmbz.R.id.imgAboutLogo;
                break missingId;
            }

            // includeTitle is checked as a plain View before binding, so a missing include reports
            // its own id.
            View includeTitle = rootView.findViewById(R.id.includeTitle);
            if (includeTitle == null) {
                id = R.id.includeTitle;
                break missingId;
            }
            // Only the presence of the included view is checked here; its contents are bound by
            // ViewCommentTitleBinding.bind, and the includeTitle field holds that binding object,
            // not the raw View.
            ViewCommentTitleBinding includeTitleBinding = ViewCommentTitleBinding.bind(includeTitle);

            RelativeLayout disclaimerLayout = rootView.findViewById(com.prirara.mfmmbz.R.id.rlAboutDisclaimer);
            if (disclaimerLayout == null) {
                id = com.prirara.mfmmbz.R.id.rlAboutDisclaimer;
                break missingId;
            }

            RelativeLayout policyLayout = rootView.findViewById(com.prirara.mfmmbz.R.id.rlAboutPolicy);
            if (policyLayout == null) {
                id = com.prirara.mfmmbz.R.id.rlAboutPolicy;
                break missingId;
            }

            RelativeLayout userAgreementLayout = rootView.findViewById(com.prirara.mfmmbz.R.id.rlAboutUserAgreement);
            if (userAgreementLayout == null) {
                id = com.prirara.mfmmbz.R.id.rlAboutUserAgreement;
                break missingId;
            }

            TextView aboutNameText = rootView.findViewById(com.prirara.mfmmbz.R.id.tvAboutName);
            if (aboutNameText == null) {
                id = com.prirara.mfmmbz.R.id.tvAboutName;
                break missingId;
            }

            TextView aboutVersionText = rootView.findViewById(com.prirara.mfmmbz.R.id.tvAboutVersion);
            if (aboutVersionText == null) {
                id = com.prirara.mfmmbz.R.id.tvAboutVersion;
                break missingId;
            }

            TextView devicesIdText = rootView.findViewById(com.prirara.mfmmbz.R.id.tvDevicesId);
            if (devicesIdText == null) {
                id = com.prirara.mfmmbz.R.id.tvDevicesId;
                break missingId;
            }

            // The cast fails with ClassCastException unless activity_about has a ConstraintLayout
            // root.
            return new ActivityAboutBinding((ConstraintLayout) rootView, img1, img2, img3,
                    aboutLogoImage, includeTitleBinding, disclaimerLayout, policyLayout,
                    userAgreementLayout, aboutNameText, aboutVersionText, devicesIdText);
        }
        // getResourceName turns the numeric id into its full resource name, which is appended to a
        // fixed decoded prefix to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
