/*
 * Fills the repost binding from a 6-slot array and keeps the embedded message binding in step. The
 * LinearLayout root holds the layout_message include, whose binding lands in slot 1, and four id
 * views take slots 2 to 5. Each lifecycle call here is forwarded to layoutMessage, which forwards
 * it again to its profile binding. As a result, one rebind of a repost runs through three levels
 * of bindings.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class LayoutMessageRepostBindingImpl extends LayoutMessageRepostBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 6 slots: the root at 0, the message binding at 1, and id views at 2 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include sits directly in the root (slot 0), unlike the message layout, where the
        // profile include is nested in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_message"},
            new int[] {1},
            new int[] {R.layout.layout_message});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.repostProfileImageView, 2);
        sViewsWithIds.put(R.id.repostNameTextView, 3);
        sViewsWithIds.put(R.id.repostTimeTextView, 4);
        sViewsWithIds.put(R.id.repostContentTextView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutMessageRepostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 must match IncludedLayouts(6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutMessageRepostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is declared, id 0, for layoutMessage. repostContentTextView
        // comes from slot 5 even though it is the second argument.
        super(bindingComponent, root, 1
            , (com.daldalor.fan_engine.databinding.LayoutMessageBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the mapping tag from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and overwrites any earlier bits.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the embedded message binding, which in turn invalidates its profile binding.
        layoutMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work left in the embedded message binding, including its profile binding, also counts as
        // pending here.
        if (layoutMessage.hasPendingBindings()) {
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
        // Passes the owner down, and the message binding passes it on to its profile binding.
        layoutMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutMessage((com.daldalor.fan_engine.databinding.LayoutMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutMessage(com.daldalor.fan_engine.databinding.LayoutMessageBinding LayoutMessage, int fieldId) {
        // A BR._all change from the message binding sets 0x1. For example, a fresh binding at 0x2
        // becomes 0x3. Any other field id returns false.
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
            // The mask is read and cleared under the lock, so bits set after this wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the embedded message binding, and through it the profile binding.
        executeBindingsOn(layoutMessage);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutMessage
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
