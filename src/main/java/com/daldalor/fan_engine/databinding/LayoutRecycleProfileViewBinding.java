/*
 * Gives typed access to the layout_recycle_profile_view layout, whose one exposed child is a
 * ProfileView. Callers get an instance in one of two ways: the inflate overloads build a new view
 * tree, and bind attaches to a view that is already inflated. Each path passes the layout id to
 * the data binding library and casts the result to this type. Overloads without a
 * DataBindingComponent fill in DataBindingUtil's default component, so both forms end in the same
 * library call.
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

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.ProfileView;

public abstract class LayoutRecycleProfileViewBinding extends ViewDataBinding {
  /**
   * Child view with id profileView, stored once in the constructor and never reassigned.
   */
  @NonNull
  public final ProfileView profileView;

  protected LayoutRecycleProfileViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ProfileView profileView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileView = profileView;
  }

  @NonNull
  public static LayoutRecycleProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecycleProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (LayoutRecycleProfileViewBinding)DataBindingUtil.inflate(inflater, R.layout.layout_recycle_profile_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecycleProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecycleProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the inflated root stays detached, and the caller must
    // add it to a view hierarchy itself.
    return (LayoutRecycleProfileViewBinding)DataBindingUtil.inflate(inflater, R.layout.layout_recycle_profile_view, null, false, component);
  }

  public static LayoutRecycleProfileViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRecycleProfileViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (LayoutRecycleProfileViewBinding)ViewDataBinding.bind(component, view, R.layout.layout_recycle_profile_view);
  }
}
