/*
 * Holds the beacon view, its text view and the inner linear layout of the cell_nav_drawer_beacon
 * layout, plus static factories that produce the binding. The inflate overloads fill in the
 * default component or a missing, unattached parent and then call DataBindingUtil.inflate with
 * this layout id. The bind overloads look up or create the binding for a view that is already
 * inflated. The fields are final and assigned once, in the protected constructor.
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
import com.daldalor.fan_engine.views.BeaconView;

public abstract class CellNavDrawerBeaconBinding extends ViewDataBinding {

  @NonNull
  public final BeaconView beaconLayout;

  @NonNull
  public final TextView beaconTextView;

  @NonNull
  public final LinearLayout rootLinearLayout;

  /**
   * Parameters arrive in field order, not in the order in which the subclass finds the views in
   * the tree.
   */
  protected CellNavDrawerBeaconBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      BeaconView beaconLayout, TextView beaconTextView, LinearLayout rootLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beaconLayout = beaconLayout;
    this.beaconTextView = beaconTextView;
    this.rootLinearLayout = rootLinearLayout;
  }

  @NonNull
  public static CellNavDrawerBeaconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellNavDrawerBeaconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the new view is added to root or only given root's layout
    // params.
    return (CellNavDrawerBeaconBinding) DataBindingUtil.inflate(inflater, R.layout.cell_nav_drawer_beacon, root, attachToRoot, component);
  }

  @NonNull
  public static CellNavDrawerBeaconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellNavDrawerBeaconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and its XML layout attributes are not
    // applied yet.
    return (CellNavDrawerBeaconBinding) DataBindingUtil.inflate(inflater, R.layout.cell_nav_drawer_beacon, null, false, component);
  }

  public static CellNavDrawerBeaconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellNavDrawerBeaconBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns the binding already stored on the view, if any; otherwise it builds one for this
    // layout id from the views in place.
    return (CellNavDrawerBeaconBinding) bind(component, view, R.layout.cell_nav_drawer_beacon);
  }
}
