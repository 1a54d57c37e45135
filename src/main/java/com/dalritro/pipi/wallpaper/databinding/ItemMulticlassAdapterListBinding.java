/*
 * Binds a list-item layout built from a card, an add area (a ConstraintLayout with an image and a
 * label), a close image, a cover image and a TextureView. The inflate methods route through bind,
 * which checks the seven children in field order and builds the binding only once all seven are
 * found. The first missing child ends the walk, and its resource name goes into the thrown
 * NullPointerException.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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

import unnamed.StringCrypto;

public final class ItemMulticlassAdapterListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All view fields are final and set once in the constructor, so a binding stays tied to the
     * views it was built from.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final ConstraintLayout addLayout;

    @NonNull
    public final ImageView addImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextureView player;

    @NonNull
    public final TextView addText;

    private ItemMulticlassAdapterListBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull CardView card, @NonNull ConstraintLayout addLayout,
                                             @NonNull ImageView addImage, @NonNull ImageView closeImage, @NonNull ImageView cover,
                                             @NonNull TextureView player, @NonNull TextView addText) {
        this.rootView = rootView;
        this.card = card;
        this.addLayout = addLayout;
        this.addImage = addImage;
        this.closeImage = closeImage;
        this.cover = cover;
        this.player = player;
        this.addText = addText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMulticlassAdapterListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMulticlassAdapterListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent for layout parameters but not attached here.
        // Attaching waits for the flag check so the root is added at most once.
        View root = inflater.inflate(R.layout.item_multiclass_adapter_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemMulticlassAdapterListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so id at the throw is the first absent child.
        // Example: if cardView and clAdd are found but imgAdd is missing, the message names imgAdd
        // and the lookups for imgClose, imgCover, playerView and tvAdd never run.
        missingId:
        {
            id = R.id.cardView;
            final CardView card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }

            // From here on, ids are read from the com.prirara.mfmmbz R class, while cardView and
            // the layout come from the imported R class.
            id = com.prirara.mfmmbz.R.id.clAdd;
            final ConstraintLayout addLayout = rootView.findViewById(id);
            if (addLayout == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.imgAdd;
            final ImageView addImage = rootView.findViewById(id);
            if (addImage == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.imgClose;
            final ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.imgCover;
            final ImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.playerView;
            final TextureView player = rootView.findViewById(id);
            if (player == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvAdd;
            final TextView addText = rootView.findViewById(id);
            if (addText == null) {
                break missingId;
            }

            // Argument order must match the constructor. Three parameters share the ImageView
            // type, so swapping them would still compile but mix up the fields.
            return new ItemMulticlassAdapterListBinding((ConstraintLayout) rootView, card, addLayout,
                    addImage, closeImage, cover, player, addText);
        }
        // getResourceName gives the full package:type/entry name of the id, so the message says
        // exactly which view was absent.
        final String missingId =
                StringCrypto.decode(
                        "")
                        .concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
