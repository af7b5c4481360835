/*
 * Abstract binding type for the messaging date-time layout; its one TextView, dateTime, is set
 * once by the constructor. The inflate overloads create R.layout.include_messaging_datetime
 * through DataBindingUtil, and the bind overloads wrap a view that already exists. Each overload
 * without a component delegates to its sibling, passing DataBindingUtil.getDefaultComponent().
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class IncludeMessagingDatetimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTime;

  /**
   * _localFieldCount is passed on to ViewDataBinding; the Impl supplies 0.
   */
  protected IncludeMessagingDatetimeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView dateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTime = dateTime;
  }

  @NonNull
  public static IncludeMessagingDatetimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMessagingDatetimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on include_messaging_datetime being a data-binding layout of this type. With
    // attachToRoot true, the view is added to root.
    return (IncludeMessagingDatetimeBinding)DataBindingUtil.inflate(inflater, R.layout.include_messaging_datetime, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMessagingDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMessagingDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with false inflates the view detached, so no parent layout params apply.
    return (IncludeMessagingDatetimeBinding)DataBindingUtil.inflate(inflater, R.layout.include_messaging_datetime, null, false, component);
  }

  public static IncludeMessagingDatetimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeMessagingDatetimeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an already inflated view of this layout rather than creating one.
    return (IncludeMessagingDatetimeBinding)ViewDataBinding.bind(component, view, R.layout.include_messaging_datetime);
  }
}
