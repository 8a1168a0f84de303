/*
 * Wraps one inflated add-report screen and exposes typed references to its twenty named child
 * views plus the root. The screen has text inputs for shop, product, price, address and remark,
 * three add icons with matching labels, three RecyclerViews for shop, product and bill images, two
 * buttons, a back icon and a progress bar. inflate builds the view tree and passes it to bind.
 * bind looks up every child in a fixed order and builds the binding only when all are present, so
 * no public field of an instance is ever null. A missing child ends the lookup with an exception
 * naming that child's resource.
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

public final class ActivityAddReportBinding implements ViewBinding {
    public final AppCompatButton btnAddLocation;
    public final AppCompatButton btnAddreport;
    public final EditText etAddress;
    public final EditText etPrice;
    public final EditText etProductdescription;
    public final EditText etProductname;
    public final EditText etRemark;
    public final EditText etShopname;
    /**
     * The three icon fields ivShopadd, ivAddproduct and ivAddbill sit beside the labels tvAddshop,
     * tvAddproduct and tvAddbill and the lists rvShopimages, rvProductimages and rvBillimages;
     * each group is looked up separately, so the fields carry no link to one another beyond their
     * names.
     */
    public final ImageView ivAddbill;
    public final ImageView ivAddproduct;
    public final ImageView ivBack;
    public final ImageView ivShopadd;
    public final ProgressBar pbReport;
    public final RecyclerView rvBillimages;
    public final RecyclerView rvProductimages;
    public final RecyclerView rvShopimages;
    /**
     * Returned through getRoot as a RelativeLayout; bind's cast is what guarantees that type.
     */
    private final RelativeLayout rootView;
    public final TextView tvAddbill;
    public final TextView tvAddproduct;
    public final TextView tvAddshop;
    public final TextView tvHeading;

    /**
     * Private, so instances come only from bind, which calls this after all twenty lookups
     * succeed; parameters are passed in the same order as the fields are declared.
     */
    private ActivityAddReportBinding(RelativeLayout rootView, AppCompatButton btnAddLocation, AppCompatButton btnAddreport, EditText etAddress, EditText etPrice, EditText etProductdescription, EditText etProductname, EditText etRemark, EditText etShopname, ImageView ivAddbill, ImageView ivAddproduct, ImageView ivBack, ImageView ivShopadd, ProgressBar pbReport, RecyclerView rvBillimages, RecyclerView rvProductimages, RecyclerView rvShopimages, TextView tvAddbill, TextView tvAddproduct, TextView tvAddshop, TextView tvHeading) {
        this.rootView = rootView;
        this.btnAddLocation = btnAddLocation;
        this.btnAddreport = btnAddreport;
        this.etAddress = etAddress;
        this.etPrice = etPrice;
        this.etProductdescription = etProductdescription;
        this.etProductname = etProductname;
        this.etRemark = etRemark;
        this.etShopname = etShopname;
        this.ivAddbill = ivAddbill;
        this.ivAddproduct = ivAddproduct;
        this.ivBack = ivBack;
        this.ivShopadd = ivShopadd;
        this.pbReport = pbReport;
        this.rvBillimages = rvBillimages;
        this.rvProductimages = rvProductimages;
        this.rvShopimages = rvShopimages;
        this.tvAddbill = tvAddbill;
        this.tvAddproduct = tvAddproduct;
        this.tvAddshop = tvAddshop;
        this.tvHeading = tvHeading;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root is neither attached nor given parent layout params;
     * the caller must add getRoot() to the view hierarchy.
     */
    public static ActivityAddReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; parent only sets layout params, and the
        // root is added afterwards if requested. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_add_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddReportBinding bind(View rootView) {
        // Several ids here, such as btn_addLocation, et_address, iv_back and tv_heading, are
        // shared with other screens; that is harmless because each lookup searches only under this
        // rootView.
        int id = R.id.btn_addLocation;
        AppCompatButton btnAddLocation = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (btnAddLocation != null) {
            id = R.id.btn_addreport;
            AppCompatButton btnAddreport = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnAddreport != null) {
                id = R.id.et_address;
                EditText etAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (etAddress != null) {
                    id = R.id.et_price;
                    EditText etPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (etPrice != null) {
                        id = R.id.et_productdescription;
                        EditText etProductdescription = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (etProductdescription != null) {
                            id = R.id.et_productname;
                            EditText etProductname = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (etProductname != null) {
                                id = R.id.et_remark;
                                EditText etRemark = (EditText) ViewBindings.findChildViewById(rootView, id);
                                if (etRemark != null) {
                                    id = R.id.et_shopname;
                                    EditText etShopname = (EditText) ViewBindings.findChildViewById(rootView, id);
                                    if (etShopname != null) {
                                        id = R.id.iv_addbill;
                                        ImageView ivAddbill = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivAddbill != null) {
                                            id = R.id.iv_addproduct;
                                            ImageView ivAddproduct = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (ivAddproduct != null) {
                                                id = R.id.iv_back;
                                                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (ivBack != null) {
                                                    id = R.id.iv_shopadd;
                                                    ImageView ivShopadd = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (ivShopadd != null) {
                                                        // The order of these checks sets which id is
                                                        // reported when more than one child is missing: the
                                                        // earliest one in the chain wins.
                                                        id = R.id.pb_report;
                                                        ProgressBar pbReport = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                        if (pbReport != null) {
                                                            id = R.id.rv_billimages;
                                                            RecyclerView rvBillimages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                            if (rvBillimages != null) {
                                                                id = R.id.rv_productimages;
                                                                RecyclerView rvProductimages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                if (rvProductimages != null) {
                                                                    id = R.id.rv_shopimages;
                                                                    RecyclerView rvShopimages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (rvShopimages != null) {
                                                                        id = R.id.tv_addbill;
                                                                        TextView tvAddbill = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvAddbill != null) {
                                                                            id = R.id.tv_addproduct;
                                                                            TextView tvAddproduct = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvAddproduct != null) {
                                                                                id = R.id.tv_addshop;
                                                                                TextView tvAddshop = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvAddshop != null) {
                                                                                    id = R.id.tv_heading;
                                                                                    TextView tvHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvHeading != null) {
                                                                                        // Reached only after all twenty lookups return
                                                                                        // non-null. The RelativeLayout cast needs the
                                                                                        // layout's root element to be a RelativeLayout, and
                                                                                        // each earlier cast needs the widget found under
                                                                                        // that id to be of the declared class.
                                                                                        return new ActivityAddReportBinding((RelativeLayout) rootView, btnAddLocation, btnAddreport, etAddress, etPrice, etProductdescription, etProductname, etRemark, etShopname, ivAddbill, ivAddproduct, ivBack, ivShopadd, pbReport, rvBillimages, rvProductimages, rvShopimages, tvAddbill, tvAddproduct, tvAddshop, tvHeading);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if rv_productimages is missing, the lookups from btn_addLocation through
        // rv_billimages pass, id is left at R.id.rv_productimages, and getResourceName turns it
        // into the resource name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, not a null return, so callers of bind
        // or inflate get either a complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
