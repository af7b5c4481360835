/*
 * Binds the baseball team fragment layout, which combines an included tab layout, exposed as its
 * own IncludeTabLayout1Binding, with a ViewPager for the tab pages. The constructor registers the
 * included binding as contained in this one, so the two bind as a unit. The static inflate and
 * bind overloads reach DataBindingUtil or ViewDataBinding with R.layout.fragment_baseball_team and
 * cast the result, and those without a component use DataBindingUtil.getDefaultComponent().
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.daldalor.R;
import com.daldalor.fan_engine.databinding.IncludeTabLayout1Binding;

public abstract class FragmentBaseballTeamBinding extends ViewDataBinding {
  /**
   * Binding of the included tab layout rather than a plain view, so its own views are reached
   * through this object.
   */
  @NonNull
  public final IncludeTabLayout1Binding tabLayout;

  @NonNull
  public final ViewPager tabViewPager;

  protected FragmentBaseballTeamBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeTabLayout1Binding tabLayout,
      ViewPager tabViewPager) {
    // The base state must exist before setContainedBinding runs, since that call links the child
    // to this already-initialized parent.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    // Marks this binding as the container of tabLayout, so a rebind requested by the included
    // binding is routed through this one instead of being scheduled alone.
    setContainedBinding(this.tabLayout);
    this.tabViewPager = tabViewPager;
  }

  @NonNull
  public static FragmentBaseballTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the fragment view to root; false only takes layout parameters from
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseballTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Casting is valid because R.layout.fragment_baseball_team maps to this binding type.
    return (FragmentBaseballTeamBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_baseball_team, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseballTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseballTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and detached, so the caller places the root.
    return (FragmentBaseballTeamBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_baseball_team, null, false, component);
  }

  public static FragmentBaseballTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBaseballTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a fragment_baseball_team layout for the cast to hold.
    return (FragmentBaseballTeamBinding)ViewDataBinding.bind(component, view, R.layout.fragment_baseball_team);
  }
}
