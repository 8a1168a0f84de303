/*
 * Wraps the change-password layout in a holder with one typed field per required view. The
 * two-argument inflate always inflates without attaching, adds the root to the parent only on
 * request, and then passes the root to bind, so both paths share one lookup routine. bind searches
 * for the four ids in a fixed order and throws on the first one it cannot find. Only when all four
 * are found does it cast the root and build the immutable holder.
 */
package com.caldanix.magiceye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanix.magiceye.R;

/**
 * Holds the views of R.layout.activity_change_password, all non-null after a successful bind.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's root class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final ProgressBar pbPassword;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull EditText etPassword, @NonNull EditText etPassword2,
      @NonNull ProgressBar pbPassword) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.pbPassword = pbPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed only for its layout params. Adding the view by hand keeps the same root
    // for bind. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // The order matters for the error message. If both et_password and pb_password were absent,
    // the exception would name et_password, because the search stops there.
    missingId: {
      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.pb_password;
      ProgressBar pbPassword = ViewBindings.findChildViewById(rootView, id);
      if (pbPassword == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a RelativeLayout.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, btnDone, etPassword,
          etPassword2, pbPassword);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing view,
    // for example ...:id/btn_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
