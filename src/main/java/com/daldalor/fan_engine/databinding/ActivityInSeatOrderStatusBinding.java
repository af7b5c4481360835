/*
 * Holds typed references to the views of the activity_in_seat_order_status layout so callers can
 * reach them without lookups. It also provides static factories that either inflate that layout or
 * attach to a view tree that is already inflated. The constructor receives every view already
 * resolved and stores each in a final field. The toolbar entry is a nested binding for an included
 * layout, and it is registered as contained so it is refreshed along with this one. Every inflate
 * or bind overload without a component argument passes the default component from DataBindingUtil.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

/**
 * Abstract; instances come from the inflate and bind factories below, which cast what
 * DataBindingUtil returns to this type.
 */
public abstract class ActivityInSeatOrderStatusBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contactButton;

    @NonNull
    public final TextView contactNumberTextView;

    @NonNull
    public final View firstLine;

    @NonNull
    public final TextView newOrderButton;

    @NonNull
    public final RelativeLayout newOrderButtonContainer;

    @NonNull
    public final TextView onTheWay;

    @NonNull
    public final ImageView orderEnRouteImageView;

    @NonNull
    public final TextView orderEnRouteTextView;

    @NonNull
    public final ImageView orderFulfilledImageView;

    @NonNull
    public final LinearLayout orderFulfilledLayout;

    @NonNull
    public final TextView orderFulfilledTextView;

    @NonNull
    public final TextView orderNumberHeader;

    @NonNull
    public final LinearLayout orderNumberLayout;

    @NonNull
    public final TextView orderNumberTextView;

    @NonNull
    public final LinearLayout orderPayRelaxLayout;

    @NonNull
    public final ImageView orderReceivedImageView;

    @NonNull
    public final TextView orderReceivedLabel;

    @NonNull
    public final LinearLayout orderStatusImagesContainer;

    @NonNull
    public final TextView rowLabel;

    @NonNull
    public final TextView rowNumber;

    @NonNull
    public final TextView seatLabel;

    @NonNull
    public final TextView seatNumber;

    @NonNull
    public final LinearLayout seatSelectionLayout;

    @NonNull
    public final View secondLine;

    @NonNull
    public final TextView sectionLabel;

    @NonNull
    public final TextView sectionNumber;

    /**
     * This is a nested binding object for an included layout rather than a view, so the
     * constructor registers it as contained after assigning it.
     */
    @NonNull
    public final IncludeToolbarBinding toolbar;

    /**
     * _localFieldCount tells the base class how many observed slots to reserve; the concrete
     * subclass passes 1, the slot its onFieldChange uses for the toolbar binding.
     */
    protected ActivityInSeatOrderStatusBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout contactButton, TextView contactNumberTextView,
            View firstLine, TextView newOrderButton, RelativeLayout newOrderButtonContainer,
            TextView onTheWay, ImageView orderEnRouteImageView, TextView orderEnRouteTextView,
            ImageView orderFulfilledImageView, LinearLayout orderFulfilledLayout,
            TextView orderFulfilledTextView, TextView orderNumberHeader,
            LinearLayout orderNumberLayout, TextView orderNumberTextView,
            LinearLayout orderPayRelaxLayout, ImageView orderReceivedImageView,
            TextView orderReceivedLabel, LinearLayout orderStatusImagesContainer,
            TextView rowLabel, TextView rowNumber, TextView seatLabel, TextView seatNumber,
            LinearLayout seatSelectionLayout, View secondLine, TextView sectionLabel,
            TextView sectionNumber, IncludeToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactButton = contactButton;
        this.contactNumberTextView = contactNumberTextView;
        this.firstLine = firstLine;
        this.newOrderButton = newOrderButton;
        this.newOrderButtonContainer = newOrderButtonContainer;
        this.onTheWay = onTheWay;
        this.orderEnRouteImageView = orderEnRouteImageView;
        this.orderEnRouteTextView = orderEnRouteTextView;
        this.orderFulfilledImageView = orderFulfilledImageView;
        this.orderFulfilledLayout = orderFulfilledLayout;
        this.orderFulfilledTextView = orderFulfilledTextView;
        this.orderNumberHeader = orderNumberHeader;
        this.orderNumberLayout = orderNumberLayout;
        this.orderNumberTextView = orderNumberTextView;
        this.orderPayRelaxLayout = orderPayRelaxLayout;
        this.orderReceivedImageView = orderReceivedImageView;
        this.orderReceivedLabel = orderReceivedLabel;
        this.orderStatusImagesContainer = orderStatusImagesContainer;
        this.rowLabel = rowLabel;
        this.rowNumber = rowNumber;
        this.seatLabel = seatLabel;
        this.seatNumber = seatNumber;
        this.seatSelectionLayout = seatSelectionLayout;
        this.secondLine = secondLine;
        this.sectionLabel = sectionLabel;
        this.sectionNumber = sectionNumber;
        this.toolbar = toolbar;
        // Marks the toolbar binding as contained in this one, so its rebinding goes through this
        // binding; it reads the field, so it must follow the assignment above.
        setContainedBinding(this.toolbar);
    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot true the inflated root is added to
     * root, as LayoutInflater does.
     */
    @NonNull
    public static ActivityInSeatOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of DataBindingUtil.inflate for this layout id; the annotation allows a null
     * component.
     */
    @NonNull
    public static ActivityInSeatOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityInSeatOrderStatusBinding)DataBindingUtil.inflate(inflater, R.layout.activity_in_seat_order_status, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, through the overload below.
     */
    @NonNull
    public static ActivityInSeatOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null as parent and false for attachToRoot, so with LayoutInflater the layout
     * parameters of the root element are not resolved against any parent.
     */
    @NonNull
    public static ActivityInSeatOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        return (ActivityInSeatOrderStatusBinding)DataBindingUtil.<ActivityInSeatOrderStatusBinding>inflate(inflater, R.layout.activity_in_seat_order_status, null, false, component);
    }

    /**
     * Attaches to a view tree already inflated from this layout instead of inflating a new one,
     * using the default component.
     */
    public static ActivityInSeatOrderStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInSeatOrderStatusBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Delegates to the base class bind with this layout id, so the view passed in should be
        // the root of this layout.
        return (ActivityInSeatOrderStatusBinding)bind(component, view, R.layout.activity_in_seat_order_status);
    }
}
