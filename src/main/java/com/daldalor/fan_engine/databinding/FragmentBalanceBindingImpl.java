/*
 * Binds the balance fragment, which holds plain views plus two included button layouts.
 * mapBindings fills a thirteen-slot array using two tables: sIncludes places the two included
 * bindings inside the LinearLayout at slot 1, and sViewsWithIds places the nine id'd views. The
 * base is given a local field count of 2 so that each child binding is observed, with local field
 * id 0 for the redeem button and 1 for the sign-in button. Dirty bits 0x1 and 0x2 track those
 * children and 0x4 tracks this binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to both children after handling their own state.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class FragmentBalanceBindingImpl extends FragmentBalanceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 13 matches the mapBindings array: the ScrollView root at 0, the LinearLayout at
        // 1, the two includes at 2 and 3, and the nine ids at 4 to 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Inside the view at slot 1, the first include_light_gray_button becomes slot 2 and the
        // second becomes slot 3. The constructor reads the redeem button from bindings[2] and the
        // sign-in button from bindings[3].
        sIncludes.setIncludes(1, 
            new String[] {"include_light_gray_button", "include_light_gray_button"},
            new int[] {2, 3},
            new int[] {R.layout.include_light_gray_button, R.layout.include_light_gray_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // The id'd views start at slot 4 because slots 0 to 3 are already taken by the two
        // containers and the two includes.
        sViewsWithIds.put(R.id.teamLogoImageView, 4);
        sViewsWithIds.put(R.id.balanceLabel, 5);
        sViewsWithIds.put(R.id.bucksContainer, 6);
        sViewsWithIds.put(R.id.bucksTextView, 7);
        sViewsWithIds.put(R.id.emptyBucksContainer, 8);
        sViewsWithIds.put(R.id.earnTextView, 9);
        sViewsWithIds.put(R.id.earn2TextView, 10);
        sViewsWithIds.put(R.id.coinsLabel, 11);
        sViewsWithIds.put(R.id.signInTextView, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The inner container that both includes sit in, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The same 13 as the IncludedLayouts size, so every table slot fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observer slots 0 and 1, matching the two cases in
        // onFieldChange. Arguments follow the base's alphabetical order. For example, coinsLabel
        // comes fourth and lives in slot 11, so bindings[11] is passed fourth.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) bindings[2]
            , (com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The tags on both containers are cleared here, the ScrollView root and then the inner
        // LinearLayout at slot 1.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, the bit for this binding. The children track their own state,
                // so each one is invalidated directly on the next lines.
                mDirtyFlags = 0x4L;
        }
        redeemRewardsButton.invalidateAll();
        signInButton.invalidateAll();
        // The rebind is requested after the children are invalidated, so the scheduled pass sees
        // all three dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first. Pending work in either child also counts, because
        // executeBindings runs both children.
        if (redeemRewardsButton.hasPendingBindings()) {
            return true;
        }
        if (signInButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored, and any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to both children as well, so they share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        redeemRewardsButton.setLifecycleOwner(lifecycleOwner);
        signInButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the redeem button and 1 is the sign-in button, matching dirty bits 0x1
        // and 0x2. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRedeemRewardsButton((com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) object, fieldId);
            case 1 :
                return onChangeSignInButton((com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRedeemRewardsButton(com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding RedeemRewardsButton, int fieldId) {
        // Only a BR._all notification from the child marks it dirty. Any other fieldId returns
        // false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps bits already raised for the other child or for this binding.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignInButton(com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding SignInButton, int fieldId) {
        // As with the redeem button, only BR._all counts, and it sets bit 0x2.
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
            // Reads and clears all three bits in one locked step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in this pass. Both children run regardless of which
        // bits were set.
        executeBindingsOn(redeemRewardsButton);
        executeBindingsOn(signInButton);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): redeemRewardsButton
        flag 1 (0x2L): signInButton
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
