/*
 * Holds typed references to every required view of the activity_main layout: a FrameLayout,
 * several ConstraintLayout groups, and LinearLayout, RelativeLayout, ImageView and TextView
 * children. inflate builds the tree and hands it to bind. bind resolves each view id in a fixed
 * order, stopping at the first absent view and throwing a NullPointerException that names it.
 * Callers therefore get either a fully filled binding or an exception, never a partial one. Each
 * field is final and is assigned once by the private constructor.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * This is the root of the inflated tree. It is private and exposed only through getRoot, typed
     * as ConstraintLayout, because bind casts the root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field here, this is non-null whenever a binding exists, because bind
     * refuses to construct the object while any lookup result is null.
     */
    @NonNull
    public final FrameLayout fragmentMain;

    /**
     * homeSearchbar, panelPopout and searchBarHint are ConstraintLayout groups; views nested
     * inside them are still held directly as fields of their own.
     */
    @NonNull
    public final ConstraintLayout homeSearchbar;

    @NonNull
    public final ImageView imageViewCategory;

    @NonNull
    public final ImageView imageViewHome;

    @NonNull
    public final ImageView imageViewMine;

    @NonNull
    public final ImageView imageViewMsgPoint;

    @NonNull
    public final ImageView imageViewShelf;

    @NonNull
    public final LinearLayout linearLayoutCategory;

    @NonNull
    public final LinearLayout linearLayoutHome;

    /**
     * This field is held as a RelativeLayout unlike the LinearLayout fields around it; the type
     * check that enforces this happens in bind.
     */
    @NonNull
    public final RelativeLayout linearLayoutMine;

    @NonNull
    public final LinearLayout linearLayoutMyView;

    @NonNull
    public final LinearLayout linearLayoutShelf;

    @NonNull
    public final LinearLayout naviBottom;

    @NonNull
    public final ConstraintLayout panelPopout;

    @NonNull
    public final ImageView popoutArrow;

    @NonNull
    public final ImageView popoutMask;

    @NonNull
    public final ConstraintLayout searchBarHint;

    @NonNull
    public final ImageView searchBarHintFind;

    @NonNull
    public final ImageView searchBarHintGift;

    @NonNull
    public final ImageView searchBarPop;

    @NonNull
    public final TextView searchBarPopEdit;

    @NonNull
    public final TextView searchBarPopPayrecord;

    @NonNull
    public final TextView searchBarPopReadrecord;

    @NonNull
    public final ImageView searchBarSwitchLanguage;

    @NonNull
    public final TextView textViewCategory;

    @NonNull
    public final TextView textViewHome;

    @NonNull
    public final TextView textViewMine;

    @NonNull
    public final TextView textViewShelf;

    /**
     * Every parameter is positional and many share a type, so swapping two ImageView or TextView
     * arguments still compiles but wires fields to the wrong views; the order must match the call
     * in bind.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fragmentMain, @NonNull ConstraintLayout homeSearchbar,
            @NonNull ImageView imageViewCategory, @NonNull ImageView imageViewHome,
            @NonNull ImageView imageViewMine, @NonNull ImageView imageViewMsgPoint,
            @NonNull ImageView imageViewShelf, @NonNull LinearLayout linearLayoutCategory,
            @NonNull LinearLayout linearLayoutHome, @NonNull RelativeLayout linearLayoutMine,
            @NonNull LinearLayout linearLayoutMyView, @NonNull LinearLayout linearLayoutShelf,
            @NonNull LinearLayout naviBottom, @NonNull ConstraintLayout panelPopout,
            @NonNull ImageView popoutArrow, @NonNull ImageView popoutMask,
            @NonNull ConstraintLayout searchBarHint, @NonNull ImageView searchBarHintFind,
            @NonNull ImageView searchBarHintGift, @NonNull ImageView searchBarPop,
            @NonNull TextView searchBarPopEdit, @NonNull TextView searchBarPopPayrecord,
            @NonNull TextView searchBarPopReadrecord, @NonNull ImageView searchBarSwitchLanguage,
            @NonNull TextView textViewCategory, @NonNull TextView textViewHome,
            @NonNull TextView textViewMine, @NonNull TextView textViewShelf) {
        this.rootView = rootView;
        this.fragmentMain = fragmentMain;
        this.homeSearchbar = homeSearchbar;
        this.imageViewCategory = imageViewCategory;
        this.imageViewHome = imageViewHome;
        this.imageViewMine = imageViewMine;
        this.imageViewMsgPoint = imageViewMsgPoint;
        this.imageViewShelf = imageViewShelf;
        this.linearLayoutCategory = linearLayoutCategory;
        this.linearLayoutHome = linearLayoutHome;
        this.linearLayoutMine = linearLayoutMine;
        this.linearLayoutMyView = linearLayoutMyView;
        this.linearLayoutShelf = linearLayoutShelf;
        this.naviBottom = naviBottom;
        this.panelPopout = panelPopout;
        this.popoutArrow = popoutArrow;
        this.popoutMask = popoutMask;
        this.searchBarHint = searchBarHint;
        this.searchBarHintFind = searchBarHintFind;
        this.searchBarHintGift = searchBarHintGift;
        this.searchBarPop = searchBarPop;
        this.searchBarPopEdit = searchBarPopEdit;
        this.searchBarPopPayrecord = searchBarPopPayrecord;
        this.searchBarPopReadrecord = searchBarPopReadrecord;
        this.searchBarSwitchLanguage = searchBarSwitchLanguage;
        this.textViewCategory = textViewCategory;
        this.textViewHome = textViewHome;
        this.textViewMine = textViewMine;
        this.textViewShelf = textViewShelf;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and must be attached by
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build layout params for the root;
        // attachment is left false here, so the inflater returns the root itself and not the
        // parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // The root is added after inflate has set its layout params from parent, so those
            // params are kept. A true attachToParent with a null parent throws here.
            parent.addView(root);
        }
        // All lookups happen in bind, so a layout that lacks any required id fails during inflate,
        // not later when a field is used.
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id holds the last id tried, and it is still set when control leaves the labeled block,
        // so the error message below can name the missing view.
        int id;
        missingId: {
            id = R.id.fragment_main;
            // findChildViewById searches the children of rootView and their subtrees, so a view
            // nested inside homeSearchbar or panelPopout is found directly from the root. If
            // rootView is not a ViewGroup, this first lookup returns null and the error names
            // fragment_main.
            FrameLayout fragmentMain = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMain == null) {
                break missingId;
            }

            id = R.id.home_searchbar;
            ConstraintLayout homeSearchbar = ViewBindings.findChildViewById(rootView, id);
            if (homeSearchbar == null) {
                break missingId;
            }

            id = R.id.imageView_category;
            ImageView imageViewCategory = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCategory == null) {
                break missingId;
            }

            id = R.id.imageView_home;
            ImageView imageViewHome = ViewBindings.findChildViewById(rootView, id);
            if (imageViewHome == null) {
                break missingId;
            }

            id = R.id.imageView_mine;
            ImageView imageViewMine = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMine == null) {
                break missingId;
            }

            id = R.id.imageView_msgPoint;
            ImageView imageViewMsgPoint = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMsgPoint == null) {
                break missingId;
            }

            id = R.id.imageView_shelf;
            ImageView imageViewShelf = ViewBindings.findChildViewById(rootView, id);
            if (imageViewShelf == null) {
                break missingId;
            }

            id = R.id.linearLayout_category;
            LinearLayout linearLayoutCategory = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCategory == null) {
                break missingId;
            }

            id = R.id.linearLayout_home;
            LinearLayout linearLayoutHome = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutHome == null) {
                break missingId;
            }

            id = R.id.linearLayout_mine;
            // The generic result is cast to RelativeLayout at this assignment, so a view with this
            // id of another type throws ClassCastException instead of the missing-view exception.
            RelativeLayout linearLayoutMine = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutMine == null) {
                break missingId;
            }

            id = R.id.linearLayout_myView;
            LinearLayout linearLayoutMyView = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutMyView == null) {
                break missingId;
            }

            id = R.id.linearLayout_shelf;
            LinearLayout linearLayoutShelf = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutShelf == null) {
                break missingId;
            }

            id = R.id.navi_bottom;
            LinearLayout naviBottom = ViewBindings.findChildViewById(rootView, id);
            if (naviBottom == null) {
                break missingId;
            }

            id = R.id.panel_popout;
            ConstraintLayout panelPopout = ViewBindings.findChildViewById(rootView, id);
            if (panelPopout == null) {
                break missingId;
            }

            id = R.id.popout_arrow;
            ImageView popoutArrow = ViewBindings.findChildViewById(rootView, id);
            if (popoutArrow == null) {
                break missingId;
            }

            id = R.id.popout_mask;
            ImageView popoutMask = ViewBindings.findChildViewById(rootView, id);
            if (popoutMask == null) {
                break missingId;
            }

            id = R.id.search_bar_hint;
            ConstraintLayout searchBarHint = ViewBindings.findChildViewById(rootView, id);
            if (searchBarHint == null) {
                break missingId;
            }

            id = R.id.search_bar_hint_find;
            ImageView searchBarHintFind = ViewBindings.findChildViewById(rootView, id);
            if (searchBarHintFind == null) {
                break missingId;
            }

            id = R.id.search_bar_hint_gift;
            ImageView searchBarHintGift = ViewBindings.findChildViewById(rootView, id);
            if (searchBarHintGift == null) {
                break missingId;
            }

            // Example: if the layout lacked search_bar_pop, every lookup above would succeed, the
            // break would leave id equal to R.id.search_bar_pop, and the lookups after it would
            // never run.
            id = R.id.search_bar_pop;
            ImageView searchBarPop = ViewBindings.findChildViewById(rootView, id);
            if (searchBarPop == null) {
                break missingId;
            }

            id = R.id.search_bar_pop_edit;
            TextView searchBarPopEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchBarPopEdit == null) {
                break missingId;
            }

            id = R.id.search_bar_pop_payrecord;
            TextView searchBarPopPayrecord = ViewBindings.findChildViewById(rootView, id);
            if (searchBarPopPayrecord == null) {
                break missingId;
            }

            id = R.id.search_bar_pop_readrecord;
            TextView searchBarPopReadrecord = ViewBindings.findChildViewById(rootView, id);
            if (searchBarPopReadrecord == null) {
                break missingId;
            }

            id = R.id.search_bar_switch_language;
            ImageView searchBarSwitchLanguage = ViewBindings.findChildViewById(rootView, id);
            if (searchBarSwitchLanguage == null) {
                break missingId;
            }

            id = R.id.textView_category;
            TextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
            if (textViewCategory == null) {
                break missingId;
            }

            id = R.id.textView_home;
            TextView textViewHome = ViewBindings.findChildViewById(rootView, id);
            if (textViewHome == null) {
                break missingId;
            }

            id = R.id.textView_mine;
            TextView textViewMine = ViewBindings.findChildViewById(rootView, id);
            if (textViewMine == null) {
                break missingId;
            }

            id = R.id.textView_shelf;
            TextView textViewShelf = ViewBindings.findChildViewById(rootView, id);
            if (textViewShelf == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child has been found, so a
            // root of another type fails here with ClassCastException. The arguments follow the
            // constructor's parameter order exactly.
            return new ActivityMainBinding((ConstraintLayout) rootView, fragmentMain,
                    homeSearchbar, imageViewCategory, imageViewHome, imageViewMine,
                    imageViewMsgPoint, imageViewShelf, linearLayoutCategory, linearLayoutHome,
                    linearLayoutMine, linearLayoutMyView, linearLayoutShelf, naviBottom,
                    panelPopout, popoutArrow, popoutMask, searchBarHint, searchBarHintFind,
                    searchBarHintGift, searchBarPop, searchBarPopEdit, searchBarPopPayrecord,
                    searchBarPopReadrecord, searchBarSwitchLanguage, textViewCategory, textViewHome,
                    textViewMine, textViewShelf);
        }
        // getResourceName gives the full name in package:id/entry form, so the example above would
        // end the message with the package name followed by :id/search_bar_pop.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException and not a resource exception, so code that wants
        // to handle a missing view has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
