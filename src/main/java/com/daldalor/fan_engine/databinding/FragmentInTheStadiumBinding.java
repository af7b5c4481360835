/*
 * Declares typed handles for the in-the-stadium layout: a coordinator root, two floating action
 * buttons, a tab ViewPager, and the binding of an included tab layout. Static factories either
 * inflate fragment_in_the_stadium or bind a view already inflated from it. The subclass chosen for
 * the layout passes the views in through the protected constructor. The tab binding is registered
 * as contained, so its rebinds run under this binding.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.daldalor.fan_engine.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentInTheStadiumBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addPostFab;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton enterChallengeFab;

  @NonNull
  public final IncludeTabLayout1Binding tabLayout;

  @NonNull
  public final ViewPager tabViewPager;

  protected FragmentInTheStadiumBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addPostFab,
      CoordinatorLayout coordinatorLayout,
      FloatingActionButton enterChallengeFab,
      IncludeTabLayout1Binding tabLayout,
      ViewPager tabViewPager) {
    // The base class allocates _localFieldCount observation slots. Watching the included tab
    // binding needs one of them.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPostFab = addPostFab;
    this.coordinatorLayout = coordinatorLayout;
    this.enterChallengeFab = enterChallengeFab;
    this.tabLayout = tabLayout;
    setContainedBinding(this.tabLayout);
    this.tabViewPager = tabViewPager;
  }

  @NonNull
  public static FragmentInTheStadiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInTheStadiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tree is added to root. Either way, the binding for the
    // new tree is returned.
    return (FragmentInTheStadiumBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_in_the_stadium, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInTheStadiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInTheStadiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return (FragmentInTheStadiumBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_in_the_stadium, null, false, component);
  }

  public static FragmentInTheStadiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentInTheStadiumBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a tree inflated from fragment_in_the_stadium for the cast to
    // hold.
    return (FragmentInTheStadiumBinding)ViewDataBinding.bind(component, view, R.layout.fragment_in_the_stadium);
  }
}
