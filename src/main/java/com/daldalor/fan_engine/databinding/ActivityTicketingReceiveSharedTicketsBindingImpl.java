/*
 * Concrete binding for a layout that nests four included bindings (a toolbar, event details, an
 * accept button and a decline button) among a header, an empty state and a container exposed as
 * ticketShareLayout. Each included binding owns one bit of mDirtyFlags that matches its
 * localFieldId: 0 accept, 1 decline, 2 event details, 3 toolbar. Bit 0x10 marks a full
 * invalidation. Invalidate, lifecycle owner and execute calls fan out to all four children, and
 * hasPendingBindings returns at the first binding that still has work.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityTicketingReceiveSharedTicketsBindingImpl extends ActivityTicketingReceiveSharedTicketsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root, 1 the LinearLayout later exposed as ticketShareLayout, 2 to
        // 5 the included bindings and 6 to 11 the plain views found by id. Includes are grouped by
        // the slot of their parent, so the toolbar sits directly under the root while the event
        // details and both buttons sit inside slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"include_ticketing_event_details", "include_primary_color_button", "include_light_gray_button"},
            new int[] {3, 4, 5},
            new int[] {R.layout.include_ticketing_event_details, R.layout.include_primary_color_button, R.layout.include_light_gray_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.headerTitleTextView, 7);
        sViewsWithIds.put(R.id.headerDetailTextView, 8);
        sViewsWithIds.put(R.id.emptyStateSpace, 9);
        sViewsWithIds.put(R.id.eventDetailsLabel, 10);
        sViewsWithIds.put(R.id.emptyView, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityTicketingReceiveSharedTicketsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 matches the IncludedLayouts size and covers slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTicketingReceiveSharedTicketsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so slot 4
        // comes first and slot 1 is the tenth argument; the 4 gives one observer slot per included
        // binding.
        super(bindingComponent, root, 4
            , (com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding) bindings[4]
            , (com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) bindings[5]
            , (android.view.View) bindings[9]
            , (com.daldalor.fan_engine.views.EmptyView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.daldalor.fan_engine.databinding.IncludeTicketingEventDetailsBinding) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.daldalor.fan_engine.databinding.IncludeToolbarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Like the root, slot 1 is absent from sViewsWithIds and was placed by its tag rather than
        // by id, and that tag is cleared here once it has been mapped.
        this.ticketShareLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies above the four child bits, so a full invalidation can be told apart
                // from a change reported by one included binding; each child is then invalidated
                // too.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        eventDetailsLayout.invalidateAll();
        acceptButton.invalidateAll();
        declineButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (eventDetailsLayout.hasPendingBindings()) {
            return true;
        }
        if (acceptButton.hasPendingBindings()) {
            return true;
        }
        if (declineButton.hasPendingBindings()) {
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
        toolbar.setLifecycleOwner(lifecycleOwner);
        eventDetailsLayout.setLifecycleOwner(lifecycleOwner);
        acceptButton.setLifecycleOwner(lifecycleOwner);
        declineButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the included binding that reported a change; case n sets bit 1 <<
        // n, so case 2, the event details, ORs in 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeAcceptButton((com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding) object, fieldId);
            case 1 :
                return onChangeDeclineButton((com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) object, fieldId);
            case 2 :
                return onChangeEventDetailsLayout((com.daldalor.fan_engine.databinding.IncludeTicketingEventDetailsBinding) object, fieldId);
            case 3 :
                return onChangeToolbar((com.daldalor.fan_engine.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAcceptButton(com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding AcceptButton, int fieldId) {
        // Only BR._all sets the flag and returns true to request a rebind; a single-property
        // notification from the accept button returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeclineButton(com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding DeclineButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventDetailsLayout(com.daldalor.fan_engine.databinding.IncludeTicketingEventDetailsBinding EventDetailsLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.daldalor.fan_engine.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            mDirtyFlags = 0;
        }
        // After the flags are copied and cleared under the lock, each child runs its own pending
        // bindings in the order toolbar, event details, accept, decline.
        executeBindingsOn(toolbar);
        executeBindingsOn(eventDetailsLayout);
        executeBindingsOn(acceptButton);
        executeBindingsOn(declineButton);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): acceptButton
        flag 1 (0x2L): declineButton
        flag 2 (0x4L): eventDetailsLayout
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
