/*
 * Holds one inning column of a score table from the column_inning layout: the column's
 * LinearLayout, an inning title text view and two score text views. The static inflate overloads
 * create the layout through DataBindingUtil and the bind overloads wrap an existing view from it,
 * each casting the result to this type. Overloads that omit a DataBindingComponent substitute
 * DataBindingUtil.getDefaultComponent(), so each public entry point ends in one of two library
 * calls.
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

public abstract class ColumnInningBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout columnLayout;

  @NonNull
  public final TextView inningTitleTextView;

  @NonNull
  public final TextView score1TextView;

  @NonNull
  public final TextView score2TextView;

  /**
   * The four views arrive in field order and each goes into the field of the same name;
   * _localFieldCount is passed to ViewDataBinding as the number of observed fields a subclass
   * tracks.
   */
  protected ColumnInningBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout columnLayout,
      TextView inningTitleTextView,
      TextView score1TextView,
      TextView score2TextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.columnLayout = columnLayout;
    this.inningTitleTextView = inningTitleTextView;
    this.score1TextView = score1TextView;
    this.score2TextView = score2TextView;
  }

  @NonNull
  public static ColumnInningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true the new column is added to root at once; otherwise root only shapes
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ColumnInningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Casting is valid because R.layout.column_inning resolves to this binding type.
    return (ColumnInningBinding)DataBindingUtil.inflate(inflater, R.layout.column_inning, root, attachToRoot, component);
  }

  @NonNull
  public static ColumnInningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ColumnInningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Builds the column with no parent and without attaching, leaving placement to the caller.
    return (ColumnInningBinding)DataBindingUtil.inflate(inflater, R.layout.column_inning, null, false, component);
  }

  public static ColumnInningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ColumnInningBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects the root view of a column_inning layout, since the layout id selects the binding
    // class that the result is cast to.
    return (ColumnInningBinding)ViewDataBinding.bind(component, view, R.layout.column_inning);
  }
}
