/*
 * Gives typed, final references to the five views of the dialog_ticketing_takeback_status layout:
 * a status image inside its background container, a title, a button row and a dismiss text. The
 * static inflate overloads build the view tree from the layout through DataBindingUtil, and the
 * bind overloads wrap a tree that was already inflated. Every path hands the layout id to the
 * library and casts the returned binding to this type. The view fields are assigned once in the
 * constructor, so callers can hold on to them for the binding's lifetime.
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

public abstract class DialogTicketingTakebackStatusBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout statusImageBackground;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView takeBackDismiss;

  /**
   * Takes views that the subclass has already located. The parameters follow the fields in
   * alphabetical order, and the caller must pass array slots in that same order. Two parameters
   * are LinearLayouts, so swapping buttonView and statusImageBackground would still compile and
   * run, but each field would point at the wrong view.
   */
  protected DialogTicketingTakebackStatusBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonView,
      ImageView statusImage,
      LinearLayout statusImageBackground,
      TextView statusTitle,
      TextView takeBackDismiss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonView = buttonView;
    this.statusImage = statusImage;
    this.statusImageBackground = statusImageBackground;
    this.statusTitle = statusTitle;
    this.takeBackDismiss = takeBackDismiss;
  }

  @NonNull
  public static DialogTicketingTakebackStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, which stays null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTicketingTakebackStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout params and the returned tree is left
    // detached.
    return (DialogTicketingTakebackStatusBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_ticketing_takeback_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTicketingTakebackStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it goes through the variant that inflates without layout
    // params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTicketingTakebackStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false means the root's layout attributes get no parent to
    // resolve against.
    return (DialogTicketingTakebackStatusBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_ticketing_takeback_status, null, false, component);
  }

  public static DialogTicketingTakebackStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogTicketingTakebackStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Use this for a view already inflated from this same layout. The library maps its children
    // instead of inflating new ones.
    return (DialogTicketingTakebackStatusBinding)ViewDataBinding.bind(component, view, R.layout.dialog_ticketing_takeback_status);
  }
}
