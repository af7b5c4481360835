/*
 * Exposes the text box share layout as an EditText plus an included social share section, held as
 * its own IncludeSocialShareBinding. The constructor stores both and registers the included
 * binding with setContainedBinding, marking it as nested in this one. The static inflate overloads
 * build a new view tree, and bind wraps an existing one. Each passes this layout's id to the data
 * binding library and casts the result.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class LayoutTextBoxShareViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextBox;

  @NonNull
  public final IncludeSocialShareBinding socialShareButtons;

  protected LayoutTextBoxShareViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText editTextBox,
      IncludeSocialShareBinding socialShareButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextBox = editTextBox;
    this.socialShareButtons = socialShareButtons;
    // Only the included binding is registered; editTextBox is a plain view, not a binding, so
    // there is nothing to link.
    setContainedBinding(this.socialShareButtons);
  }

  @NonNull
  public static LayoutTextBoxShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTextBoxShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (LayoutTextBoxShareViewBinding)DataBindingUtil.inflate(inflater, R.layout.layout_text_box_share_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTextBoxShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, ending in the two-argument inflate that creates a
    // detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTextBoxShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (LayoutTextBoxShareViewBinding)DataBindingUtil.inflate(inflater, R.layout.layout_text_box_share_view, null, false, component);
  }

  public static LayoutTextBoxShareViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutTextBoxShareViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (LayoutTextBoxShareViewBinding)ViewDataBinding.bind(component, view, R.layout.layout_text_box_share_view);
  }
}
