/*
 * Declares the typed view holder for the seat-selection dialog layout. Public fields expose the
 * two text views and the four included sub-layout bindings. Static factories either inflate that
 * layout or attach to a view that is already inflated. Every factory goes through DataBindingUtil,
 * which creates the concrete subclass that fills these fields, so callers read the fields instead
 * of looking views up by id.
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

public abstract class DialogSelectSeatBinding extends ViewDataBinding {
  @NonNull
  public final IncludeDialogButtonsBinding buttonLayout;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final IncludeSeatSelectorBinding rowView;

  @NonNull
  public final IncludeSeatSelectorBinding seatView;

  @NonNull
  public final IncludeSeatSelectorBinding sectionView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final IncludeDialogTitleBinding titleLayout;

  /**
   * Only the concrete subclass calls this, passing views already resolved from the layout. Each
   * included binding is registered with setContainedBinding so that pending-binding requests on it
   * are carried out through this outer binding.
   */
  protected DialogSelectSeatBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, IncludeDialogButtonsBinding buttonLayout, TextView mainTitle,
      IncludeSeatSelectorBinding rowView, IncludeSeatSelectorBinding seatView,
      IncludeSeatSelectorBinding sectionView, TextView subTitle,
      IncludeDialogTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    setContainedBinding(this.buttonLayout);
    this.mainTitle = mainTitle;
    this.rowView = rowView;
    setContainedBinding(this.rowView);
    this.seatView = seatView;
    setContainedBinding(this.seatView);
    this.sectionView = sectionView;
    setContainedBinding(this.sectionView);
    this.subTitle = subTitle;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static DialogSelectSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. With attachToRoot false, root only supplies
    // layout parameters and the returned view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogSelectSeatBinding>inflate(inflater, R.layout.dialog_select_seat, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root view stays detached and gets no parent layout
    // parameters until the caller adds it.
    return DataBindingUtil.<DialogSelectSeatBinding>inflate(inflater, R.layout.dialog_select_seat, null, false, component);
  }

  public static DialogSelectSeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectSeatBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds to a view that already holds the dialog_select_seat hierarchy instead of inflating a
    // new one. The cast narrows the library's general result to this type.
    return (DialogSelectSeatBinding)bind(component, view, R.layout.dialog_select_seat);
  }
}
