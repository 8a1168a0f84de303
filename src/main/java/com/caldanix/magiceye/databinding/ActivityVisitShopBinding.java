/*
 * Holds typed references to the views of the activity_visit_shop layout so callers can reach them
 * without id lookups. inflate builds the view tree from that layout and hands its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind resolves nine child ids and
 * builds the object only when every one is found; otherwise it throws. The references are final
 * and fixed at bind time, and getRoot returns the RelativeLayout at the top of the tree.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanix.magiceye.R;

/**
 * The constructor is private and only bind calls it, so every instance has passed all nine lookups
 * and no field is null.
 */
public final class ActivityVisitShopBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so a layout whose root is another type fails with
   * ClassCastException before this field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAddLocation;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pbViist;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvAddtext;

  @NonNull
  public final TextView tvHeading;

  private ActivityVisitShopBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddLocation, @NonNull AppCompatButton btnDone,
      @NonNull EditText etRemark, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull ProgressBar pbViist, @NonNull RecyclerView rvImages, @NonNull TextView tvAddtext,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnAddLocation = btnAddLocation;
    this.btnDone = btnDone;
    this.etRemark = etRemark;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.pbViist = pbViist;
    this.rvImages = rvImages;
    this.tvAddtext = tvAddtext;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, because the parent, if non-null, only
    // supplies layout parameters here and the add happens just below; a true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_visit_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitShopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // Lookups run in field order and stop at the first null, so if several views are absent only
    // the earliest is reported, such as btn_addLocation before btn_done.
    missingId: {
      id = R.id.btn_addLocation;
      AppCompatButton btnAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLocation == null) {
        break missingId;
      }

      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pb_viist;
      ProgressBar pbViist = ViewBindings.findChildViewById(rootView, id);
      if (pbViist == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_addtext;
      TextView tvAddtext = ViewBindings.findChildViewById(rootView, id);
      if (tvAddtext == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      return new ActivityVisitShopBinding((RelativeLayout) rootView, btnAddLocation, btnDone,
          etRemark, ivAdd, ivBack, pbViist, rvImages, tvAddtext, tvHeading);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
