/*
 * Holds typed references to the row_roster layout views: a number, name and position TextView, a
 * player ImageView, and the root LinearLayout rowLayout. The inflate overloads pass
 * R.layout.row_roster to DataBindingUtil.inflate and cast the result. The bind overloads do the
 * same through ViewDataBinding.bind for a view already inflated. Each overload without a
 * DataBindingComponent supplies the default component and delegates. RowRosterBindingImpl fills
 * the fields through the protected constructor.
 */
package com.daldalor.databinding;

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

import com.daldalor.R;

public abstract class RowRosterBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView numberTextView;

  /**
   * The only ImageView in the row; the other leaf views are TextViews.
   */
  @NonNull
  public final ImageView playerImageView;

  @NonNull
  public final TextView positionTextView;

  /**
   * Root of the row, so it is also what getRoot returns.
   */
  @NonNull
  public final LinearLayout rowLayout;

  /**
   * Parameters come in field-name order: name, number, player image, position, root.
   * _localFieldCount is forwarded to ViewDataBinding, and RowRosterBindingImpl passes 0.
   */
  protected RowRosterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView nameTextView,
      TextView numberTextView,
      ImageView playerImageView,
      TextView positionTextView,
      LinearLayout rowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
    this.numberTextView = numberTextView;
    this.playerImageView = playerImageView;
    this.positionTextView = positionTextView;
    this.rowLayout = rowLayout;
  }

  @NonNull
  public static RowRosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the row to root. False uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowRosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (RowRosterBinding)DataBindingUtil.inflate(inflater, R.layout.row_roster, root, attachToRoot, component);
  }

  @NonNull
  public static RowRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached row with no parent layout
    // parameters.
    return (RowRosterBinding)DataBindingUtil.inflate(inflater, R.layout.row_roster, null, false, component);
  }

  public static RowRosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowRosterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an existing view. The cast throws ClassCastException when the binding for the view is
    // of another type.
    return (RowRosterBinding)ViewDataBinding.bind(component, view, R.layout.row_roster);
  }
}
