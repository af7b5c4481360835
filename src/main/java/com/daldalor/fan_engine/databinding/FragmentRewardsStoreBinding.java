/*
 * Declares the typed holder for the rewards-store layout: a bottom order bar, an empty view, an
 * open-order notification row and a list, each stored by the constructor. The static `inflate`
 * overloads create `R.layout.fragment_rewards_store` through `DataBindingUtil`. The `bind`
 * overloads wrap an existing view. Overloads without a component use
 * `DataBindingUtil.getDefaultComponent()` and pass it to their fuller forms. No included bindings
 * are declared, so the constructor registers no contained binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.BottomPlaceOrderLayout;
import com.daldalor.fan_engine.views.EmptyView;

public abstract class FragmentRewardsStoreBinding extends ViewDataBinding {
  @NonNull
  public final BottomPlaceOrderLayout bottomBarContainer;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout openOrderNotificationLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes the views in this parameter order. Callers map them by array slot, which
   * differs from the field order.
   */
  protected FragmentRewardsStoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      BottomPlaceOrderLayout bottomBarContainer,
      EmptyView emptyView,
      LinearLayout openOrderNotificationLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarContainer = bottomBarContainer;
    this.emptyView = emptyView;
    this.openOrderNotificationLayout = openOrderNotificationLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentRewardsStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRewardsStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The parent and `attachToRoot` decide whether the store view joins `root` immediately.
    return (FragmentRewardsStoreBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_rewards_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardsStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRewardsStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and `false` return an unattached view.
    return (FragmentRewardsStoreBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_rewards_store, null, false, component);
  }

  public static FragmentRewardsStoreBinding bind(@NonNull View view) {
    // This delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRewardsStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // `view` is expected to come from `fragment_rewards_store` for the cast to hold.
    return (FragmentRewardsStoreBinding)ViewDataBinding.bind(component, view, R.layout.fragment_rewards_store);
  }
}
