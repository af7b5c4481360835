/*
 * Gives typed access to the activity_in_seat_ordering layout. That layout holds a coordinator
 * root, a recycler view, an empty-state view and two included layouts, a toolbar and a footer,
 * which are kept as nested bindings. The constructor stores each reference and registers both
 * nested bindings as contained in this one. The inflate and bind factories pass the default
 * component from DataBindingUtil whenever none is given.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.EmptyView;

public abstract class ActivityInSeatOrderingBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final EmptyView emptyView;

    /**
     * Nested binding for the included footer layout rather than a view, registered as contained in
     * the constructor.
     */
    @NonNull
    public final IncludeInSeatFooterBinding footerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final IncludeToolbarBinding toolbar;

    /**
     * Each nested binding is registered right after its field is assigned, since
     * setContainedBinding reads that field's value.
     */
    protected ActivityInSeatOrderingBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, CoordinatorLayout coordinatorLayout, EmptyView emptyView,
            IncludeInSeatFooterBinding footerView, RecyclerView recyclerView,
            IncludeToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.emptyView = emptyView;
        this.footerView = footerView;
        setContainedBinding(this.footerView);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }

    @NonNull
    public static ActivityInSeatOrderingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInSeatOrderingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Casts what DataBindingUtil returns for this layout id; attachToRoot true adds the
        // inflated root to root.
        return (ActivityInSeatOrderingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_in_seat_ordering, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInSeatOrderingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInSeatOrderingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflates detached: null parent and attachToRoot false.
        return (ActivityInSeatOrderingBinding)DataBindingUtil.<ActivityInSeatOrderingBinding>inflate(inflater, R.layout.activity_in_seat_ordering, null, false, component);
    }

    public static ActivityInSeatOrderingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInSeatOrderingBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Attaches to an existing view tree from this layout, which should be its root, rather
        // than inflating a new one.
        return (ActivityInSeatOrderingBinding)bind(component, view, R.layout.activity_in_seat_ordering);
    }
}
