/*
 * Holds the four image views of the image grid cell, with static factories that inflate
 * R.layout.cell_image_grid or bind a view already inflated from it. Overloads without a
 * DataBindingComponent forward DataBindingUtil's default. Each path therefore ends in a
 * DataBindingUtil.inflate or ViewDataBinding.bind call whose result is cast to this type. The
 * protected constructor sets the final image fields once.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class CellImageGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gridImageView;

  @NonNull
  public final ImageView gridVideoIconView;

  @NonNull
  public final ImageView gridWinnerView;

  @NonNull
  public final ImageView overlayImageView;

  protected CellImageGridBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView gridImageView,
      ImageView gridVideoIconView,
      ImageView gridWinnerView,
      ImageView overlayImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridImageView = gridImageView;
    this.gridVideoIconView = gridVideoIconView;
    this.gridWinnerView = gridWinnerView;
    this.overlayImageView = overlayImageView;
  }

  @NonNull
  public static CellImageGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellImageGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The view is added to root only when attachToRoot is true; otherwise root, if given, only
    // shapes its layout params.
    return (CellImageGridBinding)DataBindingUtil.inflate(inflater, R.layout.cell_image_grid, root, attachToRoot, component);
  }

  @NonNull
  public static CellImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // There is no parent and no attaching, so the caller must add the returned binding's root view
    // itself.
    return (CellImageGridBinding)DataBindingUtil.inflate(inflater, R.layout.cell_image_grid, null, false, component);
  }

  public static CellImageGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellImageGridBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Fails with ClassCastException if the binding made for view is not of this type.
    return (CellImageGridBinding)ViewDataBinding.bind(component, view, R.layout.cell_image_grid);
  }
}
