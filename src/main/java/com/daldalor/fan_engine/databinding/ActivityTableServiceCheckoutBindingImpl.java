/*
 * Binds the checkout screen's view tree. A static table tells mapBindings where each view goes in
 * the bindings array: the six included sub-layouts go under two parent slots, and twenty-one views
 * are found by id. The constructor passes that array to the abstract base class by index.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass their step on
 * to the six child bindings. The shared state is one dirty-flag word, locked on this.
 * invalidateAll and the onChange handlers set bits in it, and executeBindings clears it before
 * running each child's bindings.
 */
package com.daldalor.fan_engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalor.fan_engine.BR;
import com.daldalor.fan_engine.R;

public class ActivityTableServiceCheckoutBindingImpl extends ActivityTableServiceCheckoutBinding {

    /**
     * Tells mapBindings which include tags sit under which parent slot of the 30-slot array. It is
     * shared by all instances and filled once in the static block.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots in the bindings array so mapBindings can store those views by
     * id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 30 must equal the array size passed to mapBindings. The slots are the root (0), two
        // parent layouts (1, 2), six includes (3 to 8) and twenty-one id views (9 to 29).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        // Slot 1 is the LinearLayout kept as mboundView1. It holds the toolbar, table-and-name and
        // tip includes in slots 3, 4 and 5. The tag, slot and layout arrays are matched by index,
        // so they must stay the same length and in the same order.
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar", "include_table_and_name_set", "include_in_seat_tip"},
            new int[] {3, 4, 5},
            new int[] {com.daldalor.fan_engine.R.layout.include_toolbar,
                com.daldalor.fan_engine.R.layout.include_table_and_name_set,
                com.daldalor.fan_engine.R.layout.include_in_seat_tip});
        // Slot 2 holds the payment, phone and button includes in slots 6 to 8. Slot 2 itself
        // reaches the base class as the last constructor argument.
        sIncludes.setIncludes(2, 
            new String[] {"include_payment_method", "include_checkout_phone_number", "include_primary_color_button"},
            new int[] {6, 7, 8},
            new int[] {com.daldalor.fan_engine.R.layout.include_payment_method,
                com.daldalor.fan_engine.R.layout.include_checkout_phone_number,
                com.daldalor.fan_engine.R.layout.include_primary_color_button});
        // Each slot number here must agree with the cast the private constructor applies at that
        // index. For example, slot 16 is cast to CustomTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.eventTitleView, 9);
        sViewsWithIds.put(R.id.topDividerView, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.tipDividerView, 12);
        sViewsWithIds.put(R.id.rewardsApplyLayout, 13);
        sViewsWithIds.put(R.id.rewardsHeader, 14);
        sViewsWithIds.put(R.id.rewardsIconImageView, 15);
        sViewsWithIds.put(R.id.rewardsBalanceTextView, 16);
        sViewsWithIds.put(R.id.rewardsApplyTextView, 17);
        sViewsWithIds.put(R.id.subtotal, 18);
        sViewsWithIds.put(R.id.subtotalTextView, 19);
        sViewsWithIds.put(R.id.tipLabelTextView, 20);
        sViewsWithIds.put(R.id.tipTextView, 21);
        sViewsWithIds.put(R.id.rewardsLineItemLayout, 22);
        sViewsWithIds.put(R.id.rewardsLabel, 23);
        sViewsWithIds.put(R.id.rewardsLineItemTextView, 24);
        sViewsWithIds.put(R.id.totalLabel, 25);
        sViewsWithIds.put(R.id.totalTextView, 26);
        sViewsWithIds.put(R.id.totalDividerView, 27);
        sViewsWithIds.put(R.id.paymentDividerView, 28);
        sViewsWithIds.put(R.id.phoneNumberDividerView, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityTableServiceCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 30-element array using the two static tables.
        // The private constructor then reads views from that array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityTableServiceCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one per include, matching localFieldId cases 0 to 5 in
        // onFieldChange. Arguments follow the base constructor's order, not slot order. Each cast
        // assumes the layout put that view type in that slot, so moving a view in the layout means
        // moving its index here too.
        super(bindingComponent, root, 6
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (com.daldalor.fan_engine.databinding.IncludeTableAndNameSetBinding) bindings[4]
            , (android.view.View) bindings[28]
            , (com.daldalor.fan_engine.databinding.IncludePaymentMethodBinding) bindings[6]
            , (android.view.View) bindings[29]
            , (com.daldalor.fan_engine.databinding.IncludeCheckoutPhoneNumberBinding) bindings[7]
            , (com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (com.daldalor.fan_engine.views.CustomTextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (com.daldalor.fan_engine.databinding.IncludeInSeatTipBinding) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (com.daldalor.fan_engine.databinding.IncludeToolbarBinding) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (com.daldalor.fan_engine.views.CustomTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tags the layout used to mark these views for mapBindings. setRootTag then
        // links root to this binding.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.userLoggedInView.setTag(null);
        setRootTag(root);
        // Requests the first binding pass for this screen and all six includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are dropped. Only bit 6 is
                // left set, which the mapping below lists as null. That one bit keeps
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x40L;
        }
        // The children keep their own flags, so each one is invalidated here too.
        toolbar.invalidateAll();
        nameAndTableLayout.invalidateAll();
        tipLayout.invalidateAll();
        paymentMethodLayout.invalidateAll();
        phoneNumberView.invalidateAll();
        purchaseButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of this object's flags. The children are checked outside
        // it, in the same order as invalidateAll, and the first one with pending work returns
        // true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (nameAndTableLayout.hasPendingBindings()) {
            return true;
        }
        if (tipLayout.hasPendingBindings()) {
            return true;
        }
        if (paymentMethodLayout.hasPendingBindings()) {
            return true;
        }
        if (phoneNumberView.hasPendingBindings()) {
            return true;
        }
        if (purchaseButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, and the result is true whatever is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the owner to every include so their own observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        nameAndTableLayout.setLifecycleOwner(lifecycleOwner);
        tipLayout.setLifecycleOwner(lifecycleOwner);
        paymentMethodLayout.setLifecycleOwner(lifecycleOwner);
        phoneNumberView.setLifecycleOwner(lifecycleOwner);
        purchaseButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include, numbered as in the flag mapping below. Any id outside 0
        // to 5 returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeNameAndTableLayout((com.daldalor.fan_engine.databinding.IncludeTableAndNameSetBinding) object, fieldId);
            case 1 :
                return onChangePaymentMethodLayout((com.daldalor.fan_engine.databinding.IncludePaymentMethodBinding) object, fieldId);
            case 2 :
                return onChangePurchaseButton((com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding) object, fieldId);
            case 3 :
                return onChangeTipLayout((com.daldalor.fan_engine.databinding.IncludeInSeatTipBinding) object, fieldId);
            case 4 :
                return onChangePhoneNumberView((com.daldalor.fan_engine.databinding.IncludeCheckoutPhoneNumberBinding) object, fieldId);
            case 5 :
                return onChangeToolbar((com.daldalor.fan_engine.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameAndTableLayout(com.daldalor.fan_engine.databinding.IncludeTableAndNameSetBinding NameAndTableLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change (BR._all) sets bit 0. Any other fieldId returns false
            // and leaves the flags unchanged. The five handlers below follow the same rule for
            // bits 1 to 5.
            case BR._all :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangePaymentMethodLayout(com.daldalor.fan_engine.databinding.IncludePaymentMethodBinding PaymentMethodLayout, int fieldId) {
        switch (fieldId) {
            case BR._all :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangePurchaseButton(com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding PurchaseButton, int fieldId) {
        switch (fieldId) {
            case BR._all :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeTipLayout(com.daldalor.fan_engine.databinding.IncludeInSeatTipBinding TipLayout, int fieldId) {
        switch (fieldId) {
            case BR._all :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangePhoneNumberView(com.daldalor.fan_engine.databinding.IncludeCheckoutPhoneNumberBinding PhoneNumberView, int fieldId) {
        switch (fieldId) {
            case BR._all :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeToolbar(com.daldalor.fan_engine.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change arriving while the
        // children run sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All six children run on every pass, whichever bits were set.
        executeBindingsOn(toolbar);
        executeBindingsOn(nameAndTableLayout);
        executeBindingsOn(tipLayout);
        executeBindingsOn(paymentMethodLayout);
        executeBindingsOn(phoneNumberView);
        executeBindingsOn(purchaseButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nameAndTableLayout
        flag 1 (0x2L): paymentMethodLayout
        flag 2 (0x4L): purchaseButton
        flag 3 (0x8L): tipLayout
        flag 4 (0x10L): phoneNumberView
        flag 5 (0x20L): toolbar
        flag 6 (0x40L): null
    flag mapping end*/
}
