/*
 * Holds the ticket-quantity dialog's views: body text, a HorizontalPicker, a warning row with its
 * text, and bindings for the included title and buttons layouts. Static inflate and bind overloads
 * resolve R.layout.dialog_ticketing_quantity. The concrete subclass fills the fields once through
 * the protected constructor. Both included bindings are registered as contained at that point, so
 * this binding schedules their rebinds.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;
import com.wefika.horizontalpicker.HorizontalPicker;

public abstract class DialogTicketingQuantityBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final IncludeDialogButtonsBinding buttonLayout;

  @NonNull
  public final HorizontalPicker horizontalPicker;

  @NonNull
  public final IncludeDialogTitleBinding titleLayout;

  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final TextView warningTextView;

  /**
   * Two of these parameters are bindings of included layouts rather than views. The rest are views
   * found by id in the inflated tree.
   */
  protected DialogTicketingQuantityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView bodyTextView,
      IncludeDialogButtonsBinding buttonLayout,
      HorizontalPicker horizontalPicker,
      IncludeDialogTitleBinding titleLayout,
      LinearLayout warningLayout,
      TextView warningTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyTextView = bodyTextView;
    this.buttonLayout = buttonLayout;
    // Registers buttonLayout as a contained binding immediately after storing it, so its rebind
    // requests route through this binding.
    setContainedBinding(this.buttonLayout);
    this.horizontalPicker = horizontalPicker;
    this.titleLayout = titleLayout;
    // Same registration for the included title, which the subclass also invalidates, checks and
    // executes together with its own.
    setContainedBinding(this.titleLayout);
    this.warningLayout = warningLayout;
    this.warningTextView = warningTextView;
  }

  @NonNull
  public static DialogTicketingQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTicketingQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false the root view stays unattached, and root only provides layout
    // parameters.
    return (DialogTicketingQuantityBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_ticketing_quantity, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTicketingQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTicketingQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so no parent layout parameters apply and the caller attaches the
    // result.
    return (DialogTicketingQuantityBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_ticketing_quantity, null, false, component);
  }

  public static DialogTicketingQuantityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogTicketingQuantityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an already inflated dialog_ticketing_quantity view tree.
    return (DialogTicketingQuantityBinding)ViewDataBinding.bind(component, view, R.layout.dialog_ticketing_quantity);
  }
}
