/*
 * Declares the binding type for a future game cell. It holds seven public view fields, two images
 * and five texts, set once by the constructor, plus static inflate and bind methods for the
 * cell_future_game layout. Overloads without a component fall back to DataBindingUtil's default
 * one. Each path returns the concrete binding cast to this type. The layout has no include, so the
 * constructor does nothing but store views.
 */
package com.daldalor.databinding;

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

import com.daldalor.R;

public abstract class CellFutureGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView awayTeamImageView;

  @NonNull
  public final TextView awayTeamTextView;

  @NonNull
  public final TextView buyTicketsTextView;

  @NonNull
  public final TextView fieldTextView;

  @NonNull
  public final TextView gameTimeTextView;

  @NonNull
  public final ImageView homeTeamImageView;

  @NonNull
  public final TextView homeTeamTextView;

  protected CellFutureGameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView awayTeamImageView,
      TextView awayTeamTextView,
      TextView buyTicketsTextView,
      TextView fieldTextView,
      TextView gameTimeTextView,
      ImageView homeTeamImageView,
      TextView homeTeamTextView) {
    // No include exists here, so unlike the screen bindings no child is linked with
    // setContainedBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.awayTeamImageView = awayTeamImageView;
    this.awayTeamTextView = awayTeamTextView;
    this.buyTicketsTextView = buyTicketsTextView;
    this.fieldTextView = fieldTextView;
    this.gameTimeTextView = gameTimeTextView;
    this.homeTeamImageView = homeTeamImageView;
    this.homeTeamTextView = homeTeamTextView;
  }

  @NonNull
  public static CellFutureGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellFutureGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When the cell is inflated for a list, root usually supplies layout parameters; attachToRoot
    // decides whether the view is also added to it.
    return (CellFutureGameBinding)DataBindingUtil.inflate(inflater, R.layout.cell_future_game, root, attachToRoot, component);
  }

  @NonNull
  public static CellFutureGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellFutureGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so layout parameters from a container are not applied and the
    // caller attaches the view.
    return (CellFutureGameBinding)DataBindingUtil.inflate(inflater, R.layout.cell_future_game, null, false, component);
  }

  public static CellFutureGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellFutureGameBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view has to be the root of a cell_future_game layout for the mapper to return this type.
    return (CellFutureGameBinding)ViewDataBinding.bind(component, view, R.layout.cell_future_game);
  }
}
