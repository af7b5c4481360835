/*
 * Abstract binding type for the messaging-status layout, exposing the connectingLayout
 * LinearLayout set once by the constructor. The inflate overloads create
 * R.layout.include_messaging_status through DataBindingUtil, and the bind overloads wrap a view
 * that already exists. Each overload without a component delegates to its sibling, passing
 * DataBindingUtil.getDefaultComponent().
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

import com.daldalor.fan_engine.R;

public abstract class IncludeMessagingStatusBinding extends ViewDataBinding {
  /**
   * In the Impl this is slot 1, a child of the layout's root, not the root itself.
   */
  @NonNull
  public final LinearLayout connectingLayout;

  /**
   * _localFieldCount goes to ViewDataBinding; the Impl passes 0.
   */
  protected IncludeMessagingStatusBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout connectingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectingLayout = connectingLayout;
  }

  @NonNull
  public static IncludeMessagingStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMessagingStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on include_messaging_status being a data-binding layout of this type. With
    // attachToRoot true, the view is added to root.
    return (IncludeMessagingStatusBinding)DataBindingUtil.inflate(inflater, R.layout.include_messaging_status, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMessagingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMessagingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false inflate the view detached, so no parent layout params apply.
    return (IncludeMessagingStatusBinding)DataBindingUtil.inflate(inflater, R.layout.include_messaging_status, null, false, component);
  }

  public static IncludeMessagingStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeMessagingStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an already inflated view of this layout instead of inflating another.
    return (IncludeMessagingStatusBinding)ViewDataBinding.bind(component, view, R.layout.include_messaging_status);
  }
}
