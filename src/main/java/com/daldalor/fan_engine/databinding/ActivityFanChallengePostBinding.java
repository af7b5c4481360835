/*
 * Gives typed access to the views of the activity_fan_challenge_post layout and to the nested
 * binding of its included toolbar. The views are a main image with an overlay image, top and
 * bottom views, a ScrollableFanFrameLayout, an AddTextAndShareView and a next button label. The
 * static inflate overloads build the tree from that layout, and bind wraps a tree that already
 * exists. All of them delegate to the data binding library with
 * R.layout.activity_fan_challenge_post and cast the result to this abstract type. The concrete
 * subclass locates each view and passes it through the protected constructor, so every field is
 * final and non-null.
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
import com.daldalor.fan_engine.views.AddTextAndShareView;
import com.daldalor.fan_engine.views.ScrollableFanFrameLayout;

public abstract class ActivityFanChallengePostBinding extends ViewDataBinding {
  @NonNull
  public final AddTextAndShareView addTextAndShareView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView imageOverlayView;

  @NonNull
  public final ImageView mainImgView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ScrollableFanFrameLayout scrollableFramesLayout;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final View topView;

  protected ActivityFanChallengePostBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AddTextAndShareView addTextAndShareView,
      View bottomView,
      ImageView imageOverlayView,
      ImageView mainImgView,
      TextView nextButton,
      ScrollableFanFrameLayout scrollableFramesLayout,
      IncludeToolbarBinding toolbar,
      View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTextAndShareView = addTextAndShareView;
    this.bottomView = bottomView;
    this.imageOverlayView = imageOverlayView;
    this.mainImgView = mainImgView;
    this.nextButton = nextButton;
    this.scrollableFramesLayout = scrollableFramesLayout;
    this.toolbar = toolbar;
    // Makes the included toolbar's binding a child of this one, so its rebind requests are routed
    // through this parent. It reads this.toolbar, so it must follow that assignment; topView is
    // set afterwards only because of parameter order.
    setContainedBinding(this.toolbar);
    this.topView = topView;
  }

  @NonNull
  public static ActivityFanChallengePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the new tree is added under root, but the returned binding still
    // points at this layout's own views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFanChallengePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast depends on the library mapping this layout id to a subclass of this type.
    return (ActivityFanChallengePostBinding)DataBindingUtil.inflate(inflater, R.layout.activity_fan_challenge_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFanChallengePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFanChallengePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent with attachToRoot false: the root comes back detached, and its XML layout
    // parameters are not applied against a parent.
    return (ActivityFanChallengePostBinding)DataBindingUtil.inflate(inflater, R.layout.activity_fan_challenge_post, null, false, component);
  }

  public static ActivityFanChallengePostBinding bind(@NonNull View view) {
    // Uses the default component, which is null until the app registers one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFanChallengePostBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an existing view tree. The view must be the root of activity_fan_challenge_post for
    // this binding type to come back.
    return (ActivityFanChallengePostBinding)ViewDataBinding.bind(component, view, R.layout.activity_fan_challenge_post);
  }
}
