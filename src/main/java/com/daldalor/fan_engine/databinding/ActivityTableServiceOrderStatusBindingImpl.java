/*
 * Binds the table-service order status layout, which declares no variables and includes two
 * layouts: a toolbar in the root and a table-and-name set inside an inner container. mapBindings
 * fills a 23-slot array from the static tables, and the constructor passes the slots to the
 * parent. Invalidation, lifecycle, pending checks and rebinds are forwarded to both nested
 * bindings. mDirtyFlags keeps bit 0x1 for nameTableSet, 0x2 for the toolbar and 0x4 for a full
 * invalidation, read and written under a lock on this instance.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityTableServiceOrderStatusBindingImpl extends ActivityTableServiceOrderStatusBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 slots: 0 is the root, 1 an inner container, 2 and 3 the included bindings, and 4 to
        // 22 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        // Slot 1 hosts include_table_and_name_set, whose binding lands in slot 3 and becomes
        // nameTableSet.
        sIncludes.setIncludes(1, 
            new String[] {"include_table_and_name_set"},
            new int[] {3},
            new int[] {R.layout.include_table_and_name_set});
        // Maps each view id to its slot; the include slots 0 to 3 are located through sIncludes
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.orderNumberLayout, 4);
        sViewsWithIds.put(R.id.orderNumberHeader, 5);
        sViewsWithIds.put(R.id.orderNumberTextView, 6);
        sViewsWithIds.put(R.id.orderPayRelaxLayout, 7);
        sViewsWithIds.put(R.id.onTheWay, 8);
        sViewsWithIds.put(R.id.orderStatusImagesContainer, 9);
        sViewsWithIds.put(R.id.orderReceivedImageView, 10);
        sViewsWithIds.put(R.id.orderReceivedLabel, 11);
        sViewsWithIds.put(R.id.firstLine, 12);
        sViewsWithIds.put(R.id.orderFulfilledLayout, 13);
        sViewsWithIds.put(R.id.orderEnRouteImageView, 14);
        sViewsWithIds.put(R.id.orderEnRouteTextView, 15);
        sViewsWithIds.put(R.id.secondLine, 16);
        sViewsWithIds.put(R.id.orderFulfilledImageView, 17);
        sViewsWithIds.put(R.id.orderFulfilledTextView, 18);
        sViewsWithIds.put(R.id.contactButton, 19);
        sViewsWithIds.put(R.id.contactNumberTextView, 20);
        sViewsWithIds.put(R.id.newOrderButtonContainer, 21);
        sViewsWithIds.put(R.id.newOrderButton, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityTableServiceOrderStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityTableServiceOrderStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for nameTableSet and 1 for the toolbar. The casts follow
        // the parent's parameter order, so slot 19 comes first and slot 2 last, and slots 12 and
        // 16 are passed as plain View.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[12]
            , (com.daldalor.fan_engine.databinding.IncludeTableAndNameSetBinding) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[16]
            , (com.daldalor.fan_engine.databinding.IncludeToolbarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no parent field, so this private field is its only holder.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit; assigning it discards any pending 0x1 or 0x2 bits.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        // Both nested bindings keep their own flags and must be invalidated along with this one.
        nameTableSet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding or either nested one still has work; the checks stop at the
        // first hit.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (nameTableSet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so no id stores anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        // Both includes follow the same lifecycle owner as this binding.
        nameTableSet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 or 1 falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNameTableSet((com.daldalor.fan_engine.databinding.IncludeTableAndNameSetBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.daldalor.fan_engine.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameTableSet(com.daldalor.fan_engine.databinding.IncludeTableAndNameSetBinding NameTableSet, int fieldId) {
        // Example: nameTableSet notifying BR._all on clean flags gives 0x1; a toolbar notification
        // then makes 0x1 | 0x2 = 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.daldalor.fan_engine.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // Only BR._all marks the toolbar; a specific field change returns false and does not
        // request a rebind.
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
        // Reading and zeroing in one locked step keeps changes that arrive mid-rebind. The copied
        // value is not used because no expressions are bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar runs first, then nameTableSet, each executing its own pending bindings.
        executeBindingsOn(toolbar);
        executeBindingsOn(nameTableSet);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nameTableSet
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
