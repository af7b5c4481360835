/*
 * Wires the five included choice-detail bindings into the parent and keeps them in step with it.
 * The constructor maps the inflated tree into a six-slot array, passes slots 1 to 5 to the parent
 * type as the choice bindings, and marks everything dirty. Invalidation, pending-binding checks,
 * the lifecycle owner and binding execution are all forwarded to the five children. A change
 * reported by any child sets that child's own bit in mDirtyFlags. There are no variables or
 * expressions of its own, so executeBindings only drains the flags and runs the children's pending
 * bindings.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class IncludeTrivia3plusChoicesBindingImpl extends IncludeTrivia3plusChoicesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: slot 0 is the root LinearLayout and slots 1 to 5 are the included layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // All five includes sit inside the view at slot 0 and land in slots 1 to 5 in order, each
        // inflated from the same choice-detail layout, so bindings[1] becomes choice1Layout and
        // bindings[5] becomes choice5Layout.
        sIncludes.setIncludes(0, 
            new String[] {"include_trivia_choice_detail", "include_trivia_choice_detail", "include_trivia_choice_detail", "include_trivia_choice_detail", "include_trivia_choice_detail"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.include_trivia_choice_detail, R.layout.include_trivia_choice_detail, R.layout.include_trivia_choice_detail, R.layout.include_trivia_choice_detail, R.layout.include_trivia_choice_detail});
        // No views other than the root and the includes are looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public IncludeTrivia3plusChoicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the array that the private constructor
        // unpacks. The 6 here must equal the slot count given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeTrivia3plusChoicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one per child binding, matching the ids 0
        // to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (com.daldalor.fan_engine.databinding.IncludeTriviaChoiceDetailBinding) bindings[1]
            , (com.daldalor.fan_engine.databinding.IncludeTriviaChoiceDetailBinding) bindings[2]
            , (com.daldalor.fan_engine.databinding.IncludeTriviaChoiceDetailBinding) bindings[3]
            , (com.daldalor.fan_engine.databinding.IncludeTriviaChoiceDetailBinding) bindings[4]
            , (com.daldalor.fan_engine.databinding.IncludeTriviaChoiceDetailBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker the library reads while mapping the tree. setRootTag
        // then stores this binding on root so that bind(view) can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with flag 5 alone, the full-refresh bit. When the constructor
                // calls this, it also overwrites the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        // Each child is invalidated as well, so a full refresh redraws all five choices rather
        // than just this parent.
        choice1Layout.invalidateAll();
        choice2Layout.invalidateAll();
        choice3Layout.invalidateAll();
        choice4Layout.invalidateAll();
        choice5Layout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock. The children are checked afterwards outside the
            // lock, in order 1 to 5, and the first one with pending work makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (choice1Layout.hasPendingBindings()) {
            return true;
        }
        if (choice2Layout.hasPendingBindings()) {
            return true;
        }
        if (choice3Layout.hasPendingBindings()) {
            return true;
        }
        if (choice4Layout.hasPendingBindings()) {
            return true;
        }
        if (choice5Layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed on to every child, so all five share the parent's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        choice1Layout.setLifecycleOwner(lifecycleOwner);
        choice2Layout.setLifecycleOwner(lifecycleOwner);
        choice3Layout.setLifecycleOwner(lifecycleOwner);
        choice4Layout.setLifecycleOwner(lifecycleOwner);
        choice5Layout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order of the children, from 0 for choice1Layout to 4 for
        // choice5Layout. Any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeChoice1Layout((com.daldalor.fan_engine.databinding.IncludeTriviaChoiceDetailBinding) object, fieldId);
            case 1 :
                return onChangeChoice2Layout((com.daldalor.fan_engine.databinding.IncludeTriviaChoiceDetailBinding) object, fieldId);
            case 2 :
                return onChangeChoice3Layout((com.daldalor.fan_engine.databinding.IncludeTriviaChoiceDetailBinding) object, fieldId);
            case 3 :
                return onChangeChoice4Layout((com.daldalor.fan_engine.databinding.IncludeTriviaChoiceDetailBinding) object, fieldId);
            case 4 :
                return onChangeChoice5Layout((com.daldalor.fan_engine.databinding.IncludeTriviaChoiceDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChoice1Layout(com.daldalor.fan_engine.databinding.IncludeTriviaChoiceDetailBinding Choice1Layout, int fieldId) {
        // Only a whole-object change (BR._all) marks this child's bit. Any other fieldId returns
        // false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChoice2Layout(com.daldalor.fan_engine.databinding.IncludeTriviaChoiceDetailBinding Choice2Layout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChoice3Layout(com.daldalor.fan_engine.databinding.IncludeTriviaChoiceDetailBinding Choice3Layout, int fieldId) {
        // Example: if choice3Layout reports BR._all while mDirtyFlags is 0x1, the OR makes it 0x5,
        // so bits for both choice 1 and choice 3 are set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChoice4Layout(com.daldalor.fan_engine.databinding.IncludeTriviaChoiceDetailBinding Choice4Layout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChoice5Layout(com.daldalor.fan_engine.databinding.IncludeTriviaChoiceDetailBinding Choice5Layout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change that arrives during the
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending work now, in order 1 to 5, rather than
        // waiting for the child's own frame callback.
        executeBindingsOn(choice1Layout);
        executeBindingsOn(choice2Layout);
        executeBindingsOn(choice3Layout);
        executeBindingsOn(choice4Layout);
        executeBindingsOn(choice5Layout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): choice1Layout
        flag 1 (0x2L): choice2Layout
        flag 2 (0x4L): choice3Layout
        flag 3 (0x8L): choice4Layout
        flag 4 (0x10L): choice5Layout
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
