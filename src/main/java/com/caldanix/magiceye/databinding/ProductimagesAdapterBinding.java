/*
 * Wraps the productimages_adapter layout, whose RelativeLayout root holds one required ImageView,
 * iv_product_pia. inflate builds the tree and hands the root to bind, which looks up that id and
 * constructs the binding, or throws NullPointerException naming the id when it is absent.
 */
package com.caldanix.magiceye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanix.magiceye.R;

public final class ProductimagesAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProductPia;

  private ProductimagesAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProductPia) {
    this.rootView = rootView;
    this.ivProductPia = ivProductPia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductimagesAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductimagesAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so a non-null parent only supplies layout parameters; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.productimages_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductimagesAdapterBinding bind(@NonNull View rootView) {
    // With one view there is nothing to skip to, so the check throws directly instead of breaking
    // out of a labelled block.
    int id = R.id.iv_product_pia;
    ImageView ivProductPia = ViewBindings.findChildViewById(rootView, id);
    if (ivProductPia == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ProductimagesAdapterBinding((RelativeLayout) rootView, ivProductPia);
  }
}
