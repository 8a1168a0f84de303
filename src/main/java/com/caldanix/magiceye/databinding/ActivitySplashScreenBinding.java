/*
 * Wraps the splash layout, whose only required view is a LottieAnimationView, in a holder. inflate
 * creates the tree detached, attaches it only on request, and calls bind. With a single view, bind
 * needs no labelled block: it throws at once if the lookup fails.
 */
package com.caldanix.magiceye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.caldanix.magiceye.R;

/**
 * Holds the single required view of R.layout.activity_splash_screen.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView laSplashscreen;

  /**
   * Private. Instances come only from bind, once the animation view has been found.
   */
  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView laSplashscreen) {
    this.rootView = rootView;
    this.laSplashscreen = laSplashscreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the full form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The root passed to bind is the same whether or not addView runs.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id = R.id.la_splashscreen;
    LottieAnimationView laSplashscreen = ViewBindings.findChildViewById(rootView, id);
    if (laSplashscreen == null) {
      // The resource name, in package:id/name form, identifies the missing view in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root view is not a RelativeLayout.
    return new ActivitySplashScreenBinding((RelativeLayout) rootView, laSplashscreen);
  }
}
