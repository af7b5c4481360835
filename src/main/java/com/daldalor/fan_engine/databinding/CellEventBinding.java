/*
 * Holds the five views of the event cell layout, which are one image, three text views and a plain
 * divider View, plus static factories that produce the binding. The factories either inflate
 * R.layout.cell_event, optionally into a parent, or bind a view already inflated from it.
 * Overloads without a DataBindingComponent pass the default one along. The protected constructor
 * assigns every final field once.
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

public abstract class CellEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView eventImageView;

  @NonNull
  public final TextView eventNameTextView;

  @NonNull
  public final TextView selectButton;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final View topDividerView;

  protected CellEventBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView eventImageView,
      TextView eventNameTextView,
      TextView selectButton,
      TextView timeTextView,
      View topDividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventImageView = eventImageView;
    this.eventNameTextView = eventNameTextView;
    this.selectButton = selectButton;
    this.timeTextView = timeTextView;
    this.topDividerView = topDividerView;
  }

  @NonNull
  public static CellEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root; either way, the binding returned
    // belongs to the cell_event layout.
    return (CellEventBinding)DataBindingUtil.inflate(inflater, R.layout.cell_event, root, attachToRoot, component);
  }

  @NonNull
  public static CellEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must place the
    // root view itself.
    return (CellEventBinding)DataBindingUtil.inflate(inflater, R.layout.cell_event, null, false, component);
  }

  public static CellEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellEventBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Attaches to an existing view rather than inflating one; the cast fails with
    // ClassCastException if the binding made for the view is not of this type.
    return (CellEventBinding)ViewDataBinding.bind(component, view, R.layout.cell_event);
  }
}
