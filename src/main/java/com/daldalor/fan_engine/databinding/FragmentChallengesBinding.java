/*
 * Declares typed handles for the challenges layout: an empty-state view, a list, and a nested
 * binding for an included sponsor cell. Static factories either inflate that layout or attach to a
 * view already inflated from it. Each factory that takes no component falls back to
 * DataBindingUtil's default component. The concrete subclass chosen for the layout supplies the
 * field values through the protected constructor.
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

public abstract class FragmentChallengesBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CellSponsorBinding sponsorView;

  protected FragmentChallengesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView,
      RecyclerView recyclerView,
      CellSponsorBinding sponsorView) {
    // _localFieldCount tells the base class how many observation slots to allocate. An included
    // binding needs one slot to be watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.sponsorView = sponsorView;
    // Registering the sponsor binding as contained makes its rebinds run through this parent
    // instead of being scheduled on their own.
    setContainedBinding(this.sponsorView);
  }

  @NonNull
  public static FragmentChallengesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChallengesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentChallengesBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_challenges, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent with attachToRoot false returns a detached root, and the caller must
    // add it to a container.
    return (FragmentChallengesBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_challenges, null, false, component);
  }

  public static FragmentChallengesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChallengesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects a view already inflated from fragment_challenges. The cast assumes the binding found
    // for that layout id is of this type.
    return (FragmentChallengesBinding)ViewDataBinding.bind(component, view, R.layout.fragment_challenges);
  }
}
