/*
 * Gives typed access to the screen for receiving shared tickets. Plain views sit alongside four
 * include bindings: two buttons in different styles, the event details and the toolbar. The
 * constructor stores each reference a subclass hands in and registers those four include bindings
 * as contained, so a rebind one of them requests is carried out through this binding. Inflate
 * overloads build the view tree and binding together, and bind overloads attach to an already
 * inflated root. Overloads without a component use DataBindingUtil's default component.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.EmptyView;

public abstract class ActivityTicketingReceiveSharedTicketsBinding extends ViewDataBinding {

    // Type: com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding
    @NonNull
    public final IncludePrimaryColorButtonBinding acceptButton;
    // Type: com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding
    @NonNull
    public final IncludeLightGrayButtonBinding declineButton;
    // Type: android.view.View
    @NonNull
    public final View emptyStateSpace;
    // Type: com.daldalor.fan_engine.views.EmptyView
    @NonNull
    public final EmptyView emptyView;
    // Type: android.widget.TextView
    @NonNull
    public final TextView eventDetailsLabel;
    // Type: com.daldalor.fan_engine.databinding.IncludeTicketingEventDetailsBinding
    @NonNull
    public final IncludeTicketingEventDetailsBinding eventDetailsLayout;
    // Type: android.widget.TextView
    @NonNull
    public final TextView headerDetailTextView;
    // Type: android.widget.TextView
    @NonNull
    public final TextView headerTitleTextView;
    // Type: android.widget.ImageView
    @NonNull
    public final ImageView imageView;
    // Type: android.widget.LinearLayout
    @NonNull
    public final LinearLayout ticketShareLayout;
    // Type: com.daldalor.fan_engine.databinding.IncludeToolbarBinding
    @NonNull
    public final IncludeToolbarBinding toolbar;

    /**
     * Parameters follow alphabetical order of the field names; a subclass must keep this order,
     * because neighbours of the same type, such as the two header TextViews, would swap silently.
     */
    protected ActivityTicketingReceiveSharedTicketsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , IncludePrimaryColorButtonBinding acceptButton, IncludeLightGrayButtonBinding declineButton, View emptyStateSpace, EmptyView emptyView,
                                                           TextView eventDetailsLabel, IncludeTicketingEventDetailsBinding eventDetailsLayout, TextView headerDetailTextView, TextView headerTitleTextView, ImageView imageView, LinearLayout ticketShareLayout, IncludeToolbarBinding toolbar
    ) {
        // The local field count is forwarded unchanged; it sizes the table of observed objects
        // that the subclass reports on.
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        // Each include binding is registered right after assignment, so it forwards its rebind
        // requests to this binding.
        setContainedBinding(this.acceptButton);
        this.declineButton = declineButton;
        setContainedBinding(this.declineButton);
        this.emptyStateSpace = emptyStateSpace;
        this.emptyView = emptyView;
        this.eventDetailsLabel = eventDetailsLabel;
        this.eventDetailsLayout = eventDetailsLayout;
        setContainedBinding(this.eventDetailsLayout);
        this.headerDetailTextView = headerDetailTextView;
        this.headerTitleTextView = headerTitleTextView;
        this.imageView = imageView;
        this.ticketShareLayout = ticketShareLayout;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }

    @NonNull
    public static ActivityTicketingReceiveSharedTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTicketingReceiveSharedTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated tree to root; false uses root only to build layout
        // params for the tree's top view.
        return (ActivityTicketingReceiveSharedTicketsBinding)DataBindingUtil.<ActivityTicketingReceiveSharedTicketsBinding>inflate(inflater, com.daldalor.fan_engine.R.layout.activity_ticketing_receive_shared_tickets, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTicketingReceiveSharedTicketsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTicketingReceiveSharedTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so layout attributes on the XML root are not resolved until the
        // caller adds the view to a container.
        return (ActivityTicketingReceiveSharedTicketsBinding)DataBindingUtil.<ActivityTicketingReceiveSharedTicketsBinding>inflate(inflater, R.layout.activity_ticketing_receive_shared_tickets, null, false, bindingComponent);
    }
    public static ActivityTicketingReceiveSharedTicketsBinding bind(@NonNull View view) {
        // Delegates with the default component, which is null when none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTicketingReceiveSharedTicketsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding already stored in the view's tag when there is one, otherwise
        // creates it; the layout id tells the library which binding class to build.
        return (ActivityTicketingReceiveSharedTicketsBinding)bind(bindingComponent, view, com.daldalor.fan_engine.R.layout.activity_ticketing_receive_shared_tickets);
    }

}
