/*
 * Declares the binding for the top-three ranking layout and its static factories, which either
 * inflate that layout or bind an existing view. It holds public final references to the image,
 * text and layout views, plus three nested profile bindings. The constructor only stores what a
 * concrete subclass extracts from the view tree. It also links each nested binding to this one, so
 * rebind requests from the children are routed through this binding. The inflate and bind
 * overloads without a component pass the default component from DataBindingUtil.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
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

public abstract class IncludeRankingTop3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView fanRankImageView;

  @NonNull
  public final ImageView fanRankImageView2;

  @NonNull
  public final ImageView fanRankImageView3;

  @NonNull
  public final TextView fanRankText2;

  @NonNull
  public final TextView fanRankText3;

  @NonNull
  public final TextView fanRankTextMiddle;

  @NonNull
  public final RelativeLayout fanRelativeLayout;

  @NonNull
  public final RelativeLayout fanRelativeLayout2;

  @NonNull
  public final RelativeLayout fanRelativeLayout3;

  @NonNull
  public final ImageView leftArrowImageView;

  /**
   * A nested binding for one included profile layout. Its image and text are reached through it
   * rather than as direct fields here.
   */
  @NonNull
  public final IncludeProfileBinding profile1View;

  @NonNull
  public final IncludeProfileBinding profile2View;

  @NonNull
  public final IncludeProfileBinding profile3View;

  @NonNull
  public final ImageView rightArrowImageView;

  @NonNull
  public final TextView top3NameTextView;

  @NonNull
  public final TextView top3PtsTextView;

  /**
   * _localFieldCount tells the base class how many observed slots to reserve. The concrete
   * subclass passes 3, one for each nested profile binding.
   */
  protected IncludeRankingTop3Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView fanRankImageView,
      ImageView fanRankImageView2,
      ImageView fanRankImageView3,
      TextView fanRankText2,
      TextView fanRankText3,
      TextView fanRankTextMiddle,
      RelativeLayout fanRelativeLayout,
      RelativeLayout fanRelativeLayout2,
      RelativeLayout fanRelativeLayout3,
      ImageView leftArrowImageView,
      IncludeProfileBinding profile1View,
      IncludeProfileBinding profile2View,
      IncludeProfileBinding profile3View,
      ImageView rightArrowImageView,
      TextView top3NameTextView,
      TextView top3PtsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fanRankImageView = fanRankImageView;
    this.fanRankImageView2 = fanRankImageView2;
    this.fanRankImageView3 = fanRankImageView3;
    this.fanRankText2 = fanRankText2;
    this.fanRankText3 = fanRankText3;
    this.fanRankTextMiddle = fanRankTextMiddle;
    this.fanRelativeLayout = fanRelativeLayout;
    this.fanRelativeLayout2 = fanRelativeLayout2;
    this.fanRelativeLayout3 = fanRelativeLayout3;
    this.leftArrowImageView = leftArrowImageView;
    this.profile1View = profile1View;
    // Marks the nested binding as contained by this one, so its rebind requests go through this
    // binding. Each of the three profile bindings gets the same call right after it is assigned.
    setContainedBinding(this.profile1View);
    this.profile2View = profile2View;
    setContainedBinding(this.profile2View);
    this.profile3View = profile3View;
    setContainedBinding(this.profile3View);
    this.rightArrowImageView = rightArrowImageView;
    this.top3NameTextView = top3NameTextView;
    this.top3PtsTextView = top3PtsTextView;
  }

  @NonNull
  public static IncludeRankingTop3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeRankingTop3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout id tells DataBindingUtil which binding to build. The cast holds only while that
    // layout's binding is of this type.
    return (IncludeRankingTop3Binding)DataBindingUtil.inflate(inflater, R.layout.include_ranking_top3, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeRankingTop3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeRankingTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the inflater cannot turn the root's XML layout attributes into layout
    // parameters. The caller must supply them when adding the view to a container.
    return (IncludeRankingTop3Binding)DataBindingUtil.inflate(inflater, R.layout.include_ranking_top3, null, false, component);
  }

  public static IncludeRankingTop3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeRankingTop3Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view that was already inflated from this layout, so the view tree is reused rather
    // than inflated again.
    return (IncludeRankingTop3Binding)ViewDataBinding.bind(component, view, R.layout.include_ranking_top3);
  }
}
