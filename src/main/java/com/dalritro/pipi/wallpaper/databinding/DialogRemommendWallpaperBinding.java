/*
 * Binds the recommended-wallpaper dialog layout to a holder for its ConstraintLayout root, a close
 * image, a list and a title. inflate creates the root detached, attaches it only when asked and
 * passes it to bind. bind resolves the three children in the order close, list, title. It either
 * returns a complete holder or throws with the first missing id's resource name. The layout is
 * referenced through the wallpaper package's R class, while the three ids are resolved through the
 * com.prirara.mfmmbz R class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

/**
 * <p>
 * 推荐壁纸
 */
public final class DialogRemommendWallpaperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Maps to id imgClose; the binding sets no click behaviour on it.
     */
    @NonNull
    public final ImageView closeImage;

    /**
     * Maps to id rcvList; the binding attaches no adapter or layout manager, so the caller must
     * set them before the list can show items.
     */
    @NonNull
    public final RecyclerView recyclerList;

    /**
     * Maps to id tvTitle; its text comes from the layout until a caller changes it.
     */
    @NonNull
    public final TextView titleText;

    private DialogRemommendWallpaperBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeImage, @NonNull RecyclerView recyclerList,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRemommendWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRemommendWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using parent only for layout params and then calling addView keeps attaching to one
        // explicit step; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_remommend_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRemommendWallpaperBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // Lookup order fixes the reported id: if imgClose is found but rcvList is missing, the
            // message names rcvList and tvTitle is never looked up.
            ImageView imgClose = rootView.findViewById(R.id.imgClose);
            if (imgClose == null) {
                id = R.id.imgClose;
                break missingId;
            }
            RecyclerView rcvList = rootView.findViewById(R.id.rcvList);
            if (rcvList == null) {
                id = R.id.rcvList;
                break missingId;
            }
            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                id = R.id.tvTitle;
                break missingId;
            }
            // Runs only when all three lookups succeed; the cast needs a ConstraintLayout as the
            // layout's top element.
            return new DialogRemommendWallpaperBinding((ConstraintLayout) rootView, imgClose, rcvList,
                    tvTitle);
        }
        // Reached only after a break, so id always names the one lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
