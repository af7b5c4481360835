/*
 * Declares typed handles for the settings layout: text labels, logged-in and logged-out
 * containers, and five nested bindings for included layouts, two of which share the light-gray
 * button type. Static inflate overloads go through DataBindingUtil.inflate with
 * R.layout.activity_settings, and bind overloads go through ViewDataBinding.bind, using the
 * default DataBindingComponent when none is given. The protected constructor stores each view in
 * order and registers every nested binding as contained, so its rebinds run under this one.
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

import com.daldalor.fan_engine.R;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final LinearLayout loggedInView;

  @NonNull
  public final LinearLayout loggedOutView;

  @NonNull
  public final TextView messageSettingsView;

  /**
   * Nested binding for the included messaging-settings layout.
   */
  @NonNull
  public final IncludeMessagingSettingsBinding messagingLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView notificationHeader;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final TextView profileEditText;

  @NonNull
  public final IncludeProfileBinding profileView;

  @NonNull
  public final TextView pushButtonLabel;

  @NonNull
  public final LinearLayout pushNotificationsButtonLayout;

  @NonNull
  public final TextView settingsLabel;

  /**
   * signInButton and signOutButton share a binding type but are separate inclusions with separate
   * state.
   */
  @NonNull
  public final IncludeLightGrayButtonBinding signInButton;

  @NonNull
  public final TextView signInToViewLabel;

  @NonNull
  public final IncludeLightGrayButtonBinding signOutButton;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * A subclass must pass the views in this parameter order; five of the parameters are nested
   * bindings rather than views.
   */
  protected ActivitySettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView emailTextView,
      TextView headerLabel,
      LinearLayout loggedInView,
      LinearLayout loggedOutView,
      TextView messageSettingsView,
      IncludeMessagingSettingsBinding messagingLayout,
      TextView nameTextView,
      TextView notificationHeader,
      TextView phoneNumberTextView,
      TextView profileEditText,
      IncludeProfileBinding profileView,
      TextView pushButtonLabel,
      LinearLayout pushNotificationsButtonLayout,
      TextView settingsLabel,
      IncludeLightGrayButtonBinding signInButton,
      TextView signInToViewLabel,
      IncludeLightGrayButtonBinding signOutButton,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailTextView = emailTextView;
    this.headerLabel = headerLabel;
    this.loggedInView = loggedInView;
    this.loggedOutView = loggedOutView;
    this.messageSettingsView = messageSettingsView;
    this.messagingLayout = messagingLayout;
    // Each nested binding is registered right after it is stored; without this it would sit
    // outside this binding's rebind cycle.
    setContainedBinding(this.messagingLayout);
    this.nameTextView = nameTextView;
    this.notificationHeader = notificationHeader;
    this.phoneNumberTextView = phoneNumberTextView;
    this.profileEditText = profileEditText;
    this.profileView = profileView;
    setContainedBinding(this.profileView);
    this.pushButtonLabel = pushButtonLabel;
    this.pushNotificationsButtonLayout = pushNotificationsButtonLayout;
    this.settingsLabel = settingsLabel;
    this.signInButton = signInButton;
    setContainedBinding(this.signInButton);
    this.signInToViewLabel = signInToViewLabel;
    this.signOutButton = signOutButton;
    setContainedBinding(this.signOutButton);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.setDefaultComponent installed, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Going through DataBindingUtil lets it pick the implementation class bound to
    // activity_settings.
    return (ActivitySettingsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A detached inflate: with a null parent and attachToRoot false, no parent layout params are
    // applied.
    return (ActivitySettingsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from activity_settings.
    return (ActivitySettingsBinding)ViewDataBinding.bind(component, view, R.layout.activity_settings);
  }
}
