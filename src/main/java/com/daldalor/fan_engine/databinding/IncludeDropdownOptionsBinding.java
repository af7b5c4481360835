/*
 * Gives typed access to the include_dropdown_options layout: a LinearLayout container holding a
 * text view and an ArrowView. The static inflate overloads hand this layout's id to
 * DataBindingUtil, filling in the default component when none is given, while bind wraps views
 * already inflated from the layout. Both paths return the concrete binding, which fills the three
 * final fields through the protected constructor.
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

import com.daldalor.fan_engine.views.ArrowView;

@SuppressWarnings("unused")
public abstract class IncludeDropdownOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ArrowView dropdownArrowView;

  /**
   * The container is the layout's root view, so it is the same view that getRoot() returns.
   */
  @NonNull
  public final LinearLayout dropdownLayout;

  @NonNull
  public final TextView dropdownTextView;

  /**
   * Parameters arrive in field order, not view index order; the implementation passes slot 2 as
   * the arrow, slot 0 as the container and slot 1 as the text.
   */
  protected IncludeDropdownOptionsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ArrowView dropdownArrowView, LinearLayout dropdownLayout,
      TextView dropdownTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropdownArrowView = dropdownArrowView;
    this.dropdownLayout = dropdownLayout;
    this.dropdownTextView = dropdownTextView;
  }

  @NonNull
  public static IncludeDropdownOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers that need no custom binding adapters can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDropdownOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root with attachToRoot false only supplies layout parameters for the container;
    // with true the container is also added to root.
    return (IncludeDropdownOptionsBinding)DataBindingUtil.<IncludeDropdownOptionsBinding>inflate(inflater, com.daldalor.fan_engine.R.layout.include_dropdown_options, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IncludeDropdownOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDropdownOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and no attach, the container comes back detached and without layout
    // parameters taken from a parent.
    return (IncludeDropdownOptionsBinding)DataBindingUtil.<IncludeDropdownOptionsBinding>inflate(inflater, com.daldalor.fan_engine.R.layout.include_dropdown_options, null, false, bindingComponent);
  }

  public static IncludeDropdownOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeDropdownOptionsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds views already inflated from include_dropdown_options; the layout id decides which
    // binding is built.
    return (IncludeDropdownOptionsBinding)bind(bindingComponent, view, com.daldalor.fan_engine.R.layout.include_dropdown_options);
  }
}
