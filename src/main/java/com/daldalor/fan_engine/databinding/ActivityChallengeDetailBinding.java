/*
 * Typed view holder for R.layout.activity_challenge_detail. It holds a coordinator layout with a
 * collapsing app bar, a background image, title and description texts, a tab pager, and two
 * included layouts: the toolbar and a tab strip. The static methods inflate or bind it. The
 * concrete subclass maps the views and registers both includes so their bindings run together with
 * this one.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.daldalor.fan_engine.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityChallengeDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView challengeDescTextView;

  @NonNull
  public final TextView challengeTitleTextView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * This is the binding of include_tab_layout1, not a view; the tabs themselves are in its fields.
   */
  @NonNull
  public final IncludeTabLayout1Binding tabLayout;

  @NonNull
  public final ViewPager tabViewPager;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * The arguments follow the field order, which is alphabetical by name. The subclass passes 2 as
   * _localFieldCount, one for each include.
   */
  protected ActivityChallengeDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout,
      ImageView backgroundImageView,
      TextView challengeDescTextView,
      TextView challengeTitleTextView,
      CollapsingToolbarLayout collapsingToolbarLayout,
      CoordinatorLayout coordinatorLayout,
      IncludeTabLayout1Binding tabLayout,
      ViewPager tabViewPager,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backgroundImageView = backgroundImageView;
    this.challengeDescTextView = challengeDescTextView;
    this.challengeTitleTextView = challengeTitleTextView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.tabLayout = tabLayout;
    // Each include is registered right after its field is set, so both rebind and take their
    // lifecycle owner through this binding.
    setContainedBinding(this.tabLayout);
    this.tabViewPager = tabViewPager;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityChallengeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which may be null, on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChallengeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because the library returns the binding made for this layout id.
    return (ActivityChallengeDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_challenge_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The layout is inflated with no parent and is not attached, so the caller places the root
    // view itself.
    return (ActivityChallengeDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_challenge_detail, null, false, component);
  }

  public static ActivityChallengeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChallengeDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a tree that was already inflated from activity_challenge_detail, rather than inflating
    // a new one.
    return (ActivityChallengeDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_challenge_detail);
  }
}
