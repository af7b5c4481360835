/*
 * Typed binding for include_profile, exposing a profile ImageView, a FrameLayout and a TextView as
 * final fields. The static inflate overloads inflate this layout id through DataBindingUtil, and
 * the bind overloads wrap an existing view through ViewDataBinding.bind. Overloads without a
 * component pass DataBindingUtil's default and delegate to the full versions, and a concrete
 * subclass fills the fields through the protected constructor.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class IncludeProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final FrameLayout profileLayout;

  @NonNull
  public final TextView profileTextView;

  /**
   * Arguments arrive in alphabetical order of field name: image, then layout, then text. A
   * subclass must follow that order.
   */
  protected IncludeProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView profileImageView,
      FrameLayout profileLayout,
      TextView profileTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImageView = profileImageView;
    this.profileLayout = profileLayout;
    this.profileTextView = profileTextView;
  }

  @NonNull
  public static IncludeProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the profile view is added to root, and the binding keeps referring to
    // the profile's own views.
    return (IncludeProfileBinding)DataBindingUtil.inflate(inflater, R.layout.include_profile, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached view that the caller must attach
    // itself.
    return (IncludeProfileBinding)DataBindingUtil.inflate(inflater, R.layout.include_profile, null, false, component);
  }

  public static IncludeProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result to this type, giving typed access to profile views that were
   * inflated elsewhere.
   */
  public static IncludeProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (IncludeProfileBinding)ViewDataBinding.bind(component, view, R.layout.include_profile);
  }
}
