/*
 * Typed handle to the views of the player detail layout, with one final field per view, so an
 * activity can fill in a player's name, photo and attributes without looking views up by id. The
 * static inflate methods create the views and the binding in one step, and bind wraps views that
 * already exist; overloads without a DataBindingComponent pass the default one. No include appears
 * here, so unlike the home binding, the constructor only stores the views it is given.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityBaseballPlayerBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView backgroundImageView;

    @NonNull
    public final TextView batsTextView;

    @NonNull
    public final TextView biographyTextView;

    @NonNull
    public final TextView biographyTitleTextView;

    @NonNull
    public final TextView birthdateTextView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView heightTextView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView numberTextView;

    @NonNull
    public final LinearLayout playerDetailLayout;

    @NonNull
    public final ImageView playerImageView;

    @NonNull
    public final TextView positionTextView;

    /**
     * rectangle is declared only as View, so code needing a subclass method must cast it and know
     * its real type from the layout.
     */
    @NonNull
    public final View rectangle;

    @NonNull
    public final TextView residesTextView;

    @NonNull
    public final TextView throwsTextView;

    @NonNull
    public final TextView weightTextView;

    /**
     * Argument order matches the field order, which is alphabetical by name; a subclass passing
     * views must keep that order, because several arguments share the TextView type and a swap
     * would still compile.
     */
    protected ActivityBaseballPlayerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                            AppBarLayout appBarLayout, ImageView backgroundImageView, TextView batsTextView, TextView biographyTextView, TextView biographyTitleTextView,
                                            TextView birthdateTextView, CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout,
                                            TextView heightTextView, TextView nameTextView, TextView numberTextView, LinearLayout playerDetailLayout,
                                            ImageView playerImageView, TextView positionTextView, View rectangle, TextView residesTextView, TextView throwsTextView,
                                            TextView weightTextView) {
        // The base class keeps the root view and field count before the view references are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backgroundImageView = backgroundImageView;
        this.batsTextView = batsTextView;
        this.biographyTextView = biographyTextView;
        this.biographyTitleTextView = biographyTitleTextView;
        this.birthdateTextView = birthdateTextView;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.heightTextView = heightTextView;
        this.nameTextView = nameTextView;
        this.numberTextView = numberTextView;
        this.playerDetailLayout = playerDetailLayout;
        this.playerImageView = playerImageView;
        this.positionTextView = positionTextView;
        this.rectangle = rectangle;
        this.residesTextView = residesTextView;
        this.throwsTextView = throwsTextView;
        this.weightTextView = weightTextView;
    }

    /**
     * attachToRoot true adds the new hierarchy to root; false only uses root, when given, for
     * layout params.
     */
    @NonNull
    public static ActivityBaseballPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseballPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityBaseballPlayerBinding) DataBindingUtil.<ActivityBaseballPlayerBinding>inflate(inflater, R.layout.activity_baseball_player, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBaseballPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the caller adds the returned root view where it belongs.
     */
    @NonNull
    public static ActivityBaseballPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActivityBaseballPlayerBinding) DataBindingUtil.<ActivityBaseballPlayerBinding>inflate(inflater, R.layout.activity_baseball_player, null, false, component);
    }

    /**
     * For views already inflated from activity_baseball_player; view should be the root of that
     * layout.
     */
    public static ActivityBaseballPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves the binding for view under layout activity_baseball_player with the given component
     * and casts it to this type.
     */
    public static ActivityBaseballPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityBaseballPlayerBinding) bind(component, view, R.layout.activity_baseball_player);
    }
}
