/*
 * Implements the splash binding: it collects fifteen views by id in one pass over the tree and
 * hands them to the typed fields of its base class. The layout has no variables, includes or
 * observed fields. The dirty mask therefore holds a single bit that only marks a pending pass, and
 * executeBindings merely clears it. Construction ends with invalidateAll, so hasPendingBindings
 * reports true until that pass runs.
 */
package com.daldalor.fan_engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings receives null here and fills slots only from
        // binding tags and the id map below.
        sIncludes = null;
        // Ids map to slots 1 to 15 and slot 0 is the tagged root, which gives the 16 passed to
        // mapBindings; for example daldalorLogo lands in slot 15, which the private constructor
        // casts to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.coordinatorLayout, 1);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.appBarLayout, 2);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.collapsingToolbarLayout, 3);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.movingImageView, 4);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.videoView, 5);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.loadingSpinner, 6);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.welcomeLayout, 7);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.welcomeText, 8);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.onboardingText, 9);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.acceptButton, 10);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.skipOnboarding, 11);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.introNoteTextView, 12);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.poweredByImageView, 13);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.teamLogoImageView, 14);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.daldalorLogo, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local observable fields there are no slots to dispatch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[6]
            , (com.daldalor.fan_engine.views.PanningImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.view.TextureView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so invalidation cannot be partial; requestRebind then
                // schedules executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock so that hasPendingBindings turns false once
        // this pass runs; no bound expressions follow to update any view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
