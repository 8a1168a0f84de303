/*
 * Wraps the product screen's layout, with its two buttons, progress bar, list and pull-to-refresh
 * container, in a holder. The inflate overloads produce a detached tree, attach it only on
 * request, and pass it to bind. bind looks up the five ids in order and throws naming the first
 * one that is absent. It casts the root to RelativeLayout only once every child is found.
 */
package com.caldanix.magiceye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanix.magiceye.R;

/**
 * Holds the views of R.layout.activity_product, all non-null after a successful bind.
 */
public final class ActivityProductBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAddproduct;

  @NonNull
  public final AppCompatButton btnMarkvisit;

  @NonNull
  public final ProgressBar pbProducts;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final SwipeRefreshLayout swiperefreshLayout;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private ActivityProductBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddproduct, @NonNull AppCompatButton btnMarkvisit,
      @NonNull ProgressBar pbProducts, @NonNull RecyclerView rvProduct,
      @NonNull SwipeRefreshLayout swiperefreshLayout) {
    this.rootView = rootView;
    this.btnAddproduct = btnAddproduct;
    this.btnMarkvisit = btnMarkvisit;
    this.pbProducts = pbProducts;
    this.rvProduct = rvProduct;
    this.swiperefreshLayout = swiperefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached in every case. The root given to bind is therefore always this new view,
    // attached or not.
    View root = inflater.inflate(R.layout.activity_product, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // If a lookup fails, the code leaves the block with id set to that view's id. Later lookups
    // are skipped. For example, a missing rv_product means swiperefresh_layout is never searched.
    missingId: {
      id = R.id.btn_addproduct;
      AppCompatButton btnAddproduct = ViewBindings.findChildViewById(rootView, id);
      if (btnAddproduct == null) {
        break missingId;
      }

      id = R.id.btn_markvisit;
      AppCompatButton btnMarkvisit = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkvisit == null) {
        break missingId;
      }

      id = R.id.pb_products;
      ProgressBar pbProducts = ViewBindings.findChildViewById(rootView, id);
      if (pbProducts == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      // This id is shared with the dashboard layout's refresh container. Each lookup is confined
      // to this root.
      id = R.id.swiperefresh_layout;
      SwipeRefreshLayout swiperefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a RelativeLayout.
      return new ActivityProductBinding((RelativeLayout) rootView, btnAddproduct, btnMarkvisit,
          pbProducts, rvProduct, swiperefreshLayout);
    }
    // getResourceName turns the failing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
