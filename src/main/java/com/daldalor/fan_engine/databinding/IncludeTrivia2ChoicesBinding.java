/*
 * Base type for a two-choice trivia row made of two copies of the same large-choice layout. Each
 * copy is exposed as a public nested binding. The protected constructor stores both and registers
 * them as contained, so their rebinds go through this binding. The static inflate and bind
 * overloads create or wrap the layout through DataBindingUtil, using the default binding component
 * when none is given.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class IncludeTrivia2ChoicesBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTriviaChoiceLargeBinding leftChoiceLayout;

  @NonNull
  public final IncludeTriviaChoiceLargeBinding rightChoiceLayout;

  /**
   * Left and right share a type, so swapping the two arguments would compile and would silently
   * mirror the row.
   */
  protected IncludeTrivia2ChoicesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeTriviaChoiceLargeBinding leftChoiceLayout,
      IncludeTriviaChoiceLargeBinding rightChoiceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftChoiceLayout = leftChoiceLayout;
    // Registers the left child as contained, so its rebind requests route through this binding.
    setContainedBinding(this.leftChoiceLayout);
    this.rightChoiceLayout = rightChoiceLayout;
    // The right child gets the same treatment, so both sides rebind through this parent.
    setContainedBinding(this.rightChoiceLayout);
  }

  @NonNull
  public static IncludeTrivia2ChoicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form, using the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTrivia2ChoicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false the row is returned unattached, and root only supplies layout
    // params.
    return (IncludeTrivia2ChoicesBinding)DataBindingUtil.inflate(inflater, R.layout.include_trivia_2_choices, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTrivia2ChoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTrivia2ChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false yields a detached view without parent layout params.
    return (IncludeTrivia2ChoicesBinding)DataBindingUtil.inflate(inflater, R.layout.include_trivia_2_choices, null, false, component);
  }

  public static IncludeTrivia2ChoicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeTrivia2ChoicesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The lookup uses the include_trivia_2_choices layout id, so the view must be that layout's
    // root.
    return (IncludeTrivia2ChoicesBinding)ViewDataBinding.bind(component, view, R.layout.include_trivia_2_choices);
  }
}
