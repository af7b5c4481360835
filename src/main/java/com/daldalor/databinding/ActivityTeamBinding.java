/*
 * Declares the team screen's binding type. It exposes the included tab toolbar's binding as a
 * field and offers static inflate and bind methods for the activity_team layout. Overloads missing
 * a component pass DataBindingUtil's default component. All of them end in DataBindingUtil.inflate
 * or ViewDataBinding.bind, which chooses the concrete class through the mapper and returns it cast
 * to this type.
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

public abstract class ActivityTeamBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarTabsBinding toolbarTabs;

  protected ActivityTeamBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarTabsBinding toolbarTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarTabs = toolbarTabs;
    // Sets this binding as the include's parent, so the include's rebinds run through this one.
    setContainedBinding(this.toolbarTabs);
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root gives layout parameters; the view is added to root only when attachToRoot is true.
    return (ActivityTeamBinding)DataBindingUtil.inflate(inflater, R.layout.activity_team, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached and without a parent; the caller adds the returned root view.
    return (ActivityTeamBinding)DataBindingUtil.inflate(inflater, R.layout.activity_team, null, false, component);
  }

  public static ActivityTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects the root view of an activity_team layout, for which the mapper returns this type.
    return (ActivityTeamBinding)ViewDataBinding.bind(component, view, R.layout.activity_team);
  }
}
