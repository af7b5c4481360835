/*
 * Gives typed access to the views of the dialog_filter layout: a recycler view plus two included
 * sub-layouts, a title and a button row, each exposed as its own binding object. The inflate
 * overloads build a new view tree from the layout, and the bind overloads wrap a view tree that
 * already exists. Overloads that take no component pass DataBindingUtil's default component. A
 * concrete subclass finds the views and hands them to the protected constructor.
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

public abstract class DialogFilterBinding extends ViewDataBinding {
  @NonNull
  public final IncludeDialogButtonsBinding buttonLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeDialogTitleBinding titleLayout;

  /**
   * Registering the two included bindings with setContainedBinding ties them to this binding, so
   * lifecycle and rebind work can reach them through it; recyclerView is a plain view and needs no
   * such step.
   */
  protected DialogFilterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeDialogButtonsBinding buttonLayout,
      RecyclerView recyclerView,
      IncludeDialogTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    setContainedBinding(this.buttonLayout);
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes the binding created for R.layout.dialog_filter is a DialogFilterBinding;
    // with attachToRoot false, root may supply layout params but the new view is not added to it.
    return (DialogFilterBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent and false means the returned root view is detached; the caller must
    // add binding.getRoot() to a container or dialog itself.
    return (DialogFilterBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_filter, null, false, component);
  }

  public static DialogFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated dialog_filter layout, or the cast to
    // DialogFilterBinding does not hold.
    return (DialogFilterBinding)ViewDataBinding.bind(component, view, R.layout.dialog_filter);
  }
}
