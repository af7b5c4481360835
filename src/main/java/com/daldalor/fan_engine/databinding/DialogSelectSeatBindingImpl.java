/*
 * Concrete binding for the seat-selection dialog. A static table maps each view and included
 * layout to a slot in a nine-element array, and the constructor fills that array by walking the
 * inflated tree, then hands the slots to the abstract parent. The layout has no variables of its
 * own, so a binding pass only forwards execution to the five included bindings. A single
 * dirty-flag word, guarded by synchronizing on the instance, records which included binding
 * reported a change. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * fan out to the same five children in the same order.
 */
package com.daldalor.fan_engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.BR;

public class DialogSelectSeatBindingImpl extends DialogSelectSeatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the outer LinearLayout, 1 the inner LinearLayout, 2 to 6 the included
        // layouts, and 7 and 8 the two text views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 0 directly contains the title include at slot 2 and the buttons include at slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"include_dialog_title", "include_dialog_buttons"},
            new int[] {2, 6},
            new int[] {com.daldalor.fan_engine.R.layout.include_dialog_title, com.daldalor.fan_engine.R.layout.include_dialog_buttons});
        // Slot 1 contains three copies of the same seat-selector layout at slots 3, 4 and 5. The
        // constructor assigns them to sectionView, rowView and seatView respectively.
        sIncludes.setIncludes(1, 
            new String[] {"include_seat_selector", "include_seat_selector", "include_seat_selector"},
            new int[] {3, 4, 5},
            new int[] {com.daldalor.fan_engine.R.layout.include_seat_selector, com.daldalor.fan_engine.R.layout.include_seat_selector,
                com.daldalor.fan_engine.R.layout.include_seat_selector});
        // These views are located by id, and each value is the slot index the constructor reads
        // them from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.mainTitle, 7);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.subTitle, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DialogSelectSeatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the nine-slot array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSelectSeatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one per included binding, matching ids 0
        // to 4 in onFieldChange. Slot order differs from argument order: rowView comes from slot 4
        // and sectionView from slot 3.
        super(bindingComponent, root, 5
            , (com.daldalor.fan_engine.databinding.IncludeDialogButtonsBinding) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.daldalor.fan_engine.databinding.IncludeSeatSelectorBinding) bindings[4]
            , (com.daldalor.fan_engine.databinding.IncludeSeatSelectorBinding) bindings[5]
            , (com.daldalor.fan_engine.databinding.IncludeSeatSelectorBinding) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.daldalor.fan_engine.databinding.IncludeDialogTitleBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapping, now that the view has been
        // found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so that later bind or getBinding calls on the same view
        // return it.
        setRootTag(root);
        // Runs after the field initializer has set every flag bit. It replaces them with just 0x20
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the one flag not tied to any included binding and only forces a full
                // pass. The children are invalidated separately below.
                mDirtyFlags = 0x20L;
        }
        titleLayout.invalidateAll();
        sectionView.invalidateAll();
        rowView.invalidateAll();
        seatView.invalidateAll();
        buttonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending. Otherwise each child is asked in turn, and the
            // first child with pending work ends the check with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (sectionView.hasPendingBindings()) {
            return true;
        }
        if (rowView.hasPendingBindings()) {
            return true;
        }
        if (seatView.hasPendingBindings()) {
            return true;
        }
        if (buttonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so the included layouts observe lifecycle-aware data on the
        // same lifecycle as this dialog.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        sectionView.setLifecycleOwner(lifecycleOwner);
        rowView.setLifecycleOwner(lifecycleOwner);
        seatView.setLifecycleOwner(lifecycleOwner);
        buttonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId identifies which included binding changed. Returning true tells the library
        // a rebind is needed; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSectionView((com.daldalor.fan_engine.databinding.IncludeSeatSelectorBinding) object, fieldId);
            case 1 :
                return onChangeRowView((com.daldalor.fan_engine.databinding.IncludeSeatSelectorBinding) object, fieldId);
            case 2 :
                return onChangeButtonLayout((com.daldalor.fan_engine.databinding.IncludeDialogButtonsBinding) object, fieldId);
            case 3 :
                return onChangeTitleLayout((com.daldalor.fan_engine.databinding.IncludeDialogTitleBinding) object, fieldId);
            case 4 :
                return onChangeSeatView((com.daldalor.fan_engine.databinding.IncludeSeatSelectorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionView(com.daldalor.fan_engine.databinding.IncludeSeatSelectorBinding SectionView, int fieldId) {
        // Only a whole-binding change (BR._all) marks this binding dirty. Property-specific
        // notifications from the child are left to the child.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowView(com.daldalor.fan_engine.databinding.IncludeSeatSelectorBinding RowView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonLayout(com.daldalor.fan_engine.databinding.IncludeDialogButtonsBinding ButtonLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.daldalor.fan_engine.databinding.IncludeDialogTitleBinding TitleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeatView(com.daldalor.fan_engine.databinding.IncludeSeatSelectorBinding SeatView, int fieldId) {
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
            // Flags are read and cleared under the lock, so a change reported during this pass
            // sets a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes each included binding immediately, in the same order invalidateAll uses.
        executeBindingsOn(titleLayout);
        executeBindingsOn(sectionView);
        executeBindingsOn(rowView);
        executeBindingsOn(seatView);
        executeBindingsOn(buttonLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectionView
        flag 1 (0x2L): rowView
        flag 2 (0x4L): buttonLayout
        flag 3 (0x8L): titleLayout
        flag 4 (0x10L): seatView
        flag 5 (0x20L): null
    flag mapping end*/
}
