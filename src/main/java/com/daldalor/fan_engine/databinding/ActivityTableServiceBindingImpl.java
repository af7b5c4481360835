/*
 * Binds the table service layout into a six-slot array. Slot 0 is the coordinator root, and slot 1
 * is an inner linear layout holding the toolbar and footer includes in slots 2 and 3. Slots 4 and
 * 5 hold the list and empty views found by id. The constructor casts each slot into the base class
 * fields and schedules a first bind. mDirtyFlags uses bit 0 for a footer change, bit 1 for a
 * toolbar change and bit 2 for a full invalidation, and each lifecycle method repeats its work on
 * both included bindings.
 */
package com.daldalor.fan_engine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.BR;

public class ActivityTableServiceBindingImpl extends ActivityTableServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The includes are declared on slot 1, the inner layout, not on the root, and their
        // binding slots follow the order of the name array.
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar", "include_express_pickup_footer"},
            new int[] {2, 3},
            new int[] {com.daldalor.fan_engine.R.layout.include_toolbar,
                com.daldalor.fan_engine.R.layout.include_express_pickup_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.recyclerView, 4);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.emptyView, 5);
    }
    @NonNull
    private final android.widget.LinearLayout innerLayout;

    public ActivityTableServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTableServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: footerView is field 0 and toolbar is field 1, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.daldalor.fan_engine.views.EmptyView) bindings[5]
            , (com.daldalor.fan_engine.databinding.IncludeExpressPickupFooterBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.daldalor.fan_engine.databinding.IncludeToolbarBinding) bindings[2]
            );
        this.coordinatorLayout.setTag(null);
        // Only the inner layout is kept here, since the base class has no field for it.
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // For example, after the footer sets 0x1, invalidateAll leaves 0x4 rather than
                // 0x5, because the includes are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true on the first binding with work pending, so the footer is not asked when the
        // toolbar already has some.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooterView((com.daldalor.fan_engine.databinding.IncludeExpressPickupFooterBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.daldalor.fan_engine.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterView(com.daldalor.fan_engine.databinding.IncludeExpressPickupFooterBinding FooterView, int fieldId) {
        // Only BR._all sets bit 0; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.daldalor.fan_engine.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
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
            // Flags are swapped out under the lock, so a change arriving mid-rebind leaves new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar rebinds before the footer, in the same order invalidateAll uses.
        executeBindingsOn(toolbar);
        executeBindingsOn(footerView);
    }

    // The layout declares no variables; every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footerView
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
