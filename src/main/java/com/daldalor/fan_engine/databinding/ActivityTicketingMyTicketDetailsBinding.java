/*
 * Ties the ticket-details layout to typed references: a nested toolbar binding and a
 * PhotoViewPager. The static inflate overloads create the view tree and its binding together. The
 * bind overloads wrap a view that is already inflated. Overloads without a component delegate to
 * DataBindingUtil's default component, and a concrete subclass does the view lookup and rebinding.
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
import com.daldalor.fan_engine.utilities.PhotoViewPager;

public abstract class ActivityTicketingMyTicketDetailsBinding extends ViewDataBinding {

    /**
     * Binding of the included toolbar layout, not a plain view; the toolbar's own views are
     * reached through it.
     */
    @NonNull
    public final IncludeToolbarBinding toolbar;

    @NonNull
    public final PhotoViewPager viewPager;

    protected ActivityTicketingMyTicketDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                      IncludeToolbarBinding toolbar, PhotoViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Makes this binding the container of the toolbar binding, so rebinds the toolbar requests
        // are carried out through this parent.
        setContainedBinding(this.toolbar);
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityTicketingMyTicketDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTicketingMyTicketDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false and a non-null root, root only supplies layout params; with
        // true, the inflated tree is added to root.
        return DataBindingUtil.<ActivityTicketingMyTicketDetailsBinding>inflate(inflater, R.layout.activity_ticketing_my_ticket_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTicketingMyTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTicketingMyTicketDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes no parent, so the layout attributes on the XML root are not applied until the
        // caller adds the view to a container.
        return DataBindingUtil.<ActivityTicketingMyTicketDetailsBinding>inflate(inflater, R.layout.activity_ticketing_my_ticket_details, null, false, component);
    }

    public static ActivityTicketingMyTicketDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTicketingMyTicketDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Returns the binding already stored in the view's tag if there is one, otherwise builds
        // one; the layout id tells the library which binding class the view must belong to.
        return (ActivityTicketingMyTicketDetailsBinding) bind(component, view, R.layout.activity_ticketing_my_ticket_details);
    }
}
