/*
 * Abstract binding type for the standings fragment layout. It holds the emptyView, sponsor and
 * standingsLayout references that a subclass supplies, and offers static inflate and bind
 * factories that resolve R.layout.fragment_standings through DataBindingUtil. The factories
 * without a component argument only add DataBindingUtil's default component and delegate to the
 * overloads that take one.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.R;
import com.daldalor.fan_engine.databinding.CellSponsorBinding;
import com.daldalor.fan_engine.views.EmptyView;

public abstract class FragmentStandingsBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final CellSponsorBinding sponsorView;

  @NonNull
  public final LinearLayout standingsLayout;

  protected FragmentStandingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, CellSponsorBinding sponsorView, LinearLayout standingsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.sponsorView = sponsorView;
    // Makes this binding the container of the sponsor binding, so a rebind requested by the
    // included layout is passed up to this one.
    setContainedBinding(this.sponsorView);
    this.standingsLayout = standingsLayout;
  }

  @NonNull
  public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes fragment_standings maps to a subclass of this type.
    return (FragmentStandingsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_standings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return (FragmentStandingsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_standings, null, false, component);
  }

  public static FragmentStandingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentStandingsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from fragment_standings instead of inflating a new one.
    return (FragmentStandingsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_standings);
  }
}
