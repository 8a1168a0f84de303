/*
 * Wraps the product_adapter layout, a RelativeLayout root with one CardView, two ImageViews and
 * three TextViews. Callers use inflate, which builds the tree and passes its root to bind, or call
 * bind on a root they already have. bind resolves the six ids in field order and stops at the
 * first one not found, throwing NullPointerException with that id's resource name; only when all
 * six are found does it construct the object. The references are final, so an instance keeps
 * pointing at the views it was bound to.
 */
package com.caldanix.magiceye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanix.magiceye.R;

public final class ProductAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvProduct;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductname;

  private ProductAdapterBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvProduct,
      @NonNull ImageView ivChecked, @NonNull ImageView ivProduct, @NonNull TextView tvDescription,
      @NonNull TextView tvPrice, @NonNull TextView tvProductname) {
    this.rootView = rootView;
    this.cvProduct = cvProduct;
    this.ivChecked = ivChecked;
    this.ivProduct = ivProduct;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvProductname = tvProductname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached and without layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes layout parameters here; attaching waits for the check below,
    // and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.product_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAdapterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // If both tv_price and tv_productname were absent, only tv_price would be named, since it is
    // looked up first.
    missingId: {
      id = R.id.cv_product;
      CardView cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_productname;
      TextView tvProductname = ViewBindings.findChildViewById(rootView, id);
      if (tvProductname == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ProductAdapterBinding((RelativeLayout) rootView, cvProduct, ivChecked, ivProduct,
          tvDescription, tvPrice, tvProductname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
