/*
 * Abstract binding type for the active-game layout. It exposes 21 view references: team names,
 * scores, pitchers and stats for the away and home sides, inning text, stadium and title, and the
 * game summary, radio and watch/listen controls. Static factories inflate or bind
 * R.layout.layout_active_game through DataBindingUtil. A subclass resolves the views and passes
 * them to the protected constructor, which stores each one in a final field. There is no included
 * layout.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.R;

public abstract class LayoutActiveGameBinding extends ViewDataBinding {
  /**
   * Each view field is public and final and is assigned once in the constructor, so callers read
   * the views directly instead of calling findViewById.
   */
  @NonNull
  public final TextView awayTeamPitcherTextView;

  @NonNull
  public final TextView awayTeamScoreTextView;

  @NonNull
  public final TextView awayTeamStatsTextView;

  @NonNull
  public final TextView awayTeamTextView;

  @NonNull
  public final TextView homeTeamPitcherTextView;

  @NonNull
  public final TextView homeTeamScoreTextView;

  @NonNull
  public final TextView homeTeamStatsTextView;

  @NonNull
  public final TextView homeTeamTextView;

  @NonNull
  public final TextView inningDescriptionTextView;

  @NonNull
  public final TextView inningTextView;

  /**
   * This is an ImageView, while radioButton is an ImageButton, so a subclass must cast each mapped
   * view to the matching type.
   */
  @NonNull
  public final ImageView listenLiveButton;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageButton radioButton;

  @NonNull
  public final TextView radioTextView;

  @NonNull
  public final TextView stadiumNameTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * viewGameSummaryButton and viewGameSummaryButtonContainer are both RelativeLayouts, so passing
   * them to the constructor in swapped order still compiles.
   */
  @NonNull
  public final RelativeLayout viewGameSummaryButton;

  @NonNull
  public final RelativeLayout viewGameSummaryButtonContainer;

  @NonNull
  public final TextView viewGameSummaryTextView;

  @NonNull
  public final LinearLayout watchListenLayout;

  @NonNull
  public final ImageView watchLiveButton;

  /**
   * Parameters follow the field order. Most are TextViews, so two swapped TextView arguments still
   * compile but point each field at the wrong view.
   */
  protected LayoutActiveGameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView awayTeamPitcherTextView, TextView awayTeamScoreTextView,
      TextView awayTeamStatsTextView, TextView awayTeamTextView, TextView homeTeamPitcherTextView,
      TextView homeTeamScoreTextView, TextView homeTeamStatsTextView, TextView homeTeamTextView,
      TextView inningDescriptionTextView, TextView inningTextView, ImageView listenLiveButton,
      RelativeLayout parentLayout, ImageButton radioButton, TextView radioTextView,
      TextView stadiumNameTextView, TextView titleTextView, RelativeLayout viewGameSummaryButton,
      RelativeLayout viewGameSummaryButtonContainer, TextView viewGameSummaryTextView,
      LinearLayout watchListenLayout, ImageView watchLiveButton) {
    // The subclass supplies the local field count, which sets how many observed fields this
    // binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.awayTeamPitcherTextView = awayTeamPitcherTextView;
    this.awayTeamScoreTextView = awayTeamScoreTextView;
    this.awayTeamStatsTextView = awayTeamStatsTextView;
    this.awayTeamTextView = awayTeamTextView;
    this.homeTeamPitcherTextView = homeTeamPitcherTextView;
    this.homeTeamScoreTextView = homeTeamScoreTextView;
    this.homeTeamStatsTextView = homeTeamStatsTextView;
    this.homeTeamTextView = homeTeamTextView;
    this.inningDescriptionTextView = inningDescriptionTextView;
    this.inningTextView = inningTextView;
    this.listenLiveButton = listenLiveButton;
    this.parentLayout = parentLayout;
    this.radioButton = radioButton;
    this.radioTextView = radioTextView;
    this.stadiumNameTextView = stadiumNameTextView;
    this.titleTextView = titleTextView;
    this.viewGameSummaryButton = viewGameSummaryButton;
    this.viewGameSummaryButtonContainer = viewGameSummaryButtonContainer;
    this.viewGameSummaryTextView = viewGameSummaryTextView;
    this.watchListenLayout = watchListenLayout;
    this.watchLiveButton = watchLiveButton;
  }

  @NonNull
  public static LayoutActiveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form only supplies DataBindingUtil's default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutActiveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (LayoutActiveGameBinding)DataBindingUtil.inflate(inflater, R.layout.layout_active_game, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActiveGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutActiveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, returning a detached root that the caller
    // must add to a hierarchy.
    return (LayoutActiveGameBinding)DataBindingUtil.inflate(inflater, R.layout.layout_active_game, null, false, component);
  }

  public static LayoutActiveGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutActiveGameBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from layout_active_game; the cast assumes that layout maps to
    // a subclass of this type.
    return (LayoutActiveGameBinding)ViewDataBinding.bind(component, view, R.layout.layout_active_game);
  }
}
