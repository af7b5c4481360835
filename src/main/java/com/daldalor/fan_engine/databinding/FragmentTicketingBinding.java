/*
 * Binds the fragment_ticketing layout and exposes a ViewPager and the binding of an included tab
 * layout as final fields. A new tree is built through the inflate overloads, while an existing
 * root view is wrapped through the bind overloads. Overloads that take no component argument use
 * DataBindingUtil's default component. The subclass passes in both fields, and the constructor
 * registers the included binding so that it belongs to this binding.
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
import androidx.viewpager.widget.ViewPager;

import com.daldalor.fan_engine.R;

public abstract class FragmentTicketingBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager tabPager;

  @NonNull
  public final IncludeTabLayout1Binding ticketingBrowseTabLayout;

  protected FragmentTicketingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ViewPager tabPager,
      IncludeTabLayout1Binding ticketingBrowseTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabPager = tabPager;
    this.ticketingBrowseTabLayout = ticketingBrowseTabLayout;
    // The included tab-layout binding now sends its rebind requests through this binding.
    setContainedBinding(this.ticketingBrowseTabLayout);
  }

  @NonNull
  public static FragmentTicketingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTicketingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The result is cast to this type because fragment_ticketing maps to it. If attachToRoot is
    // false, root is used only for layout parameters.
    return (FragmentTicketingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_ticketing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTicketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTicketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Produces a detached tree: there is no parent, and the caller attaches the root view.
    return (FragmentTicketingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_ticketing, null, false, component);
  }

  public static FragmentTicketingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTicketingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a fragment_ticketing tree for the lookup to return this binding
    // type.
    return (FragmentTicketingBinding)ViewDataBinding.bind(component, view, R.layout.fragment_ticketing);
  }
}
