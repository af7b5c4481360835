/*
 * Exposes the four views of the cell_push_notification_setting layout: a relative layout row, a
 * plain divider view, a header text and a SwitchCompat toggle. It also provides the factories that
 * inflate the layout or bind an existing view to it. Every inflate overload ends in
 * DataBindingUtil.inflate with this layout id. Overloads without a component use the default one,
 * and overloads without a parent leave the view unattached. The bind overloads return the binding
 * for a view that is already inflated.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class CellPushNotificationSettingBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout allowNotificationsCell;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final SwitchCompat onOffToggle;

  /**
   * Receives the views already located by a subclass and stores them in the final fields. The
   * local field count goes to the base class, which sizes its field tracking with it.
   */
  protected CellPushNotificationSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout allowNotificationsCell, View dividerView,
      TextView headerText, SwitchCompat onOffToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowNotificationsCell = allowNotificationsCell;
    this.dividerView = dividerView;
    this.headerText = headerText;
    this.onOffToggle = onOffToggle;
  }

  @NonNull
  public static CellPushNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellPushNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout params. When it is true, the inflated
    // view is also added to root.
    return (CellPushNotificationSettingBinding) DataBindingUtil.inflate(inflater, R.layout.cell_push_notification_setting, root, attachToRoot, component);
  }

  @NonNull
  public static CellPushNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellPushNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent means the root's XML layout attributes get no layout params until it is added
    // somewhere.
    return (CellPushNotificationSettingBinding) DataBindingUtil.inflate(inflater, R.layout.cell_push_notification_setting, null, false, component);
  }

  public static CellPushNotificationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellPushNotificationSettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Returns any binding already stored on the view, or else creates one for this layout id from
    // the views in place.
    return (CellPushNotificationSettingBinding) bind(component, view, R.layout.cell_push_notification_setting);
  }
}
