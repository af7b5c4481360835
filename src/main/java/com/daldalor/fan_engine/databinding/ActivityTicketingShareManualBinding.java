/*
 * Gives typed access to the activity_ticketing_share_manual layout: a purchased-tickets text view
 * and three included bindings, a primary-color button, an edit field and a toolbar. Instances come
 * from inflating that layout or from binding a view already inflated from it. Each included
 * binding is made contained, so its rebind requests are forwarded to this binding.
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

public abstract class ActivityTicketingShareManualBinding extends ViewDataBinding {
  @NonNull
  public final IncludePrimaryColorButtonBinding nextButton;

  @NonNull
  public final TextView purchasedTicketsTextView;

  @NonNull
  public final IncludeEditFieldBinding recipientEditField;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * Fields are set in parameter order, and each included binding is marked contained right after
   * its own assignment because setContainedBinding reads the field; the text view is stored
   * without that step.
   */
  protected ActivityTicketingShareManualBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludePrimaryColorButtonBinding nextButton,
      TextView purchasedTicketsTextView,
      IncludeEditFieldBinding recipientEditField,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    setContainedBinding(this.nextButton);
    this.purchasedTicketsTextView = purchasedTicketsTextView;
    this.recipientEditField = recipientEditField;
    setContainedBinding(this.recipientEditField);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityTicketingShareManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on DataBindingUtil returning the binding class for
   * activity_ticketing_share_manual.
   */
  @NonNull
  public static ActivityTicketingShareManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityTicketingShareManualBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ticketing_share_manual, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTicketingShareManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent, the layout params declared on the root in the layout file are not applied
   * until the root is added to a container.
   */
  @NonNull
  public static ActivityTicketingShareManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityTicketingShareManualBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ticketing_share_manual, null, false, component);
  }

  public static ActivityTicketingShareManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the given component, which may be null, to bind a view already inflated from this layout.
   */
  public static ActivityTicketingShareManualBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityTicketingShareManualBinding)ViewDataBinding.bind(component, view, R.layout.activity_ticketing_share_manual);
  }
}
