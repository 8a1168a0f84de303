/*
 * Wraps the dashboard layout's eight required views in a holder with final fields. The inflate
 * overloads build the tree unattached, add it to the parent only when asked, and delegate to bind.
 * bind resolves each id in turn beneath the root and reports the first one that is absent as a
 * NullPointerException. The holder, with its RelativeLayout root, comes back only after all eight
 * lookups succeed.
 */
package com.caldanix.magiceye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanix.magiceye.R;

/**
 * Holds the views of R.layout.activity_dashboard, all non-null after a successful bind.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * The root is the value the ViewBinding contract returns from getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAddreport;

  @NonNull
  public final AppCompatButton btnAddshop;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ProgressBar pbDashboard;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final SwipeRefreshLayout swiperefreshLayout;

  @NonNull
  public final TextView tvNodatafound;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Built only from bind, so every field points at a view found under the same root.
   */
  private ActivityDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddreport, @NonNull AppCompatButton btnAddshop,
      @NonNull ImageView ivLogout, @NonNull ProgressBar pbDashboard,
      @NonNull RecyclerView rvLocation, @NonNull SwipeRefreshLayout swiperefreshLayout,
      @NonNull TextView tvNodatafound, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.btnAddreport = btnAddreport;
    this.btnAddshop = btnAddshop;
    this.ivLogout = ivLogout;
    this.pbDashboard = pbDashboard;
    this.rvLocation = rvLocation;
    this.swiperefreshLayout = swiperefreshLayout;
    this.tvNodatafound = tvNodatafound;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind runs on the same view whether or not it is later
    // added to the parent.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // A true flag with a null parent fails in addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // ViewBindings.findChildViewById searches the root's children and below. A root that is not a
    // ViewGroup therefore fails at the first id, btn_addreport.
    missingId: {
      id = R.id.btn_addreport;
      AppCompatButton btnAddreport = ViewBindings.findChildViewById(rootView, id);
      if (btnAddreport == null) {
        break missingId;
      }

      id = R.id.btn_addshop;
      AppCompatButton btnAddshop = ViewBindings.findChildViewById(rootView, id);
      if (btnAddshop == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.pb_dashboard;
      ProgressBar pbDashboard = ViewBindings.findChildViewById(rootView, id);
      if (pbDashboard == null) {
        break missingId;
      }

      id = R.id.rv_location;
      RecyclerView rvLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvLocation == null) {
        break missingId;
      }

      // The same swiperefresh_layout id is also looked up by the product screen's binding. Each
      // binding searches only its own root, so the two do not clash.
      id = R.id.swiperefresh_layout;
      SwipeRefreshLayout swiperefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshLayout == null) {
        break missingId;
      }

      // tv_nodatafound is required even though it is hidden or shown only at run time. A layout
      // variant without it fails here.
      id = R.id.tv_nodatafound;
      TextView tvNodatafound = ViewBindings.findChildViewById(rootView, id);
      if (tvNodatafound == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a RelativeLayout.
      return new ActivityDashboardBinding((RelativeLayout) rootView, btnAddreport, btnAddshop,
          ivLogout, pbDashboard, rvLocation, swiperefreshLayout, tvNodatafound, tvRefresh);
    }
    // The message carries the full resource name of the id that stopped the search, not its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
