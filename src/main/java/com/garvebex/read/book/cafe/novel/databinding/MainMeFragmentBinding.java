/*
 * Binds the views of the R.layout.main_me_fragment layout to typed final fields, so callers reach
 * each one without repeated lookups. Both inflate overloads end in bind. bind searches the root's
 * tree for each required child in a fixed order, stops at the first one absent, and throws with
 * that view's resource name; otherwise it hands every view to the private constructor. The root is
 * a MySmartRefreshLayout and is also exposed as smartRefreshLayoutBaseList, so the private root
 * and that field are one object. A binding keeps no state beyond these references.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.widget.refresh.MySmartRefreshLayout;

/**
 * Instances are tied to the one view tree they were built from, because every field is final;
 * binding a new tree needs a fresh inflate or bind.
 */
public final class MainMeFragmentBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot. bind fills it with the same object it assigns to
     * smartRefreshLayoutBaseList.
     */
    @NonNull
    private final MySmartRefreshLayout rootView;
    /**
     * Each public view field is filled by bind from its matching R.id and is non-null once
     * construction succeeds. If the view under an id is not of the field's declared class, bind
     * throws ClassCastException when it assigns the lookup result.
     */
    @NonNull
    public final ConstraintLayout desc1;
    @NonNull
    public final ShapeableImageView imageViewAvatar;
    /**
     * Typed TextView, so callers get only TextView methods here. Any view of another class under
     * imageView_vipBg makes bind throw ClassCastException.
     */
    @NonNull
    public final TextView imageViewVipBg;
    @NonNull
    public final ImageView imageViewVipIcon;
    @NonNull
    public final ImageView imgCoin;
    @NonNull
    public final ImageView imgVoucher;
    @NonNull
    public final RelativeLayout layoutAccountinfo;
    @NonNull
    public final ConstraintLayout layoutMyWallet;
    @NonNull
    public final ConstraintLayout layoutVip;
    @NonNull
    public final TextView loginHint;
    @NonNull
    public final RecyclerView recyclerViewBottom;
    /**
     * Not a child lookup: bind assigns the root view itself here, so this is never a separate view
     * from getRoot().
     */
    @NonNull
    public final MySmartRefreshLayout smartRefreshLayoutBaseList;
    @NonNull
    public final TextView texViewCoinName;
    @NonNull
    public final TextView texViewCoinValue;
    @NonNull
    public final TextView texViewVoucherDesc;
    @NonNull
    public final TextView texViewVoucherValue;
    @NonNull
    public final TextView textMyaccount;
    @NonNull
    public final TextView textViewUserId;
    @NonNull
    public final TextView textViewUserName;
    @NonNull
    public final TextView textViewUserVipRightBtn;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found. The constructor only stores the references and checks nothing itself.
     */
    private MainMeFragmentBinding(@NonNull MySmartRefreshLayout rootView,
                                  @NonNull ConstraintLayout desc1, @NonNull ShapeableImageView imageViewAvatar,
                                  @NonNull TextView imageViewVipBg, @NonNull ImageView imageViewVipIcon,
                                  @NonNull ImageView imgCoin, @NonNull ImageView imgVoucher,
                                  @NonNull RelativeLayout layoutAccountinfo,
                                  @NonNull ConstraintLayout layoutMyWallet, @NonNull ConstraintLayout layoutVip,
                                  @NonNull TextView loginHint, @NonNull RecyclerView recyclerViewBottom,
                                  @NonNull MySmartRefreshLayout smartRefreshLayoutBaseList,
                                  @NonNull TextView texViewCoinName, @NonNull TextView texViewCoinValue,
                                  @NonNull TextView texViewVoucherDesc, @NonNull TextView texViewVoucherValue,
                                  @NonNull TextView textMyaccount, @NonNull TextView textViewUserId,
                                  @NonNull TextView textViewUserName,
                                  @NonNull TextView textViewUserVipRightBtn) {
        this.rootView = rootView;
        this.desc1 = desc1;
        this.imageViewAvatar = imageViewAvatar;
        this.imageViewVipBg = imageViewVipBg;
        this.imageViewVipIcon = imageViewVipIcon;
        this.imgCoin = imgCoin;
        this.imgVoucher = imgVoucher;
        this.layoutAccountinfo = layoutAccountinfo;
        this.layoutMyWallet = layoutMyWallet;
        this.layoutVip = layoutVip;
        this.loginHint = loginHint;
        this.recyclerViewBottom = recyclerViewBottom;
        this.smartRefreshLayoutBaseList = smartRefreshLayoutBaseList;
        this.texViewCoinName = texViewCoinName;
        this.texViewCoinValue = texViewCoinValue;
        this.texViewVoucherDesc = texViewVoucherDesc;
        this.texViewVoucherValue = texViewVoucherValue;
        this.textMyaccount = textMyaccount;
        this.textViewUserId = textViewUserId;
        this.textViewUserName = textViewUserName;
        this.textViewUserVipRightBtn = textViewUserVipRightBtn;
    }

    /**
     * Returns the view given to bind, typed as MySmartRefreshLayout so callers need no cast.
     */
    @Override
    @NonNull
    public MySmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout_* attributes on the root get no parent LayoutParams and
     * the view stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static MainMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies LayoutParams during inflation. The view is added to it only when
     * attachToParent is true, and that case needs a non-null parent or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static MainMeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_me_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // An attached or detached tree goes through the same checks as a view passed straight to
        // bind.
        return bind(root);
    }

    /**
     * Works on any view whose tree holds all these ids, including one inflated elsewhere. The root
     * itself must be a MySmartRefreshLayout, or the casts throw ClassCastException.
     */
    @NonNull
    public static MainMeFragmentBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // id is set before each lookup, so a failed lookup breaks with id naming exactly that
            // view. Moving a lookup without its assignment would report the previous id instead.
            id = R.id.desc1;
            ConstraintLayout desc1 = ViewBindings.findChildViewById(rootView, id);
            if (desc1 == null) {
                break missingId;
            }

            id = R.id.imageView_avatar;
            ShapeableImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAvatar == null) {
                break missingId;
            }

            // Example: if desc1 and imageView_avatar are found but imageView_vipBg is not, id
            // holds R.id.imageView_vipBg at the break, and the message names that view.
            id = R.id.imageView_vipBg;
            TextView imageViewVipBg = ViewBindings.findChildViewById(rootView, id);
            if (imageViewVipBg == null) {
                break missingId;
            }

            id = R.id.imageView_vipIcon;
            ImageView imageViewVipIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewVipIcon == null) {
                break missingId;
            }

            id = R.id.img_coin;
            ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
            if (imgCoin == null) {
                break missingId;
            }

            id = R.id.img_voucher;
            ImageView imgVoucher = ViewBindings.findChildViewById(rootView, id);
            if (imgVoucher == null) {
                break missingId;
            }

            id = R.id.layout_accountinfo;
            RelativeLayout layoutAccountinfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutAccountinfo == null) {
                break missingId;
            }

            id = R.id.layout_myWallet;
            ConstraintLayout layoutMyWallet = ViewBindings.findChildViewById(rootView, id);
            if (layoutMyWallet == null) {
                break missingId;
            }

            id = R.id.layout_vip;
            ConstraintLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
            if (layoutVip == null) {
                break missingId;
            }

            id = R.id.login_hint;
            TextView loginHint = ViewBindings.findChildViewById(rootView, id);
            if (loginHint == null) {
                break missingId;
            }

            id = R.id.recyclerView_bottom;
            RecyclerView recyclerViewBottom = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBottom == null) {
                break missingId;
            }

            // No lookup and no change to id here. This step cannot break to the error block; a
            // root of the wrong type throws ClassCastException instead.
            MySmartRefreshLayout smartRefreshLayoutBaseList = (MySmartRefreshLayout) rootView;

            id = R.id.texView_coinName;
            TextView texViewCoinName = ViewBindings.findChildViewById(rootView, id);
            if (texViewCoinName == null) {
                break missingId;
            }

            id = R.id.texView_coinValue;
            TextView texViewCoinValue = ViewBindings.findChildViewById(rootView, id);
            if (texViewCoinValue == null) {
                break missingId;
            }

            id = R.id.texView_voucherDesc;
            TextView texViewVoucherDesc = ViewBindings.findChildViewById(rootView, id);
            if (texViewVoucherDesc == null) {
                break missingId;
            }

            id = R.id.texView_voucherValue;
            TextView texViewVoucherValue = ViewBindings.findChildViewById(rootView, id);
            if (texViewVoucherValue == null) {
                break missingId;
            }

            id = R.id.text_myaccount;
            TextView textMyaccount = ViewBindings.findChildViewById(rootView, id);
            if (textMyaccount == null) {
                break missingId;
            }

            id = R.id.textView_userId;
            TextView textViewUserId = ViewBindings.findChildViewById(rootView, id);
            if (textViewUserId == null) {
                break missingId;
            }

            id = R.id.textView_userName;
            TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
            if (textViewUserName == null) {
                break missingId;
            }

            id = R.id.textView_userVipRightBtn;
            TextView textViewUserVipRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (textViewUserVipRightBtn == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed. The same rootView object fills both
            // the private root and smartRefreshLayoutBaseList.
            return new MainMeFragmentBinding((MySmartRefreshLayout) rootView, desc1, imageViewAvatar,
                    imageViewVipBg, imageViewVipIcon, imgCoin, imgVoucher, layoutAccountinfo, layoutMyWallet,
                    layoutVip, loginHint, recyclerViewBottom, smartRefreshLayoutBaseList, texViewCoinName,
                    texViewCoinValue, texViewVoucherDesc, texViewVoucherValue, textMyaccount, textViewUserId,
                    textViewUserName, textViewUserVipRightBtn);
        }
        // getResourceName gives the full "package:type/entry" form. For example, a missing desc1
        // reports "com.garvebex.read.book.cafe.novel:id/desc1".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers need no try block, and a layout that lacks a view
        // fails on the first bind. The message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
