/*
 * Gives typed access to the four views of the activity_preview_recorded_video layout: a
 * TextureView, two ImageViews and a TextView. It has no includes. Callers inflate the layout
 * through an inflate overload or wrap an existing view with bind. Each overload that takes no
 * component uses DataBindingUtil's default component.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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

/**
 * Abstract; the subclass finds the four views and stores them through the constructor.
 */
public abstract class ActivityPreviewRecordedVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView playNext;

  @NonNull
  public final ImageView previewPlay;

  /**
   * A TextureView, which draws into a SurfaceTexture that the code using this binding must supply
   * before anything is shown.
   */
  @NonNull
  public final TextureView previewVideo;

  /**
   * With no include and no observed field, the subclass passes 0 for _localFieldCount.
   */
  protected ActivityPreviewRecordedVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelButton,
      TextView playNext,
      ImageView previewPlay,
      TextureView previewVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.playNext = playNext;
    this.previewPlay = previewPlay;
    this.previewVideo = previewVideo;
  }

  /**
   * When attachToRoot is true the new view tree joins root; otherwise root only sets layout
   * parameters.
   */
  @NonNull
  public static ActivityPreviewRecordedVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is activity_preview_recorded_video, whose binding type is this class, so the
   * cast holds.
   */
  @NonNull
  public static ActivityPreviewRecordedVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityPreviewRecordedVideoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_preview_recorded_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching; the caller places the returned root.
   */
  @NonNull
  public static ActivityPreviewRecordedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreviewRecordedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityPreviewRecordedVideoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_preview_recorded_video, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_preview_recorded_video.
   */
  public static ActivityPreviewRecordedVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * null is accepted for component.
   */
  public static ActivityPreviewRecordedVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityPreviewRecordedVideoBinding)ViewDataBinding.bind(component, view, R.layout.activity_preview_recorded_video);
  }
}
