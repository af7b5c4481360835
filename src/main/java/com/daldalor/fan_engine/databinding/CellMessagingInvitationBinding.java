/*
 * Declares the typed view holder for the invitation cell layout: a header, a name, block and
 * accept buttons, a divider and an included profile binding, all non-null and fixed at
 * construction. The inflate and bind overloads go to DataBindingUtil or ViewDataBinding with
 * R.layout.cell_messaging_invitation. When no DataBindingComponent is given, they use the default
 * one, and they cast the result to this type.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class CellMessagingInvitationBinding extends ViewDataBinding {
  /**
   * Both buttons are typed as TextView, so the layout must hold TextView-compatible views for
   * these ids.
   */
  @NonNull
  public final TextView acceptButton;

  @NonNull
  public final TextView blockButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView invitationHeader;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final IncludeProfileBinding profileView;

  protected CellMessagingInvitationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView acceptButton,
      TextView blockButton,
      View divider,
      TextView invitationHeader,
      TextView nameText,
      IncludeProfileBinding profileView) {
    // _localFieldCount tells ViewDataBinding how many local fields to keep observers for.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.blockButton = blockButton;
    this.divider = divider;
    this.invitationHeader = invitationHeader;
    this.nameText = nameText;
    this.profileView = profileView;
    // Links the profile include to this binding, so rebind requests from it are routed here.
    setContainedBinding(this.profileView);
  }

  @NonNull
  public static CellMessagingInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellMessagingInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Adds the view to root when attachToRoot is true. The cast fails if the layout does not yield
    // this binding type.
    return (CellMessagingInvitationBinding)DataBindingUtil.inflate(inflater, R.layout.cell_messaging_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static CellMessagingInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellMessagingInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the root's layout_ attributes get no LayoutParams and the
    // caller must attach the view.
    return (CellMessagingInvitationBinding)DataBindingUtil.inflate(inflater, R.layout.cell_messaging_invitation, null, false, component);
  }

  public static CellMessagingInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellMessagingInvitationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an existing view inflated from this layout rather than inflating a new one.
    return (CellMessagingInvitationBinding)ViewDataBinding.bind(component, view, R.layout.cell_messaging_invitation);
  }
}
