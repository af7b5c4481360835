/*
 * Gives typed access to the views of the settings edit layout and builds or attaches bindings for
 * it. The constructor receives views and included-layout bindings that a subclass has already
 * found, and registers each included binding as a child so that rebinding passes from this binding
 * down to them. The inflate overloads build the view tree from the layout resource and bind it in
 * one step. The bind overloads map a view tree that already exists, and the overloads that take no
 * component use DataBindingUtil's default one.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.daldalor.fan_engine.R;

public abstract class ActivitySettingsEditBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout editProfileButton;

  /**
   * Each of the four edit fields is a binding of the same included layout rather than a plain
   * view, so its inner views are reached through that binding and not by id here.
   */
  @NonNull
  public final IncludeEditFieldBinding emailAddressField;

  @NonNull
  public final IncludeEditFieldBinding firstNameField;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final IncludeEditFieldBinding lastNameField;

  @NonNull
  public final NestedScrollView loggedInView;

  @NonNull
  public final IncludeEditFieldBinding phoneNumberField;

  @NonNull
  public final TextView profileEditText;

  @NonNull
  public final IncludeProfileBinding profileView;

  @NonNull
  public final IncludePrimaryColorButtonBinding saveButton;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * _localFieldCount sets how many observable slots the base class reserves; the subclass in
   * ActivitySettingsEditBindingImpl passes 7, one per included binding.
   */
  protected ActivitySettingsEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout editProfileButton, IncludeEditFieldBinding emailAddressField,
      IncludeEditFieldBinding firstNameField, TextView headerLabel,
      IncludeEditFieldBinding lastNameField, NestedScrollView loggedInView,
      IncludeEditFieldBinding phoneNumberField, TextView profileEditText,
      IncludeProfileBinding profileView, IncludePrimaryColorButtonBinding saveButton,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editProfileButton = editProfileButton;
    this.emailAddressField = emailAddressField;
    // setContainedBinding makes this binding the parent of the included one, so the child's
    // pending work runs from this binding's rebind; plain views such as headerLabel and
    // loggedInView need no such call.
    setContainedBinding(this.emailAddressField);
    this.firstNameField = firstNameField;
    setContainedBinding(this.firstNameField);
    this.headerLabel = headerLabel;
    this.lastNameField = lastNameField;
    setContainedBinding(this.lastNameField);
    this.loggedInView = loggedInView;
    this.phoneNumberField = phoneNumberField;
    setContainedBinding(this.phoneNumberField);
    this.profileEditText = profileEditText;
    this.profileView = profileView;
    setContainedBinding(this.profileView);
    this.saveButton = saveButton;
    setContainedBinding(this.saveButton);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivitySettingsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false the tree is inflated detached, and the caller must
    // add binding.getRoot() to a hierarchy itself.
    return (ActivitySettingsEditBinding)androidx.databinding.DataBindingUtil.<ActivitySettingsEditBinding>inflate(inflater, R.layout.activity_settings_edit, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySettingsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivitySettingsEditBinding)androidx.databinding.DataBindingUtil.<ActivitySettingsEditBinding>inflate(inflater, R.layout.activity_settings_edit, root, attachToRoot, bindingComponent);
  }

  /**
   * bind is for a view tree already inflated from activity_settings_edit; the view passed must be
   * the root of that layout.
   */
  public static ActivitySettingsEditBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingsEditBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivitySettingsEditBinding)bind(bindingComponent, view, R.layout.activity_settings_edit);
  }
}
