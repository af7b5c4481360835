/*
 * Exposes the two TextViews of the row_game_info layout, infoTextView and titleTextView, as final
 * fields. The inflate overloads hand R.layout.row_game_info to DataBindingUtil.inflate, and the
 * bind overloads hand it to ViewDataBinding.bind. Each casts the returned binding to this type.
 * Overloads lacking a DataBindingComponent fill in the default component and delegate.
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

public abstract class RowGameInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores the views in the order info then title. _localFieldCount is forwarded to
   * ViewDataBinding, and RowGameInfoBindingImpl passes 0.
   */
  protected RowGameInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView infoTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoTextView = infoTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static RowGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root or only measured against its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (RowGameInfoBinding)DataBindingUtil.inflate(inflater, R.layout.row_game_info, root, attachToRoot, component);
  }

  @NonNull
  public static RowGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false leaves the returned root detached, with no parent
    // layout parameters.
    return (RowGameInfoBinding)DataBindingUtil.inflate(inflater, R.layout.row_game_info, null, false, component);
  }

  public static RowGameInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view. A binding of another type for this layout makes the cast throw
   * ClassCastException.
   */
  public static RowGameInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (RowGameInfoBinding)ViewDataBinding.bind(component, view, R.layout.row_game_info);
  }
}
