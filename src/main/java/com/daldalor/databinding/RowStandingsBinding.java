/*
 * Holds the six TextViews of the row_standings layout: name, wins, losses, pct, gb and last10. The
 * inflate overloads pass R.layout.row_standings to DataBindingUtil.inflate, and the bind overloads
 * pass it to ViewDataBinding.bind for a view already inflated. Both cast the result to this type.
 * Each overload without a DataBindingComponent supplies DataBindingUtil.getDefaultComponent() and
 * delegates. The root view has no field here.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.R;

public abstract class RowStandingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView gbTextView;

  @NonNull
  public final TextView last10TextView;

  @NonNull
  public final TextView lossesTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView pctTextView;

  @NonNull
  public final TextView winsTextView;

  /**
   * Parameters follow field-name order: gb, last10, losses, name, pct, wins. _localFieldCount is
   * forwarded to ViewDataBinding, and RowStandingsBindingImpl passes 0.
   */
  protected RowStandingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView gbTextView,
      TextView last10TextView,
      TextView lossesTextView,
      TextView nameTextView,
      TextView pctTextView,
      TextView winsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gbTextView = gbTextView;
    this.last10TextView = last10TextView;
    this.lossesTextView = lossesTextView;
    this.nameTextView = nameTextView;
    this.pctTextView = pctTextView;
    this.winsTextView = winsTextView;
  }

  @NonNull
  public static RowStandingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the row is added to root. With false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowStandingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (RowStandingsBinding)DataBindingUtil.inflate(inflater, R.layout.row_standings, root, attachToRoot, component);
  }

  @NonNull
  public static RowStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached row without parent layout
    // parameters.
    return (RowStandingsBinding)DataBindingUtil.inflate(inflater, R.layout.row_standings, null, false, component);
  }

  public static RowStandingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowStandingsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an existing view. The cast throws ClassCastException if the binding for this layout is
    // of another type.
    return (RowStandingsBinding)ViewDataBinding.bind(component, view, R.layout.row_standings);
  }
}
