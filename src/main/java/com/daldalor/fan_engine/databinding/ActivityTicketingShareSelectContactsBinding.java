/*
 * Declares typed references to the views of the select-contacts layout: an empty-state view, a
 * text view, a recycler list, a search field and the included toolbar binding. It also declares
 * the static entry points that inflate that layout or attach to a view tree already built from it.
 * Each overload without a component passes DataBindingUtil's default component to the matching
 * overload that takes one. Every path therefore ends in one DataBindingUtil or ViewDataBinding
 * call with R.layout.activity_ticketing_share_select_contacts.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.EmptyView;

/**
 * The class is abstract, so instances come from the subclass that the inflate and bind calls
 * return; every field is final and set once in the constructor.
 */
public abstract class ActivityTicketingShareSelectContactsBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView purchasedTicketsTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  protected ActivityTicketingShareSelectContactsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView,
      TextView purchasedTicketsTextView,
      RecyclerView recyclerView,
      EditText searchEditText,
      IncludeToolbarBinding toolbar) {
    // _localFieldCount tells the base class how many observed objects the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.purchasedTicketsTextView = purchasedTicketsTextView;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.toolbar = toolbar;
    // Links the included toolbar binding to this one as its container; it must follow the
    // assignment above because it reads this.toolbar.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityTicketingShareSelectContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTicketingShareSelectContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters and the views are not added
    // to it.
    return (ActivityTicketingShareSelectContactsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ticketing_share_select_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTicketingShareSelectContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTicketingShareSelectContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attach false returns a detached tree that has no parent layout parameters
    // applied.
    return (ActivityTicketingShareSelectContactsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ticketing_share_select_contacts, null, false, component);
  }

  public static ActivityTicketingShareSelectContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTicketingShareSelectContactsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (ActivityTicketingShareSelectContactsBinding)ViewDataBinding.bind(component, view, R.layout.activity_ticketing_share_select_contacts);
  }
}
