/*
 * Gives typed access to the activity_in_the_stadium layout: a CoordinatorLayout, a ViewPager for
 * tab pages, two floating action buttons, and the nested bindings of two includes, a toolbar and a
 * tab layout. Static inflate overloads create the tree from that layout, and bind wraps a tree
 * that already exists. Both hand the layout id to the data binding library and cast to this
 * abstract type. The concrete subclass resolves all six views and passes them through the
 * protected constructor. This is the only binding here with two contained child bindings, each
 * linked to this parent as soon as its field is assigned.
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

public abstract class ActivityInTheStadiumBinding extends ViewDataBinding {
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

  @NonNull
  public final IncludeToolbarBinding toolbar;

  protected ActivityInTheStadiumBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addPostFab,
      CoordinatorLayout coordinatorLayout,
      FloatingActionButton enterChallengeFab,
      IncludeTabLayout1Binding tabLayout,
      ViewPager tabViewPager,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPostFab = addPostFab;
    this.coordinatorLayout = coordinatorLayout;
    this.enterChallengeFab = enterChallengeFab;
    this.tabLayout = tabLayout;
    // Makes the tab layout's binding a child of this one, so its rebind requests are routed
    // through this parent; this.tabLayout must already be set.
    setContainedBinding(this.tabLayout);
    this.tabViewPager = tabViewPager;
    this.toolbar = toolbar;
    // The toolbar is linked in the same way, after its own assignment. Together with the call
    // above, both includes share this parent's rebind scheduling.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityInTheStadiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInTheStadiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on the library resolving this layout id to a subclass of this type.
    return (ActivityInTheStadiumBinding)DataBindingUtil.inflate(inflater, R.layout.activity_in_the_stadium, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInTheStadiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInTheStadiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the returned root is detached and its XML layout
    // parameters are not resolved against a parent.
    return (ActivityInTheStadiumBinding)DataBindingUtil.inflate(inflater, R.layout.activity_in_the_stadium, null, false, component);
  }

  public static ActivityInTheStadiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInTheStadiumBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an existing view tree; the view must be the root of activity_in_the_stadium for this
    // binding type to be produced.
    return (ActivityInTheStadiumBinding)ViewDataBinding.bind(component, view, R.layout.activity_in_the_stadium);
  }
}
