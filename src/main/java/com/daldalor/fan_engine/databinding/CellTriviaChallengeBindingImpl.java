/*
 * Wires the trivia challenge cell to its views and to three included layouts, and keeps them in
 * step. The static tables give each include and each id-bearing view a slot: 0 for the root, 1 to
 * 3 for the includes, 4 to 6 for the views. The constructor has the library fill seven slots and
 * passes them up. Four dirty bits track state: one per included binding, raised in onFieldChange
 * when that child reports a whole-object change, and 0x8, which forces a full pass. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each fan out to the three children.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class CellTriviaChallengeBindingImpl extends CellTriviaChallengeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots are used. setIncludes on slot 0 records that the root directly holds the
        // three includes; their layout names, slot numbers and layout ids are matched by array
        // position.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_trivia_header", "include_trivia_2_choices", "include_trivia_3plus_choices"},
            new int[] {1, 2, 3},
            new int[] {R.layout.include_trivia_header, R.layout.include_trivia_2_choices, R.layout.include_trivia_3plus_choices});
        // The id table covers only views outside the includes: the line image, the answers text
        // and the submit view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lineImageView, 4);
        sViewsWithIds.put(R.id.correctAnswersTextView, 5);
        sViewsWithIds.put(R.id.submitButton, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CellTriviaChallengeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellTriviaChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, one per included binding. They give localFieldId values 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.daldalor.fan_engine.databinding.IncludeTrivia2ChoicesBinding) bindings[2]
            , (com.daldalor.fan_engine.databinding.IncludeTrivia3plusChoicesBinding) bindings[3]
            , (com.daldalor.fan_engine.databinding.IncludeTriviaHeaderBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is cleared once lookup is done, and this binding is then attached to the
        // root.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-pass bit 0x8, dropping any child bits. Each child is then
                // invalidated too, because its own flags live in its own object.
                mDirtyFlags = 0x8L;
        }
        triviaHeaderLayout.invalidateAll();
        trivia2ChoiceLayout.invalidateAll();
        trivia3ChoiceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if this object or any child still owes a bind. The checks stop at
        // the first child that does.
        if (triviaHeaderLayout.hasPendingBindings()) {
            return true;
        }
        if (trivia2ChoiceLayout.hasPendingBindings()) {
            return true;
        }
        if (trivia3ChoiceLayout.hasPendingBindings()) {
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
        // Each child gets the same owner as this binding, so any lifecycle-aware observation
        // inside it follows that owner too.
        triviaHeaderLayout.setLifecycleOwner(lifecycleOwner);
        trivia2ChoiceLayout.setLifecycleOwner(lifecycleOwner);
        trivia3ChoiceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch maps slots to children: 0 is the two-choice layout (bit 0x1), 1 is the
        // three-plus layout (0x2), 2 is the header (0x4). Any other id returns false and leaves
        // the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeTrivia2ChoiceLayout((com.daldalor.fan_engine.databinding.IncludeTrivia2ChoicesBinding) object, fieldId);
            case 1 :
                return onChangeTrivia3ChoiceLayout((com.daldalor.fan_engine.databinding.IncludeTrivia3plusChoicesBinding) object, fieldId);
            case 2 :
                return onChangeTriviaHeaderLayout((com.daldalor.fan_engine.databinding.IncludeTriviaHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTrivia2ChoiceLayout(com.daldalor.fan_engine.databinding.IncludeTrivia2ChoicesBinding Trivia2ChoiceLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. For example, flags of 0 become 0x1,
        // and true asks for a rebind. A narrower field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrivia3ChoiceLayout(com.daldalor.fan_engine.databinding.IncludeTrivia3plusChoicesBinding Trivia3ChoiceLayout, int fieldId) {
        // Same rule for the three-plus layout, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTriviaHeaderLayout(com.daldalor.fan_engine.databinding.IncludeTriviaHeaderBinding TriviaHeaderLayout, int fieldId) {
        // Same rule for the header, using bit 0x4. If 0x1 is already set, the flags become 0x5.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. The children are then rebound
            // outside it, header first, then two-choice, then three-plus, whichever bits were set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(triviaHeaderLayout);
        executeBindingsOn(trivia2ChoiceLayout);
        executeBindingsOn(trivia3ChoiceLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trivia2ChoiceLayout
        flag 1 (0x2L): trivia3ChoiceLayout
        flag 2 (0x4L): triviaHeaderLayout
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
