/*
 * Declares the binding type for a row with an add-photo ImageButton, an EditText and a send
 * ImageButton. The static factories inflate or bind R.layout.include_action_bar and cast the
 * result to this type. The three views are set once from constructor arguments in alphabetical
 * order, and the concrete subclass supplies them from mapped slots 1 to 3.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class IncludeActionBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton addPhotoImageButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageButton sendImageButton;

  /**
   * _localFieldCount goes to ViewDataBinding. The implementation passes 0 because no observable
   * fields are tracked.
   */
  protected IncludeActionBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageButton addPhotoImageButton,
      EditText editText,
      ImageButton sendImageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotoImageButton = addPhotoImageButton;
    this.editText = editText;
    this.sendImageButton = sendImageButton;
  }

  @NonNull
  public static IncludeActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The three-argument inflate fills in the default component and uses the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the new view is
    // added to root.
    return (IncludeActionBarBinding)DataBindingUtil.inflate(inflater, R.layout.include_action_bar, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root view is not attached anywhere until the caller adds
    // it.
    return (IncludeActionBarBinding)DataBindingUtil.inflate(inflater, R.layout.include_action_bar, null, false, component);
  }

  public static IncludeActionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeActionBarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects view to be the root of an inflated include_action_bar layout, because the layout id
    // selects the binding class.
    return (IncludeActionBarBinding)ViewDataBinding.bind(component, view, R.layout.include_action_bar);
  }
}
