/*
 * Holds the country-code dialog's RecyclerView and the binding of its included title layout, and
 * offers inflate and bind entry points for R.layout.dialog_select_country_code. The included title
 * binding is registered with this binding as soon as it is stored, so the pair rebinds together.
 * Component-less overloads use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;

public abstract class DialogSelectCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeDialogTitleBinding titleLayout;

  /**
   * titleLayout is a binding for the included layout, not a View, and arrives already built by the
   * subclass.
   */
  protected DialogSelectCountryCodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      IncludeDialogTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    // Marks this binding as the container of the title binding, so the child's rebind requests go
    // through this binding instead of being scheduled separately.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static DialogSelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters.
    return (DialogSelectCountryCodeBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_select_country_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a detached view tree. The caller adds the root where needed.
    return (DialogSelectCountryCodeBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_select_country_code, null, false, component);
  }

  public static DialogSelectCountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectCountryCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Attaches to views already inflated from dialog_select_country_code.
    return (DialogSelectCountryCodeBinding)ViewDataBinding.bind(component, view, R.layout.dialog_select_country_code);
  }
}
