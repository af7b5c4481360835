/*
 * Gives typed access to six views of the cell_news layout: the card root, an image container with
 * a cropping image view and an icon, and two text views. Static inflate overloads build a new view
 * tree through DataBindingUtil.inflate with this layout id. The shorter overloads supply the
 * default component, or a missing parent and no attachment. The bind overloads look up or create
 * the binding for a tree that has already been inflated. All six fields are final and set only in
 * the protected constructor, from views that a subclass has located.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;
import com.github.jimcoven.view.JCropImageView;

public abstract class CellNewsBinding extends ViewDataBinding {

  @NonNull
  public final JCropImageView articleImageView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final RelativeLayout newsArticleImage;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView videoIconImageView;

  /**
   * The parameter order follows the field declarations, so a subclass must match each argument to
   * the right view type.
   */
  protected CellNewsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      JCropImageView articleImageView, CardView cardView, TextView dateTextView,
      RelativeLayout newsArticleImage, TextView titleTextView, ImageView videoIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleImageView = articleImageView;
    this.cardView = cardView;
    this.dateTextView = dateTextView;
    this.newsArticleImage = newsArticleImage;
    this.titleTextView = titleTextView;
    this.videoIconImageView = videoIconImageView;
  }

  @NonNull
  public static CellNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passing a parent with attachToRoot false lets the inflater apply the parent's layout params
    // without adding the view.
    return (CellNewsBinding) DataBindingUtil.inflate(inflater, R.layout.cell_news, root, attachToRoot, component);
  }

  @NonNull
  public static CellNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The view is inflated with no parent and is not attached, so the caller places it into a
    // container itself.
    return (CellNewsBinding) DataBindingUtil.inflate(inflater, R.layout.cell_news, null, false, component);
  }

  public static CellNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Reuses a binding already stored on the view's tag, or else creates one by matching the view
    // to this layout id.
    return (CellNewsBinding) bind(component, view, R.layout.cell_news);
  }
}
