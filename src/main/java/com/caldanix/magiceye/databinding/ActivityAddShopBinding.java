/*
 * Wraps one inflated add-shop screen and gives typed access to its seven named child views plus
 * the root: name and address inputs, two buttons, a back icon, a progress bar and a heading.
 * inflate creates the view tree and then passes it to bind. bind checks each child in turn and
 * builds the binding only when all are present, so every field of an instance is non-null. If a
 * child is absent, it throws an exception naming the first missing resource.
 */
package com.caldanix.magiceye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanix.magiceye.R;

public final class ActivityAddShopBinding implements ViewBinding {
    public final AppCompatButton btnAddLocation;
    public final AppCompatButton btnAddshop;
    public final EditText etAddress;
    public final EditText etName;
    public final ImageView ivBack;
    public final ProgressBar pbAddshop;
    private final RelativeLayout rootView;
    public final TextView tvHeading;

    /**
     * Private; bind calls it only after all seven lookups have returned non-null views.
     */
    private ActivityAddShopBinding(RelativeLayout rootView, AppCompatButton btnAddLocation, AppCompatButton btnAddshop, EditText etAddress, EditText etName, ImageView ivBack, ProgressBar pbAddshop, TextView tvHeading) {
        this.rootView = rootView;
        this.btnAddLocation = btnAddLocation;
        this.btnAddshop = btnAddshop;
        this.etAddress = etAddress;
        this.etName = etName;
        this.ivBack = ivBack;
        this.pbAddshop = pbAddshop;
        this.tvHeading = tvHeading;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent the root is not attached and gets no parent layout params; the caller
     * attaches getRoot() itself.
     */
    public static ActivityAddShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddShopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attachment is done by addView when asked,
        // so bind always receives the bare root. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_add_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddShopBinding bind(View rootView) {
        // id always holds the id of the current lookup, so if a lookup fails it identifies the
        // view that was missing; e.g. a layout without et_name leaves id at R.id.et_name.
        int id = R.id.btn_addLocation;
        AppCompatButton btnAddLocation = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (btnAddLocation != null) {
            id = R.id.btn_addshop;
            AppCompatButton btnAddshop = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnAddshop != null) {
                id = R.id.et_address;
                EditText etAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (etAddress != null) {
                    id = R.id.et_name;
                    EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (etName != null) {
                        id = R.id.iv_back;
                        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivBack != null) {
                            id = R.id.pb_addshop;
                            ProgressBar pbAddshop = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (pbAddshop != null) {
                                id = R.id.tv_heading;
                                TextView tvHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvHeading != null) {
                                    // The root must be a RelativeLayout for this cast to succeed,
                                    // matching getRoot's return type.
                                    return new ActivityAddShopBinding((RelativeLayout) rootView, btnAddLocation, btnAddshop, etAddress, etName, ivBack, pbAddshop, tvHeading);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the id of the failed lookup to its resource name so the message points to the
        // exact view missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
