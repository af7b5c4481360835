/*
 * Holds the ten views of the cell_past_game layout as final fields, so a past-game cell can be
 * filled without looking views up by id. They are a banner image, month-day and time labels, and
 * an image, a text view and a score view for each of two teams. The inflate overloads build the
 * layout through DataBindingUtil and cast the result to this type, and the bind overloads wrap a
 * view that was already inflated from that layout. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() on, so every path ends in one of the two library calls
 * below.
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

public abstract class CellPastGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView monthDayTextView;

  @NonNull
  public final ImageView team1ImageView;

  @NonNull
  public final TextView team1ScoreTextView;

  @NonNull
  public final TextView team1TextView;

  @NonNull
  public final ImageView team2ImageView;

  @NonNull
  public final TextView team2ScoreTextView;

  @NonNull
  public final TextView team2TextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Each view argument is stored in the field of the same name, so a subclass must pass them in
   * exactly this order; _localFieldCount goes to ViewDataBinding, which sizes its observed-field
   * bookkeeping from it.
   */
  protected CellPastGameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImageView,
      LinearLayout mainLayout,
      TextView monthDayTextView,
      ImageView team1ImageView,
      TextView team1ScoreTextView,
      TextView team1TextView,
      ImageView team2ImageView,
      TextView team2ScoreTextView,
      TextView team2TextView,
      TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImageView = bannerImageView;
    this.mainLayout = mainLayout;
    this.monthDayTextView = monthDayTextView;
    this.team1ImageView = team1ImageView;
    this.team1ScoreTextView = team1ScoreTextView;
    this.team1TextView = team1TextView;
    this.team2ImageView = team2ImageView;
    this.team2ScoreTextView = team2ScoreTextView;
    this.team2TextView = team2TextView;
    this.timeTextView = timeTextView;
  }

  @NonNull
  public static CellPastGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root (if given) only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellPastGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on R.layout.cell_past_game mapping to this binding type.
    return (CellPastGameBinding)DataBindingUtil.inflate(inflater, R.layout.cell_past_game, root, attachToRoot, component);
  }

  @NonNull
  public static CellPastGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellPastGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is used, so the returned root has no parent-derived layout parameters until the
    // caller adds it to a ViewGroup.
    return (CellPastGameBinding)DataBindingUtil.inflate(inflater, R.layout.cell_past_game, null, false, component);
  }

  public static CellPastGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellPastGameBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view is expected to be the root of a cell_past_game layout, because that layout id picks
    // the binding class the result is cast to.
    return (CellPastGameBinding)ViewDataBinding.bind(component, view, R.layout.cell_past_game);
  }
}
