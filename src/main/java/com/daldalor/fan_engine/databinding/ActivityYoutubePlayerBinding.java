/*
 * Holds typed references to the activity_youtube_player layout: an included toolbar with its own
 * binding, and a YouTubePlayerView from the android-youtube-player library. Instances come only
 * from the static inflate and bind factories, which select the layout resource and use
 * DataBindingUtil's default component when none is given.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

public abstract class ActivityYoutubePlayerBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  protected ActivityYoutubePlayerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding toolbar,
      YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // The toolbar is registered as contained so its rebind requests reach this binding; the player
    // view is a plain view and needs no link.
    setContainedBinding(this.toolbar);
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityYoutubePlayerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_youtube_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and unattached, so the caller must add the returned root to a
    // hierarchy.
    return (ActivityYoutubePlayerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_youtube_player, null, false, component);
  }

  public static ActivityYoutubePlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityYoutubePlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds over a view already inflated from this layout rather than inflating a new one.
    return (ActivityYoutubePlayerBinding)ViewDataBinding.bind(component, view, R.layout.activity_youtube_player);
  }
}
