/*
 * Wraps one inflated add-product screen and hands out typed references to its eleven named child
 * views plus the root. Callers either call inflate, which inflates the layout and then passes the
 * root to bind, or call bind directly on a view tree they already hold. bind looks up each
 * required child in a fixed order and builds the object only when every one is found, so each
 * public field is non-null once an instance exists. The first missing child stops the lookup with
 * an exception that names its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanix.magiceye.R;

public final class ActivityAddProductBinding implements ViewBinding {
    public final AppCompatButton btnAdd;
    public final EditText etDescription;
    public final EditText etName;
    public final EditText etPrice;
    public final EditText etRemark;
    public final ImageView ivAdd;
    public final ImageView ivBack;
    public final ProgressBar pbAddproduct;
    public final RecyclerView rvImages;
    /**
     * Kept private and returned only through getRoot, typed as RelativeLayout because bind casts
     * the root to that class.
     */
    private final RelativeLayout rootView;
    public final TextView tvAddtext;
    public final TextView tvHeading;

    /**
     * Private, so bind is the only way to create an instance, and it calls this only after all
     * eleven lookups returned non-null views.
     */
    private ActivityAddProductBinding(RelativeLayout rootView, AppCompatButton btnAdd, EditText etDescription, EditText etName, EditText etPrice, EditText etRemark, ImageView ivAdd, ImageView ivBack, ProgressBar pbAddproduct, RecyclerView rvImages, TextView tvAddtext, TextView tvHeading) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.etDescription = etDescription;
        this.etName = etName;
        this.etPrice = etPrice;
        this.etRemark = etRemark;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.pbAddproduct = pbAddproduct;
        this.rvImages = rvImages;
        this.tvAddtext = tvAddtext;
        this.tvHeading = tvHeading;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params from a container and is never
     * attached; the caller adds getRoot() to a window or view itself.
     */
    public static ActivityAddProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params here.
        // Attaching is done separately below, which means bind sees the same root whether or not
        // it was attached. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_add_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddProductBinding bind(View rootView) {
        // id is reassigned before each lookup, so if a lookup fails it still holds the id that was
        // not found, and the error message below can name that resource.
        int id = R.id.btn_add;
        AppCompatButton btnAdd = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (btnAdd != null) {
            id = R.id.et_description;
            EditText etDescription = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etDescription != null) {
                id = R.id.et_name;
                EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (etName != null) {
                    id = R.id.et_price;
                    EditText etPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (etPrice != null) {
                        id = R.id.et_remark;
                        EditText etRemark = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (etRemark != null) {
                            id = R.id.iv_add;
                            ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivAdd != null) {
                                id = R.id.iv_back;
                                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivBack != null) {
                                    id = R.id.pb_addproduct;
                                    ProgressBar pbAddproduct = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    if (pbAddproduct != null) {
                                        id = R.id.rv_images;
                                        RecyclerView rvImages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                        if (rvImages != null) {
                                            id = R.id.tv_addtext;
                                            TextView tvAddtext = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvAddtext != null) {
                                                id = R.id.tv_heading;
                                                TextView tvHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvHeading != null) {
                                                    // Casting rootView to RelativeLayout requires the
                                                    // layout's root element to be that class, and each
                                                    // child cast above likewise requires the matching
                                                    // widget type.
                                                    return new ActivityAddProductBinding((RelativeLayout) rootView, btnAdd, etDescription, etName, etPrice, etRemark, ivAdd, ivBack, pbAddproduct, rvImages, tvAddtext, tvHeading);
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
        // For example, if the layout lacks et_price, the lookups for btn_add, et_description and
        // et_name succeed, id is left at R.id.et_price, and the thrown message ends with that id's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
