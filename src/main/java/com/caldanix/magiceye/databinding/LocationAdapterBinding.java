/*
 * Wraps the location_adapter layout, a RelativeLayout root holding a CardView, an ImageView and
 * two TextViews. inflate builds the tree from that layout and passes the root to bind, and bind
 * looks up cv_location, iv_check, tv_address and tv_locationname in that order, building the
 * binding only when all four are found. The first missing id stops the lookups and is reported by
 * resource name in a NullPointerException, so the public fields of any instance are never null.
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

public final class LocationAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvLocation;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLocationname;

  private LocationAdapterBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvLocation,
      @NonNull ImageView ivCheck, @NonNull TextView tvAddress, @NonNull TextView tvLocationname) {
    this.rootView = rootView;
    this.cvLocation = cvLocation;
    this.ivCheck = ivCheck;
    this.tvAddress = tvAddress;
    this.tvLocationname = tvLocationname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call: the parent, when given, only supplies layout
    // parameters, and adding is left to the next step, which throws if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.location_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationAdapterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.cv_location;
      CardView cvLocation = ViewBindings.findChildViewById(rootView, id);
      if (cvLocation == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_locationname;
      TextView tvLocationname = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationname == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LocationAdapterBinding((RelativeLayout) rootView, cvLocation, ivCheck, tvAddress,
          tvLocationname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
