/*
 * Exposes the views of include_table_service_table_selection, including a nested
 * IncludeDialogButtonsBinding for its buttons area, and provides static inflate and bind factories
 * for that layout. The constructor stores each view and registers the nested binding with
 * setContainedBinding, which links it to this binding as its container. Inflate overloads go
 * through DataBindingUtil.inflate with the layout id, and bind overloads go through
 * ViewDataBinding's bind, each casting the result to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class IncludeTableServiceTableSelectionBinding extends ViewDataBinding {
  /**
   * This is a binding rather than a view. The included layout's root is reached through its
   * getRoot(), and its views through its own fields.
   */
  @NonNull
  public final IncludeDialogButtonsBinding buttonsLayout;

  @NonNull
  public final ImageView closeSheet;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView selectTableDescription;

  @NonNull
  public final TextView selectTableTitle;

  @NonNull
  public final RelativeLayout sheetHeaderLayout;

  @NonNull
  public final TextView tableNUmber;

  @NonNull
  public final EditText tableNumberInput;

  @NonNull
  public final RelativeLayout tableNumberLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final EditText userNameInput;

  /**
   * Parameters are sorted by name. A subclass must match them carefully, because three
   * RelativeLayouts, four TextViews and two EditTexts share types and would swap silently without
   * a compile error.
   */
  protected IncludeTableServiceTableSelectionBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, IncludeDialogButtonsBinding buttonsLayout,
      ImageView closeSheet, RelativeLayout nameLayout, TextView selectTableDescription,
      TextView selectTableTitle, RelativeLayout sheetHeaderLayout, TextView tableNUmber,
      EditText tableNumberInput, RelativeLayout tableNumberLayout, TextView userName,
      EditText userNameInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    // Must come after the assignment above, since it receives the field. Afterwards the nested
    // binding has this one as its container, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.buttonsLayout);
    this.closeSheet = closeSheet;
    this.nameLayout = nameLayout;
    this.selectTableDescription = selectTableDescription;
    this.selectTableTitle = selectTableTitle;
    this.sheetHeaderLayout = sheetHeaderLayout;
    this.tableNUmber = tableNUmber;
    this.tableNumberInput = tableNumberInput;
    this.tableNumberLayout = tableNumberLayout;
    this.userName = userName;
    this.userNameInput = userNameInput;
  }

  @NonNull
  public static IncludeTableServiceTableSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTableServiceTableSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null root with attachToRoot true receives the inflated view. With attachToRoot false,
    // a non-null root only supplies layout params.
    return (IncludeTableServiceTableSelectionBinding) DataBindingUtil.inflate(inflater, R.layout.include_table_service_table_selection, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTableServiceTableSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTableServiceTableSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root comes back detached and the caller must attach it.
    return (IncludeTableServiceTableSelectionBinding) DataBindingUtil.inflate(inflater, R.layout.include_table_service_table_selection, null, false, component);
  }

  public static IncludeTableServiceTableSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeTableServiceTableSelectionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of include_table_service_table_selection; the cast expects that
    // layout's binding.
    return (IncludeTableServiceTableSelectionBinding)bind(component, view, R.layout.include_table_service_table_selection);
  }
}
