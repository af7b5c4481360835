/*
 * Exposes the challenge-entry layout's views as public fields: a RecyclerView of entries, a name
 * text, a LinearLayout, and a view-all text. In the implementation shown, the LinearLayout field
 * is filled with the layout's root view itself. Static inflate overloads build a tree from
 * layout_challenge_entry, and bind overloads wrap an existing one. Each overload without a
 * component passes the global default component and calls the fuller form.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;

public abstract class LayoutChallengeEntryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView challengeEntries;

  @NonNull
  public final TextView challengeName;

  @NonNull
  public final LinearLayout challengeObject;

  @NonNull
  public final TextView viewAll;

  /**
   * The four view parameters are in alphabetical order of field name, so the subclass must pass
   * its casts in that order.
   */
  protected LayoutChallengeEntryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView challengeEntries,
      TextView challengeName,
      LinearLayout challengeObject,
      TextView viewAll) {
    // Receives the observable field count, which the subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeEntries = challengeEntries;
    this.challengeName = challengeName;
    this.challengeObject = challengeObject;
    this.viewAll = viewAll;
  }

  @NonNull
  public static LayoutChallengeEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, possibly null, and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutChallengeEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The new view joins root only when attachToRoot is true; otherwise the caller must add it.
    return (LayoutChallengeEntryBinding)DataBindingUtil.inflate(inflater, R.layout.layout_challenge_entry, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChallengeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutChallengeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the returned view is detached and has no parent layout parameters applied.
    return (LayoutChallengeEntryBinding)DataBindingUtil.inflate(inflater, R.layout.layout_challenge_entry, null, false, component);
  }

  public static LayoutChallengeEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutChallengeEntryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes view is the root of a layout_challenge_entry tree.
    return (LayoutChallengeEntryBinding)ViewDataBinding.bind(component, view, R.layout.layout_challenge_entry);
  }
}
