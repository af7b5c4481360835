/*
 * Declares typed references to the six views of the message media layout: an image, a video view,
 * a preview image, an overlay image, a loading spinner and a mute label. The inflate overloads
 * build a new tree from R.layout.layout_message_media, and bind wraps an existing one. Overloads
 * that take no component use DataBindingUtil's default component.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;
import im.ene.toro.exoplayer2.ExoVideoView;

public abstract class LayoutMessageMediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contentImageView;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView muteTextView;

  @NonNull
  public final ImageView overlayImageView;

  @NonNull
  public final ImageView videoPreviewImageView;

  /**
   * This is the video player view, held like any other view reference. This class neither starts
   * nor stops it.
   */
  @NonNull
  public final ExoVideoView videoView;

  /**
   * There are no included bindings, so there is no setContainedBinding call. The subclass passes 0
   * local fields.
   */
  protected LayoutMessageMediaBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView contentImageView,
      ProgressBar loadingSpinner,
      TextView muteTextView,
      ImageView overlayImageView,
      ImageView videoPreviewImageView,
      ExoVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImageView = contentImageView;
    this.loadingSpinner = loadingSpinner;
    this.muteTextView = muteTextView;
    this.overlayImageView = overlayImageView;
    this.videoPreviewImageView = videoPreviewImageView;
    this.videoView = videoView;
  }

  @NonNull
  public static LayoutMessageMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMessageMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated tree to root, while false only takes layout params from
    // root.
    return (LayoutMessageMediaBinding)DataBindingUtil.inflate(inflater, R.layout.layout_message_media, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMessageMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMessageMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Detached inflate with no parent and no attach.
    return (LayoutMessageMediaBinding)DataBindingUtil.inflate(inflater, R.layout.layout_message_media, null, false, component);
  }

  public static LayoutMessageMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutMessageMediaBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a tree already inflated from layout_message_media and casts the result to this class.
    return (LayoutMessageMediaBinding)ViewDataBinding.bind(component, view, R.layout.layout_message_media);
  }
}
