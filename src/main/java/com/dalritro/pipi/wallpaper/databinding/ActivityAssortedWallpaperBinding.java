/*
 * Wraps the inflated activity_assorted_wallpaper layout and keeps direct references to its root
 * ConstraintLayout and twelve named child views. Callers either use inflate, which builds the view
 * tree through a LayoutInflater and hands it to bind, or call bind on a tree they already have.
 * bind looks up each child by id in a fixed order and builds the binding only when every lookup
 * succeeds, so an instance never holds a null view field. The first missing view ends the search
 * with a NullPointerException whose message carries that view's resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

/**
 * Every field is final and set once by the private constructor, and only bind calls that
 * constructor.
 */
public final class ActivityAssortedWallpaperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout bottom;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ConstraintLayout head;
    @NonNull
    public final ImageView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final RecyclerView rcvIndex;
    @NonNull
    public final TextView setup;
    @NonNull
    public final ImageView swipeRight;
    /**
     * A ConstraintLayout Group, which applies visibility changes to the widgets it references
     * rather than containing them as children.
     */
    @NonNull
    public final Group swipeRightGroup;
    @NonNull
    public final TextView swipeRightTextView;
    @NonNull
    public final ImageView tutorial;
    @NonNull
    public final RecyclerView videoRecyclerView;

    /**
     * Private so that instances come only from bind, after all twelve children have been found;
     * the argument order must match the single call in bind.
     */
    private ActivityAssortedWallpaperBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout bottom,
            @NonNull ImageView close, @NonNull ConstraintLayout head, @NonNull ImageView label1,
            @NonNull TextView label2, @NonNull RecyclerView rcvIndex, @NonNull TextView setup,
            @NonNull ImageView swipeRight, @NonNull Group swipeRightGroup, @NonNull TextView swipeRightTextView,
            @NonNull ImageView tutorial, @NonNull RecyclerView videoRecyclerView) {
        this.rootView = root;
        this.bottom = bottom;
        this.close = close;
        this.head = head;
        this.label1 = label1;
        this.label2 = label2;
        this.rcvIndex = rcvIndex;
        this.setup = setup;
        this.swipeRight = swipeRight;
        this.swipeRightGroup = swipeRightGroup;
        this.swipeRightTextView = swipeRightTextView;
        this.tutorial = tutorial;
        this.videoRecyclerView = videoRecyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAssortedWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to build the root's layout
        // params, and the tree stays detached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityAssortedWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the layout's own root instead of
        // the parent; attaching is done separately below, so bind always receives the
        // ConstraintLayout root.
        View root = inflater.inflate(R.layout.activity_assorted_wallpaper, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAssortedWallpaperBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up, so a missing one can be reported by name
        int id = R.id.bottom;
        // Lookups run in declaration order and stop at the first miss. For example, if head is
        // absent, bottom and close have been found, id now holds R.id.head, and control falls
        // through to the throw.
        ConstraintLayout bottom = (ConstraintLayout) rootView.findViewById(R.id.bottom);
        if (bottom != null) {
            id = com.prirara.mfmmbz.R.id.close;
            ImageView close = (ImageView) rootView.findViewById(com.prirara.mfmmbz.R.id.close);
            if (close != null) {
                id = R.id.head;
                ConstraintLayout head = (ConstraintLayout) rootView.findViewById(R.id.head);
                if (head != null) {
                    id = R.id.label_1;
                    ImageView label1 = (ImageView) rootView.findViewById(R.id.label_1);
                    if (label1 != null) {
                        id = R.id.label_2;
                        TextView label2 = (TextView) rootView.findViewById(R.id.label_2);
                        if (label2 != null) {
                            id = com.prirara.mfmmbz.R.id.rcvIndex;
                            RecyclerView rcvIndex = (RecyclerView) rootView.findViewById(com.prirara.mfmmbz.R.id.rcvIndex);
                            if (rcvIndex != null) {
                                id = com.prirara.mfmmbz.R.id.setup;
                                TextView setup = (TextView) rootView.findViewById(com.prirara.mfmmbz.R.id.setup);
                                if (setup != null) {
                                    id = R.id.swipeRight;
                                    ImageView swipeRight = (ImageView) rootView.findViewById(R.id.swipeRight);
                                    if (swipeRight != null) {
                                        id = com.prirara.mfmmbz.R.id.swipeRightGroup;
                                        Group swipeRightGroup = (Group) rootView.findViewById(com.prirara.mfmmbz.R.id.swipeRightGroup);
                                        if (swipeRightGroup != null) {
                                            id = R.id.swipeRightTextView;
                                            TextView swipeRightTextView = (TextView) rootView.findViewById(R.id.swipeRightTextView);
                                            if (swipeRightTextView != null) {
                                                id = com.prirara.mfmmbz.R.id.tutorial;
                                                ImageView tutorial = (ImageView) rootView.findViewById(com.prirara.mfmmbz.R.id.tutorial);
                                                if (tutorial != null) {
                                                    id = com.prirara.mfmmbz.R.id.videoRecyclerView;
                                                    RecyclerView videoRecyclerView = (RecyclerView) rootView.findViewById(com.prirara.mfmmbz.R.id.videoRecyclerView);
                                                    if (videoRecyclerView != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // non-null. The root is cast only at this point, so
                                                        // a wrong root type shows up as a ClassCastException
                                                        // even when every child exists.
                                                        return new ActivityAssortedWallpaperBinding((ConstraintLayout) rootView, bottom, close, head, label1, label2, rcvIndex, setup, swipeRight, swipeRightGroup, swipeRightTextView, tutorial, videoRecyclerView);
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
            }
        }
        // getResourceName turns the integer id back into its package:type/entry form, which is
        // appended to the exception message to show which view was missing.
        throw new NullPointerException(StringCrypto.decode("").concat(rootView.getResources().getResourceName(id)));
    }
}
