/*
 * Declares the league screen's binding type. It exposes the included tab toolbar's binding as a
 * public field and provides static inflate and bind methods for the activity_league layout.
 * Overloads without a component argument pass DataBindingUtil's default component. Each path goes
 * through DataBindingUtil.inflate or ViewDataBinding.bind, which picks the concrete class via the
 * mapper and returns it cast to this type.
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

import com.daldalor.R;
import com.daldalor.fan_engine.databinding.IncludeToolbarTabsBinding;

public abstract class ActivityLeagueBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarTabsBinding toolbarTabs;

  protected ActivityLeagueBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarTabsBinding toolbarTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarTabs = toolbarTabs;
    // Makes this binding the include's parent, so the include's rebind requests are routed through
    // it.
    setContainedBinding(this.toolbarTabs);
  }

  @NonNull
  public static ActivityLeagueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLeagueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return (ActivityLeagueBinding)DataBindingUtil.inflate(inflater, R.layout.activity_league, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Neither parent nor attachment is used, so the caller places the returned root view.
    return (ActivityLeagueBinding)DataBindingUtil.inflate(inflater, R.layout.activity_league, null, false, component);
  }

  public static ActivityLeagueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLeagueBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view has to be the root of an activity_league layout for the mapper to return this type.
    return (ActivityLeagueBinding)ViewDataBinding.bind(component, view, R.layout.activity_league);
  }
}
