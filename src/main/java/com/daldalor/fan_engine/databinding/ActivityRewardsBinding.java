/*
 * Declares typed view handles for the rewards layout and static ways to get them. The layout is a
 * drawer root plus an included toolbar-with-tabs binding. The inflate overloads create the layout,
 * and the bind overloads attach to a view already inflated from it. Each overload without a
 * component argument passes DataBindingUtil's default component, and a subclass fills the fields
 * through the protected constructor.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.daldalor.fan_engine.R;

public abstract class ActivityRewardsBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final IncludeToolbarTabsBinding toolbarTabs;

  protected ActivityRewardsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, IncludeToolbarTabsBinding toolbarTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.toolbarTabs = toolbarTabs;
    // Linking the include as contained makes this binding its parent, so the include's rebinds are
    // driven from here.
    setContainedBinding(this.toolbarTabs);
  }

  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new layout is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityRewardsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent nothing is attached, so the caller must add the returned binding's root view
    // itself.
    return (ActivityRewardsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_rewards, null, false, component);
  }

  public static ActivityRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRewardsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from activity_rewards; the layout id tells the
    // library which binding to build.
    return (ActivityRewardsBinding)bind(component, view, R.layout.activity_rewards);
  }
}
