/*
 * Holds typed references to the views of the row_box_score_header layout: a root LinearLayout, a
 * title TextView and nine numbered TextViews. The inflate overloads pass
 * R.layout.row_box_score_header to DataBindingUtil.inflate and cast the result to this type. The
 * bind overloads do the same through ViewDataBinding.bind for a view that is already inflated.
 * Each overload without a DataBindingComponent supplies DataBindingUtil.getDefaultComponent() and
 * delegates to the overload that takes one. RowBoxScoreHeaderBindingImpl fills the fields through
 * the protected constructor.
 */
package com.daldalor.databinding;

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

import com.daldalor.R;

public abstract class RowBoxScoreHeaderBinding extends ViewDataBinding {
  /**
   * Root of the row, so it doubles as the view returned by getRoot for this binding.
   */
  @NonNull
  public final LinearLayout rootLinearLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only stores the views it is handed. _localFieldCount goes straight to ViewDataBinding, and
   * RowBoxScoreHeaderBindingImpl passes 0 because it observes no fields.
   */
  protected RowBoxScoreHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLinearLayout,
      TextView textView1,
      TextView textView2,
      TextView textView3,
      TextView textView4,
      TextView textView5,
      TextView textView6,
      TextView textView7,
      TextView textView8,
      TextView textView9,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLinearLayout = rootLinearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static RowBoxScoreHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowBoxScoreHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException if the binding returned for this layout is of another
    // type.
    return (RowBoxScoreHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.row_box_score_header, root, attachToRoot, component);
  }

  @NonNull
  public static RowBoxScoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowBoxScoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and
    // gets no parent layout parameters.
    return (RowBoxScoreHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.row_box_score_header, null, false, component);
  }

  public static RowBoxScoreHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view instead of inflating one. The layout id tells the library which binding
   * type to build.
   */
  public static RowBoxScoreHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (RowBoxScoreHeaderBinding)ViewDataBinding.bind(component, view, R.layout.row_box_score_header);
  }
}
