/*
 * Binds an active-game layout whose RelativeLayout root is itself exposed as parentLayout.
 * Alongside it come twenty id-bearing descendants: the title, stadium, team, score, pitcher and
 * stats text, the inning text, the watch and listen controls, the radio controls and the
 * game-summary button parts. The static table gives each id a slot from 1 to 20, mapBindings fills
 * a 21-slot array from the inflated root, and the private constructor passes slots to the
 * superclass in its parameter order rather than slot order. With no variables or observed fields,
 * the remaining methods only set, test and clear a single dirty bit.
 */
package com.daldalor.databinding;

import com.daldalor.R;
import com.daldalor.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class LayoutActiveGameBindingImpl extends LayoutActiveGameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root. The last id, viewGameSummaryTextView,
        // takes slot 20, which is why mapBindings is asked for 21 slots.
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.stadiumNameTextView, 2);
        sViewsWithIds.put(R.id.awayTeamTextView, 3);
        sViewsWithIds.put(R.id.awayTeamScoreTextView, 4);
        sViewsWithIds.put(R.id.awayTeamPitcherTextView, 5);
        sViewsWithIds.put(R.id.awayTeamStatsTextView, 6);
        sViewsWithIds.put(R.id.inningTextView, 7);
        sViewsWithIds.put(R.id.inningDescriptionTextView, 8);
        sViewsWithIds.put(R.id.homeTeamTextView, 9);
        sViewsWithIds.put(R.id.homeTeamScoreTextView, 10);
        sViewsWithIds.put(R.id.homeTeamPitcherTextView, 11);
        sViewsWithIds.put(R.id.homeTeamStatsTextView, 12);
        sViewsWithIds.put(R.id.watchListenLayout, 13);
        sViewsWithIds.put(R.id.watchLiveButton, 14);
        sViewsWithIds.put(R.id.listenLiveButton, 15);
        sViewsWithIds.put(R.id.radioButton, 16);
        sViewsWithIds.put(R.id.radioTextView, 17);
        sViewsWithIds.put(R.id.viewGameSummaryButtonContainer, 18);
        sViewsWithIds.put(R.id.viewGameSummaryButton, 19);
        sViewsWithIds.put(R.id.viewGameSummaryTextView, 20);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutActiveGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutActiveGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. The first is slot 5
        // (awayTeamPitcherTextView), and the twelfth is slot 0, the root RelativeLayout that
        // becomes parentLayout. Changing the table above without updating these indices would hand
        // views to the wrong fields or break a cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        // parentLayout is the root, so this clears the root's layout tag before setRootTag records
        // this binding on it.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit 0x1, which keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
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
