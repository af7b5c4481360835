/*
 * Holds typed references to the cell_challenge layout. A header has a title, an earnings text and
 * a view-all button. A challenge block sits in its own linear layout and has an image, title,
 * body, expiry text and an enter button. The concrete subclass supplies these views through the
 * protected constructor. Callers get instances from the static inflate and bind factories, which
 * default to DataBindingUtil's component when given none.
 */
package com.daldalor.fan_engine.databinding;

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

import com.daldalor.fan_engine.R;

public abstract class CellChallengeBinding extends ViewDataBinding {
  @NonNull
  public final TextView challengeBodyTextView;

  @NonNull
  public final TextView challengeExpiresTextView;

  @NonNull
  public final ImageView challengeImageView;

  @NonNull
  public final LinearLayout challengeLayout;

  @NonNull
  public final TextView challengeTitleTextView;

  /**
   * Both buttons are typed as TextView, so only TextView methods are reachable through these
   * fields.
   */
  @NonNull
  public final TextView enterChallengeButton;

  @NonNull
  public final TextView headerEarnTextView;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final TextView viewAllButton;

  protected CellChallengeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView challengeBodyTextView,
      TextView challengeExpiresTextView,
      ImageView challengeImageView,
      LinearLayout challengeLayout,
      TextView challengeTitleTextView,
      TextView enterChallengeButton,
      TextView headerEarnTextView,
      TextView headerTitleTextView,
      TextView viewAllButton) {
    // Every field is a plain view; with no included layouts, nothing is registered as contained.
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeBodyTextView = challengeBodyTextView;
    this.challengeExpiresTextView = challengeExpiresTextView;
    this.challengeImageView = challengeImageView;
    // challengeLayout is an inner container, not the root; the root linear layout has no public
    // field.
    this.challengeLayout = challengeLayout;
    this.challengeTitleTextView = challengeTitleTextView;
    this.enterChallengeButton = enterChallengeButton;
    this.headerEarnTextView = headerEarnTextView;
    this.headerTitleTextView = headerTitleTextView;
    this.viewAllButton = viewAllButton;
  }

  @NonNull
  public static CellChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout id tells DataBindingUtil which binding class to build for cell_challenge.
    return (CellChallengeBinding)DataBindingUtil.inflate(inflater, R.layout.cell_challenge, root, attachToRoot, component);
  }

  @NonNull
  public static CellChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and unattached.
    return (CellChallengeBinding)DataBindingUtil.inflate(inflater, R.layout.cell_challenge, null, false, component);
  }

  public static CellChallengeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellChallengeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds over a view already inflated from this layout rather than inflating a new one.
    return (CellChallengeBinding)ViewDataBinding.bind(component, view, R.layout.cell_challenge);
  }
}
