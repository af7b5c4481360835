/*
 * Typed handle to the views of the baseball home screen layout, so activity code reaches each view
 * through a field instead of looking it up by id. The static inflate methods create the views and
 * the binding together, while bind wraps views that already exist; each overload without a
 * DataBindingComponent passes the default one. The included tab layout has its own binding object,
 * which the constructor registers so that refreshes and lifecycle changes reach it through this
 * parent.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.daldalor.R;
import com.daldalor.fan_engine.databinding.IncludeTabLayout1Binding;
import com.daldalor.fan_engine.views.EmptyView;
import com.daldalor.views.ActiveGameLayout;
import com.daldalor.views.FeaturedNewsDecorator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityBaseballHomeBinding extends ViewDataBinding {

    @NonNull
    public final ActiveGameLayout activeGameLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ViewPager articlePager;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final FeaturedNewsDecorator featuredNewsDecorator;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final LinearLayout pagerDotsLayout;

    /**
     * A binding object, not a view: reach the tab views through its own fields, and its root view
     * through getRoot().
     */
    @NonNull
    public final IncludeTabLayout1Binding tabLayout;

    @NonNull
    public final ViewPager tabPager;

    /**
     * _localFieldCount tells the base class how many observable fields this binding watches; the
     * subclass passes the views it located in the inflated hierarchy.
     */
    protected ActivityBaseballHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                          ActiveGameLayout activeGameLayout, AppBarLayout appBarLayout, ViewPager articlePager, CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout, DrawerLayout drawerLayout,
                                          EmptyView emptyView, FeaturedNewsDecorator featuredNewsDecorator, RelativeLayout mainLayout, LinearLayout pagerDotsLayout,
                                          IncludeTabLayout1Binding tabLayout, ViewPager tabPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activeGameLayout = activeGameLayout;
        this.appBarLayout = appBarLayout;
        this.articlePager = articlePager;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
        this.emptyView = emptyView;
        this.featuredNewsDecorator = featuredNewsDecorator;
        this.mainLayout = mainLayout;
        this.pagerDotsLayout = pagerDotsLayout;
        this.tabLayout = tabLayout;
        // Registering the include links it to this binding, so the parent's lifecycle owner and
        // pending binding work can reach it.
        setContainedBinding(this.tabLayout);
        this.tabPager = tabPager;
    }

    /**
     * Delegates with the default DataBindingComponent; when attachToRoot is true, the inflated
     * hierarchy is added to root.
     */
    @NonNull
    public static ActivityBaseballHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseballHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityBaseballHomeBinding) DataBindingUtil.<ActivityBaseballHomeBinding>inflate(inflater, R.layout.activity_baseball_home, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBaseballHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent by passing null and false, so no container layout params are
     * applied and the caller must add the root view itself.
     */
    @NonNull
    public static ActivityBaseballHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActivityBaseballHomeBinding) DataBindingUtil.<ActivityBaseballHomeBinding>inflate(inflater, R.layout.activity_baseball_home, null, false, component);
    }

    /**
     * Wraps views already inflated from activity_baseball_home; view should be the root of that
     * layout.
     */
    public static ActivityBaseballHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaseballHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityBaseballHomeBinding) bind(component, view, R.layout.activity_baseball_home);
    }
}
