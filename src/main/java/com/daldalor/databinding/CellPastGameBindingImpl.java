/*
 * Concrete binding for the past-game cell. The constructor walks the inflated tree once with
 * mapBindings, collecting views into a ten-slot array by the index table in sViewsWithIds, and
 * hands them to the parent constructor, with the root LinearLayout in slot 0 becoming mainLayout.
 * Dirty state is one long guarded by synchronized(this): invalidateAll sets it and asks for a
 * rebind, hasPendingBindings tests it, and executeBindings clears it. No variables or observed
 * fields are kept, so a rebind writes nothing to the views.
 */
package com.daldalor.databinding;

import com.daldalor.R;
import com.daldalor.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class CellPastGameBindingImpl extends CellPastGameBinding  {

    /**
     * Null because this layout has no include tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds.put(R.id.bannerImageView, 1);
        sViewsWithIds.put(R.id.monthDayTextView, 2);
        sViewsWithIds.put(R.id.team1ImageView, 3);
        sViewsWithIds.put(R.id.team1TextView, 4);
        sViewsWithIds.put(R.id.team1ScoreTextView, 5);
        sViewsWithIds.put(R.id.team2ImageView, 6);
        sViewsWithIds.put(R.id.team2TextView, 7);
        sViewsWithIds.put(R.id.team2ScoreTextView, 8);
        sViewsWithIds.put(R.id.timeTextView, 9);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CellPastGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 for the root plus the nine indexes 1 to 9 in sViewsWithIds, each
        // filled with the view whose id maps to it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellPastGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slots go by index, not in order: slot 5, team1ScoreTextView, is
        // passed before slot 4, team1TextView, because the parent constructor declares the score
        // view first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Drops the marker tag the layout gave the root for mapBindings; setRootTag then records
        // this binding on the root so it can be found from the view later.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer has already set every bit before this constructor body
                // runs; this narrows the flags to bit 0, the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever reported from here, so the flags only become
        // dirty through invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a concurrent invalidateAll either lands
            // before the copy or stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
