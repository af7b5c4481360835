/*
 * Abstract binding type for the messaging-settings layout. Seven views are public final fields set
 * once by the constructor: a root LinearLayout, a privacy SeekBar, a details text, three
 * message-option texts and a block-users label. The inflate overloads create
 * R.layout.include_messaging_settings through DataBindingUtil, while the bind overloads wrap a
 * view that is already inflated. Each overload without a component delegates to its sibling,
 * passing DataBindingUtil.getDefaultComponent().
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class IncludeMessagingSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView blockUsersLabel;

  @NonNull
  public final TextView messageSettingsAllMessages;

  @NonNull
  public final TextView messageSettingsFriendsOnly;

  @NonNull
  public final TextView messageSettingsNoMessages;

  /**
   * In the Impl, this field receives slot 0, the root view of the layout.
   */
  @NonNull
  public final LinearLayout messagingSettings;

  @NonNull
  public final TextView privacyDetailsText;

  @NonNull
  public final SeekBar privacySeekbar;

  /**
   * _localFieldCount is passed to ViewDataBinding; the Impl passes 0. Views arrive in alphabetical
   * order of field name, which is not their slot order.
   */
  protected IncludeMessagingSettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView blockUsersLabel,
      TextView messageSettingsAllMessages,
      TextView messageSettingsFriendsOnly,
      TextView messageSettingsNoMessages,
      LinearLayout messagingSettings,
      TextView privacyDetailsText,
      SeekBar privacySeekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockUsersLabel = blockUsersLabel;
    this.messageSettingsAllMessages = messageSettingsAllMessages;
    this.messageSettingsFriendsOnly = messageSettingsFriendsOnly;
    this.messageSettingsNoMessages = messageSettingsNoMessages;
    this.messagingSettings = messagingSettings;
    this.privacyDetailsText = privacyDetailsText;
    this.privacySeekbar = privacySeekbar;
  }

  @NonNull
  public static IncludeMessagingSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMessagingSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on include_messaging_settings being a data-binding layout of this type. With
    // attachToRoot true, the inflated view is added to root.
    return (IncludeMessagingSettingsBinding)DataBindingUtil.inflate(inflater, R.layout.include_messaging_settings, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMessagingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMessagingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with false leaves the view detached, so no parent layout params are applied.
    return (IncludeMessagingSettingsBinding)DataBindingUtil.inflate(inflater, R.layout.include_messaging_settings, null, false, component);
  }

  public static IncludeMessagingSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeMessagingSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return (IncludeMessagingSettingsBinding)ViewDataBinding.bind(component, view, R.layout.include_messaging_settings);
  }
}
