/*
 * Gives typed access to the views of the dialog_login layout: a team logo image, header and
 * privacy text views, and four included sub-bindings for the title, facebookButton, emailButton
 * and phoneButton. The inflate overloads build a new view tree, and the bind overloads wrap an
 * existing one. Calls without a component use DataBindingUtil's default component. A concrete
 * subclass locates the views and passes them to the protected constructor.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class DialogLoginBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLightGrayButtonBinding emailButton;

  @NonNull
  public final IncludeFacebookLoginButtonBinding facebookButton;

  @NonNull
  public final TextView loginHeaderTextView;

  @NonNull
  public final IncludeLightGrayButtonBinding phoneButton;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final ImageView teamLogoImageView;

  @NonNull
  public final IncludeDialogTitleBinding titleLayout;

  /**
   * Four of the seven views are included bindings and each is registered with setContainedBinding;
   * emailButton and phoneButton share the IncludeLightGrayButtonBinding type but are separate
   * instances, and the text and image views are stored as they are.
   */
  protected DialogLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeLightGrayButtonBinding emailButton,
      IncludeFacebookLoginButtonBinding facebookButton,
      TextView loginHeaderTextView,
      IncludeLightGrayButtonBinding phoneButton,
      TextView privacyTextView,
      ImageView teamLogoImageView,
      IncludeDialogTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailButton = emailButton;
    setContainedBinding(this.emailButton);
    this.facebookButton = facebookButton;
    setContainedBinding(this.facebookButton);
    this.loginHeaderTextView = loginHeaderTextView;
    this.phoneButton = phoneButton;
    setContainedBinding(this.phoneButton);
    this.privacyTextView = privacyTextView;
    this.teamLogoImageView = teamLogoImageView;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes the binding for R.layout.dialog_login is a DialogLoginBinding; with
    // attachToRoot false, root only informs the layout and the view is not added to it.
    return (DialogLoginBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The root view comes back detached, with no parent, so the caller must place it, for example
    // as a dialog's content.
    return (DialogLoginBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_login, null, false, component);
  }

  public static DialogLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated dialog_login layout, or the cast fails.
    return (DialogLoginBinding)ViewDataBinding.bind(component, view, R.layout.dialog_login);
  }
}
