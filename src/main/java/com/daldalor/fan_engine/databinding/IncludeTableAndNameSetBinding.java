/*
 * Gives typed access to the eight views of include_table_and_name_set and supplies static inflate
 * and bind factories for that layout. The eight views are two buttons, four text views and two
 * linear layouts. Inflate overloads route through DataBindingUtil.inflate with the layout id, and
 * bind overloads route through ViewDataBinding's bind, each casting the result to this type.
 * Overloads that take no component fall back to DataBindingUtil.getDefaultComponent(). The view
 * fields are final and set once in the constructor, so they refer to the same widgets for the
 * binding's whole lifetime.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class IncludeTableAndNameSetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button checkout;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView table;

  @NonNull
  public final TextView tableNUmber;

  @NonNull
  public final LinearLayout tableNumberLayout;

  @NonNull
  public final TextView userName;

  /**
   * Parameters are sorted by field name, not by position in the layout. A subclass must pass each
   * view into its matching slot, because views of the same type, such as the four TextViews, would
   * swap without any compile error.
   */
  protected IncludeTableAndNameSetBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnChange, Button checkout, TextView name,
      LinearLayout nameLayout, TextView table, TextView tableNUmber,
      LinearLayout tableNumberLayout, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.checkout = checkout;
    this.name = name;
    this.nameLayout = nameLayout;
    this.table = table;
    this.tableNUmber = tableNUmber;
    this.tableNumberLayout = tableNumberLayout;
    this.userName = userName;
  }

  @NonNull
  public static IncludeTableAndNameSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTableAndNameSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If root is non-null and attachToRoot is true, the inflated view is added to root. Otherwise
    // a non-null root only supplies layout params.
    return (IncludeTableAndNameSetBinding) DataBindingUtil.inflate(inflater, R.layout.include_table_and_name_set, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTableAndNameSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTableAndNameSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attachment: the returned root is detached, and the caller must add it to a
    // view tree.
    return (IncludeTableAndNameSetBinding) DataBindingUtil.inflate(inflater, R.layout.include_table_and_name_set, null, false, component);
  }

  public static IncludeTableAndNameSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeTableAndNameSetBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of include_table_and_name_set; the cast expects that layout's
    // binding.
    return (IncludeTableAndNameSetBinding)bind(component, view, R.layout.include_table_and_name_set);
  }
}
