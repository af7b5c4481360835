/*
 * Declares the views of the profile view layout and two included bindings. The views are a name
 * label, a sign-in label, a button row with message and history buttons, an indicator image and a
 * header container. The included bindings are profileView for a profile layout and beaconNavItem
 * for a navigation drawer beacon cell. Both are registered as contained in the constructor, so
 * their rebind requests are routed through this binding. inflate builds a tree from
 * R.layout.layout_profile_view, and bind wraps an existing one.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class LayoutProfileViewBinding extends ViewDataBinding {
  /**
   * This is the binding of an included cell layout, not a view.
   */
  @NonNull
  public final CellNavDrawerBeaconBinding beaconNavItem;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FrameLayout historyButton;

  @NonNull
  public final FrameLayout messageButton;

  @NonNull
  public final ImageView messageIndicatorImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayout profileHeader;

  @NonNull
  public final IncludeProfileBinding profileView;

  @NonNull
  public final TextView signInTextView;

  /**
   * The subclass passes 2 local fields, one for each included binding.
   */
  protected LayoutProfileViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CellNavDrawerBeaconBinding beaconNavItem,
      LinearLayout buttonLayout,
      FrameLayout historyButton,
      FrameLayout messageButton,
      ImageView messageIndicatorImageView,
      TextView nameTextView,
      LinearLayout profileHeader,
      IncludeProfileBinding profileView,
      TextView signInTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beaconNavItem = beaconNavItem;
    // Each included binding is marked contained right after its field is set, so neither schedules
    // rebinds on its own.
    setContainedBinding(this.beaconNavItem);
    this.buttonLayout = buttonLayout;
    this.historyButton = historyButton;
    this.messageButton = messageButton;
    this.messageIndicatorImageView = messageIndicatorImageView;
    this.nameTextView = nameTextView;
    this.profileHeader = profileHeader;
    this.profileView = profileView;
    setContainedBinding(this.profileView);
    this.signInTextView = signInTextView;
  }

  @NonNull
  public static LayoutProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates layout_profile_view and attaches it to root when attachToRoot is true.
    return (LayoutProfileViewBinding)DataBindingUtil.inflate(inflater, R.layout.layout_profile_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Detached inflate with no parent.
    return (LayoutProfileViewBinding)DataBindingUtil.inflate(inflater, R.layout.layout_profile_view, null, false, component);
  }

  public static LayoutProfileViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutProfileViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an existing tree and casts the result to this class.
    return (LayoutProfileViewBinding)ViewDataBinding.bind(component, view, R.layout.layout_profile_view);
  }
}
