/*
 * Binds the express pickup checkout layout, which nests six included layouts, each with its own
 * binding. mapBindings fills a 29-slot array using the static include and id tables. The
 * constructor passes the slots to the superclass and clears the tags of three container views.
 * Each include is one observed local field with its own dirty bit, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all fan out to the six includes.
 * Adding an include therefore means updating each of these methods and the flag mapping.
 */
package com.daldalor.fan_engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalor.fan_engine.BR;

public class ActivityExpressPickupCheckoutBindingImpl extends ActivityExpressPickupCheckoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 29 slots are: 0 for the root CoordinatorLayout, 1 and 2 for the two LinearLayouts
        // holding includes, 3 through 8 for the include bindings, and 9 through 28 for the views
        // with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // The view in slot 1 contains the toolbar and tip includes, whose bindings go to slots 3
        // and 4. The three arrays are matched by position.
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar", "include_in_seat_tip"},
            new int[] {3, 4},
            new int[] {com.daldalor.fan_engine.R.layout.include_toolbar,
                com.daldalor.fan_engine.R.layout.include_in_seat_tip});
        // The view in slot 2, passed up as userLoggedInView, holds the payment method, phone
        // number, name description and purchase button includes, in slots 5 to 8 in that order.
        sIncludes.setIncludes(2, 
            new String[] {"include_payment_method", "include_checkout_phone_number", "include_checkout_username_description", "include_primary_color_button"},
            new int[] {5, 6, 7, 8},
            new int[] {com.daldalor.fan_engine.R.layout.include_payment_method,
                com.daldalor.fan_engine.R.layout.include_checkout_phone_number,
                com.daldalor.fan_engine.R.layout.include_checkout_username_description,
                com.daldalor.fan_engine.R.layout.include_primary_color_button});
        // Slot numbers must agree with the casts in the private constructor. For example,
        // rewardsBalanceTextView is put in slot 15 and read back from slot 15 as a CustomTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.eventTitleView, 9);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.recyclerView, 10);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.tipDividerView, 11);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.rewardsApplyLayout, 12);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.rewardsHeader, 13);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.rewardsIconImageView, 14);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.rewardsBalanceTextView, 15);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.rewardsApplyTextView, 16);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.subtotal, 17);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.subtotalTextView, 18);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.tipLabelTextView, 19);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.tipTextView, 20);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.rewardsLineItemLayout, 21);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.rewardsLabel, 22);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.rewardsLineItemTextView, 23);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.totalLabel, 24);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.totalTextView, 25);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.totalDividerView, 26);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.paymentDividerView, 27);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.phoneNumberDividerView, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityExpressPickupCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityExpressPickupCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is one observed local field per include. onFieldChange numbers them 0 to 5 in its
        // own order, which differs from the order of the arguments here. The arguments follow the
        // superclass constructor's parameter order, so slot 0 comes first and slot 2 last.
        super(bindingComponent, root, 6
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (com.daldalor.fan_engine.databinding.IncludeCheckoutUsernameDescriptionBinding) bindings[7]
            , (android.view.View) bindings[27]
            , (com.daldalor.fan_engine.databinding.IncludePaymentMethodBinding) bindings[5]
            , (android.view.View) bindings[28]
            , (com.daldalor.fan_engine.databinding.IncludeCheckoutPhoneNumberBinding) bindings[6]
            , (com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (com.daldalor.fan_engine.views.CustomTextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (com.daldalor.fan_engine.databinding.IncludeInSeatTipBinding) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (com.daldalor.fan_engine.databinding.IncludeToolbarBinding) bindings[3]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (com.daldalor.fan_engine.views.CustomTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[2]
            );
        // These three views are not in sViewsWithIds, so mapBindings locates them by tag. The tags
        // are cleared once the references are held.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.userLoggedInView.setTag(null);
        setRootTag(root);
        // Sets bit 0x40 and invalidates every include, so the first rebind refreshes the whole
        // tree.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is bit 6, the whole-binding flag; bits 0 to 5 belong to the includes.
                mDirtyFlags = 0x40L;
        }
        // Each include keeps its own dirty state, so each one is invalidated separately before the
        // single requestRebind.
        toolbar.invalidateAll();
        tipLayout.invalidateAll();
        paymentMethodLayout.invalidateAll();
        phoneNumberView.invalidateAll();
        nameDescription.invalidateAll();
        purchaseButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first. With none set, the result is true as
            // soon as any include reports pending work, checked in the same order as
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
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
        if (nameDescription.hasPendingBindings()) {
            return true;
        }
        if (purchaseButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to every include so their bindings follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        tipLayout.setLifecycleOwner(lifecycleOwner);
        paymentMethodLayout.setLifecycleOwner(lifecycleOwner);
        phoneNumberView.setLifecycleOwner(lifecycleOwner);
        nameDescription.setLifecycleOwner(lifecycleOwner);
        purchaseButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to includes as follows: 0 payment method, 1 purchase button, 2 tip,
        // 3 phone number, 4 name description, 5 toolbar. Each handler sets bit 1 shifted left by
        // its id, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentMethodLayout((com.daldalor.fan_engine.databinding.IncludePaymentMethodBinding) object, fieldId);
            case 1 :
                return onChangePurchaseButton((com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding) object, fieldId);
            case 2 :
                return onChangeTipLayout((com.daldalor.fan_engine.databinding.IncludeInSeatTipBinding) object, fieldId);
            case 3 :
                return onChangePhoneNumberView((com.daldalor.fan_engine.databinding.IncludeCheckoutPhoneNumberBinding) object, fieldId);
            case 4 :
                return onChangeNameDescription((com.daldalor.fan_engine.databinding.IncludeCheckoutUsernameDescriptionBinding) object, fieldId);
            case 5 :
                return onChangeToolbar((com.daldalor.fan_engine.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentMethodLayout(com.daldalor.fan_engine.databinding.IncludePaymentMethodBinding PaymentMethodLayout, int fieldId) {
        // Only BR._all, a change to the whole object, counts. After invalidateAll, for example,
        // the tip's handler turns 0x40 into 0x44.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePurchaseButton(com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding PurchaseButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipLayout(com.daldalor.fan_engine.databinding.IncludeInSeatTipBinding TipLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneNumberView(com.daldalor.fan_engine.databinding.IncludeCheckoutPhoneNumberBinding phoneNumberView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameDescription(com.daldalor.fan_engine.databinding.IncludeCheckoutUsernameDescriptionBinding NameDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.daldalor.fan_engine.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Toolbar is local field 5, so it sets bit 0x20.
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
            // Snapshot and zero under the lock, so a change arriving during the pass sets a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings, toolbar first and purchase button last. This
        // binding applies no expressions of its own.
        executeBindingsOn(toolbar);
        executeBindingsOn(tipLayout);
        executeBindingsOn(paymentMethodLayout);
        executeBindingsOn(phoneNumberView);
        executeBindingsOn(nameDescription);
        executeBindingsOn(purchaseButton);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing, always returning true.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentMethodLayout
        flag 1 (0x2L): purchaseButton
        flag 2 (0x4L): tipLayout
        flag 3 (0x8L): phoneNumberView
        flag 4 (0x10L): nameDescription
        flag 5 (0x20L): toolbar
        flag 6 (0x40L): null
    flag mapping end*/
}
