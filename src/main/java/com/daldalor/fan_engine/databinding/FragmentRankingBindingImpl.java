/*
 * Binds the ranking layout, which includes two child layouts. Slots are laid out as: root 0,
 * sponsor cell 1, top-three block 2, list 3 and empty view 4. In the dirty mask, bits 0x1 and 0x2
 * record whole-binding changes from the sponsor and top-three children, and bit 0x4 records a full
 * invalidation. Every lifecycle, invalidation, pending-state and execute call is passed to both
 * children in the same order, sponsor first. For example, a top-three change sets 0x2,
 * `hasPendingBindings` turns true, and the next `executeBindings` clears the mask and runs both
 * children's bindings.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class FragmentRankingBindingImpl extends FragmentRankingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root, two includes and two id'd views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Both includes sit under root slot 0. Names, slot indices and layout ids must stay
        // aligned by position: `cell_sponsor` goes to 1, `include_ranking_top3` to 2.
        sIncludes.setIncludes(0, 
            new String[] {"cell_sponsor", "include_ranking_top3"},
            new int[] {1, 2},
            new int[] {R.layout.cell_sponsor, R.layout.include_ranking_top3});
        // The list and empty view take slots 3 and 4, after the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 5 must cover slot index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: local field 0 is the sponsor binding and 1 is the top-three
        // binding, matching the cases in `onFieldChange`.
        super(bindingComponent, root, 2
            , (com.daldalor.fan_engine.views.EmptyView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.daldalor.fan_engine.databinding.CellSponsorBinding) bindings[1]
            , (com.daldalor.fan_engine.databinding.IncludeRankingTop3Binding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared, then `setRootTag` stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending child bits, since a full pass reruns both
                // children anyway.
                mDirtyFlags = 0x4L;
        }
        // Both included layouts are invalidated so their views refresh along with this one.
        sponsorView.invalidateAll();
        top3Layout.invalidateAll();
        // This schedules the pass that will consume the flags just set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked only when this mask is zero: sponsor first, then top three.
        if (sponsorView.hasPendingBindings()) {
            return true;
        }
        if (top3Layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, any id is answered with `true`.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is set on this binding first, then handed to each child so all three share it.
        super.setLifecycleOwner(lifecycleOwner);
        sponsorView.setLifecycleOwner(lifecycleOwner);
        top3Layout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id chooses which child's handler runs; an unknown id returns `false`.
        switch (localFieldId) {
            case 0 :
                return onChangeSponsorView((com.daldalor.fan_engine.databinding.CellSponsorBinding) object, fieldId);
            case 1 :
                return onChangeTop3Layout((com.daldalor.fan_engine.databinding.IncludeRankingTop3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSponsorView(com.daldalor.fan_engine.databinding.CellSponsorBinding SponsorView, int fieldId) {
        // A sponsor `BR._all` ORs in 0x1, so from 0 the mask becomes 0x1. Other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTop3Layout(com.daldalor.fan_engine.databinding.IncludeRankingTop3Binding Top3Layout, int fieldId) {
        // A top-three `BR._all` ORs in 0x2. If 0x1 was already set, the mask becomes 0x3.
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
        // The mask is snapshotted and cleared atomically, so a child change during the pass
        // survives as a new bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children rebind in the same order they were declared: sponsor, then top three.
        executeBindingsOn(sponsorView);
        executeBindingsOn(top3Layout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sponsorView
        flag 1 (0x2L): top3Layout
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
