/*
 * Exposes every splash-layout view that has an id as a typed final field, and offers factory
 * methods that inflate or attach that layout. A subclass locates the views and passes them to the
 * constructor, which only stores them. None of these fields is an included-layout binding, so no
 * child binding is registered. The inflate overloads build the tree from activity_splash,
 * optionally inside a parent, and the bind overloads wrap a tree already inflated from it; the
 * overloads without a component fall back to DataBindingUtil's default.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.PanningImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceptButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView daldalorLogo;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView introNoteTextView;

  @NonNull
  public final ProgressBar loadingSpinner;

  /**
   * movingImageView has the app's own PanningImageView type, so the subclass's cast throws
   * ClassCastException if the layout declares a different view class under that id.
   */
  @NonNull
  public final PanningImageView movingImageView;

  @NonNull
  public final TextView onboardingText;

  @NonNull
  public final ImageView poweredByImageView;

  @NonNull
  public final TextView skipOnboarding;

  @NonNull
  public final ImageView teamLogoImageView;

  @NonNull
  public final TextureView videoView;

  @NonNull
  public final LinearLayout welcomeLayout;

  @NonNull
  public final TextView welcomeText;

  /**
   * The base class keeps _localFieldCount; the splash subclass in ActivitySplashBindingImpl passes
   * 0 because it observes nothing.
   */
  protected ActivitySplashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView acceptButton, AppBarLayout appBarLayout, ImageView daldalorLogo,
      CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout,
      TextView introNoteTextView, ProgressBar loadingSpinner, PanningImageView movingImageView,
      TextView onboardingText, ImageView poweredByImageView, TextView skipOnboarding,
      ImageView teamLogoImageView, TextureView videoView, LinearLayout welcomeLayout,
      TextView welcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain assignments with no setContainedBinding calls, since none of these fields is
    // an included-layout binding.
    this.acceptButton = acceptButton;
    this.appBarLayout = appBarLayout;
    this.daldalorLogo = daldalorLogo;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.introNoteTextView = introNoteTextView;
    this.loadingSpinner = loadingSpinner;
    this.movingImageView = movingImageView;
    this.onboardingText = onboardingText;
    this.poweredByImageView = poweredByImageView;
    this.skipOnboarding = skipOnboarding;
    this.teamLogoImageView = teamLogoImageView;
    this.videoView = videoView;
    this.welcomeLayout = welcomeLayout;
    this.welcomeText = welcomeText;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivitySplashBinding)androidx.databinding.DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the tree is added to root, yet the returned binding's root is
    // still the layout's own top view, not root.
    return (ActivitySplashBinding)androidx.databinding.DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind expects the root view of a tree inflated from activity_splash, and the layout id tells
   * the binding mapper which concrete binding class to build.
   */
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivitySplashBinding)bind(bindingComponent, view, R.layout.activity_splash);
  }
}
