/*
 * Typed view holder for the table-service order-status screen. Its fields expose the order-status
 * images and texts, the order number, the contact and new-order buttons, and two included
 * bindings: the table-and-name set and the toolbar. The protected constructor stores each
 * reference it is given and registers both includes as contained bindings. The static inflate and
 * bind factories all load activity_table_service_order_status through DataBindingUtil. Overloads
 * without a component use the default component and pass on to the overloads that take one.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class ActivityTableServiceOrderStatusBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contactButton;

  @NonNull
  public final TextView contactNumberTextView;

  @NonNull
  public final View firstLine;

  /**
   * A child binding object rather than a view. The constructor registers it with
   * setContainedBinding right after storing it.
   */
  @NonNull
  public final IncludeTableAndNameSetBinding nameTableSet;

  @NonNull
  public final TextView newOrderButton;

  @NonNull
  public final RelativeLayout newOrderButtonContainer;

  @NonNull
  public final TextView onTheWay;

  @NonNull
  public final ImageView orderEnRouteImageView;

  @NonNull
  public final TextView orderEnRouteTextView;

  @NonNull
  public final ImageView orderFulfilledImageView;

  @NonNull
  public final LinearLayout orderFulfilledLayout;

  @NonNull
  public final TextView orderFulfilledTextView;

  @NonNull
  public final TextView orderNumberHeader;

  @NonNull
  public final LinearLayout orderNumberLayout;

  @NonNull
  public final TextView orderNumberTextView;

  @NonNull
  public final LinearLayout orderPayRelaxLayout;

  @NonNull
  public final ImageView orderReceivedImageView;

  @NonNull
  public final TextView orderReceivedLabel;

  @NonNull
  public final LinearLayout orderStatusImagesContainer;

  @NonNull
  public final View secondLine;

  /**
   * Also a child binding, registered as the constructor's last step.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * _localFieldCount goes to the base class as the number of observed fields. The view parameters
   * come alphabetically by field name, from contactButton to toolbar, so any caller must pass them
   * in exactly that order.
   */
  protected ActivityTableServiceOrderStatusBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contactButton, TextView contactNumberTextView,
      View firstLine, IncludeTableAndNameSetBinding nameTableSet, TextView newOrderButton,
      RelativeLayout newOrderButtonContainer, TextView onTheWay, ImageView orderEnRouteImageView,
      TextView orderEnRouteTextView, ImageView orderFulfilledImageView,
      LinearLayout orderFulfilledLayout, TextView orderFulfilledTextView,
      TextView orderNumberHeader, LinearLayout orderNumberLayout, TextView orderNumberTextView,
      LinearLayout orderPayRelaxLayout, ImageView orderReceivedImageView,
      TextView orderReceivedLabel, LinearLayout orderStatusImagesContainer, View secondLine,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactButton = contactButton;
    this.contactNumberTextView = contactNumberTextView;
    this.firstLine = firstLine;
    this.nameTableSet = nameTableSet;
    // Registering the child ties its rebinds to this binding. It must come after the field is
    // assigned, because it reads this.nameTableSet.
    setContainedBinding(this.nameTableSet);
    this.newOrderButton = newOrderButton;
    this.newOrderButtonContainer = newOrderButtonContainer;
    this.onTheWay = onTheWay;
    this.orderEnRouteImageView = orderEnRouteImageView;
    this.orderEnRouteTextView = orderEnRouteTextView;
    this.orderFulfilledImageView = orderFulfilledImageView;
    this.orderFulfilledLayout = orderFulfilledLayout;
    this.orderFulfilledTextView = orderFulfilledTextView;
    this.orderNumberHeader = orderNumberHeader;
    this.orderNumberLayout = orderNumberLayout;
    this.orderNumberTextView = orderNumberTextView;
    this.orderPayRelaxLayout = orderPayRelaxLayout;
    this.orderReceivedImageView = orderReceivedImageView;
    this.orderReceivedLabel = orderReceivedLabel;
    this.orderStatusImagesContainer = orderStatusImagesContainer;
    this.secondLine = secondLine;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityTableServiceOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTableServiceOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the new tree is added to root. With false, root only supplies
    // layout parameters.
    return (ActivityTableServiceOrderStatusBinding) DataBindingUtil.inflate(inflater, R.layout.activity_table_service_order_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTableServiceOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTableServiceOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and with attachToRoot false, so the caller must attach the
    // returned root itself.
    return (ActivityTableServiceOrderStatusBinding) DataBindingUtil.inflate(inflater, R.layout.activity_table_service_order_status, null, false, component);
  }

  public static ActivityTableServiceOrderStatusBinding bind(@NonNull View view) {
    // Uses the default component and passes on to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTableServiceOrderStatusBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from this screen's layout.
    return (ActivityTableServiceOrderStatusBinding)bind(component, view, R.layout.activity_table_service_order_status);
  }
}
