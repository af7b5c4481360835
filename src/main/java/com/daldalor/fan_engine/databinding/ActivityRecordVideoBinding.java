/*
 * Holds typed references to the views of activity_record_video: a SurfaceView, custom progress and
 * button views, image buttons and text labels. It also provides static methods that inflate that
 * layout or bind to a view already inflated from it. Overloads without a component pass
 * DataBindingUtil's default component to the fuller overload. The constructor stores each view a
 * subclass has located in a public final field and registers no nested bindings.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.CustomImageButton;
import com.daldalor.fan_engine.views.EmptyView;
import com.daldalor.fan_engine.views.RecordProgressView;

public abstract class ActivityRecordVideoBinding extends ViewDataBinding {
  /**
   * Declared as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View blackLine;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView doneButton;

  /**
   * App-specific types such as this one, progressView and recordVideoButton are stored as their
   * exact classes, so their own methods can be called without casting.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final RecordProgressView progressView;

  @NonNull
  public final CustomImageButton recordVideoButton;

  @NonNull
  public final RelativeLayout recorderBottom;

  @NonNull
  public final TextView recordingProgressText;

  /**
   * A SurfaceView renders on a separate surface, so content reaches it through its SurfaceHolder
   * rather than through ordinary onDraw.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final RelativeLayout topControls;

  @NonNull
  public final TextView tutorialTextView;

  /**
   * Parameters are alphabetical, so a subclass passes each located view by position; the base
   * constructor runs first with _localFieldCount.
   */
  protected ActivityRecordVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View blackLine, ImageView cameraButton, ImageView cancelButton, TextView doneButton,
      EmptyView emptyView, ImageView flashButton, RelativeLayout progressLayout,
      RecordProgressView progressView, CustomImageButton recordVideoButton,
      RelativeLayout recorderBottom, TextView recordingProgressText, SurfaceView surfaceView,
      RelativeLayout topControls, TextView tutorialTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackLine = blackLine;
    this.cameraButton = cameraButton;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.emptyView = emptyView;
    this.flashButton = flashButton;
    this.progressLayout = progressLayout;
    this.progressView = progressView;
    this.recordVideoButton = recordVideoButton;
    this.recorderBottom = recorderBottom;
    this.recordingProgressText = recordingProgressText;
    this.surfaceView = surfaceView;
    this.topControls = topControls;
    this.tutorialTextView = tutorialTextView;
  }

  /**
   * Supplies the default component and forwards to the four-argument overload.
   */
  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_record_video, adding it to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_record_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Detached inflation: null parent and no attachment.
   */
  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_record_video, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_record_video, using the default component.
   */
  public static ActivityRecordVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the binding found or created for the view to this class.
   */
  public static ActivityRecordVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityRecordVideoBinding)bind(component, view, R.layout.activity_record_video);
  }
}
