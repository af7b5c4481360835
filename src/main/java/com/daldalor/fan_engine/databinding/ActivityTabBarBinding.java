/*
 * Binds the tab bar layout, which holds a bottom navigation view, a FrameLayout named
 * fragmentHolder and an included toolbar exposed as its own binding. The constructor registers
 * that toolbar binding as a child so that its rebinding follows this one. The static inflate and
 * bind overloads build or wrap the activity_tab_bar view tree, and they use DataBindingUtil's
 * default component when none is given.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityTabBarBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final FrameLayout fragmentHolder;

  /**
   * toolbar is a ToolbarTabbarBinding, so its inner views are reached through that binding rather
   * than found by id here.
   */
  @NonNull
  public final ToolbarTabbarBinding toolbar;

  protected ActivityTabBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavView, FrameLayout fragmentHolder, ToolbarTabbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavView = bottomNavView;
    this.fragmentHolder = fragmentHolder;
    this.toolbar = toolbar;
    // setContainedBinding makes this binding the toolbar binding's parent, so a rebind that the
    // toolbar requests is run from this binding.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityTabBarBinding)androidx.databinding.DataBindingUtil.<ActivityTabBarBinding>inflate(inflater, R.layout.activity_tab_bar, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new tree is added to root at once; with false, a given root only
    // supplies layout params for the new root view.
    return (ActivityTabBarBinding)androidx.databinding.DataBindingUtil.<ActivityTabBarBinding>inflate(inflater, R.layout.activity_tab_bar, root, attachToRoot, bindingComponent);
  }

  public static ActivityTabBarBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTabBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityTabBarBinding)bind(bindingComponent, view, R.layout.activity_tab_bar);
  }
}
