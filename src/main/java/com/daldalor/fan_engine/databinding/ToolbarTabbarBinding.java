/*
 * Abstract binding for the toolbar_tabbar layout that exposes the toolbar and its five child views
 * as final fields. The static inflate and bind methods create or attach an instance through
 * DataBindingUtil. The overloads without a component argument pass the default component to their
 * component-taking forms, so every path goes through the R.layout.toolbar_tabbar id. The concrete
 * subclass supplies the views from the inflated hierarchy.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class ToolbarTabbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionOrder;

  @NonNull
  public final ImageView actionReward;

  @NonNull
  public final ImageView homeImageView;

  @NonNull
  public final TextView rewardBalance;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTextView;

  /**
   * Only a subclass can call this: it passes views already found in the inflated hierarchy, and
   * each field keeps that reference for the binding's lifetime.
   */
  protected ToolbarTabbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView actionOrder,
      ImageView actionReward,
      ImageView homeImageView,
      TextView rewardBalance,
      Toolbar toolbar,
      TextView toolbarTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionOrder = actionOrder;
    this.actionReward = actionReward;
    this.homeImageView = homeImageView;
    this.rewardBalance = rewardBalance;
    this.toolbar = toolbar;
    this.toolbarTextView = toolbarTextView;
  }

  @NonNull
  public static ToolbarTabbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarTabbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only because this layout id resolves to a ToolbarTabbarBinding; root and
    // attachToRoot behave as they do for LayoutInflater.inflate.
    return (ToolbarTabbarBinding)DataBindingUtil.inflate(inflater, R.layout.toolbar_tabbar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarTabbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so no parent layout params are applied and the caller must add the
    // root view to a hierarchy itself.
    return (ToolbarTabbarBinding)DataBindingUtil.inflate(inflater, R.layout.toolbar_tabbar, null, false, component);
  }

  public static ToolbarTabbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ToolbarTabbarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Attaches to a view that is already inflated instead of inflating one; the view must be the
    // root of a toolbar_tabbar layout for the cast to succeed.
    return (ToolbarTabbarBinding)ViewDataBinding.bind(component, view, R.layout.toolbar_tabbar);
  }
}
