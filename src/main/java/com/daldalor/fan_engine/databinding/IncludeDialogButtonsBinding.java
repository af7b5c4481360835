/*
 * Gives typed access to the dialog button row: two LinearLayout containers, cancel and OK, each
 * paired with a TextView. The static inflate and bind methods create or wrap
 * R.layout.include_dialog_buttons. Overloads without a component argument use DataBindingUtil's
 * default component and forward to the ones that take it. The protected constructor stores the
 * views that a subclass pulls from the inflated tree.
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

public abstract class IncludeDialogButtonsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final TextView cancelButtonTextView;

  @NonNull
  public final LinearLayout okButton;

  @NonNull
  public final TextView okButtonTextView;

  /**
   * Parameters alternate container and label in alphabetical order; the two LinearLayouts, and the
   * two TextViews, share types, so cancel and OK would compile if swapped.
   */
  protected IncludeDialogButtonsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cancelButton,
      TextView cancelButtonTextView,
      LinearLayout okButton,
      TextView okButtonTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.cancelButtonTextView = cancelButtonTextView;
    this.okButton = okButton;
    this.okButtonTextView = okButtonTextView;
  }

  @NonNull
  public static IncludeDialogButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwarding keeps the default-component choice in one place for both inflate forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDialogButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (IncludeDialogButtonsBinding)DataBindingUtil.inflate(inflater, R.layout.include_dialog_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Creates the layout with no parent, so the caller must add the returned root to a view group.
    return (IncludeDialogButtonsBinding)DataBindingUtil.inflate(inflater, R.layout.include_dialog_buttons, null, false, component);
  }

  public static IncludeDialogButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeDialogButtonsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from include_dialog_buttons instead of creating a new one.
    return (IncludeDialogButtonsBinding)ViewDataBinding.bind(component, view, R.layout.include_dialog_buttons);
  }
}
