/*
 * Concrete binding for the ticketing-filter dialog. A static table assigns the root, two included
 * layouts and four views found by id to slots in a seven-element array, and the constructor
 * unpacks that array into the parent's fields. The layout holds no variables, so each binding pass
 * only runs the title and button bindings. Invalidation, pending checks and lifecycle-owner
 * changes are forwarded to those two in the same order. Dirty state is one long, guarded by
 * synchronizing on the instance.
 */
package com.daldalor.fan_engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.BR;

public class DialogTicketingFilterBindingImpl extends DialogTicketingFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root LinearLayout, 1 and 2 the included title and buttons, and 3
        // to 6 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit directly under slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"include_dialog_title", "include_dialog_buttons"},
            new int[] {1, 2},
            new int[] {com.daldalor.fan_engine.R.layout.include_dialog_title, com.daldalor.fan_engine.R.layout.include_dialog_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.horizontalPicker, 3);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.handicapButton, 4);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.handicapCheckBox, 5);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.deliveryMethodMobileOnly, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogTicketingFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the seven-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogTicketingFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, one per included binding, matching ids 0 (buttons) and 1
        // (title) in onFieldChange.
        super(bindingComponent, root, 2
            , (com.daldalor.fan_engine.databinding.IncludeDialogButtonsBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (com.wefika.horizontalpicker.HorizontalPicker) bindings[3]
            , (com.daldalor.fan_engine.databinding.IncludeDialogTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapping, now that it has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is not tied to either include and only forces a pass. Each child is
                // invalidated on its own.
                mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        buttonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then title, then buttons; the first with pending work
        // returns true.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (buttonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables here, so every id is accepted without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        buttonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A whole-binding change reported by an include returns true, which marks a rebind as
        // needed. Other ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonLayout((com.daldalor.fan_engine.databinding.IncludeDialogButtonsBinding) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.daldalor.fan_engine.databinding.IncludeDialogTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonLayout(com.daldalor.fan_engine.databinding.IncludeDialogButtonsBinding ButtonLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.daldalor.fan_engine.databinding.IncludeDialogTitleBinding TitleLayout, int fieldId) {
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
            // Taking and clearing the flags under the lock lets a change that arrives mid-pass set
            // a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // Runs each include's bindings now rather than waiting for that include's own scheduled
        // pass.
        executeBindingsOn(titleLayout);
        executeBindingsOn(buttonLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonLayout
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
