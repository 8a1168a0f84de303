/*
 * Wraps the product-detail layout's thirteen required views in a holder with final fields: an
 * input, a button, an image, two lists, a container and several text views. inflate builds the
 * tree detached, adds it to a parent only when attachToParent is true, and hands it to bind. bind
 * searches for each id in declaration order and throws on the first miss, so only one missing view
 * is ever reported. It returns the holder with the cast RelativeLayout root only after every
 * lookup succeeds. The fields are public and final, so callers read the views directly after
 * binding.
 */
package com.caldanix.magiceye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanix.magiceye.R;

/**
 * Holds the views of R.layout.activity_product_detail, all non-null after a successful bind.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * Only getRoot reads this. It is the view bind was given, cast after all children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ProgressBar pbProduct;

  /**
   * The two RecyclerView fields come from distinct ids, rv_images and rv_product, so each keeps
   * its own adapter.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvAddtext;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeading2;

  @NonNull
  public final TextView tvNodatafound;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvProductname;

  /**
   * The parameter order matches the lookup order in bind. A change to one list must keep the call
   * in bind aligned with it.
   */
  private ActivityProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText etDescription, @NonNull ImageView ivAdd,
      @NonNull LinearLayout llMain, @NonNull ProgressBar pbProduct, @NonNull RecyclerView rvImages,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvAddtext, @NonNull TextView tvDescription,
      @NonNull TextView tvHeading2, @NonNull TextView tvNodatafound, @NonNull TextView tvPoints,
      @NonNull TextView tvProductname) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDescription = etDescription;
    this.ivAdd = ivAdd;
    this.llMain = llMain;
    this.pbProduct = pbProduct;
    this.rvImages = rvImages;
    this.rvProduct = rvProduct;
    this.tvAddtext = tvAddtext;
    this.tvDescription = tvDescription;
    this.tvHeading2 = tvHeading2;
    this.tvNodatafound = tvNodatafound;
    this.tvPoints = tvPoints;
    this.tvProductname = tvProductname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container and no attach, giving a free-standing tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. The manual addView below is what attaches, so
    // bind sees the same root on both paths.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException from
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // Thirteen lookups share one exit. Each failure breaks out with id holding the failing id, and
    // nothing after it is searched. For example, if iv_add and tv_points were both missing, only
    // iv_add would be named.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // ll_main is a LinearLayout inside the RelativeLayout root. The lookup finds it at any depth
      // beneath the root.
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.pb_product;
      ProgressBar pbProduct = ViewBindings.findChildViewById(rootView, id);
      if (pbProduct == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_addtext;
      TextView tvAddtext = ViewBindings.findChildViewById(rootView, id);
      if (tvAddtext == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_heading2;
      TextView tvHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading2 == null) {
        break missingId;
      }

      // The same tv_nodatafound id is also required by the dashboard binding. Each binding
      // searches only its own root.
      id = R.id.tv_nodatafound;
      TextView tvNodatafound = ViewBindings.findChildViewById(rootView, id);
      if (tvNodatafound == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_productname;
      TextView tvProductname = ViewBindings.findChildViewById(rootView, id);
      if (tvProductname == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a RelativeLayout.
      return new ActivityProductDetailBinding((RelativeLayout) rootView, btnSubmit, etDescription,
          ivAdd, llMain, pbProduct, rvImages, rvProduct, tvAddtext, tvDescription, tvHeading2,
          tvNodatafound, tvPoints, tvProductname);
    }
    // This runs only after a break, so id is always the last id that was tried, and that id was
    // the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
