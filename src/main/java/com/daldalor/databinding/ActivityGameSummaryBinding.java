/*
 * Declares the game summary screen's binding type. It exposes the binding of the included tab
 * toolbar as a field and offers static inflate and bind methods tied to the activity_game_summary
 * layout. Each overload that lacks a component argument delegates using DataBindingUtil's default
 * component. Every path ends in DataBindingUtil.inflate or ViewDataBinding.bind, which picks the
 * concrete class through the mapper and returns it cast to this type.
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

public abstract class ActivityGameSummaryBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarTabsBinding toolbarTabs;

  protected ActivityGameSummaryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarTabsBinding toolbarTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarTabs = toolbarTabs;
    // Registers the include as a child, so a rebind the include requests runs through this
    // binding.
    setContainedBinding(this.toolbarTabs);
  }

  @NonNull
  public static ActivityGameSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return (ActivityGameSummaryBinding)DataBindingUtil.inflate(inflater, R.layout.activity_game_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller has to add the returned root view
    // itself.
    return (ActivityGameSummaryBinding)DataBindingUtil.inflate(inflater, R.layout.activity_game_summary, null, false, component);
  }

  public static ActivityGameSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGameSummaryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view has to be the root of an activity_game_summary layout for the mapper to return a
    // binding of this type.
    return (ActivityGameSummaryBinding)ViewDataBinding.bind(component, view, R.layout.activity_game_summary);
  }
}
