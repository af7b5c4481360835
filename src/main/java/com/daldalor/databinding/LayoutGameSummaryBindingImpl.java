/*
 * Builds the concrete binding for the game summary layout declared by its base class. The static
 * table gives ten ids the slots 1 to 10, and mapBindings fills an 11-slot array from the inflated
 * RelativeLayout root. The private constructor hands those slots to the base constructor in its
 * parameter order and keeps slot 0 privately. No variables or observed fields exist, so the
 * dirty-flag methods only track whether one rebind is pending, and executeBindings just clears it.
 */
package com.daldalor.databinding;

import com.daldalor.R;
import com.daldalor.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class LayoutGameSummaryBindingImpl extends LayoutGameSummaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root. emptyView, the last id, takes slot 10, so the array from mapBindings
        // needs 11 entries.
        sViewsWithIds.put(R.id.gameSummaryLayout, 1);
        sViewsWithIds.put(R.id.awayTeamImageView, 2);
        sViewsWithIds.put(R.id.awayTeamTextView, 3);
        sViewsWithIds.put(R.id.scoreTextView, 4);
        sViewsWithIds.put(R.id.finalTextView, 5);
        sViewsWithIds.put(R.id.homeTeamImageView, 6);
        sViewsWithIds.put(R.id.homeTeamTextView, 7);
        sViewsWithIds.put(R.id.scoringByInningLayout, 8);
        sViewsWithIds.put(R.id.gameInfoLayout, 9);
        sViewsWithIds.put(R.id.emptyView, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutGameSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutGameSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the base constructor's parameters, which run alphabetically by field name, so
        // the indices jump: emptyView, the third argument, reads slot 10, and gameSummaryLayout,
        // the sixth, reads slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.daldalor.fan_engine.views.EmptyView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
