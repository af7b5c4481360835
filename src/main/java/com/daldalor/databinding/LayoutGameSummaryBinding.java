/*
 * Exposes the layout_game_summary views as final fields: the away and home team images and names,
 * the score and final labels, the game info, game summary and scoring-by-inning LinearLayouts, and
 * an empty view. The protected constructor only stores the views a subclass pulls from the
 * inflated layout. The static inflate and bind overloads reach such a subclass through
 * DataBindingUtil or ViewDataBinding.bind with R.layout.layout_game_summary, using the default
 * DataBindingComponent when none is given. No included layout is registered, so this binding has
 * no contained child.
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
import com.daldalor.fan_engine.views.EmptyView;

public abstract class LayoutGameSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView awayTeamImageView;

  @NonNull
  public final TextView awayTeamTextView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView finalTextView;

  @NonNull
  public final LinearLayout gameInfoLayout;

  @NonNull
  public final LinearLayout gameSummaryLayout;

  @NonNull
  public final ImageView homeTeamImageView;

  @NonNull
  public final TextView homeTeamTextView;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final LinearLayout scoringByInningLayout;

  protected LayoutGameSummaryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView awayTeamImageView,
      TextView awayTeamTextView,
      EmptyView emptyView,
      TextView finalTextView,
      LinearLayout gameInfoLayout,
      LinearLayout gameSummaryLayout,
      ImageView homeTeamImageView,
      TextView homeTeamTextView,
      TextView scoreTextView,
      LinearLayout scoringByInningLayout) {
    // The base class receives the root view and the number of observable fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.awayTeamImageView = awayTeamImageView;
    this.awayTeamTextView = awayTeamTextView;
    this.emptyView = emptyView;
    this.finalTextView = finalTextView;
    this.gameInfoLayout = gameInfoLayout;
    this.gameSummaryLayout = gameSummaryLayout;
    this.homeTeamImageView = homeTeamImageView;
    this.homeTeamTextView = homeTeamTextView;
    this.scoreTextView = scoreTextView;
    this.scoringByInningLayout = scoringByInningLayout;
  }

  @NonNull
  public static LayoutGameSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGameSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (LayoutGameSummaryBinding)DataBindingUtil.inflate(inflater, R.layout.layout_game_summary, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGameSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned view is not attached anywhere and the caller must add
    // it.
    return (LayoutGameSummaryBinding)DataBindingUtil.inflate(inflater, R.layout.layout_game_summary, null, false, component);
  }

  public static LayoutGameSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutGameSummaryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view passed in must have been inflated from layout_game_summary, since the result is
    // cast to this binding type.
    return (LayoutGameSummaryBinding)ViewDataBinding.bind(component, view, R.layout.layout_game_summary);
  }
}
