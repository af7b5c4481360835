/*
 * Exposes the text layout and the typing image of the cell_messaging_typing layout, and offers
 * factory methods that inflate the layout or bind an existing view to it. Overloads without a
 * component fall back to DataBindingUtil's default component, and overloads without a parent
 * inflate the view detached. Each inflate path ends in DataBindingUtil.inflate with this layout
 * id, so the returned object is the binding that the data binding library creates for this layout.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class CellMessagingTypingBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final ImageView typingImageView;

  /**
   * Only the two views with ids become public fields; the root view is not passed in here.
   */
  protected CellMessagingTypingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout textLayout, ImageView typingImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textLayout = textLayout;
    this.typingImageView = typingImageView;
  }

  @NonNull
  public static CellMessagingTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellMessagingTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CellMessagingTypingBinding) DataBindingUtil.inflate(inflater, R.layout.cell_messaging_typing, root, attachToRoot, component);
  }

  @NonNull
  public static CellMessagingTypingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellMessagingTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false gives a detached view, which the caller must add to a
    // container itself.
    return (CellMessagingTypingBinding) DataBindingUtil.inflate(inflater, R.layout.cell_messaging_typing, null, false, component);
  }

  public static CellMessagingTypingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellMessagingTypingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Reuses a binding already tagged on the view, or creates one by matching the view against
    // this layout id.
    return (CellMessagingTypingBinding) bind(component, view, R.layout.cell_messaging_typing);
  }
}
