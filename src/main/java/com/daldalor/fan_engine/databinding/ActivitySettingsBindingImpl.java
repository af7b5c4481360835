/*
 * Binds the settings layout, which declares no variables but includes five layouts: one inside the
 * root and the rest inside three inner containers. mapBindings fills a 21-slot array from the
 * static include and id tables, and the constructor passes the slots to the parent and keeps the
 * id-less containers. Each lifecycle change, invalidation, pending check and rebind is then fanned
 * out to all five nested bindings. mDirtyFlags holds one bit per nested binding plus a catch-all
 * bit; the onChange handlers and invalidateAll set it and executeBindings clears it, under a lock
 * on this instance.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 3 are containers that host includes, 4 to 8 are the included bindings, and 9
        // to 20 are views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {4},
            new int[] {R.layout.include_toolbar});
        // Slot 2, the loggedOutView container, hosts the sign-in button include at slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"include_light_gray_button"},
            new int[] {5},
            new int[] {R.layout.include_light_gray_button});
        sIncludes.setIncludes(3, 
            new String[] {"include_profile"},
            new int[] {6},
            new int[] {R.layout.include_profile});
        // Slot 1 hosts two includes in order: messaging settings at 7, and a second light-gray
        // button at 8 that becomes signOutButton.
        sIncludes.setIncludes(1, 
            new String[] {"include_messaging_settings", "include_light_gray_button"},
            new int[] {7, 8},
            new int[] {R.layout.include_messaging_settings, R.layout.include_light_gray_button});
        // Id-to-slot table. Slots 0 to 8 are absent because they are found through the include
        // table rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLabel, 9);
        sViewsWithIds.put(R.id.signInToViewLabel, 10);
        sViewsWithIds.put(R.id.loggedInView, 11);
        sViewsWithIds.put(R.id.nameTextView, 12);
        sViewsWithIds.put(R.id.emailTextView, 13);
        sViewsWithIds.put(R.id.phoneNumberTextView, 14);
        sViewsWithIds.put(R.id.profileEditText, 15);
        sViewsWithIds.put(R.id.settingsLabel, 16);
        sViewsWithIds.put(R.id.notificationHeader, 17);
        sViewsWithIds.put(R.id.pushNotificationsButtonLayout, 18);
        sViewsWithIds.put(R.id.pushButtonLabel, 19);
        sViewsWithIds.put(R.id.messageSettingsView, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one per nested binding, numbered as in
        // onFieldChange. The arguments follow the parent's parameter order, so slot 13 comes first
        // and slot 4 last.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (com.daldalor.fan_engine.databinding.IncludeMessagingSettingsBinding) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.daldalor.fan_engine.databinding.IncludeProfileBinding) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) bindings[8]
            , (com.daldalor.fan_engine.databinding.IncludeToolbarBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 and 3 have no field in the parent, so only these private references hold them.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // loggedOutView already came through the parent constructor as slot 2, so only its tag is
        // cleared here.
        this.loggedOutView.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the catch-all bit; assigning it replaces any pending per-include
                // bits.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        signInButton.invalidateAll();
        profileView.invalidateAll();
        messagingLayout.invalidateAll();
        signOutButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first nested binding with pending work; their order does not
        // change the result.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (signInButton.hasPendingBindings()) {
            return true;
        }
        if (profileView.hasPendingBindings()) {
            return true;
        }
        if (messagingLayout.hasPendingBindings()) {
            return true;
        }
        if (signOutButton.hasPendingBindings()) {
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
        // Every nested binding gets the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        signInButton.setLifecycleOwner(lifecycleOwner);
        profileView.setLifecycleOwner(lifecycleOwner);
        messagingLayout.setLifecycleOwner(lifecycleOwner);
        signOutButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are 0 messagingLayout, 1 profileView, 2 signInButton, 3 signOutButton
        // and 4 toolbar; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMessagingLayout((com.daldalor.fan_engine.databinding.IncludeMessagingSettingsBinding) object, fieldId);
            case 1 :
                return onChangeProfileView((com.daldalor.fan_engine.databinding.IncludeProfileBinding) object, fieldId);
            case 2 :
                return onChangeSignInButton((com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) object, fieldId);
            case 3 :
                return onChangeSignOutButton((com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) object, fieldId);
            case 4 :
                return onChangeToolbar((com.daldalor.fan_engine.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessagingLayout(com.daldalor.fan_engine.databinding.IncludeMessagingSettingsBinding MessagingLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileView(com.daldalor.fan_engine.databinding.IncludeProfileBinding ProfileView, int fieldId) {
        // Example: profileView reporting BR._all ORs in 0x2, so flags of 0 become 0x2; a later
        // signOutButton change makes them 0x2 | 0x8 = 0xA.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignInButton(com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding SignInButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignOutButton(com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding SignOutButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.daldalor.fan_engine.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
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
        // The flags are read and zeroed in one locked step, so changes arriving during the rebind
        // set fresh bits. The copy is not used because the layout binds no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each nested binding runs its own pending work here, in this fixed order.
        executeBindingsOn(toolbar);
        executeBindingsOn(signInButton);
        executeBindingsOn(profileView);
        executeBindingsOn(messagingLayout);
        executeBindingsOn(signOutButton);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messagingLayout
        flag 1 (0x2L): profileView
        flag 2 (0x4L): signInButton
        flag 3 (0x8L): signOutButton
        flag 4 (0x10L): toolbar
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
