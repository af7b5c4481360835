/*
 * Runs the checkout screen for an in-seat order. It shows the shared in-seat cart, the saved seat
 * and contact number, a tip picker, applied rewards and the running total, and it places the order
 * once its checks pass. The tip, rewards and total figures are computed in refreshTotals, which is
 * called by refreshUi, by quantity changes, by tip clicks and by custom tip typing. The cart, the
 * chosen payment nonce, the order and the handler come from the base order class, which also
 * receives the payment and order callbacks overridden here. While the screen is resumed it polls
 * the in-seat store on a timer and redraws when store events arrive, and pausing it stops the
 * polling.
 */
package com.daldalor.fan_engine.activities.ordering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalor.fan_engine.Constants;
import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseOrderActivity;
import com.daldalor.fan_engine.adapters.InSeatOrderAdapter;
import com.daldalor.fan_engine.api.events.StoresEvent;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.order.Order;
import com.daldalor.fan_engine.api.models.order.Product;
import com.daldalor.fan_engine.api.models.order.Store;
import com.daldalor.fan_engine.api.models.order.StoreType;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.databinding.ActivityInSeatOrderingCheckoutBinding;
import com.daldalor.fan_engine.databinding.DialogEnterNumberBinding;
import com.daldalor.fan_engine.databinding.IncludeInSeatTipOptionBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.InSeatStoreDataManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.EditTextWatcher;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.daldalor.fan_engine.views.CustomEditText;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InSeatOrderCheckoutActivity extends BaseOrderActivity {
    // ===========================================================
    // Constants
    // ===========================================================

    private static final Logger log = LoggerFactory.getLogger(InSeatOrderCheckoutActivity.class);

    /**
     * Description passed with the amount to the base payment dialog.
     */
    private static final String ANDROID_PAY_IN_SEAT_DESC = "In-Seat Order";

    /**
     * Flat tip choices in dollars, used when the cart subtotal at creation is not above
     * TIP_PERCENT_THRESHOLD.
     */
    private static final double TIP_AMOUNT_FIXED_1 = 1.0;
    private static final double TIP_AMOUNT_FIXED_2 = 2.0;
    private static final double TIP_AMOUNT_FIXED_3 = 3.0;

    /**
     * Percentage tip choices as fractions of the subtotal: 0.15 is shown as "15%", and on a $20.00
     * subtotal it gives a $3.00 tip.
     */
    private static final double TIP_AMOUNT_PERCENT_1 = .15;
    private static final double TIP_AMOUNT_PERCENT_2 = .18;
    private static final double TIP_AMOUNT_PERCENT_3 = .20;

    /**
     * Subtotal in dollars above which percent tips are offered. The test is strictly greater, so
     * exactly $10.00 still gets the flat options.
     */
    private static final double TIP_PERCENT_THRESHOLD = 10.0;

    /**
     * Default for the saved section, row and seat preferences, and also the starting text of the
     * custom tip field.
     */
    private static final String DEFAULT_SEAT_VALUE = "0";
    /**
     * Ties the request made in showChangeSeatDialog to the result handled in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_SEAT = 1019;

    private static final int MAX_TIP_ALLOWED_DIGITS = 4;

    /**
     * Milliseconds the missing phone number highlight stays on before handlePlaceOrderClicked
     * clears it.
     */
    private static final int NO_PHONE_NUMBER_ERROR_LENGTH = 750;

    /**
     * Carries no extras, because the screen takes its cart from InSeatStoreDataManager instead.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, InSeatOrderCheckoutActivity.class);
    }

    // ===========================================================
    // Fields
    // ===========================================================

    private ActivityInSeatOrderingCheckoutBinding layoutBinding;

    /**
     * The same list object the cart returned in onCreate; it is handed to the adapter again on
     * every refreshUi.
     */
    private List<Product> productList;

    private InSeatOrderAdapter adapter;
    /**
     * Set once in setupTipLayout from the subtotal at creation and not recomputed when quantities
     * change, so the tip mode stays fixed for the life of the screen. When it is true, a preset
     * tip's tag is a fraction that gets multiplied by the subtotal. The custom tip is a dollar
     * amount in both modes.
     */
    private boolean isTipPercent;
    /**
     * Formats every money figure on the screen. Its currency symbol is what getSelectedTip strips
     * back out of the custom tip text, so the field's text and that parsing both depend on this
     * one formatter.
     */
    private NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US);

    /**
     * Recomputed in refreshUi from the saved preference; handlePlaceOrderClicked will not place
     * the order while it is false.
     */
    private boolean hasSetPhoneNumber = false;
    /**
     * Turned on by handlePlaceOrderClicked when no number is saved and turned off again after
     * NO_PHONE_NUMBER_ERROR_LENGTH; refreshUi colors the phone section from it.
     */
    private boolean showPhoneNumberError = false;


    // ===========================================================
    // Activity callbacks
    // ===========================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_in_seat_ordering_checkout);

        setTitle(AppStringManager.INSTANCE.getString("inseat.checkout.title"));

        // The cart belongs to InSeatStoreDataManager, so changes made here are the ones held by
        // that manager.
        cart = InSeatStoreDataManager.getInstance().getCart();
        productList = cart.getProducts();

        layoutBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A quantity change recomputes only the totals, not the whole UI.
        adapter = new InSeatOrderAdapter(this, cart, false, new InSeatOrderAdapter.InSeatOrderListener() {
            @Override
            public void onQuantityChanged(Product product, int quantity) {
                refreshTotals();
            }

            @Override
            public void onCategoryFilterClicked() {
                // do nothing
            }
        });
        layoutBinding.recyclerView.setAdapter(adapter);

        layoutBinding.purchaseButton.textView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.place.order"));

        String url = FanEngine.getFanEngineImages().getRewardsIconUrl();
        // The rewards icon is loaded only when an icon URL is set.
        if (url != null) ImageHelper.loadImage(this, url, layoutBinding.rewardsIconImageView);

        // Listeners
        layoutBinding.purchaseButton.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlePlaceOrderClicked();
            }
        });

        layoutBinding.seatLayout.changeSeatTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeSeatDialog();
            }
        });

        layoutBinding.paymentMethodLayout.changePaymentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSelectPaymentClicked();
            }
        });

        layoutBinding.rewardsApplyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleApplyRewardsClicked();
            }
        });

        layoutBinding.phoneNumberView.changePhoneNumberTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSelectPhoneNumberClicked();
            }
        });

        // Must run after the cart is loaded, since the tip mode depends on the cart's subtotal.
        setupTipLayout();

        // text
        layoutBinding.rewardsHeader.setText(AppStringManager.INSTANCE.getString("inseat.checkout.rewards.heading"));
        layoutBinding.rewardsApplyTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.rewards.apply"));
        layoutBinding.subtotal.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.subtotal.heading"));
        layoutBinding.tipLabelTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.tip.heading.blank"));
        layoutBinding.rewardsLabel.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.rewards.heading"));
        layoutBinding.totalLabel.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.total.heading"));
        layoutBinding.tipLayout.addTipLabelTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.add.tip"));
        layoutBinding.tipLayout.addTipErrorTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.add.tip.error"));
        layoutBinding.tipLayout.noTipTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.add.tip.no.tip"));

        layoutBinding.phoneNumberView.addPhoneNumberTitle.setText(AppStringManager.INSTANCE.getString("inseat.contact.enter.phone"));
        layoutBinding.phoneNumberView.addPhoneNumberDetail.setText(AppStringManager.INSTANCE.getString("inseat.contact.description"));
        layoutBinding.phoneNumberView.phoneNumberValueView.setText(AppStringManager.INSTANCE.getString("inseat.contact.selection.empty"));
        layoutBinding.phoneNumberView.changePhoneNumberTextView.setText(AppStringManager.INSTANCE.getString("inseat.contact.button.add"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without a current event there is nothing to order for, so the screen shows a message and
        // closes before any polling or network work starts.
        Event event = EventManager.getInstance().getCurrentEvent();
        if (event == null) {
            log.debug("onResume: not at event");
            showToast(getString(R.string.must_be_at_event));
            finish();
            return;
        }

        layoutBinding.eventTitleView.setText(event.name);

        // Starts the store poll, which keeps reposting itself until onPause removes it.
        handler.post(refreshStoreRunnable);

        Team team = DataManager.getInstance().getTeam();
        // Fetching the rewards balance needs both a logged-in user and a known team id.
        if (UserManager.getInstance().isLoggedIn() && team != null) {
            NetworkManager.getUserService().getBalance(team.id);
        }

        InSeatStoreDataManager.getInstance().downloadSeatingChart(this);

        refreshOrderStatusDialog();
        refreshUi();
    }

    @Override
    protected void onPause() {
        super.onPause();

        handler.removeCallbacks(refreshStoreRunnable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful seat choice is shown by refreshUi, which re-reads the saved section, row
        // and seat preferences.
        if (requestCode == REQUEST_CODE_SELECT_SEAT) {
            if (resultCode == RESULT_OK) refreshUi();
        }
    }

    // ===========================================================
    // Methods
    // ===========================================================

    @Override
    protected boolean canShowPopups() {
        return false;
    }

    @Override
    protected void onOrderComplete() {
        // Opens the status screen only when a placed order was recorded, then reports success to
        // the caller and closes.
        if (order != null) startActivity(InSeatOrderStatusActivity.getIntent(getActivity(), order.id, order));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onPaymentSelected(PaymentMethodNonce paymentMethodNonce, boolean rememberCard) {
        // Redraws so the payment row and the totals reflect the newly chosen method.
        refreshUi();
    }

    @Override
    protected void onOrderPlaced(Object data) {
        super.onOrderPlaced(data);
        // Any non-null result is cast to an Order; null clears the stored order.
        if (data != null) {
            order = (Order) data;
        } else {
            order = null;
        }
        refreshOrderStatusDialog();
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();

        adapter.setProducts(productList);

        // Each missing preference shows as "0" for section, row and seat.
        String section = PreferenceUtils.getPreferenceStr("PREF_SAVED_SEAT_SECTION", DEFAULT_SEAT_VALUE);
        String row = PreferenceUtils.getPreferenceStr("PREF_SAVED_SEAT_ROW", DEFAULT_SEAT_VALUE);
        String seat = PreferenceUtils.getPreferenceStr("PREF_SAVED_SEAT_SEAT", DEFAULT_SEAT_VALUE);
        layoutBinding.seatLayout.sectionTextView.setText(section);
        layoutBinding.seatLayout.rowTextView.setText(row);
        layoutBinding.seatLayout.seatTextView.setText(seat);

        String selectedPhoneNumber = PreferenceUtils.getPreferenceStr("PREF_SAVED_PHONE_NUMBER");
        // An empty or missing saved number counts as not set. This flag drives the label, the
        // button text and the place order check.
        hasSetPhoneNumber = !(StringUtils.isEmpty(selectedPhoneNumber));
        layoutBinding.phoneNumberView.phoneNumberValueView.setText(hasSetPhoneNumber ? selectedPhoneNumber : AppStringManager.INSTANCE.getString("inseat.contact.selection.empty"));
        layoutBinding.phoneNumberView.phoneNumberValueView.setTextColor(getColor2(hasSetPhoneNumber ? R.color.black : R.color.light_gray));
        layoutBinding.phoneNumberView.changePhoneNumberTextView.setText(hasSetPhoneNumber ? AppStringManager.INSTANCE.getString("inseat.contact.button.change") : AppStringManager.INSTANCE.getString("inseat.contact.button.add"));

        // While showPhoneNumberError is on, the title, the detail and the background of the phone
        // section switch to the error colors.
        layoutBinding.phoneNumberView.addPhoneNumberDetail.setTextColor(getColor2(showPhoneNumberError ? R.color.error_text : R.color.black));
        layoutBinding.phoneNumberView.addPhoneNumberTitle.setTextColor(getColor2(showPhoneNumberError ? R.color.error_text : R.color.black));
        layoutBinding.phoneNumberView.getRoot().setBackgroundColor(getColor2(showPhoneNumberError ? R.color.error_background : R.color.white));

        refreshTotals();

        // Unavailable products are reported in one comma-separated toast and then removed from the
        // cart, so the next refresh does not report them again.
        List<String> invalidProducts = cart.getInvalidProducts();
        if (invalidProducts != null && invalidProducts.size() > 0) {
            String invalidProductsStr = TextUtils.join(",", invalidProducts);
            showToast(getString(R.string.products_unavailable, invalidProductsStr));
            cart.removeInvalidProducts();
        }
    }

    /**
     * Computes subtotal + tip - rewards. For example, with a $20.00 subtotal, the 18% option and
     * $5.00 of rewards applied, the tip is 0.18 × 20 = 3.60 and the total is 20 + 3.60 - 5 =
     * 18.60.
     */
    private void refreshTotals() {
        double subtotal = cart.getTotalPrice();
        double rewardsApplied = cart.getRewardsApplied();
        double tip = getSelectedTip();

        // A preset percent tip is a fraction, so it is scaled by the subtotal here. The custom tip
        // is already in dollars and is used as typed.
        if (isTipPercent && !layoutBinding.tipLayout.tipOptionCustom.checkBox.isChecked()) {
            tip *= subtotal;
        }

        double total = subtotal + tip - rewardsApplied;

        Store store = InSeatStoreDataManager.getInstance().getStore();

        // The rewards rows appear only for a logged-in user at a store that allows coins.
        boolean usesRewards = (store != null && store.allowsCoins && UserManager.getInstance().isLoggedIn());
        layoutBinding.rewardsApplyLayout.setVisibility(usesRewards ? View.VISIBLE : View.GONE);
        layoutBinding.rewardsLineItemLayout.setVisibility(usesRewards ? View.VISIBLE : View.GONE);
        // With rewards applied, the line shows the negative amount and the button offers undo;
        // otherwise it shows the user's balance and offers apply.
        if (rewardsApplied > 0) {
            layoutBinding.rewardsBalanceTextView.setText("-" + Utils.getFormattedRewardsBalance(rewardsApplied));
            layoutBinding.rewardsApplyTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.undo.rewards"));
        } else {
            String balance = UserManager.getInstance().getFormattedRewardsBalance();
            layoutBinding.rewardsBalanceTextView.setText(balance);
            layoutBinding.rewardsApplyTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.apply.rewards"));
        }

        // Labels holding a dollar sign (flat and custom tips) use the plain heading. A percent
        // label such as "15%" is placed into the heading text.
        String selectedTip = getSelectedTipLabel();
        if (selectedTip == null) {
            layoutBinding.tipLabelTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.tip.heading.blank"));
        } else {
            if (selectedTip.contains("$")) {
                layoutBinding.tipLabelTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.tip.heading.blank"));
            } else {
                layoutBinding.tipLabelTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.tip.heading", selectedTip));
            }
        }
        layoutBinding.tipTextView.setText(currencyFormatter.format(tip));
        layoutBinding.subtotalTextView.setText(currencyFormatter.format(subtotal));
        layoutBinding.rewardsLineItemTextView.setText(currencyFormatter.format(rewardsApplied));
        layoutBinding.rewardsLineItemTextView.setTextColor(getColor2(rewardsApplied > 0 ? R.color.success_green : R.color.gray_6E6E6E));
        layoutBinding.totalTextView.setText(currencyFormatter.format(total));

        // The tip error shows only while showInputErrors is on and no tip choice at all, not even
        // no tip, is checked.
        boolean showTipError = showInputErrors && selectedTip == null;

        layoutBinding.tipLayout.addTipErrorTextView.setVisibility((showTipError) ? View.VISIBLE : View.GONE);
        layoutBinding.tipLayout.addTipLabelTextView.setEnabled(!showTipError);

        // The payment row gets the total with the tip included and the rewards taken off.
        refreshPaymentMethod(layoutBinding.paymentMethodLayout, total);
    }

    private void setupTipLayout() {
        layoutBinding.tipLayout.noTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleNoTipSelected();
            }
        });

        // Decided once from the subtotal at this moment (see isTipPercent).
        isTipPercent = cart.getTotalPrice() > TIP_PERCENT_THRESHOLD;
        if (isTipPercent) {
            setTipPercentOption(layoutBinding.tipLayout.tipOption1, TIP_AMOUNT_PERCENT_1);
            setTipPercentOption(layoutBinding.tipLayout.tipOption2, TIP_AMOUNT_PERCENT_2);
            setTipPercentOption(layoutBinding.tipLayout.tipOption3, TIP_AMOUNT_PERCENT_3);
        } else {
            setTipFixedOption(layoutBinding.tipLayout.tipOption1, TIP_AMOUNT_FIXED_1);
            setTipFixedOption(layoutBinding.tipLayout.tipOption2, TIP_AMOUNT_FIXED_2);
            setTipFixedOption(layoutBinding.tipLayout.tipOption3, TIP_AMOUNT_FIXED_3);
        }

        layoutBinding.tipLayout.tipOptionCustom.tipTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.tip.custom"));
        layoutBinding.tipLayout.tipOptionCustom.tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTipOptionClicked(layoutBinding.tipLayout.tipOptionCustom.tipLayout);
            }
        });

        layoutBinding.tipLayout.customEditField.textInputLayout.setHint(AppStringManager.INSTANCE.getString("inseat.checkout.tip.custom.hint"));

        // Typed digits are treated as cents, and the field is rewritten as a currency string on
        // every change.
        final CustomEditText editText = layoutBinding.tipLayout.customEditField.editText;
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);

        editText.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // An emptied field becomes "0", which formats to $0.00.
                if (str.isEmpty()) str = DEFAULT_SEAT_VALUE;
                // The watcher is detached while the text is rewritten below, since setText would
                // otherwise call this method again and loop.
                editText.removeTextChangedListener(this);

                // digits are read as cents
                String cleanString = str.replaceAll("[^\\d]", "");
                BigDecimal parsed;
                try {
                    // Whole cents are divided by 100 at scale 2. Typing 1, 2, 5 reads "125" and
                    // yields 1.25; typing 3 after "$1.25" reads "1253" and yields 12.53. Text with
                    // no digits leaves an empty string, which BigDecimal rejects, so the catch
                    // falls back to zero.
                    parsed = new BigDecimal(cleanString).setScale(2, 3).divide(new BigDecimal(100), 3);
                } catch (NumberFormatException e) {
                    log.error("afterTextChanged: NumberFormatException: {}", cleanString);
                    parsed = new BigDecimal(0);
                }
                String formatted = currencyFormatter.format(parsed);

                editText.setText(formatted);
                // Puts the cursor at the end so further digits are appended.
                editText.setSelection(formatted.length());
                editText.addTextChangedListener(this);

                // The watcher is reattached only after the rewrite, and then the totals are
                // recomputed with the new amount.
                refreshTotals();
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done clears focus and hides the keyboard; returning false leaves the default
                // handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    editText.clearFocus();
                    hideKeyboard();
                }
                return false;
            }
        });

        // Sets the custom field to "0", which the watcher already attached formats as $0.00 and
        // follows with a totals refresh. The next line checks the first preset as the starting
        // tip.
        layoutBinding.tipLayout.customEditField.editText.setText(DEFAULT_SEAT_VALUE);
        layoutBinding.tipLayout.tipOption1.checkBox.setChecked(true);
    }

    private void setTipPercentOption(final IncludeInSeatTipOptionBinding tipLayout, double percent) {
        // Truncates to a whole percent for the label, so 0.15 shows as "15%". The tag keeps the
        // exact fraction for getSelectedTip.
        int percentInt = (int) (percent * 100);
        String percentStr = percentInt + "%";

        tipLayout.tipTextView.setText(percentStr);
        tipLayout.tipLayout.setTag(percent);
        tipLayout.tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTipOptionClicked(tipLayout.tipLayout);
            }
        });
    }

    private void setTipFixedOption(final IncludeInSeatTipOptionBinding tipLayout, double amount) {
        // A fresh US currency format per option, so dropping the cents here leaves the shared
        // currencyFormatter unchanged.
        DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.US);
        int roundedAmount = (int) amount;
        // Whole dollar amounts drop the cents: 2.0 shows as "$2", while 2.5 would show as "$2.50".
        if (amount == roundedAmount) {
            format.setMaximumFractionDigits(0);
            format.setMinimumFractionDigits(0);
        }
        String amountStr = format.format(amount);

        tipLayout.tipTextView.setText(amountStr);
        // The tag holds a boxed double, which getSelectedTip casts back.
        tipLayout.tipLayout.setTag(amount);
        tipLayout.tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTipOptionClicked(tipLayout.tipLayout);
            }
        });
    }

    /**
     * Returns the value of the first checked option in the order 1, 2, 3, custom, or 0.0 when none
     * is checked, which is the case when no tip is chosen. Preset values come from the view tag
     * and are a fraction or dollars depending on isTipPercent, so the callers do the scaling.
     */
    private double getSelectedTip() {
        IncludeInSeatTipOptionBinding[] tipOptions = new IncludeInSeatTipOptionBinding[]{
                layoutBinding.tipLayout.tipOption1,
                layoutBinding.tipLayout.tipOption2,
                layoutBinding.tipLayout.tipOption3,
                layoutBinding.tipLayout.tipOptionCustom
        };

        for (IncludeInSeatTipOptionBinding option : tipOptions) {
            if (option.checkBox.isChecked()) {
                if (option == layoutBinding.tipLayout.tipOptionCustom) {
                    String customTipAmountStr = layoutBinding.tipLayout.customEditField.editText.getText().toString();
                    // Strips the currency symbol, commas and whitespace, so "$1,234.56" parses as
                    // 1234.56. Text that still fails to parse gives a zero tip.
                    customTipAmountStr = customTipAmountStr.replaceAll(String.format("[%s,\\s]", currencyFormatter.getCurrency().getSymbol()), "");
                    double tipAmount = 0;
                    try {
                        tipAmount = Double.parseDouble(customTipAmountStr);
                    } catch (NumberFormatException e) {
                        log.error("getSelectedTip: NumberFormatException: {}", customTipAmountStr);
                    }
                    return tipAmount;
                } else {
                    return (double) option.tipLayout.getTag();
                }
            }
        }

        return 0.0;
    }

    /**
     * Returns the visible text of the first checked tip option, then the no tip text, or null when
     * nothing is checked; refreshTotals treats null as no choice made.
     */
    private String getSelectedTipLabel() {
        IncludeInSeatTipOptionBinding[] tipOptions = new IncludeInSeatTipOptionBinding[]{
                layoutBinding.tipLayout.tipOption1,
                layoutBinding.tipLayout.tipOption2,
                layoutBinding.tipLayout.tipOption3,
                layoutBinding.tipLayout.tipOptionCustom
        };

        for (IncludeInSeatTipOptionBinding option : tipOptions) {
            if (option.checkBox.isChecked()) {
                return option.tipTextView.getText().toString();
            }
        }

        if (layoutBinding.tipLayout.noTipCheckBox.isChecked()) {
            return layoutBinding.tipLayout.noTipTextView.getText().toString();
        }

        return null;
    }

    private void handleApplyRewardsClicked() {
        // Toggles rewards in the cart, then a full refresh redraws the rewards line and the total.
        cart.setRewardsApplied(!cart.isRewardsApplied());
        refreshUi();
    }

    private void showChangeSeatDialog() {
        Intent intent = InSeatSelectionActivity.getIntent(this);
        // The seat screen's result comes back to onActivityResult under this request code.
        startActivityForResult(intent, REQUEST_CODE_SELECT_SEAT);
    }

    /**
     * The checks run in a fixed order, and only the first one that fails is acted on: an empty
     * cart, then a missing payment method when money is owed, then a missing phone number. The
     * order is placed only when all of them pass.
     */
    private void handlePlaceOrderClicked() {
        double totalPrice = cart.getTotalPrice();
        double rewardsApplied = cart.getRewardsApplied();
        double tip = getSelectedTip();

        // Same tip calculation as refreshTotals, so the amount sent matches the one displayed.
        if (isTipPercent && !layoutBinding.tipLayout.tipOptionCustom.checkBox.isChecked()) {
            tip *= totalPrice;
        }

        double total = totalPrice + tip - rewardsApplied;

        // An empty cart shows a snackbar and turns on input errors, so refreshTotals can also show
        // the tip error.
        if (cart.getTotalQuantity() == 0) {
            showSnackbar(R.string.order_select_product, true);

            showInputErrors = true;
            refreshUi();
        } else if (total > 0 && (paymentNonce == null)) {
            showInputErrors = true;

            handleSelectPaymentClicked();
        } else if (!hasSetPhoneNumber) {
            showPhoneNumberError = true;
            refreshUi();

            // turn it off shortly
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPhoneNumberError = false;
                    refreshUi();
                }
            }, NO_PHONE_NUMBER_ERROR_LENGTH);
        } else {
            showInputErrors = false;

            // The tip is passed in dollars, already scaled for percent options.
            placeOrder(StoreType.IN_SEAT, tip);
        }
    }

    /**
     * Checks only the option whose layout is the given view and clears all the others, including
     * the no tip box, so passing null clears every option. Choosing custom shows its edit field
     * and opens the keyboard; any other choice hides both.
     */
    public void handleTipOptionClicked(View tipLayout) {
        IncludeInSeatTipOptionBinding[] tipOptions = new IncludeInSeatTipOptionBinding[]{
                layoutBinding.tipLayout.tipOption1,
                layoutBinding.tipLayout.tipOption2,
                layoutBinding.tipLayout.tipOption3,
                layoutBinding.tipLayout.tipOptionCustom
        };

        boolean isCustomOptionSelected = false;

        layoutBinding.tipLayout.noTipCheckBox.setChecked(false);
        for (IncludeInSeatTipOptionBinding option : tipOptions) {
            // Compared by identity with each option's layout view.
            boolean isSelected = option.tipLayout == tipLayout;
            option.checkBox.setChecked(isSelected);
            option.tipLayout.setBackgroundResource(isSelected ? R.drawable.selector_rounded_primary_border : R.drawable.selector_rounded_white_grey_border);

            if (isSelected) {
                if (option == layoutBinding.tipLayout.tipOptionCustom) {
                    isCustomOptionSelected = true;
                }
            }
        }

        // Runs once every option, the custom one included, has its new state. With no match
        // (null) nothing is refreshed here, so callers must refresh themselves.
        if (tipLayout != null) {
            refreshTotals();
        }


        // The field is shown only while the custom option is selected. Its text is left in place
        // when hidden, and getSelectedTip reads it only while custom is checked.
        layoutBinding.tipLayout.customEditField.textInputLayout.setVisibility(isCustomOptionSelected ? View.VISIBLE : View.GONE);

        if (isCustomOptionSelected) {
            // After 200 ms the row scrolls to the custom option and the field asks for focus. The
            // keyboard is requested 100 ms later, once focus has been asked for, since
            // showSoftInput acts on the focused field.
            Utils.runOnMainThread(200, new Runnable() {
                @Override
                public void run() {
                    layoutBinding.tipLayout.tipScrollView.smoothScrollTo(layoutBinding.tipLayout.tipOptionCustom.tipLayout.getLeft(), 0);
                    layoutBinding.tipLayout.customEditField.editText.requestFocus();

                    Utils.runOnMainThread(100, new Runnable() {
                        @Override
                        public void run() {
                            showKeyboard();
                        }
                    });
                }
            });
        } else {
            hideKeyboard();
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(layoutBinding.tipLayout.customEditField.editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(layoutBinding.tipLayout.customEditField.editText.getWindowToken(), 0);
    }

    private void handleNoTipSelected() {
        // Passing null clears every tip and skips the refresh inside handleTipOptionClicked. No
        // tip is then checked on its own, and the full refresh here shows the result.
        handleTipOptionClicked(null);
        layoutBinding.tipLayout.noTipCheckBox.setChecked(true);
        refreshUi();
    }

    private void handleSelectPaymentClicked() {
        // The amount given to the payment dialog is the subtotal less the applied rewards.
        double total = cart.getTotalPrice() - cart.getRewardsApplied();
        showPaymentDialog(total, ANDROID_PAY_IN_SEAT_DESC);
    }

    // phone number

    private void handleSelectPhoneNumberClicked() {
        // Opens an expanded bottom sheet for entering a contact number, prefilled with the saved
        // number when one exists.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);

        final DialogEnterNumberBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_enter_number, null, false);

        dialog.setContentView(binding.getRoot());

        binding.titleLayout.titleTextView.setText(AppStringManager.INSTANCE.getString("inseat.contact.title"));

        binding.customEditField.editText.setHint(AppStringManager.INSTANCE.getString("inseat.contact.enter.phone.hint"));

        if (hasSetPhoneNumber) {
            binding.customEditField.editText.setText(PreferenceUtils.getPreferenceStr("PREF_SAVED_PHONE_NUMBER"));
        }

        binding.titleLayout.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The number input type keeps the keyboard to digits.
        binding.customEditField.editText.setInputType(InputType.TYPE_CLASS_NUMBER);

        binding.buttonLayout.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.buttonLayout.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the raw text as entered. Saving an empty field makes refreshUi treat the
                // number as unset again.
                PreferenceUtils.setPreference("PREF_SAVED_PHONE_NUMBER", binding.customEditField.editText.getText().toString());
                dialog.dismiss();
                refreshUi();
            }
        });

        UiUtils.keepDialogExpanded(dialog, true);
        UiUtils.showDialog(dialog, binding.getRoot());
    }

    // store

    private void loadStoreData() {
        String storeId = InSeatStoreDataManager.getInstance().getStoreId();
        // Without a store id nothing is requested.
        if (storeId != null) {
            NetworkManager.getStoreService().getStore(storeId, StoreType.IN_SEAT);
        }
    }

    /**
     * Loads the store, then reposts itself every Constants.STORE_REFRESH_INTERVAL on the shared
     * handler, so polling continues until onPause removes it.
     */
    private final Runnable refreshStoreRunnable = new Runnable() {
        @Override
        public void run() {
            loadStoreData();

            handler.postDelayed(this, Constants.STORE_REFRESH_INTERVAL);
        }
    };

    // ===========================================================
    // Events
    // ===========================================================

    @Subscribe
    public void onStoresFetched(StoresEvent.StoresFetched event) {
        // When the store list arrives and a store id is known, that store is fetched; without an
        // id the UI is simply redrawn.
        if (InSeatStoreDataManager.getInstance().getStoreId() != null) {
            loadStoreData();
        } else {
            refreshUi();
        }
    }

    @Subscribe
    public void onStoreFetched(StoresEvent.StoreFetched event) {
        // A fetched store redraws the whole screen, which updates the rewards visibility and the
        // totals from the current store.
        refreshUi();
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    @Override
    protected String getAnalyticsKey() {
        // Names reported by the base class for analytics on this screen.
        return "In seat checkout";
    }

    @Override
    protected String getAnalyticsStoreName() {
        return "In-Seat";
    }
}
