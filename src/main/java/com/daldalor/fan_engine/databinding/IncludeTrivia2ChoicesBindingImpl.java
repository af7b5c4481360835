/*
 * Concrete binding for the two-choice trivia row. Its root linear layout directly holds two
 * includes of the same large-choice layout. The constructor maps three slots, hands the two child
 * bindings to the base class, tags the root and schedules a first pass. Each child is observed as
 * its own local field with its own dirty bit, and every lifecycle, invalidate, pending and execute
 * call is forwarded to both children, left before right.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class IncludeTrivia2ChoicesBindingImpl extends IncludeTrivia2ChoicesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root linear layout, and 1 and 2 hold the left and right include
        // bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Both includes are direct children of the root in slot 0 and use the same layout. Only
        // their slot numbers, 1 and 2, tell them apart.
        sIncludes.setIncludes(0, 
            new String[] {"include_trivia_choice_large", "include_trivia_choice_large"},
            new int[] {1, 2},
            new int[] {R.layout.include_trivia_choice_large, R.layout.include_trivia_choice_large});
        // No plain view needs an id lookup, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public IncludeTrivia2ChoicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeTrivia2ChoicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves a watch slot for each child: 0 for the left and 1 for
        // the right, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.daldalor.fan_engine.databinding.IncludeTriviaChoiceLargeBinding) bindings[1]
            , (com.daldalor.fan_engine.databinding.IncludeTriviaChoiceLargeBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root linear layout.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups return it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Assigning it drops the per-child bits 0x1 and
                // 0x2, since a full pass covers both children.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated before this binding requests its own rebind.
        leftChoiceLayout.invalidateAll();
        rightChoiceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding reports pending when either child has work, even if its own flags are zero.
        if (leftChoiceLayout.hasPendingBindings()) {
            return true;
        }
        if (rightChoiceLayout.hasPendingBindings()) {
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
        // Both children get the same owner, so their observers share this binding's lifecycle.
        leftChoiceLayout.setLifecycleOwner(lifecycleOwner);
        rightChoiceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks the child: 0 is left and 1 is right. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLeftChoiceLayout((com.daldalor.fan_engine.databinding.IncludeTriviaChoiceLargeBinding) object, fieldId);
            case 1 :
                return onChangeRightChoiceLayout((com.daldalor.fan_engine.databinding.IncludeTriviaChoiceLargeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeftChoiceLayout(com.daldalor.fan_engine.databinding.IncludeTriviaChoiceLargeBinding LeftChoiceLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit. For example, after the first pass the
        // flags are 0, and a left change followed by a right change gives 0x1 | 0x2 = 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightChoiceLayout(com.daldalor.fan_engine.databinding.IncludeTriviaChoiceLargeBinding RightChoiceLayout, int fieldId) {
        // This mirrors the left handler on bit 0x2. Other field ids return false and leave the
        // flags alone.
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
            // Zeroing under the lock means a child change raised after this point starts a new
            // pass.
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings inside this pass, left first and then right.
        executeBindingsOn(leftChoiceLayout);
        executeBindingsOn(rightChoiceLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leftChoiceLayout
        flag 1 (0x2L): rightChoiceLayout
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
