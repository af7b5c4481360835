/*
 * Gives typed access to the activity_ticketing_share layout: a purchased-tickets text view plus
 * three included bindings, a toolbar and two buttons built from the same light-gray button layout.
 * Instances are created by inflating the layout or by binding an existing view. Every included
 * binding is registered as contained, so its rebind requests reach this binding.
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

import com.daldalor.fan_engine.R;

public abstract class ActivityTicketingShareBinding extends ViewDataBinding {
  /**
   * addContactButton and selectContactsButton share a binding type, so only the order of the
   * constructor arguments tells them apart.
   */
  @NonNull
  public final IncludeLightGrayButtonBinding addContactButton;

  @NonNull
  public final TextView purchasedTicketsTextView;

  @NonNull
  public final IncludeLightGrayButtonBinding selectContactsButton;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * Each included binding is assigned and then marked contained before the next field is set; the
   * plain text view needs no such step.
   */
  protected ActivityTicketingShareBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeLightGrayButtonBinding addContactButton,
      TextView purchasedTicketsTextView,
      IncludeLightGrayButtonBinding selectContactsButton,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContactButton = addContactButton;
    setContainedBinding(this.addContactButton);
    this.purchasedTicketsTextView = purchasedTicketsTextView;
    this.selectContactsButton = selectContactsButton;
    setContainedBinding(this.selectContactsButton);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityTicketingShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on DataBindingUtil returning the binding class for activity_ticketing_share.
   */
  @NonNull
  public static ActivityTicketingShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityTicketingShareBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ticketing_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTicketingShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTicketingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityTicketingShareBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ticketing_share, null, false, component);
  }

  public static ActivityTicketingShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from activity_ticketing_share rather than inflating a new one.
   */
  public static ActivityTicketingShareBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityTicketingShareBinding)ViewDataBinding.bind(component, view, R.layout.activity_ticketing_share);
  }
}
