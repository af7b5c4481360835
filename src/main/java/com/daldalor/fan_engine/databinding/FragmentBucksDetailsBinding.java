/*
 * Wraps the fragment_bucks_details layout, whose only exposed view is a RecyclerView held in a
 * final field. The static inflate overloads build the tree from the layout, and bind wraps an
 * existing one. Every overload ends by passing R.layout.fragment_bucks_details to the data binding
 * library and casting the result to this type.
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

public abstract class FragmentBucksDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView detailsRecyclerView;

  /**
   * Takes a single view. The subclass supplies it from its one mapped array slot.
   */
  protected FragmentBucksDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView detailsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsRecyclerView = detailsRecyclerView;
  }

  @NonNull
  public static FragmentBucksDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component, which is null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBucksDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Unless attachToRoot is true, root only provides layout params, and the tree is returned
    // unattached.
    return (FragmentBucksDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_bucks_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBucksDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBucksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller is responsible for attaching the returned root.
    return (FragmentBucksDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_bucks_details, null, false, component);
  }

  public static FragmentBucksDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBucksDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects a view inflated from fragment_bucks_details, so that detailsRecyclerView can be
    // found by id.
    return (FragmentBucksDetailsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_bucks_details);
  }
}
