/*
 * Binds the express order status layout to typed view references. A static table gives each view
 * with an id a slot in the array that mapBindings fills, and slot 1 holds the included toolbar's
 * own binding. The constructor passes those slots to the superclass, then calls invalidateAll to
 * schedule a first rebind. The only mutable state is mDirtyFlags, which is locked on this: toolbar
 * changes and invalidateAll set its bits, hasPendingBindings reads them, and executeBindings
 * clears them before running the toolbar's bindings.
 */
package com.daldalor.fan_engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalor.fan_engine.BR;

public class ActivityExpressOrderStatusBindingImpl extends ActivityExpressOrderStatusBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 27 covers slot 0 for the root, slot 1 for the toolbar include and slots 2
        // through 26 for the ids below. mapBindings is passed the same 27.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // The include sits inside the view in slot 0, the root. Its binding lands in slot 1 and is
        // built from the include_toolbar layout.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.daldalor.fan_engine.R.layout.include_toolbar});
        // Each put ties a view id to a slot, and the private constructor reads that same slot
        // back. Renumbering one here means changing the matching cast there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderNumberLayout, 2);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderNumberHeader, 3);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderNumberTextView, 4);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderPayRelaxLayout, 5);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.onTheWay, 6);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.confirmNumber, 7);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.confirmationNumber, 8);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.confirmationNumberText, 9);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.deliveryNoteLayout, 10);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.notesForPickup, 11);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.notesForPickupText, 12);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderStatusImagesContainer, 13);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderReceivedImageView, 14);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderReceivedLabel, 15);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.firstLine, 16);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderFulfilledLayout, 17);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderEnRouteImageView, 18);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderEnRouteTextView, 19);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.secondLine, 20);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderFulfilledImageView, 21);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderFulfilledTextView, 22);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.contactButton, 23);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.contactNumberTextView, 24);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.newOrderButtonContainer, 25);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.newOrderButton, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityExpressOrderStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the 27-slot array, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityExpressOrderStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the toolbar binding, which onFieldChange
        // calls local field 0. The casts follow the superclass constructor's parameter order, not
        // slot order, so the first view passed is slot 7.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[20]
            , (com.daldalor.fan_engine.databinding.IncludeToolbarBinding) bindings[1]
            );
        // Slot 0 is the root RelativeLayout. It is kept here instead of being passed up, and its
        // tag is cleared once it is mapped.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. Assigning instead of OR-ing drops any earlier
                // bits, including the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        // The toolbar's views are bound by its own binding, so it has to be invalidated
        // separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set, for example 0x2 right after invalidateAll. With no
            // bits set, the answer comes from the toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.daldalor.fan_engine.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.daldalor.fan_engine.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change of the toolbar sets bit 0x1. A change to a single property
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a change that arrives while bindings run
            // sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
