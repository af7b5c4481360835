/*
 * Exposes the order-status screen's views as typed fields: text views, dividers, the app bar and
 * coordinator, plus four include bindings. The constructor receives every reference already
 * resolved. It registers the three status-icon bindings and the button binding as contained, so
 * their rebinds run through this binding. The inflate overloads create the layout and binding
 * together, and the bind overloads wrap an existing root view. Overloads that take no component
 * fall back to DataBindingUtil's default component.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityTicketingOrderStatusBinding extends ViewDataBinding {

    // Type: androidx.coordinatorlayout.widget.CoordinatorLayout
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    // Type: android.view.View
    @NonNull
    public final View statusDivider1;
    // Type: android.view.View
    @NonNull
    public final View statusDivider2;
    // Type: com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding
    @NonNull
    public final IncludePrimaryColorButtonBinding nextButton;
    // Type: com.google.android.material.appbar.AppBarLayout
    @NonNull
    public final AppBarLayout appBarLayout;
    // Type: android.widget.TextView
    @NonNull
    public final TextView errorTextView;
    // Type: android.widget.TextView
    @NonNull
    public final TextView eventNameTextView;
    // Type: android.widget.TextView
    @NonNull
    public final TextView headerTextView;
    // Type: android.widget.TextView
    @NonNull
    public final TextView dateTextView;
    // Type: android.widget.TextView
    @NonNull
    public final TextView sectionRowTicketsTextView;
    // Type: android.widget.TextView
    @NonNull
    public final TextView orderNumberTextView;
    // Type: com.daldalor.fan_engine.databinding.IncludeOrderStatusIconBinding
    @NonNull
    public final IncludeOrderStatusIconBinding statusIcon2Layout;
    // Type: com.daldalor.fan_engine.databinding.IncludeOrderStatusIconBinding
    @NonNull
    public final IncludeOrderStatusIconBinding statusIcon1Layout;
    // Type: com.daldalor.fan_engine.databinding.IncludeOrderStatusIconBinding
    @NonNull
    public final IncludeOrderStatusIconBinding statusIcon3Layout;

    /**
     * Parameters come in alphabetical order of field name, not layout order; since many neighbours
     * share a type, a subclass passing them in another order would still compile but wire the
     * wrong views.
     */
    protected ActivityTicketingOrderStatusBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, TextView dateTextView,
                                                  TextView errorTextView, TextView eventNameTextView, TextView headerTextView, IncludePrimaryColorButtonBinding nextButton, TextView orderNumberTextView, TextView sectionRowTicketsTextView, View statusDivider1, View statusDivider2, IncludeOrderStatusIconBinding statusIcon1Layout, IncludeOrderStatusIconBinding statusIcon2Layout, IncludeOrderStatusIconBinding statusIcon3Layout
    ) {
        // The local field count sizes the table of observed objects that the subclass later
        // reports through onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.dateTextView = dateTextView;
        this.errorTextView = errorTextView;
        this.eventNameTextView = eventNameTextView;
        this.headerTextView = headerTextView;
        this.nextButton = nextButton;
        // Registers the button binding so a rebind it requests is routed through this parent
        // binding.
        setContainedBinding(this.nextButton);
        this.orderNumberTextView = orderNumberTextView;
        this.sectionRowTicketsTextView = sectionRowTicketsTextView;
        this.statusDivider1 = statusDivider1;
        this.statusDivider2 = statusDivider2;
        this.statusIcon1Layout = statusIcon1Layout;
        // The three icon bindings share one layout type, so only the field each lands in decides
        // which icon position it drives.
        setContainedBinding(this.statusIcon1Layout);
        this.statusIcon2Layout = statusIcon2Layout;
        setContainedBinding(this.statusIcon2Layout);
        this.statusIcon3Layout = statusIcon3Layout;
        setContainedBinding(this.statusIcon3Layout);
    }

    @NonNull
    public static ActivityTicketingOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTicketingOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the new tree to root; false uses root only to build layout params
        // for the tree's top view.
        return (ActivityTicketingOrderStatusBinding)DataBindingUtil.<ActivityTicketingOrderStatusBinding>inflate(inflater, com.daldalor.fan_engine.R.layout.activity_ticketing_order_status, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTicketingOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTicketingOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout attributes on the XML root are not applied until
        // the view is added to a container.
        return (ActivityTicketingOrderStatusBinding)DataBindingUtil.<ActivityTicketingOrderStatusBinding>inflate(inflater, R.layout.activity_ticketing_order_status, null, false, bindingComponent);
    }
    public static ActivityTicketingOrderStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTicketingOrderStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding already held in the view's tag when there is one, otherwise creates
        // one for this layout id.
        return (ActivityTicketingOrderStatusBinding)bind(bindingComponent, view, com.daldalor.fan_engine.R.layout.activity_ticketing_order_status);
    }

}
