/*
 * Holds the two views of the Facebook login button include, a LinearLayout container and its
 * TextView label. Static factories inflate R.layout.include_facebook_login_button or wrap an
 * existing view of it. Overloads without a component argument fall back to DataBindingUtil's
 * default component and forward to the overloads that take one.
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

public abstract class IncludeFacebookLoginButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loginButtonView;

  @NonNull
  public final TextView signInTextView;

  /**
   * Only two views, and their types differ, so passing them in the wrong order would not compile.
   */
  protected IncludeFacebookLoginButtonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loginButtonView,
      TextView signInTextView) {
    // Sets up the base binding with the component, root and observed-field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButtonView = loginButtonView;
    this.signInTextView = signInTextView;
  }

  @NonNull
  public static IncludeFacebookLoginButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so both inflate forms reach the same DataBindingUtil
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeFacebookLoginButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (IncludeFacebookLoginButtonBinding)DataBindingUtil.inflate(inflater, R.layout.include_facebook_login_button, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeFacebookLoginButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeFacebookLoginButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attach; the caller places the returned root view.
    return (IncludeFacebookLoginButtonBinding)DataBindingUtil.inflate(inflater, R.layout.include_facebook_login_button, null, false, component);
  }

  public static IncludeFacebookLoginButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeFacebookLoginButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Uses an already inflated view of this layout, so no new views are created.
    return (IncludeFacebookLoginButtonBinding)ViewDataBinding.bind(component, view, R.layout.include_facebook_login_button);
  }
}
