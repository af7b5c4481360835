/*
 * Declares the typed view holder for the status-success dialog layout, exposing its title and
 * detail text views, the status image and the layout behind that image. Static factories inflate
 * the layout or attach to an existing view through DataBindingUtil, which constructs the concrete
 * subclass that fills the fields.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class DialogStatusSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusDetailText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout statusImageBackground;

  @NonNull
  public final TextView statusTitle;

  /**
   * Called by the subclass with views already found by id. There are no included layouts, so no
   * binding is registered as contained.
   */
  protected DialogStatusSuccessBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView statusDetailText, ImageView statusImage,
      LinearLayout statusImageBackground, TextView statusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusDetailText = statusDetailText;
    this.statusImage = statusImage;
    this.statusImageBackground = statusImageBackground;
    this.statusTitle = statusTitle;
  }

  @NonNull
  public static DialogStatusSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, the result is not added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogStatusSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogStatusSuccessBinding>inflate(inflater, R.layout.dialog_status_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStatusSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogStatusSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the returned root view stays detached until the caller adds it.
    return DataBindingUtil.<DialogStatusSuccessBinding>inflate(inflater, R.layout.dialog_status_success, null, false, component);
  }

  public static DialogStatusSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogStatusSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from dialog_status_success instead of creating a new one.
    return (DialogStatusSuccessBinding)bind(component, view, R.layout.dialog_status_success);
  }
}
