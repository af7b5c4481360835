/*
 * Declares the typed view holder for the ticketing-filter dialog layout. It exposes a horizontal
 * picker, a handicap row with its check box, a delivery-method text view, and the included title
 * and button layouts as their own bindings. Static factories inflate the layout or attach to an
 * existing view through DataBindingUtil, which creates the concrete subclass that fills these
 * fields.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;
import com.wefika.horizontalpicker.HorizontalPicker;

public abstract class DialogTicketingFilterBinding extends ViewDataBinding {
  @NonNull
  public final IncludeDialogButtonsBinding buttonLayout;

  @NonNull
  public final TextView deliveryMethodMobileOnly;

  @NonNull
  public final LinearLayout handicapButton;

  @NonNull
  public final CheckBox handicapCheckBox;

  @NonNull
  public final HorizontalPicker horizontalPicker;

  @NonNull
  public final IncludeDialogTitleBinding titleLayout;

  /**
   * Called by the subclass with views already resolved. The two included bindings are registered
   * as contained, so their pending work runs through this outer binding.
   */
  protected DialogTicketingFilterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, IncludeDialogButtonsBinding buttonLayout,
      TextView deliveryMethodMobileOnly, LinearLayout handicapButton, CheckBox handicapCheckBox,
      HorizontalPicker horizontalPicker, IncludeDialogTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    setContainedBinding(this.buttonLayout);
    this.deliveryMethodMobileOnly = deliveryMethodMobileOnly;
    this.handicapButton = handicapButton;
    this.handicapCheckBox = handicapCheckBox;
    this.horizontalPicker = horizontalPicker;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static DialogTicketingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
    // parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTicketingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogTicketingFilterBinding>inflate(inflater, R.layout.dialog_ticketing_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTicketingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTicketingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, leaving the root view detached until the caller adds it.
    return DataBindingUtil.<DialogTicketingFilterBinding>inflate(inflater, R.layout.dialog_ticketing_filter, null, false, component);
  }

  public static DialogTicketingFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogTicketingFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds to a view already inflated from dialog_ticketing_filter and narrows the result to this
    // type.
    return (DialogTicketingFilterBinding)bind(component, view, R.layout.dialog_ticketing_filter);
  }
}
