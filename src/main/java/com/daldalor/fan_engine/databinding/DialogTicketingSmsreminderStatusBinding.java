/*
 * Exposes the four views of the SMS-reminder status dialog as typed fields and gives inflate and
 * bind entry points for R.layout.dialog_ticketing_smsreminder_status. Every overload resolves
 * through DataBindingUtil or ViewDataBinding, which return the concrete subclass that fills the
 * fields once via the protected constructor. Component-less overloads use DataBindingUtil's
 * default component.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class DialogTicketingSmsreminderStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonView;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout statusImageBackground;

  @NonNull
  public final TextView statusTitle;

  /**
   * Stores views the subclass pulls from its bindings array. The argument order must match these
   * parameters, or fields receive the wrong view.
   */
  protected DialogTicketingSmsreminderStatusBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView buttonView,
      ImageView statusImage,
      LinearLayout statusImageBackground,
      TextView statusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonView = buttonView;
    this.statusImage = statusImage;
    this.statusImageBackground = statusImageBackground;
    this.statusTitle = statusTitle;
  }

  @NonNull
  public static DialogTicketingSmsreminderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTicketingSmsreminderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot false leaves the inflated view unattached. root then only determines layout
    // parameters.
    return (DialogTicketingSmsreminderStatusBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_ticketing_smsreminder_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTicketingSmsreminderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTicketingSmsreminderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must place the returned root view, for example as
    // dialog content.
    return (DialogTicketingSmsreminderStatusBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_ticketing_smsreminder_status, null, false, component);
  }

  public static DialogTicketingSmsreminderStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogTicketingSmsreminderStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps views already inflated from dialog_ticketing_smsreminder_status instead of creating
    // them.
    return (DialogTicketingSmsreminderStatusBinding)ViewDataBinding.bind(component, view, R.layout.dialog_ticketing_smsreminder_status);
  }
}
