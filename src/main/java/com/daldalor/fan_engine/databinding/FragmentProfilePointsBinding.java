/*
 * Declares the typed view holder for the profile-points layout, with its empty view and main
 * layout as final fields that the subclass fills in. The `inflate` overloads build
 * `R.layout.fragment_profile_points` through `DataBindingUtil`, either into a parent or detached.
 * The `bind` overloads wrap a view that has already been inflated. Each overload that takes no
 * component passes `DataBindingUtil.getDefaultComponent()` to its fuller counterpart, so both
 * paths end in the same library call. The downcast on each result relies on that layout producing
 * a binding of this type.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.EmptyView;

public abstract class FragmentProfilePointsBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * `_localFieldCount` is the number of observed fields the subclass reserves. Both views are
   * stored as given and are expected to be non-null.
   */
  protected FragmentProfilePointsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView,
      LinearLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.mainLayout = mainLayout;
  }

  @NonNull
  public static FragmentProfilePointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent and `attachToRoot` true, the inflated layout is added to `root`; with false,
    // `root` only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfilePointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Both entry points with a parent end here, so a layout swap only needs changing in this call
    // and the detached one below.
    return (FragmentProfilePointsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_profile_points, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfilePointsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the shortest form: no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfilePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent and `false` returns a detached view, which the caller must add to a
    // hierarchy.
    return (FragmentProfilePointsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_profile_points, null, false, component);
  }

  public static FragmentProfilePointsBinding bind(@NonNull View view) {
    // This delegates with the default component, matching the `inflate` overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentProfilePointsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // This looks up or creates the binding for a view that was inflated from
    // `fragment_profile_points`.
    return (FragmentProfilePointsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_profile_points);
  }
}
