/*
 * Holds final references to the views of the activity_express_order_status layout that callers
 * reach by name: 25 plain views of five kinds and one included toolbar binding. Static factories
 * inflate that layout or bind an existing tree to it. All factories resolve through
 * DataBindingUtil or ViewDataBinding with R.layout.activity_express_order_status and cast the
 * result to this type. A subclass locates the views and passes them to the protected constructor,
 * which stores them and registers the toolbar as a contained binding.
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

public abstract class ActivityExpressOrderStatusBinding extends ViewDataBinding {
  /**
   * This is a LinearLayout, whereas confirmationNumber and confirmationNumberText below are
   * TextViews. The three names differ by only a few letters, so check the type before using one.
   */
  @NonNull
  public final LinearLayout confirmNumber;

  @NonNull
  public final TextView confirmationNumber;

  @NonNull
  public final TextView confirmationNumberText;

  /**
   * Declared as a RelativeLayout rather than a button widget, so click handling is attached to
   * this container.
   */
  @NonNull
  public final RelativeLayout contactButton;

  @NonNull
  public final TextView contactNumberTextView;

  @NonNull
  public final LinearLayout deliveryNoteLayout;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   * secondLine is the same.
   */
  @NonNull
  public final View firstLine;

  /**
   * A TextView, kept separate from the RelativeLayout newOrderButtonContainer. Each must be
   * addressed on its own.
   */
  @NonNull
  public final TextView newOrderButton;

  @NonNull
  public final RelativeLayout newOrderButtonContainer;

  @NonNull
  public final TextView notesForPickup;

  @NonNull
  public final TextView notesForPickupText;

  @NonNull
  public final TextView onTheWay;

  /**
   * The received, en-route and fulfilled entries each pair an ImageView with a TextView. The
   * received text field is named orderReceivedLabel, not following the ...TextView pattern.
   */
  @NonNull
  public final ImageView orderEnRouteImageView;

  @NonNull
  public final TextView orderEnRouteTextView;

  @NonNull
  public final ImageView orderFulfilledImageView;

  /**
   * One of six LinearLayout fields, alongside confirmNumber, deliveryNoteLayout,
   * orderNumberLayout, orderPayRelaxLayout and orderStatusImagesContainer.
   */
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

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * Twenty-six parameters in field order. Twelve are TextViews and six are LinearLayouts, so a
   * subclass passing two of the same type out of order would compile but swap views.
   */
  protected ActivityExpressOrderStatusBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout confirmNumber,
      TextView confirmationNumber,
      TextView confirmationNumberText,
      RelativeLayout contactButton,
      TextView contactNumberTextView,
      LinearLayout deliveryNoteLayout,
      View firstLine,
      TextView newOrderButton,
      RelativeLayout newOrderButtonContainer,
      TextView notesForPickup,
      TextView notesForPickupText,
      TextView onTheWay,
      ImageView orderEnRouteImageView,
      TextView orderEnRouteTextView,
      ImageView orderFulfilledImageView,
      LinearLayout orderFulfilledLayout,
      TextView orderFulfilledTextView,
      TextView orderNumberHeader,
      LinearLayout orderNumberLayout,
      TextView orderNumberTextView,
      LinearLayout orderPayRelaxLayout,
      ImageView orderReceivedImageView,
      TextView orderReceivedLabel,
      LinearLayout orderStatusImagesContainer,
      View secondLine,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmNumber = confirmNumber;
    this.confirmationNumber = confirmationNumber;
    this.confirmationNumberText = confirmationNumberText;
    this.contactButton = contactButton;
    this.contactNumberTextView = contactNumberTextView;
    this.deliveryNoteLayout = deliveryNoteLayout;
    this.firstLine = firstLine;
    this.newOrderButton = newOrderButton;
    this.newOrderButtonContainer = newOrderButtonContainer;
    this.notesForPickup = notesForPickup;
    this.notesForPickupText = notesForPickupText;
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
    // The toolbar is the only nested binding, so it is the only one linked. The other 25 fields
    // are ordinary views.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityExpressOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExpressOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true and root is non-null, the new tree is added to root. Otherwise
    // root only supplies layout parameters.
    return (ActivityExpressOrderStatusBinding)DataBindingUtil.inflate(inflater, R.layout.activity_express_order_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpressOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExpressOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Always inflates detached, with no parent layout parameters.
    return (ActivityExpressOrderStatusBinding)DataBindingUtil.inflate(inflater, R.layout.activity_express_order_status, null, false, component);
  }

  public static ActivityExpressOrderStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExpressOrderStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects an existing activity_express_order_status tree and inflates nothing.
    return (ActivityExpressOrderStatusBinding)ViewDataBinding.bind(component, view, R.layout.activity_express_order_status);
  }
}
