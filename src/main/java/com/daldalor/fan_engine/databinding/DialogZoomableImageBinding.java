/*
 * Exposes the close button and the zoomable PhotoView of the dialog_zoomable_image layout as final
 * typed fields. An instance comes either from one of four inflate overloads, which build the tree
 * from the layout, or from bind, which wraps an existing tree. Each path passes the layout id to
 * the data binding library and casts the result to this type.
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
import com.github.chrisbanes.photoview.PhotoView;

public abstract class DialogZoomableImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final PhotoView imageView;

  /**
   * The parameters run closeButton, then imageView. The subclass must pass the matching array
   * slots in this order.
   */
  protected DialogZoomableImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton,
      PhotoView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.imageView = imageView;
  }

  @NonNull
  public static DialogZoomableImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the four-argument overload with the default component, so every root-aware
    // inflate shares one code path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogZoomableImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogZoomableImageBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_zoomable_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogZoomableImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Reuses the two-argument variant so that the detached-inflate logic exists in only one place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogZoomableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The root comes back unattached. The caller adds it to a container or a dialog itself.
    return (DialogZoomableImageBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_zoomable_image, null, false, component);
  }

  public static DialogZoomableImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogZoomableImageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from dialog_zoomable_image for the slot lookup to find
    // closeButton and imageView.
    return (DialogZoomableImageBinding)ViewDataBinding.bind(component, view, R.layout.dialog_zoomable_image);
  }
}
