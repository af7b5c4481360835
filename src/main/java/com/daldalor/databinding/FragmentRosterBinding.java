/*
 * Exposes the fragment_roster layout's empty view, its LinearLayout roster container and the
 * included sponsor cell binding as final fields. Static factories either inflate
 * R.layout.fragment_roster or bind an existing view. Overloads without a DataBindingComponent use
 * DataBindingUtil's default one, and each result is cast to this abstract type.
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

public abstract class FragmentRosterBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout rosterLayout;

  @NonNull
  public final CellSponsorBinding sponsorView;

  protected FragmentRosterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView,
      LinearLayout rosterLayout,
      CellSponsorBinding sponsorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rosterLayout = rosterLayout;
    this.sponsorView = sponsorView;
    // Links the sponsor binding to this binding as its container, so the child's rebinds are
    // driven from here.
    setContainedBinding(this.sponsorView);
  }

  @NonNull
  public static FragmentRosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload; with attachToRoot true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentRosterBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_roster, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns the root view unattached.
    return (FragmentRosterBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_roster, null, false, component);
  }

  public static FragmentRosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRosterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Asks the library for the binding of a view already inflated with this layout id, then casts
    // it.
    return (FragmentRosterBinding)ViewDataBinding.bind(component, view, R.layout.fragment_roster);
  }
}
