/*
 * Holds typed references to the views of the activity_welcome layout: two text fields for first
 * and last name, a profile image, and three included layouts (toolbar, save button, back button),
 * each with its own binding. The concrete subclass fills these fields from the inflated view tree
 * and passes them through the protected constructor. Callers get instances from the static inflate
 * and bind factories. Overloads without a component fall back to DataBindingUtil's default
 * component, and those without a parent inflate detached.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLightGrayButtonBinding backButton;

  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final IncludePrimaryColorButtonBinding saveButton;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  protected ActivityWelcomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeLightGrayButtonBinding backButton,
      EditText firstNameEditText,
      EditText lastNameEditText,
      ImageView profileImage,
      IncludePrimaryColorButtonBinding saveButton,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    // Only the three included bindings are registered as contained, so their rebind requests reach
    // this binding; the plain views need no such link.
    setContainedBinding(this.backButton);
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.profileImage = profileImage;
    this.saveButton = saveButton;
    setContainedBinding(this.saveButton);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityWelcomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent the layout is inflated unattached, so the caller must add the returned root
    // view to a hierarchy itself.
    return (ActivityWelcomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ActivityWelcomeBinding)ViewDataBinding.bind(component, view, R.layout.activity_welcome);
  }
}
