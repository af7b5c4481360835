/*
 * Declares the binding type for the loading-more cell layout, which exposes no views beyond its
 * root. The inflate and bind overloads pass R.layout.cell_messaging_loading_more to
 * DataBindingUtil or ViewDataBinding. When no DataBindingComponent is given, they use the default
 * one, and they cast the result to this type.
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

public abstract class CellMessagingLoadingMoreBinding extends ViewDataBinding {
  protected CellMessagingLoadingMoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    // Only the root and the observed-field count are forwarded; this type has no view fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CellMessagingLoadingMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellMessagingLoadingMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the new view is added to root. The cast relies on the layout
    // yielding this binding type.
    return (CellMessagingLoadingMoreBinding)DataBindingUtil.inflate(inflater, R.layout.cell_messaging_loading_more, root, attachToRoot, component);
  }

  @NonNull
  public static CellMessagingLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellMessagingLoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root's layout_ attributes are not applied as LayoutParams.
    return (CellMessagingLoadingMoreBinding)DataBindingUtil.inflate(inflater, R.layout.cell_messaging_loading_more, null, false, component);
  }

  public static CellMessagingLoadingMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellMessagingLoadingMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout.
    return (CellMessagingLoadingMoreBinding)ViewDataBinding.bind(component, view, R.layout.cell_messaging_loading_more);
  }
}
