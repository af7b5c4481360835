/*
 * Concrete binding for activity_in_seat_ordering that maps the layout's views into a six-slot
 * array and passes them to the parent. Slot 0 is the coordinator root and slot 1 a LinearLayout
 * holding the two includes. Slots 2 and 3 are the toolbar and footer bindings, and slots 4 and 5
 * the recycler and empty views. With no variables, the dirty-flag word tracks the footer in bit 0,
 * the toolbar in bit 1 and invalidateAll in bit 2. executeBindings clears that word and forwards
 * to both nested bindings.
 */
package com.daldalor.fan_engine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.BR;

public class ActivityInSeatOrderingBindingImpl extends ActivityInSeatOrderingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit under slot 1, the LinearLayout, and take slots 2 and 3 in the same
        // order as their layout names.
        sIncludes.setIncludes(1, new String[] {"include_toolbar", "include_in_seat_footer"}, new int[] {2, 3}, new int[] {com.daldalor.fan_engine.R.layout.include_toolbar, com.daldalor.fan_engine.R.layout.include_in_seat_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.recyclerView, 4);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.emptyView, 5);
    }
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityInSeatOrderingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the six filled slots that the private constructor casts into the
        // parent's fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityInSeatOrderingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 for the footer and 1 for the toolbar, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.daldalor.fan_engine.views.EmptyView) bindings[5]
            , (com.daldalor.fan_engine.databinding.IncludeInSeatFooterBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.daldalor.fan_engine.databinding.IncludeToolbarBinding) bindings[2]
            );
        // The root is exposed as coordinatorLayout, so its tag is cleared through that field,
        // while the inner LinearLayout is kept privately for the same step.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves only bit 2; both nested bindings are invalidated
                // directly on the next lines.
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
        // Either nested binding with pending work makes this one pending too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These observed-slot numbers differ from the array slots: the footer is 0 here but 3 in
        // the array, and the toolbar 1 here but 2.
        switch (localFieldId) {
            case 0 :
                return onChangeFooterView((com.daldalor.fan_engine.databinding.IncludeInSeatFooterBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.daldalor.fan_engine.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterView(com.daldalor.fan_engine.databinding.IncludeInSeatFooterBinding FooterView, int fieldId) {
        // Only a whole-object change, BR._all, sets bit 0; other field ids return false.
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
        // Copies and clears the flags under the lock so later changes set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's bindings run before the footer's.
        executeBindingsOn(toolbar);
        executeBindingsOn(footerView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footerView
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
