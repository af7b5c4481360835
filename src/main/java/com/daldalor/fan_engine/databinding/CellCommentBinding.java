/*
 * Holds typed references to the cell_comment layout: a cell container, name, content and time text
 * views, and an included profile layout with its own binding. The concrete subclass passes these
 * in through the protected constructor. The static inflate and bind factories are the entry points
 * and use DataBindingUtil's default component when given none.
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

import com.daldalor.fan_engine.R;

public abstract class CellCommentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cellLayout;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final IncludeProfileBinding profileView;

  @NonNull
  public final TextView timeTextView;

  protected CellCommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cellLayout,
      TextView contentTextView,
      TextView nameTextView,
      IncludeProfileBinding profileView,
      TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellLayout = cellLayout;
    this.contentTextView = contentTextView;
    this.nameTextView = nameTextView;
    this.profileView = profileView;
    // Only the profile include is registered as contained, so its rebind requests reach this
    // binding; the text views need no link.
    setContainedBinding(this.profileView);
    this.timeTextView = timeTextView;
  }

  @NonNull
  public static CellCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout id tells DataBindingUtil which binding class to build.
    return (CellCommentBinding)DataBindingUtil.inflate(inflater, R.layout.cell_comment, root, attachToRoot, component);
  }

  @NonNull
  public static CellCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and unattached, so the caller must add the returned root itself.
    return (CellCommentBinding)DataBindingUtil.inflate(inflater, R.layout.cell_comment, null, false, component);
  }

  public static CellCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds over a view already inflated from this layout rather than inflating again.
    return (CellCommentBinding)ViewDataBinding.bind(component, view, R.layout.cell_comment);
  }
}
