/*
 * Fills the chat binding's fields from the inflated layout and coordinates three included bindings
 * through one bit mask. A static table assigns slots 1 to 3 to the toolbar, messaging status and
 * action bar includes and slots 4 and 5 to the views with ids recyclerView and emptyView. Change
 * notices from each include set their own bit. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each visit the three includes in the order toolbar,
 * messaging status, action bar. With no variables of its own, a rebind does nothing but run those
 * three.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityMessagingChatBindingImpl extends ActivityMessagingChatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root LinearLayout, 1 toolbar, 2 messaging status, 3 action bar, 4 recycler
        // view, 5 empty view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The three arrays line up by position, so include_toolbar goes to slot 1 with
        // R.layout.include_toolbar, and so on; all three are children of slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar", "include_messaging_status", "include_action_bar"},
            new int[] {1, 2, 3},
            new int[] {R.layout.include_toolbar, R.layout.include_messaging_status, R.layout.include_action_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids give the recycler view slot 4 and the empty view slot 5 in the mapped array.
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMessagingChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns the six-element array described above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMessagingChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, numbered apart from the slots: 0 is bottomActionBar, 1
        // messagingStatus, 2 toolbar, so the toolbar is slot 1 but local field 2.
        super(bindingComponent, root, 3
            , (com.daldalor.fan_engine.databinding.IncludeActionBarBinding) bindings[3]
            , (com.daldalor.fan_engine.views.EmptyView) bindings[5]
            , (com.daldalor.fan_engine.databinding.IncludeMessagingStatusBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.daldalor.fan_engine.databinding.IncludeToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's inflation tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 3 (0x8), the whole-binding flag; bits 0 to 2 belong to the includes
                // and are dropped here.
                mDirtyFlags = 0x8L;
        }
        // All three includes are marked before requestRebind, so the scheduled pass refreshes
        // each.
        toolbar.invalidateAll();
        messagingStatus.invalidateAll();
        bottomActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag returns true before the includes are asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked in turn and the first with pending work returns true; only when
        // none has any is false returned.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (messagingStatus.hasPendingBindings()) {
            return true;
        }
        if (bottomActionBar.hasPendingBindings()) {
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
        // The owner is passed first to the parent class, then to each include.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        messagingStatus.setLifecycleOwner(lifecycleOwner);
        bottomActionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids route each notice to its include: 0 action bar, 1 messaging status, 2
        // toolbar; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomActionBar((com.daldalor.fan_engine.databinding.IncludeActionBarBinding) object, fieldId);
            case 1 :
                return onChangeMessagingStatus((com.daldalor.fan_engine.databinding.IncludeMessagingStatusBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((com.daldalor.fan_engine.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomActionBar(com.daldalor.fan_engine.databinding.IncludeActionBarBinding BottomActionBar, int fieldId) {
        // A BR._all notice from the action bar sets bit 0 (0x1); other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessagingStatus(com.daldalor.fan_engine.databinding.IncludeMessagingStatusBinding MessagingStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A BR._all notice from the messaging status sets bit 1 (0x2).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.daldalor.fan_engine.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A BR._all notice from the toolbar sets bit 2 (0x4); bit 3 is left to
                    // invalidateAll.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear share one lock, so a bit set by another thread afterwards stays for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three includes run in the same order as elsewhere, and nothing else is bound here.
        executeBindingsOn(toolbar);
        executeBindingsOn(messagingStatus);
        executeBindingsOn(bottomActionBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomActionBar
        flag 1 (0x2L): messagingStatus
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
