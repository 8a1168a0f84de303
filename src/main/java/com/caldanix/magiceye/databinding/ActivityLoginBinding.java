/*
 * Wraps the login layout's email field, password field, button and progress bar in a holder.
 * inflate creates the views detached, optionally adds them to a parent, and always ends in bind.
 * bind finds the four ids in order and stops at the first one that is missing. The returned holder
 * keeps the RelativeLayout root for getRoot.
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
 * Holds the views of R.layout.activity_login, all non-null after a successful bind.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, so callers cannot swap the root the views were found under.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDoneLa;

  @NonNull
  public final EditText etEmailLa;

  @NonNull
  public final EditText etPasswordLa;

  @NonNull
  public final ProgressBar pblogin;

  /**
   * Reachable only from bind, after all four lookups have returned non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnDoneLa,
      @NonNull EditText etEmailLa, @NonNull EditText etPasswordLa, @NonNull ProgressBar pblogin) {
    this.rootView = rootView;
    this.btnDoneLa = btnDoneLa;
    this.etEmailLa = etEmailLa;
    this.etPasswordLa = etPasswordLa;
    this.pblogin = pblogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so it returns an unattached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, whatever the flag says. Attaching is done below, by hand.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // addView is called on parent directly, so parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // The label lets each failed lookup jump straight to the shared throw, with id still holding
    // the value that failed.
    missingId: {
      id = R.id.btn_done_la;
      AppCompatButton btnDoneLa = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneLa == null) {
        break missingId;
      }

      id = R.id.et_email_la;
      EditText etEmailLa = ViewBindings.findChildViewById(rootView, id);
      if (etEmailLa == null) {
        break missingId;
      }

      id = R.id.et_password_la;
      EditText etPasswordLa = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLa == null) {
        break missingId;
      }

      // The id name pblogin matches the field name as it stands, with no separator.
      id = R.id.pblogin;
      ProgressBar pblogin = ViewBindings.findChildViewById(rootView, id);
      if (pblogin == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnDoneLa, etEmailLa, etPasswordLa,
          pblogin);
    }
    // The resource name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
