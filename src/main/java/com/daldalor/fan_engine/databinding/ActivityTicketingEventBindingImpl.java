/*
 * Builds the event screen binding from an inflated tree into a 14-slot array, using sIncludes for
 * the two included layouts and sViewsWithIds for slots 5 to 13. The private constructor casts each
 * slot into the superclass fields and clears the binding tags. It binds no variables or
 * expressions of its own: executeBindings clears mDirtyFlags under the lock and runs the toolbar
 * and dropdown bindings. mDirtyFlags gets bit 0x1 or 0x2 when the dropdown or the toolbar reports
 * a whole-object change, and bit 0x4 from invalidateAll.
 */
package com.daldalor.fan_engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalor.fan_engine.BR;
import com.daldalor.fan_engine.R;

public class ActivityTicketingEventBindingImpl extends ActivityTicketingEventBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the app bar, hosts the toolbar include at slot 3, and slot 2, filtersLayout,
        // hosts the dropdown include at slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar_ticketing"},
            new int[] {3},
            new int[] {R.layout.include_toolbar_ticketing});
        sIncludes.setIncludes(2, 
            new String[] {"include_dropdown_options"},
            new int[] {4},
            new int[] {R.layout.include_dropdown_options});
        // Maps ids to slots 5 to 13; R.id.available_tickets fills slot 11, which becomes the
        // availableTickets field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.eventNameTextView, 5);
        sViewsWithIds.put(R.id.dateTextView, 6);
        sViewsWithIds.put(R.id.locationTextView, 7);
        sViewsWithIds.put(R.id.fieldImageView, 8);
        sViewsWithIds.put(R.id.filtersTextView, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.available_tickets, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.emptyView, 13);
    }

    /**
     * The count 14 is the highest slot, 13, plus one, and must match sIncludes.
     */
    public ActivityTicketingEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTicketingEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields match onFieldChange: id 0 is sortDropdownLayout and id 1 is toolbar.
        // The casts follow the superclass parameter order, for example bindings[13] for emptyView.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            , (com.daldalor.fan_engine.views.EmptyView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.daldalor.fan_engine.databinding.IncludeDropdownOptionsBinding) bindings[4]
            , (com.daldalor.fan_engine.databinding.IncludeToolbarTicketingBinding) bindings[3]
            );
        // Frees the tags that mapBindings used to find these views.
        this.appBarLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.filtersLayout.setTag(null);
        // Lets a later binding lookup on the root return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        sortDropdownLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (sortDropdownLayout.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        sortDropdownLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSortDropdownLayout((com.daldalor.fan_engine.databinding.IncludeDropdownOptionsBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.daldalor.fan_engine.databinding.IncludeToolbarTicketingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSortDropdownLayout(com.daldalor.fan_engine.databinding.IncludeDropdownOptionsBinding SortDropdownLayout, int fieldId) {
        // Only BR._all sets bit 0x1; a property-specific id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.daldalor.fan_engine.databinding.IncludeToolbarTicketingBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(sortDropdownLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sortDropdownLayout
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
