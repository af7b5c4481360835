/*
 * Gives typed access to the fan stream layout: an empty-state view, a tooltip TextView for new
 * posts, a list, and the included sponsor cell's binding. Static factories either inflate the
 * layout or bind to a view already inflated from it. Overloads without a component delegate to the
 * ones that take a component, passing DataBindingUtil's default. The subclass built for the layout
 * fills the fields through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.EmptyView;

public abstract class FragmentFanStreamBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView newPostsTooltip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CellSponsorBinding sponsorView;

  protected FragmentFanStreamBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView,
      TextView newPostsTooltip,
      RecyclerView recyclerView,
      CellSponsorBinding sponsorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.newPostsTooltip = newPostsTooltip;
    this.recyclerView = recyclerView;
    this.sponsorView = sponsorView;
    // Marks the sponsor binding as owned by this one, so its rebinds run from this binding's pass.
    setContainedBinding(this.sponsorView);
  }

  @NonNull
  public static FragmentFanStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFanStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tree is added to root. The value returned is still this
    // binding, not root.
    return (FragmentFanStreamBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_fan_stream, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFanStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFanStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return (FragmentFanStreamBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_fan_stream, null, false, component);
  }

  public static FragmentFanStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFanStreamBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Requires a view inflated from fragment_fan_stream. The cast assumes the binding registered
    // for that layout is of this type.
    return (FragmentFanStreamBinding)ViewDataBinding.bind(component, view, R.layout.fragment_fan_stream);
  }
}
