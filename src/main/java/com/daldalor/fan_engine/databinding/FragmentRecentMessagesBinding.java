/*
 * Declares the typed holder for the recent-messages layout, exposing its list and empty view as
 * final fields supplied by the subclass. The `inflate` overloads create
 * `R.layout.fragment_recent_messages` through `DataBindingUtil`, attached to a parent or detached.
 * The `bind` overloads attach a binding to a view that already exists. Each overload that takes no
 * component passes `DataBindingUtil.getDefaultComponent()` to the fuller one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.EmptyView;

public abstract class FragmentRecentMessagesBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * `_localFieldCount` comes from the subclass; the two views are stored unchanged.
   */
  protected FragmentRecentMessagesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentRecentMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecentMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // `attachToRoot` decides whether the inflated view is added to `root`.
    return (FragmentRecentMessagesBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_recent_messages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and `false` produce a view the caller must place in a hierarchy.
    return (FragmentRecentMessagesBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_recent_messages, null, false, component);
  }

  public static FragmentRecentMessagesBinding bind(@NonNull View view) {
    // This delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRecentMessagesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // This binds a view inflated from `fragment_recent_messages`; the cast depends on that
    // layout's binding type.
    return (FragmentRecentMessagesBinding)ViewDataBinding.bind(component, view, R.layout.fragment_recent_messages);
  }
}
