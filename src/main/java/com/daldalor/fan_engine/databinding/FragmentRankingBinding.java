/*
 * Declares the typed holder for the ranking layout: an empty view, a list, and two included
 * bindings for the sponsor cell and the top-three block. The constructor stores all four. It then
 * registers each included binding as contained by this one, so rebinds of the children are tied to
 * this parent. The static `inflate` and `bind` overloads create or look up the binding for
 * `R.layout.fragment_ranking`. Those without a component pass
 * `DataBindingUtil.getDefaultComponent()` to their fuller forms.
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
import com.daldalor.fan_engine.views.EmptyView;

public abstract class FragmentRankingBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CellSponsorBinding sponsorView;

  @NonNull
  public final IncludeRankingTop3Binding top3Layout;

  /**
   * The subclass supplies `_localFieldCount` and the already-built child bindings. Children must
   * be passed in before `setContainedBinding` is called on them.
   */
  protected FragmentRankingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView,
      RecyclerView recyclerView,
      CellSponsorBinding sponsorView,
      IncludeRankingTop3Binding top3Layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.sponsorView = sponsorView;
    // This records this binding as the container of the sponsor binding, so a rebind the child
    // requests is routed through this parent.
    setContainedBinding(this.sponsorView);
    this.top3Layout = top3Layout;
    // The top-three binding is registered the same way. Each child needs its own call; without it,
    // that child's changes would not be tied to this parent.
    setContainedBinding(this.top3Layout);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The parent and `attachToRoot` decide whether the ranking view is added to `root` or only
    // sized against it.
    return (FragmentRankingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and `false` return a view the caller must attach.
    return (FragmentRankingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_ranking, null, false, component);
  }

  public static FragmentRankingBinding bind(@NonNull View view) {
    // This delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // `view` must come from `fragment_ranking` for the cast to hold.
    return (FragmentRankingBinding)ViewDataBinding.bind(component, view, R.layout.fragment_ranking);
  }
}
