/*
 * Gives typed access to six views of the push notification settings layout, plus static methods
 * that inflate it or bind to a view already inflated from it. Overloads without a component supply
 * DataBindingUtil's default one and forward to the overload that takes a component, which names
 * R.layout.activity_push_notification_settings. The constructor only stores views a subclass has
 * located and registers no nested bindings.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class ActivityPushNotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout allowNotificationsCell;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView onOffToggle;

  @NonNull
  public final LinearLayout optionsView;

  @NonNull
  public final NestedScrollView settingsScrollView;

  @NonNull
  public final TextView subHeaderText;

  /**
   * Stores the six views a subclass located, in alphabetical parameter order; with no nested
   * bindings here, nothing needs registering.
   */
  protected ActivityPushNotificationSettingsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout allowNotificationsCell, TextView headerText,
      TextView onOffToggle, LinearLayout optionsView, NestedScrollView settingsScrollView,
      TextView subHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowNotificationsCell = allowNotificationsCell;
    this.headerText = headerText;
    this.onOffToggle = onOffToggle;
    this.optionsView = optionsView;
    this.settingsScrollView = settingsScrollView;
    this.subHeaderText = subHeaderText;
  }

  /**
   * Uses DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityPushNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params for the inflated tree.
   */
  @NonNull
  public static ActivityPushNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_push_notification_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPushNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root has no parent and no layout params.
   */
  @NonNull
  public static ActivityPushNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_push_notification_settings, null, false, component);
  }

  public static ActivityPushNotificationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating anew, and narrows the
   * result to this class.
   */
  public static ActivityPushNotificationSettingsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityPushNotificationSettingsBinding)bind(component, view, R.layout.activity_push_notification_settings);
  }
}
