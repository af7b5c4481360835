/*
 * Holds typed references to the views of the activity_profile layout and the static methods that
 * either inflate that layout or bind to a view already inflated from it. Each overload without a
 * component fills in DataBindingUtil's default component and delegates to the overload that takes
 * one, which passes R.layout.activity_profile on to DataBindingUtil. The protected constructor
 * receives views that a subclass has already located and stores each in a public final field. Two
 * of those fields, profileView and tabLayout, are bindings of included layouts, and the
 * constructor registers them as contained bindings so they rebind with this one.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.ShrinkToFitTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Abstract, so only a subclass that has located the layout's views can build an instance; callers
 * then reach those views through the public fields.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout facebookLinkButton;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final RelativeLayout messageButton;

  @NonNull
  public final ImageView messageImageView;

  @NonNull
  public final RelativeLayout messageUserButton;

  @NonNull
  public final ImageView messageUserImageView;

  @NonNull
  public final ImageView messageUserIndicatorImageView;

  @NonNull
  public final LinearLayout messagingAcceptButton;

  @NonNull
  public final LinearLayout messagingBlockButton;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView profileMessageIndicatorView;

  /**
   * Not a View but the binding of an included layout, so its own views are reached through its
   * fields.
   */
  @NonNull
  public final IncludeProfileBinding profileView;

  @NonNull
  public final LinearLayout saintsBucksButton;

  @NonNull
  public final ShrinkToFitTextView saintsBucksTextView;

  /**
   * Also a nested binding, for the included tab layout, rather than a single view.
   */
  @NonNull
  public final IncludeTabLayout1Binding tabLayout;

  @NonNull
  public final ViewPager tabViewPager;

  @NonNull
  public final ScrollView teamDescription;

  @NonNull
  public final RelativeLayout transactionHistoryButton;

  @NonNull
  public final ImageView transactionHistoryImageView;

  /**
   * Parameters arrive in alphabetical order, not layout order, so a subclass must pass each
   * located view in the matching position; _localFieldCount is the number of observed local fields
   * the subclass tracks.
   */
  protected ActivityProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView backgroundImageView, LinearLayout buttonLayout,
      CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout,
      RelativeLayout facebookLinkButton, TextView locationTextView, RelativeLayout messageButton,
      ImageView messageImageView, RelativeLayout messageUserButton,
      ImageView messageUserImageView, ImageView messageUserIndicatorImageView,
      LinearLayout messagingAcceptButton, LinearLayout messagingBlockButton, TextView nameTextView,
      ImageView profileMessageIndicatorView, IncludeProfileBinding profileView,
      LinearLayout saintsBucksButton, ShrinkToFitTextView saintsBucksTextView,
      IncludeTabLayout1Binding tabLayout, ViewPager tabViewPager, ScrollView teamDescription,
      RelativeLayout transactionHistoryButton, ImageView transactionHistoryImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backgroundImageView = backgroundImageView;
    this.buttonLayout = buttonLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.facebookLinkButton = facebookLinkButton;
    this.locationTextView = locationTextView;
    this.messageButton = messageButton;
    this.messageImageView = messageImageView;
    this.messageUserButton = messageUserButton;
    this.messageUserImageView = messageUserImageView;
    this.messageUserIndicatorImageView = messageUserIndicatorImageView;
    this.messagingAcceptButton = messagingAcceptButton;
    this.messagingBlockButton = messagingBlockButton;
    this.nameTextView = nameTextView;
    this.profileMessageIndicatorView = profileMessageIndicatorView;
    this.profileView = profileView;
    // Registers the nested binding so its rebind requests are routed through this binding; it must
    // come after the assignment because it reads the field just set.
    setContainedBinding(this.profileView);
    this.saintsBucksButton = saintsBucksButton;
    this.saintsBucksTextView = saintsBucksTextView;
    this.tabLayout = tabLayout;
    // Same registration for the tab layout binding; the plain view fields need none.
    setContainedBinding(this.tabLayout);
    this.tabViewPager = tabViewPager;
    this.teamDescription = teamDescription;
    this.transactionHistoryButton = transactionHistoryButton;
    this.transactionHistoryImageView = transactionHistoryImageView;
  }

  /**
   * Fills in DataBindingUtil's default component, so binding adapters come from the global
   * setting, then delegates.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params, and a null root supplies none.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with no parent, so the returned root view has no layout params until it is
   * added to a container.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_profile, null, false, component);
  }

  /**
   * For a view already inflated from activity_profile: returns its binding, creating one if none
   * exists, using the default component.
   */
  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the base binding returned for this view and layout id to this class.
   */
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
