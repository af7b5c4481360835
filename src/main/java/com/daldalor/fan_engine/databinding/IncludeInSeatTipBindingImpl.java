/*
 * Concrete binding for include_in_seat_tip, built from a 13-slot array that mapBindings fills by
 * walking the view tree. Slot 0 is the root, slot 1 holds tipLayout and its five nested layouts
 * (slots 2 to 6), and slots 7 to 12 are plain views found by id. The layout has no expressions of
 * its own, so its dirty-flag bookkeeping only tracks whether a nested binding changed.
 * Invalidation, pending checks, lifecycle owner and execution are all forwarded to the five nested
 * bindings in one fixed order.
 */
package com.daldalor.fan_engine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.BR;

public class IncludeInSeatTipBindingImpl extends IncludeInSeatTipBinding  {

    /**
     * Describes the nested layouts under slot 1: the layout names, the slots they fill (2 to 6)
     * and their layout ids, in matching order, so the four tip options take slots 2 to 5 and the
     * edit field takes slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"include_in_seat_tip_option", "include_in_seat_tip_option", "include_in_seat_tip_option", "include_in_seat_tip_option", "include_edit_field"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {com.daldalor.fan_engine.R.layout.include_in_seat_tip_option, com.daldalor.fan_engine.R.layout.include_in_seat_tip_option, com.daldalor.fan_engine.R.layout.include_in_seat_tip_option, com.daldalor.fan_engine.R.layout.include_in_seat_tip_option, com.daldalor.fan_engine.R.layout.include_edit_field});
        // Views that carry an id but no binding expression; mapBindings looks up each id and
        // stores the view in the given slot, e.g. addTipErrorTextView lands in slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.addTipLabelTextView, 7);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.addTipErrorTextView, 8);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.tipScrollView, 9);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.noTipLayout, 10);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.noTipCheckBox, 11);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.noTipTextView, 12);
    }
    /**
     * Starting at -1 sets every bit, so the binding reports itself dirty before the constructor's
     * invalidateAll narrows this to 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public IncludeInSeatTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 must match the highest slot index plus one (12 + 1), or the array access in the
        // private constructor would go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeInSeatTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parameter order of the base constructor, not in slot order, so
        // the error text (8) comes before the label (7).
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.daldalor.fan_engine.databinding.IncludeEditFieldBinding) bindings[6]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (com.daldalor.fan_engine.databinding.IncludeInSeatTipOptionBinding) bindings[2]
            , (com.daldalor.fan_engine.databinding.IncludeInSeatTipOptionBinding) bindings[3]
            , (com.daldalor.fan_engine.databinding.IncludeInSeatTipOptionBinding) bindings[4]
            , (com.daldalor.fan_engine.databinding.IncludeInSeatTipOptionBinding) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[9]
            );
        // The root is kept in a private field because the base class exposes no field for it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings finds bound views by their tags, so these tags are cleared once the views
        // are captured, leaving them free for other use.
        this.rootLayout.setTag(null);
        this.tipLayout.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance instead of building a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies above the five bits that the onChange handlers set (0x1 to 0x10), so
                // it stands for a full refresh rather than one nested change.
                mDirtyFlags = 0x20L;
        }
        tipOption1.invalidateAll();
        tipOption2.invalidateAll();
        tipOption3.invalidateAll();
        tipOptionCustom.invalidateAll();
        customEditField.invalidateAll();
        // Invalidating nested bindings first means a single scheduled pass finds them all dirty;
        // requestRebind then defers the pass to the next frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flags are checked first under the lock; only if they are clear does the
            // check go on to each nested binding, so any dirty nested binding makes the answer
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tipOption1.hasPendingBindings()) {
            return true;
        }
        if (tipOption2.hasPendingBindings()) {
            return true;
        }
        if (tipOption3.hasPendingBindings()) {
            return true;
        }
        if (tipOptionCustom.hasPendingBindings()) {
            return true;
        }
        if (customEditField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each nested binding is given the same owner so that any observers inside them follow the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        tipOption1.setLifecycleOwner(lifecycleOwner);
        tipOption2.setLifecycleOwner(lifecycleOwner);
        tipOption3.setLifecycleOwner(lifecycleOwner);
        tipOptionCustom.setLifecycleOwner(lifecycleOwner);
        customEditField.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 map to tipOption3, tipOptionCustom, customEditField, tipOption2
        // and tipOption1, each with its own dirty bit; for example, a change on tipOption2 sets
        // 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeTipOption3((com.daldalor.fan_engine.databinding.IncludeInSeatTipOptionBinding) object, fieldId);
            case 1 :
                return onChangeTipOptionCustom((com.daldalor.fan_engine.databinding.IncludeInSeatTipOptionBinding) object, fieldId);
            case 2 :
                return onChangeCustomEditField((com.daldalor.fan_engine.databinding.IncludeEditFieldBinding) object, fieldId);
            case 3 :
                return onChangeTipOption2((com.daldalor.fan_engine.databinding.IncludeInSeatTipOptionBinding) object, fieldId);
            case 4 :
                return onChangeTipOption1((com.daldalor.fan_engine.databinding.IncludeInSeatTipOptionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTipOption3(com.daldalor.fan_engine.databinding.IncludeInSeatTipOptionBinding TipOption3, int fieldId) {
        // Only a whole-object change (BR._all) counts; any other fieldId returns false and leaves
        // the flags untouched. The four handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipOptionCustom(com.daldalor.fan_engine.databinding.IncludeInSeatTipOptionBinding TipOptionCustom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomEditField(com.daldalor.fan_engine.databinding.IncludeEditFieldBinding CustomEditField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipOption2(com.daldalor.fan_engine.databinding.IncludeInSeatTipOptionBinding TipOption2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipOption1(com.daldalor.fan_engine.databinding.IncludeInSeatTipOptionBinding TipOption1, int fieldId) {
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
        // The flags are read and cleared under one lock, so a change that arrives during this pass
        // marks the binding dirty again instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending work in the same order used by
        // invalidateAll.
        executeBindingsOn(tipOption1);
        executeBindingsOn(tipOption2);
        executeBindingsOn(tipOption3);
        executeBindingsOn(tipOptionCustom);
        executeBindingsOn(customEditField);
    }
}
