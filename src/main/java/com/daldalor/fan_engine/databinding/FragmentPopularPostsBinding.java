/*
 * Provides typed references for the popular posts layout: an empty-state view, a GridView of
 * posts, and the included sponsor cell's binding. Static factories either inflate
 * fragment_popular_posts or bind to a view already inflated from it. Factories without a component
 * use DataBindingUtil's default. The protected constructor stores what the subclass passes and
 * registers the sponsor binding as contained.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.EmptyView;

public abstract class FragmentPopularPostsBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final GridView recentPostsGridView;

  @NonNull
  public final CellSponsorBinding sponsorView;

  protected FragmentPopularPostsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView,
      GridView recentPostsGridView,
      CellSponsorBinding sponsorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recentPostsGridView = recentPostsGridView;
    this.sponsorView = sponsorView;
    // Without this registration, the sponsor binding would schedule its own rebinds instead of
    // running from this binding's pass.
    setContainedBinding(this.sponsorView);
  }

  @NonNull
  public static FragmentPopularPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPopularPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the new tree is added to root. The returned object is still the
    // binding, not root.
    return (FragmentPopularPostsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_popular_posts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopularPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPopularPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller must attach the returned root.
    return (FragmentPopularPostsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_popular_posts, null, false, component);
  }

  public static FragmentPopularPostsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPopularPostsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from fragment_popular_posts for the cast to succeed.
    return (FragmentPopularPostsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_popular_posts);
  }
}
