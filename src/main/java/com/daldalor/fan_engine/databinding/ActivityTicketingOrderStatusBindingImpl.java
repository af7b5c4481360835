/*
 * mapBindings fills a 17-slot array from the order-status view tree, guided by the include and id
 * tables built in the static block. The private constructor then casts each slot into the parent's
 * fields and into three private ones: the toolbar binding and two LinearLayouts. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each fan out to the five included
 * bindings. Change reports arrive as local field ids 0 to 3 and set matching bits in mDirtyFlags,
 * while bit 0x10 records a full invalidation.
 */
package com.daldalor.fan_engine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.daldalor.fan_engine.BR;
import com.daldalor.fan_engine.R;

public class ActivityTicketingOrderStatusBindingImpl extends ActivityTicketingOrderStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root CoordinatorLayout, slots 1 to 3 are tagged containers, slots 4 to 8
        // are include roots and slots 9 to 16 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The container in slot 3 holds three copies of the same status-icon include, which land
        // in slots 5, 6 and 7 in that order.
        sIncludes.setIncludes(3, 
            new String[] {"include_order_status_icon", "include_order_status_icon", "include_order_status_icon"},
            new int[] {5, 6, 7},
            new int[] {com.daldalor.fan_engine.R.layout.include_order_status_icon, com.daldalor.fan_engine.R.layout.include_order_status_icon, com.daldalor.fan_engine.R.layout.include_order_status_icon});
        // The toolbar include lives inside the app bar in slot 1 and fills slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar"},
            new int[] {4},
            new int[] {com.daldalor.fan_engine.R.layout.include_toolbar});
        // The button include sits in the LinearLayout in slot 2 and fills slot 8.
        sIncludes.setIncludes(2, 
            new String[] {"include_primary_color_button"},
            new int[] {8},
            new int[] {com.daldalor.fan_engine.R.layout.include_primary_color_button});
        sViewsWithIds = new SparseIntArray();
        // Each id maps a plain view to a fixed slot; for example headerTextView goes to slot 9,
        // which the constructor casts to TextView.
        sViewsWithIds.put(R.id.headerTextView, 9);
        sViewsWithIds.put(R.id.orderNumberTextView, 10);
        sViewsWithIds.put(R.id.sectionRowTicketsTextView, 11);
        sViewsWithIds.put(R.id.eventNameTextView, 12);
        sViewsWithIds.put(R.id.dateTextView, 13);
        sViewsWithIds.put(R.id.statusDivider1, 14);
        sViewsWithIds.put(R.id.statusDivider2, 15);
        sViewsWithIds.put(R.id.errorTextView, 16);
    }

    public ActivityTicketingOrderStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityTicketingOrderStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 covers the button and the three icon bindings; arguments follow the
        // parent's alphabetical parameter order, so bindings[1] becomes appBarLayout and
        // bindings[5] becomes statusIcon1Layout.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (com.daldalor.fan_engine.databinding.IncludeOrderStatusIconBinding) bindings[5]
            , (com.daldalor.fan_engine.databinding.IncludeOrderStatusIconBinding) bindings[6]
            , (com.daldalor.fan_engine.databinding.IncludeOrderStatusIconBinding) bindings[7]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.appBarLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        // The toolbar is held in a private field of this class rather than in the parent, but it
        // is registered as contained in the same way.
        this.toolbar = (com.daldalor.fan_engine.databinding.IncludeToolbarBinding) bindings[4];
        setContainedBinding(this.toolbar);
        this.statusIconRow1 = (android.widget.LinearLayout) bindings[2];
        this.statusIconRow1.setTag(null);
        this.statusIconRow2 = (android.widget.LinearLayout) bindings[3];
        this.statusIconRow2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the full-invalidate bit, then each child binding
                // is invalidated too.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        statusIcon1Layout.invalidateAll();
        statusIcon2Layout.invalidateAll();
        statusIcon3Layout.invalidateAll();
        nextButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock; then each child is asked in turn,
        // stopping at the first one with work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (statusIcon1Layout.hasPendingBindings()) {
            return true;
        }
        if (statusIcon2Layout.hasPendingBindings()) {
            return true;
        }
        if (statusIcon3Layout.hasPendingBindings()) {
            return true;
        }
        if (nextButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so that every child binding uses the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        statusIcon1Layout.setLifecycleOwner(lifecycleOwner);
        statusIcon2Layout.setLifecycleOwner(lifecycleOwner);
        statusIcon3Layout.setLifecycleOwner(lifecycleOwner);
        nextButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids map as 0 button, 1 second icon, 2 first icon, 3 third icon; the toolbar has no case
        // in this switch.
        switch (localFieldId) {
            case 0 :
                return onChangeNextButton((com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding) object, fieldId);
            case 1 :
                return onChangeStatusIcon2Layout((com.daldalor.fan_engine.databinding.IncludeOrderStatusIconBinding) object, fieldId);
            case 2 :
                return onChangeStatusIcon1Layout((com.daldalor.fan_engine.databinding.IncludeOrderStatusIconBinding) object, fieldId);
            case 3 :
                return onChangeStatusIcon3Layout((com.daldalor.fan_engine.databinding.IncludeOrderStatusIconBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNextButton(com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding NextButton, int fieldId) {
        // Only BR._all counts; the bit set follows the flag mapping below, here 0x1 for the
        // button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusIcon2Layout(com.daldalor.fan_engine.databinding.IncludeOrderStatusIconBinding StatusIcon2Layout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusIcon1Layout(com.daldalor.fan_engine.databinding.IncludeOrderStatusIconBinding StatusIcon1Layout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusIcon3Layout(com.daldalor.fan_engine.databinding.IncludeOrderStatusIconBinding StatusIcon3Layout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change reported while the children rebind
            // sets a new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children are rebound in a fixed order: toolbar, the three icons, then the button.
        executeBindingsOn(toolbar);
        executeBindingsOn(statusIcon1Layout);
        executeBindingsOn(statusIcon2Layout);
        executeBindingsOn(statusIcon3Layout);
        executeBindingsOn(nextButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nextButton
        flag 1 (0x2L): statusIcon2Layout
        flag 2 (0x4L): statusIcon1Layout
        flag 3 (0x8L): statusIcon3Layout
        flag 4 (0x10L): null
    flag mapping end*/
    @Nullable
    private final com.daldalor.fan_engine.databinding.IncludeToolbarBinding toolbar;
    /**
     * The LinearLayouts in slots 2 and 3; the first hosts the button include and the second hosts
     * the three icon includes.
     */
    @NonNull
    private final android.widget.LinearLayout statusIconRow1;
    @NonNull
    private final android.widget.LinearLayout statusIconRow2;
}
