/*
 * Drives the six included overlay frames of the scrollable frames layout as one unit. mapBindings
 * resolves slot 0 to the root LinearLayout and slots 1 to 6 to the child bindings created for the
 * includes; the constructor hands these to the parent in frame order. After that, invalidateAll,
 * setLifecycleOwner and executeBindings visit the six children in order, and hasPendingBindings
 * asks each child in turn. Each child is observed as a local field: a change it reports sets that
 * frame's own dirty bit, while bit 0x40 stands for a full invalidation.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class LayoutScrollableFramesBindingImpl extends LayoutScrollableFramesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots cover the root plus six includes. setIncludes attaches all six to slot 0,
        // the root, each with its layout tag name, its slot number from 1 to 6, and the same
        // included layout resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_overlay_frame", "include_overlay_frame", "include_overlay_frame", "include_overlay_frame", "include_overlay_frame", "include_overlay_frame"},
            new int[] {1, 2, 3, 4, 5, 6},
            new int[] {R.layout.include_overlay_frame, R.layout.include_overlay_frame, R.layout.include_overlay_frame, R.layout.include_overlay_frame, R.layout.include_overlay_frame, R.layout.include_overlay_frame});
        // No views are looked up by id, so only the includes fill slots 1 to 6.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutScrollableFramesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutScrollableFramesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count: one observed field per frame, matching cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (com.daldalor.fan_engine.databinding.IncludeOverlayFrameBinding) bindings[1]
            , (com.daldalor.fan_engine.databinding.IncludeOverlayFrameBinding) bindings[2]
            , (com.daldalor.fan_engine.databinding.IncludeOverlayFrameBinding) bindings[3]
            , (com.daldalor.fan_engine.databinding.IncludeOverlayFrameBinding) bindings[4]
            , (com.daldalor.fan_engine.databinding.IncludeOverlayFrameBinding) bindings[5]
            , (com.daldalor.fan_engine.databinding.IncludeOverlayFrameBinding) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the bit just above the six frame bits 0x1 to 0x20. It is assigned rather
                // than ORed in, so any frame bits set earlier are dropped here.
                mDirtyFlags = 0x40L;
        }
        // Each frame is invalidated before requestRebind, so the scheduled pass finds all six
        // children pending as well as this binding.
        frame0View.invalidateAll();
        frame1View.invalidateAll();
        frame2View.invalidateAll();
        frame3View.invalidateAll();
        frame4View.invalidateAll();
        frame5View.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding or any frame, checked from 0 to 5, has work
        // pending, and false only when all seven are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frame0View.hasPendingBindings()) {
            return true;
        }
        if (frame1View.hasPendingBindings()) {
            return true;
        }
        if (frame2View.hasPendingBindings()) {
            return true;
        }
        if (frame3View.hasPendingBindings()) {
            return true;
        }
        if (frame4View.hasPendingBindings()) {
            return true;
        }
        if (frame5View.hasPendingBindings()) {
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
        // Passing the owner to each frame puts the included bindings under the same lifecycle
        // owner as this one.
        frame0View.setLifecycleOwner(lifecycleOwner);
        frame1View.setLifecycleOwner(lifecycleOwner);
        frame2View.setLifecycleOwner(lifecycleOwner);
        frame3View.setLifecycleOwner(lifecycleOwner);
        frame4View.setLifecycleOwner(lifecycleOwner);
        frame5View.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the frame's index from 0 to 5; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFrame0View((com.daldalor.fan_engine.databinding.IncludeOverlayFrameBinding) object, fieldId);
            case 1 :
                return onChangeFrame1View((com.daldalor.fan_engine.databinding.IncludeOverlayFrameBinding) object, fieldId);
            case 2 :
                return onChangeFrame2View((com.daldalor.fan_engine.databinding.IncludeOverlayFrameBinding) object, fieldId);
            case 3 :
                return onChangeFrame3View((com.daldalor.fan_engine.databinding.IncludeOverlayFrameBinding) object, fieldId);
            case 4 :
                return onChangeFrame4View((com.daldalor.fan_engine.databinding.IncludeOverlayFrameBinding) object, fieldId);
            case 5 :
                return onChangeFrame5View((com.daldalor.fan_engine.databinding.IncludeOverlayFrameBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrame0View(com.daldalor.fan_engine.databinding.IncludeOverlayFrameBinding Frame0View, int fieldId) {
        // Only a whole-object change (BR._all) marks the frame, and other field ids return false.
        // Frame 0 uses bit 0x1, and frames 1 to 5 use 0x2, 0x4, 0x8, 0x10 and 0x20, so frame 3
        // reporting BR._all leaves 0x8 set in mDirtyFlags.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrame1View(com.daldalor.fan_engine.databinding.IncludeOverlayFrameBinding Frame1View, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrame2View(com.daldalor.fan_engine.databinding.IncludeOverlayFrameBinding Frame2View, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrame3View(com.daldalor.fan_engine.databinding.IncludeOverlayFrameBinding Frame3View, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrame4View(com.daldalor.fan_engine.databinding.IncludeOverlayFrameBinding Frame4View, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrame5View(com.daldalor.fan_engine.databinding.IncludeOverlayFrameBinding Frame5View, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock; all six frames are then executed whichever
            // bits were set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings, in frame order 0 to 5.
        executeBindingsOn(frame0View);
        executeBindingsOn(frame1View);
        executeBindingsOn(frame2View);
        executeBindingsOn(frame3View);
        executeBindingsOn(frame4View);
        executeBindingsOn(frame5View);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frame0View
        flag 1 (0x2L): frame1View
        flag 2 (0x4L): frame2View
        flag 3 (0x8L): frame3View
        flag 4 (0x10L): frame4View
        flag 5 (0x20L): frame5View
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
