/*
 * Exposes the views of the fragment_news layout as final fields and offers static factories that
 * either inflate that layout or attach to an already inflated view. Every inflate and bind
 * overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.fragment_news,
 * using the default DataBindingComponent when none is given, and casts the result to this abstract
 * type. The included sponsor cell is held as its own binding and tied to this one at construction.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.R;
import com.daldalor.fan_engine.databinding.CellSponsorBinding;
import com.daldalor.fan_engine.views.EmptyView;

public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView newsRecyclerView;

  @NonNull
  public final CellSponsorBinding sponsorView;

  protected FragmentNewsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView,
      RecyclerView newsRecyclerView,
      CellSponsorBinding sponsorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.newsRecyclerView = newsRecyclerView;
    this.sponsorView = sponsorView;
    // Registers the included binding as contained in this one, so its rebind requests are routed
    // through this parent instead of running on their own.
    setContainedBinding(this.sponsorView);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentNewsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent with attachToRoot false, so the inflated view comes back detached and
    // the caller must add it.
    return (FragmentNewsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_news, null, false, component);
  }

  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Uses the given component, which may be null, and casts the binding the library creates for
    // this layout id.
    return (FragmentNewsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_news);
  }
}
