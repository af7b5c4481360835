/*
 * Binds the schedule fragment layout through a six-slot array from mapBindings: 0 is the root
 * RelativeLayout, 1 the included cell_sponsor binding, 2 spinnerLayout, 3 spinner, 4
 * scheduleRecyclerView and 5 emptyView. Only the sponsor binding is observed. Its changes reach
 * onFieldChange as field id 0 and set bit 0x1, while invalidateAll sets 0x2. executeBindings
 * clears both under the lock and only forwards the pass to the sponsor binding.
 */
package com.daldalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentScheduleBindingImpl extends FragmentScheduleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six entries, one per binding slot; the include inside the root (slot 0) is cell_sponsor,
        // and its binding is stored at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"cell_sponsor"},
            new int[] {1},
            new int[] {com.daldalor.R.layout.cell_sponsor});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldalor.R.id.spinnerLayout, 2);
        sViewsWithIds.put(com.daldalor.R.id.spinner, 3);
        sViewsWithIds.put(com.daldalor.R.id.scheduleRecyclerView, 4);
        sViewsWithIds.put(com.daldalor.R.id.emptyView, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass arguments run from the highest slot down: emptyView 5, scheduleRecyclerView
        // 4, spinner 3, spinnerLayout 2, then the sponsor binding 1; the leading 1 is the local
        // field count.
        super(bindingComponent, root, 1
            , (com.daldalor.fan_engine.views.EmptyView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.daldalor.fan_engine.databinding.CellSponsorBinding) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x2, the full-invalidation flag in the mapping
                // below.
                mDirtyFlags = 0x2L;
        }
        // The sponsor binding is invalidated as well, so the next pass rebinds its views too.
        sponsorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the included binding is dirty.
        if (sponsorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sponsorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSponsorView((com.daldalor.fan_engine.databinding.CellSponsorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSponsorView(com.daldalor.fan_engine.databinding.CellSponsorBinding SponsorView, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 marks the sponsor binding; true makes ViewDataBinding request a
                    // rebind.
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
            // Snapshot and reset happen under the same lock the setters use, so a concurrent
            // change is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(sponsorView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sponsorView
        flag 1 (0x2L): null
    flag mapping end*/
}
