/*
 * Declares the typed handle for the trivia challenge cell layout: three plain views plus three
 * nested bindings for the included header and choice layouts. Every static inflate and bind
 * overload ends in the data binding library, which builds the concrete subclass for the
 * cell_trivia_challenge layout id; the result is cast to this type. Overloads that take no
 * component fall back to the library's default component. The constructor only stores the handles
 * and links each nested binding to this one.
 */
package com.daldalor.fan_engine.databinding;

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

import com.daldalor.fan_engine.R;

public abstract class CellTriviaChallengeBinding extends ViewDataBinding {
  @NonNull
  public final TextView correctAnswersTextView;

  @NonNull
  public final ImageView lineImageView;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final IncludeTrivia2ChoicesBinding trivia2ChoiceLayout;

  @NonNull
  public final IncludeTrivia3plusChoicesBinding trivia3ChoiceLayout;

  @NonNull
  public final IncludeTriviaHeaderBinding triviaHeaderLayout;

  protected CellTriviaChallengeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView correctAnswersTextView,
      ImageView lineImageView,
      TextView submitButton,
      IncludeTrivia2ChoicesBinding trivia2ChoiceLayout,
      IncludeTrivia3plusChoicesBinding trivia3ChoiceLayout,
      IncludeTriviaHeaderBinding triviaHeaderLayout) {
    // _localFieldCount tells the base class how many observed slots to reserve. The subclass
    // passes 3, one per nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.correctAnswersTextView = correctAnswersTextView;
    this.lineImageView = lineImageView;
    this.submitButton = submitButton;
    this.trivia2ChoiceLayout = trivia2ChoiceLayout;
    // Each nested binding is marked as contained here, so its pending work is run through this
    // binding's executeBindings instead of on its own.
    setContainedBinding(this.trivia2ChoiceLayout);
    this.trivia3ChoiceLayout = trivia3ChoiceLayout;
    setContainedBinding(this.trivia3ChoiceLayout);
    this.triviaHeaderLayout = triviaHeaderLayout;
    setContainedBinding(this.triviaHeaderLayout);
  }

  /**
   * Delegates with the default component. With attachToRoot true, the inflated tree is added to
   * root, as LayoutInflater does.
   */
  @NonNull
  public static CellTriviaChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellTriviaChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CellTriviaChallengeBinding)DataBindingUtil.inflate(inflater, R.layout.cell_trivia_challenge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and nothing attached, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static CellTriviaChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellTriviaChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (CellTriviaChallengeBinding)DataBindingUtil.inflate(inflater, R.layout.cell_trivia_challenge, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from cell_trivia_challenge, using the default
   * component.
   */
  public static CellTriviaChallengeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellTriviaChallengeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CellTriviaChallengeBinding)ViewDataBinding.bind(component, view, R.layout.cell_trivia_challenge);
  }
}
