/*
 * Typed view holder for the R.layout.activity_about layout: one final field for each view the
 * layout gives an id, plus the binding of the included toolbar layout. The static inflate and bind
 * methods create or attach a binding through the data binding library. The concrete subclass fills
 * the fields and runs the toolbar's bindings.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * This is the binding of the included toolbar layout, not a view; the toolbar's views are
   * reached through its own fields.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  protected ActivityAboutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImageView,
      LinearLayout mainLayout,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImageView = logoImageView;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    // Registering the toolbar as contained ties it to this binding, so this binding's rebinds and
    // lifecycle owner reach it.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With no component given, the app-wide default from DataBindingUtil is used, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityAboutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The view is inflated without a parent and is not attached, so the caller must add the
    // binding's root view to a container itself.
    return (ActivityAboutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityAboutBinding)ViewDataBinding.bind(component, view, R.layout.activity_about);
  }
}
