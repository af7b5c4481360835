/*
 * Gives typed access to the include_dropdown_options_gray layout, made of a LinearLayout
 * container, a text view and an ArrowView. Every inflate overload forwards this layout's id to
 * DataBindingUtil, the shorter ones adding the default component, and bind attaches to a view tree
 * inflated earlier. The concrete binding returned by either route assigns the three final fields
 * through the protected constructor, and afterwards they never change.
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
public abstract class IncludeDropdownOptionsGrayBinding extends ViewDataBinding {
  @NonNull
  public final ArrowView dropdownArrowView;

  /**
   * This container is the root of the layout, so it is the view that getRoot() returns.
   */
  @NonNull
  public final LinearLayout dropdownLayout;

  @NonNull
  public final TextView dropdownTextView;

  /**
   * Fields are assigned in parameter order; the implementation passes slot 2 as the arrow, slot 0
   * as the container and slot 1 as the text, and a local field count of 0.
   */
  protected IncludeDropdownOptionsGrayBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ArrowView dropdownArrowView, LinearLayout dropdownLayout,
      TextView dropdownTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropdownArrowView = dropdownArrowView;
    this.dropdownLayout = dropdownLayout;
    this.dropdownTextView = dropdownTextView;
  }

  @NonNull
  public static IncludeDropdownOptionsGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDropdownOptionsGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the container is added to root; when false, root only helps build
    // its layout parameters.
    return (IncludeDropdownOptionsGrayBinding)DataBindingUtil.<IncludeDropdownOptionsGrayBinding>inflate(inflater, com.daldalor.fan_engine.R.layout.include_dropdown_options_gray, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IncludeDropdownOptionsGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDropdownOptionsGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attach, so the container is returned on its own and its
    // layout_ attributes are not applied.
    return (IncludeDropdownOptionsGrayBinding)DataBindingUtil.<IncludeDropdownOptionsGrayBinding>inflate(inflater, com.daldalor.fan_engine.R.layout.include_dropdown_options_gray, null, false, bindingComponent);
  }

  public static IncludeDropdownOptionsGrayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeDropdownOptionsGrayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree from include_dropdown_options_gray; the layout id picks which binding is
    // created for it.
    return (IncludeDropdownOptionsGrayBinding)bind(bindingComponent, view, com.daldalor.fan_engine.R.layout.include_dropdown_options_gray);
  }
}
