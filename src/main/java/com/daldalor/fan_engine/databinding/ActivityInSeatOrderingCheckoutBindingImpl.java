/*
 * Fills the checkout binding's fields by walking the inflated tree once, then keeps six
 * included-layout bindings in step with it. The static tables tell mapBindings which slots hold
 * include bindings and which ids map to plain views, and the private constructor casts each slot
 * to the parent's field type. A long bit mask records pending work: onFieldChange sets one bit per
 * include, invalidateAll sets bit 6, and executeBindings resets the mask and runs each include's
 * bindings. No variable values are read during a pass, so each pass consists only of delegating to
 * the includes in a fixed order.
 */
package com.daldalor.fan_engine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalor.fan_engine.BR;
import com.daldalor.fan_engine.R;

public class ActivityInSeatOrderingCheckoutBindingImpl extends ActivityInSeatOrderingCheckoutBinding {

    /**
     * Each setIncludes call takes a parent slot, the include layout names, the slots their
     * bindings land in, and the layout ids. For example, the toolbar include inside view 1 lands
     * in slot 3, which the constructor casts to IncludeToolbarBinding.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 30 slots here must match the size passed to mapBindings in the public constructor.
        sIncludes = new IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar", "include_in_seat_selection", "include_in_seat_tip"},
            new int[] {3, 4, 5},
            new int[] {R.layout.include_toolbar,
                R.layout.include_in_seat_selection,
                R.layout.include_in_seat_tip});
        // Includes inside slot 2, the userLoggedInView container, fill slots 6 to 8.
        sIncludes.setIncludes(2, 
            new String[] {"include_payment_method", "include_checkout_phone_number", "include_primary_color_button"},
            new int[] {6, 7, 8},
            new int[] {R.layout.include_payment_method,
                R.layout.include_checkout_phone_number,
                R.layout.include_primary_color_button});
        // Views that carry only an android:id get fixed slots from 9 to 29. Slots 0 to 2 are
        // instead tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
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
    private final LinearLayout mboundView1;

    /**
     * mapBindings walks root once and returns the 30-slot array, with include bindings already
     * created in their slots.
     */
    public ActivityInSeatOrderingCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityInSeatOrderingCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, matching flag bits 0 to 5 and the localFieldId cases in
        // onFieldChange. A slot passed in the wrong position would fail its cast with a
        // ClassCastException or wire the wrong view to a field.
        super(bindingComponent, root, 6
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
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
            , (com.daldalor.fan_engine.databinding.IncludeInSeatSelectionBinding) bindings[4]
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
        // The tags that located these views are no longer needed after mapping. setRootTag then
        // records this binding on the root, so the binding can be found from the view.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.userLoggedInView.setTag(null);
        setRootTag(root);
        // Starts the first binding pass, so every include is bound before the screen is drawn.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so the mask becomes exactly 0x40, the bit that belongs to no
     * include. Each include is then invalidated in its own right, and requestRebind schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags take the instance lock, so a change reported from
        // another thread cannot slip between the read and the reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        seatLayout.invalidateAll();
        tipLayout.invalidateAll();
        paymentMethodLayout.invalidateAll();
        phoneNumberView.invalidateAll();
        purchaseButton.invalidateAll();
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
        if (seatLayout.hasPendingBindings()) {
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner, including null, to every include, so each one observes under this
     * screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        seatLayout.setLifecycleOwner(lifecycleOwner);
        tipLayout.setLifecycleOwner(lifecycleOwner);
        paymentMethodLayout.setLifecycleOwner(lifecycleOwner);
        phoneNumberView.setLifecycleOwner(lifecycleOwner);
        purchaseButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onChangeToolbar((com.daldalor.fan_engine.databinding.IncludeToolbarBinding) object, fieldId);
            case 5 :
                return onChangeSeatLayout((com.daldalor.fan_engine.databinding.IncludeInSeatSelectionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the whole-object change id, sets bit 0. A single-property id returns false and
     * schedules nothing. The five handlers below follow this pattern with bits 1 to 5.
     */
    private boolean onChangePaymentMethodLayout(com.daldalor.fan_engine.databinding.IncludePaymentMethodBinding PaymentMethodLayout, int fieldId) {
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
    private boolean onChangePhoneNumberView(com.daldalor.fan_engine.databinding.IncludeCheckoutPhoneNumberBinding PhoneNumberView, int fieldId) {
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
    /**
     * Bit 5, 0x20, is the highest include bit, which leaves 0x40 to invalidateAll.
     */
    private boolean onChangeSeatLayout(com.daldalor.fan_engine.databinding.IncludeInSeatSelectionBinding SeatLayout, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(seatLayout);
        executeBindingsOn(tipLayout);
        executeBindingsOn(paymentMethodLayout);
        executeBindingsOn(phoneNumberView);
        executeBindingsOn(purchaseButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentMethodLayout
        flag 1 (0x2L): purchaseButton
        flag 2 (0x4L): tipLayout
        flag 3 (0x8L): phoneNumberView
        flag 4 (0x10L): toolbar
        flag 5 (0x20L): seatLayout
        flag 6 (0x40L): null
    flag mapping end*/
}
