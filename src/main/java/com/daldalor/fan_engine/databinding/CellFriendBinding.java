/*
 * Holds the views of the friend cell, which are a name text view plus the binding of the included
 * profile layout. Static factories inflate R.layout.cell_friend or bind an existing view of it,
 * and overloads without a component forward DataBindingUtil's default. The constructor stores both
 * fields and links the profile binding to this one, so the profile binding's rebind requests are
 * handled through this object.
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

public abstract class CellFriendBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final IncludeProfileBinding profileView;

  protected CellFriendBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView nameTextView,
      IncludeProfileBinding profileView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
    this.profileView = profileView;
    // This must run after profileView is assigned. It makes this binding the container of the
    // included one, so the included binding's requestRebind is routed up here.
    setContainedBinding(this.profileView);
  }

  @NonNull
  public static CellFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Returns the binding cast to this type; the inflated view is added to root only when
    // attachToRoot is true.
    return (CellFriendBinding)DataBindingUtil.inflate(inflater, R.layout.cell_friend, root, attachToRoot, component);
  }

  @NonNull
  public static CellFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (CellFriendBinding)DataBindingUtil.inflate(inflater, R.layout.cell_friend, null, false, component);
  }

  public static CellFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an already inflated cell_friend view; the cast fails with ClassCastException if the
    // binding made for it is of another type.
    return (CellFriendBinding)ViewDataBinding.bind(component, view, R.layout.cell_friend);
  }
}
