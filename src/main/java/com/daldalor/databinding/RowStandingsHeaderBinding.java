/*
 * Abstract binding for the standings header row: it holds six TextView references and offers
 * static factories that inflate the row_standings_header layout or attach to an existing view
 * through DataBindingUtil. Overloads without a component pass DataBindingUtil's default component,
 * and overloads without a parent inflate with a null root and no attachment. Each factory casts
 * DataBindingUtil's result to this type, so the layout must map to a subclass of it.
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

public abstract class RowStandingsHeaderBinding extends ViewDataBinding {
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
   * The superclass receives the component, root view and local field count, then the six views are
   * stored in final fields.
   */
  protected RowStandingsHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView gbTextView, TextView last10TextView, TextView lossesTextView,
      TextView nameTextView, TextView pctTextView, TextView winsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gbTextView = gbTextView;
    this.last10TextView = last10TextView;
    this.lossesTextView = lossesTextView;
    this.nameTextView = nameTextView;
    this.pctTextView = pctTextView;
    this.winsTextView = winsTextView;
  }

  @NonNull
  public static RowStandingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowStandingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is true the new row is added to root right away; otherwise root only
    // supplies layout parameters.
    return (RowStandingsHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.row_standings_header, root, attachToRoot, component);
  }

  @NonNull
  public static RowStandingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowStandingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return (RowStandingsHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.row_standings_header, null, false, component);
  }

  public static RowStandingsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowStandingsHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must have been inflated from row_standings_header for the cast to this type to
    // hold.
    return (RowStandingsHeaderBinding)bind(component, view, R.layout.row_standings_header);
  }
}
