/*
 * Gives typed access to the include_edit_field layout: a Material TextInputLayout wrapping a
 * CustomEditText. The inflate overloads pass this layout's id to DataBindingUtil, with the default
 * component when none is supplied, and bind wraps views already inflated from it. The concrete
 * binding produced by either path sets the two final fields once in the protected constructor.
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

import com.daldalor.fan_engine.views.CustomEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unused")
public abstract class IncludeEditFieldBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText editText;

  /**
   * The TextInputLayout is the layout's root view, so it is the view getRoot() returns.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Takes the edit text before the input layout; the implementation passes slot 1 and slot 0
   * respectively, with a local field count of 0.
   */
  protected IncludeEditFieldBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomEditText editText, TextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.textInputLayout = textInputLayout;
  }

  @NonNull
  public static IncludeEditFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeEditFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false a non-null root only provides layout parameters; with true the
    // inflated field is also added to root.
    return (IncludeEditFieldBinding)DataBindingUtil.<IncludeEditFieldBinding>inflate(inflater, com.daldalor.fan_engine.R.layout.include_edit_field, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IncludeEditFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeEditFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach: the field is returned detached and its root layout_ attributes are
    // ignored.
    return (IncludeEditFieldBinding)DataBindingUtil.<IncludeEditFieldBinding>inflate(inflater, com.daldalor.fan_engine.R.layout.include_edit_field, null, false, bindingComponent);
  }

  public static IncludeEditFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeEditFieldBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id decides which binding is built around the already inflated view.
    return (IncludeEditFieldBinding)bind(bindingComponent, view, com.daldalor.fan_engine.R.layout.include_edit_field);
  }
}
