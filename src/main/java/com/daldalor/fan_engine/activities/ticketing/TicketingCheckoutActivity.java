/*
 * Runs the checkout screen for buying one ticket group of an event, for either a regular or an
 * upgrade purchase. Launch extras name the event, group, ticket count, ticket type and hold id;
 * onResume resolves the event and group from TicketingManager, and refreshUi then draws seating,
 * price, fees, total, login state, receipt email and payment method. The user can change quantity,
 * email or payment before purchasing. handlePurchaseClicked validates the payment nonce and email
 * and asks for confirmation, and placeTicketOrder sends the order. The reply flows through
 * onTicketOrderPlaced and onOrderPlaced into the order status dialog, and onOrderComplete opens
 * the ticket details.
 */
package com.daldalor.fan_engine.activities.ticketing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseOrderActivity;
import com.daldalor.fan_engine.api.events.TicketingEvent;
import com.daldalor.fan_engine.api.events.UserEvent;
import com.daldalor.fan_engine.api.models.ticketing.MyTicketGroup;
import com.daldalor.fan_engine.api.models.ticketing.TicketEvent;
import com.daldalor.fan_engine.api.models.ticketing.TicketFeed;
import com.daldalor.fan_engine.api.models.ticketing.TicketGroup;
import com.daldalor.fan_engine.api.models.ticketing.TicketOrder;
import com.daldalor.fan_engine.api.models.ticketing.TicketOrderStatus;
import com.daldalor.fan_engine.api.models.ticketing.TicketType;
import com.daldalor.fan_engine.api.models.ticketing.errors.TicketOrderError;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.databinding.ActivityTicketingCheckoutBinding;
import com.daldalor.fan_engine.databinding.DialogChangeEmailBinding;
import com.daldalor.fan_engine.databinding.DialogTicketingQuantityBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.TicketingManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.EditTextWatcher;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.otto.Subscribe;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds on BaseOrderActivity by overriding its order hooks and reading its shared fields
 * paymentNonce, statusDialog, isPlacingOrder and showInputErrors, which the base class and this
 * class both update.
 */
public class TicketingCheckoutActivity extends BaseOrderActivity {

    private static final Logger log = LoggerFactory.getLogger(TicketingCheckoutActivity.class);

    /**
     * Bundle keys for the launch extras; EXTRA_NUM_TICKETS and EXTRA_EMAIL are also the keys for
     * saved instance state, and getIntent never sets EXTRA_EMAIL.
     */
    private static final String EXTRA_EVENT_ID = "EXTRA_EVENT_ID";
    private static final String EXTRA_GROUP_ID = "EXTRA_GROUP_ID";
    private static final String EXTRA_NUM_TICKETS = "EXTRA_NUM_TICKETS";
    private static final String EXTRA_TICKET_TYPE = "EXTRA_TICKET_TYPE";
    private static final String EXTRA_HOLD_ID = "EXTRA_HOLD_ID";
    private static final String EXTRA_EMAIL = "EXTRA_EMAIL";
    /**
     * Returned by getStoreId to identify this store to the base order handling.
     */
    public static final String STORE_ID_TICKETING = "ticketing";

    /**
     * Passing a ticket count of zero or less lets onResume fall back to the group's last split.
     * The ticket type goes in as a Serializable and is read back with getSerializable, and
     * ticketOrderId becomes holdId, later sent as the order's ticketOrderId.
     */
    public static Intent getIntent(Context context, String eventId, String groupId, int numberOfTickets, TicketType ticketType, String ticketOrderId) {
        Intent intent = new Intent(context, TicketingCheckoutActivity.class);
        intent.putExtra(EXTRA_EVENT_ID, eventId);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_NUM_TICKETS, numberOfTickets);
        intent.putExtra(EXTRA_TICKET_TYPE, ticketType);
        intent.putExtra(EXTRA_HOLD_ID, ticketOrderId);
        return intent;
    }

    /**
     * Compared with each TicketGroup.id in onResume and sent as the order's ticketGroupId.
     */
    private String groupId; // <-- from Intent
    private String eventId; // <-- from Intent
    /**
     * Once onResume completes, this holds one of ticketGroup.splits. Only the quantity dialog
     * changes it afterwards, and it is saved across recreation.
     */
    private int numTickets; // <-- from Intent

    /**
     * Chooses the labels, the status dialog variant, and the type passed on to the ticket details
     * screen.
     */
    private TicketType ticketType; // <-- from Intent
    private String holdId;         // <-- from Intent

    /**
     * Stays null until refreshUi picks a default for a logged-in user or the email dialog sets it.
     * It is saved across recreation.
     */
    private String receiptEmail;

    /**
     * Both are looked up again on every onResume; refreshUi does nothing while ticketGroup is
     * null.
     */
    TicketEvent event;
    TicketGroup ticketGroup;

    private ActivityTicketingCheckoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The binding must exist before any of the view setup below touches it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ticketing_checkout);

        setTitle(AppStringManager.INSTANCE.getString("ticket.order.details.title"));

        // Reads the launch parameters of this activity
        Bundle extras = getIntent().getExtras();
        // Without extras the fields keep their defaults: null ids, a count of 0 and a null ticket
        // type.
        if (extras != null) {

            eventId = extras.getString(EXTRA_EVENT_ID);
            groupId = extras.getString(EXTRA_GROUP_ID);
            // A default of 0 tells onResume to choose the last available split.
            numTickets = extras.getInt(EXTRA_NUM_TICKETS, 0);

            ticketType = (TicketType) extras.getSerializable(EXTRA_TICKET_TYPE);
            holdId = extras.getString(EXTRA_HOLD_ID);
        }

        // Handles starting this activity from a restore state
        if (savedInstanceState != null) {
            // A restored count overrides the launch count, so a quantity picked in the dialog
            // survives recreation. The launch value is the fallback.
            numTickets = savedInstanceState.getInt(EXTRA_NUM_TICKETS, numTickets);
            // Null when no email had been set before the state was saved, because
            // onSaveInstanceState only stores a non-null email.
            receiptEmail = savedInstanceState.getString(EXTRA_EMAIL);
        }

        setupLoginButton(binding.loginButton);

        binding.paymentMethodLayout.changePaymentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                handleChangePaymentClicked();
            }
        });

        // Default delivery texts; the switch on ticketType below may replace them.
        binding.deliveryMethodLabel.setText(AppStringManager.INSTANCE.getString("ticket.purchase.full.filter.delivery.method"));

        binding.mobileTextView.setText(AppStringManager.INSTANCE.getString("ticket.purchase.group.delivery.option"));

        binding.deliveryMethodMobileOnly.setText(AppStringManager.INSTANCE.getString("ticket.purchase.full.filter.delivery.method.description"));

        binding.ticketPriceLabel.setText(AppStringManager.INSTANCE.getString("ticket.order.details.ticket.price.heading"));
        binding.totalFeesLabel.setText(AppStringManager.INSTANCE.getString("ticket.order.details.total.fees.heading"));
        binding.orderTotalLabel.setText(AppStringManager.INSTANCE.getString("ticket.order.details.order.total.heading"));

        binding.signInLabel.setText(AppStringManager.INSTANCE.getString("ticket.order.details.signin.instructions"));

        binding.receiptSentToLabel.setText(AppStringManager.INSTANCE.getString("ticket.order.details.email.title"));
        binding.changeEmailTextView.setText(AppStringManager.INSTANCE.getString("ticket.order.details.change.email.method"));

        binding.purchaseButton.textView.setText(AppStringManager.INSTANCE.getString("ticket.order.details.purchase.button.title"));
        binding.purchaseButton.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlePurchaseClicked();
            }
        });

        // Only REGULAR and UPGRADE change the texts; any other type keeps the defaults set above.
        switch (ticketType) {

            case REGULAR:

                binding.mobileTextView.setText(AppStringManager.INSTANCE.getString("ticket.purchase.group.delivery.option"));
                binding.deliveryMethodMobileOnly.setText(AppStringManager.INSTANCE.getString("ticket.purchase.full.filter.delivery.method.description"));
                break;

            case UPGRADE:

                binding.mobileTextView.setText(AppStringManager.INSTANCE.getString("ticket.upgrade.purchase.group.available"));
                binding.deliveryMethodMobileOnly.setText(AppStringManager.INSTANCE.getString("ticket.purchase.full.filter.delivery.method.description"));
                break;

            default:
                break;
        }

        ImageHelper.loadImage(this, Utils.assetToUrl("ticketing_detail.png"), binding.fieldImageView, R.drawable.gameday_background);
    }

    /**
     * Both arguments are ignored; refreshUi redraws the screen, including the payment layout when
     * the user is logged in.
     */
    @Override
    protected void onPaymentSelected(PaymentMethodNonce paymentMethodNonce, boolean paymentMethodFetchRequestBin) {

        refreshUi();
    }

    /**
     * Called when placing an order completes successfully
     */
    @Override
    protected void onOrderComplete() {

        // The result is set before finish so the calling screen receives RESULT_OK.
        setResult(RESULT_OK);

        // The details screen opens only when onOrderPlaced stored a MyTicketGroup, using its id
        // and this screen's ticket type. This screen finishes either way.
        if (ticketOrder != null) startActivity(TicketingMyTicketDetailsActivity.getIntent(this, ticketOrder.id, ticketType));

        finish();
    }

    /**
     * Holds the reply from onOrderPlaced, or null when the reply was some other type. The status
     * dialogs treat null as a failure.
     */
    private MyTicketGroup ticketOrder; // For TicketOrderPlaced API results
    /**
     * Set by onTicketOrderPlaced and read by the status dialogs to choose the failure subtitle.
     */
    TicketOrderError ticketOrderError; // For TicketOrderPlaced API results

    /**
     * Called when a response to placing an order comes back good or bad
     *
     * @param order order details
     */
    @Override
    protected void onOrderPlaced(Object order) {

        // The base handling runs first, then the reply is stored and the status dialog is redrawn
        // from it.
        super.onOrderPlaced(order);

        if (order instanceof MyTicketGroup) {

            ticketOrder = (MyTicketGroup) order;
            // Sorts the order's tickets once here so later screens get them already ordered.
            ticketOrder.sortTickets();    // Table like data should be pre-sorted

        } else {

            ticketOrder = null;
        }

        // Updates the dialog text from isPlacingOrder, ticketOrder and ticketOrderError.
        refreshOrderStatusDialog();
    }

    @Override
    protected void onResume() {

        super.onResume();

        // The event is resolved on every resume; if TicketingManager no longer has it, the screen
        // closes.
        event = TicketingManager.getInstance().getEventById(eventId);
        if (event == null) {

            log.debug("onResume: no event found! {}", eventId);
            finish();
            return;
        }

        // A null or empty group list leads to the else branch below, which closes the screen.
        List<TicketGroup> groups = TicketingManager.getInstance().getTicketGroup(eventId);
        if (groups != null && groups.size() != 0) {

            // Cleared first so a group found on an earlier resume is not reused when it is now
            // missing.
            ticketGroup = null;

            for (TicketGroup group : groups) {

                // StringUtils.equals treats two nulls as equal, so a null groupId only matches a
                // group whose id is null.
                if (StringUtils.equals(group.id, groupId)) {

                    ticketGroup = group;
                    break;
                }
            }

            // A missing group, or one with no splits, leaves no valid ticket count to offer, so
            // the screen closes.
            if (ticketGroup == null || ticketGroup.splits == null || ticketGroup.splits.size() == 0) {

                log.debug("onResume: ticketGroup not found! event:{}, group:{}", eventId, groupId);
                finish();
                return;
            }

            // Chooses last split if none specified
            if (numTickets <= 0) numTickets = ticketGroup.splits.get(ticketGroup.splits.size() - 1);

            // numTickets is now the launch or restored count, or the last split when that count
            // was zero or less. For example, splits [2, 4, 6] with no count gives 6, while a count
            // of 3 is not a split and closes the screen.
            if (!ticketGroup.splits.contains(numTickets)) {

                log.debug("onResume: split not found! event:{}, group:{}, numTickets:{}", eventId, groupId, numTickets);
                finish();
                return;
            }

            // The status dialog is refreshed too, so returning while an order is in progress shows
            // its current state.
            refreshUi();
            refreshOrderStatusDialog();

        } else {

            log.debug("onResume: no groups found! {}", eventId);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        // The quantity is always saved; the email only when set, so onCreate gets null back when
        // it is absent.
        outState.putInt(EXTRA_NUM_TICKETS, numTickets);

        if (receiptEmail != null) outState.putString(EXTRA_EMAIL, receiptEmail);
    }

    @Override
    protected void refreshUi() {

        // Base rendering runs first; the early return below covers calls made before onResume
        // resolves the group.
        super.refreshUi();

        // Once ticketGroup is non-null, event is non-null as well, because onResume finishes
        // before assigning the group when the event is missing.
        if (ticketGroup == null) return;

        // Event details

        UiUtils.setupTicketingHeader(
                binding.eventDetailsLayout,
                event.name,
                event.utcTime,
                event.venueName);

        // Ticket group information

        binding.sectionTextView.setText(
                AppStringManager.INSTANCE.getString(
                        "ticket.order.details.seating.location",
                        ticketGroup.section,
                        ticketGroup.row));

        // The count line uses a different plural string per ticket type, formatted with
        // numTickets.
        switch (ticketType) {

            case REGULAR:

                binding.numberTicketsTextView.setText(
                        AppStringManager.INSTANCE.getString(
                                "ticket.order.details.seating.count.plural",
                                numTickets));

                binding.ticketPriceLabel.setText(AppStringManager.INSTANCE.getString("ticket.order.details.ticket.price.heading"));
                break;

            case UPGRADE:

                binding.numberTicketsTextView.setText(
                        AppStringManager.INSTANCE.getString(
                                "ticket.upgrade.list.mytickets.ticket.count.plural",
                                numTickets));

                binding.ticketPriceLabel.setText(AppStringManager.INSTANCE.getString("ticket.order.details.ticket.price.heading"));
                break;

            default:
                break;
        }

        // Ticket price and service fees

        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

        // Uses US currency formatting whatever the device locale, e.g. 2 tickets at 25.0 show "2 x
        // $25.00".
        String priceTextString = numTickets + " x " + formatter.format(ticketGroup.getPrice());

        binding.ticketPriceTextView.setText(priceTextString);

        // Fees come from the current ticket feed's service fee rule; they are 0 when no feed is
        // loaded.
        double feesAmount = getTicketingFees();

        String feesString = formatter.format(feesAmount);

        binding.totalFeesTextView.setText(feesString);

        // Order total

        double totalAmount = (double) numTickets * ticketGroup.getPrice() + feesAmount;

        // The total is count times price plus fees; e.g. 2 x 25.00 plus a flat per-ticket fee of
        // 1.50 (3.00) gives "$53.00". handleChangePaymentClicked and handlePurchaseClicked use the
        // same formula.
        String amountString = formatter.format(totalAmount);

        binding.orderTotalTextView.setText(amountString);

        // Login state

        boolean isLoggedIn = UserManager.getInstance().isLoggedIn();

        // Exactly one of the logged-out and logged-in views is visible.
        binding.userLoggedOutView.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
        binding.userLoggedInView.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);

        if (isLoggedIn) {

            // A default is chosen only when no email is set yet, so one typed in the email dialog
            // is kept. The fan's own email comes first, then the cached email. With no fan, the
            // email stays empty.
            if (StringUtils.isEmpty(receiptEmail)) {

                // Picks a default if there's none yet

                Fan fan = UserManager.getInstance().getFan();
                if (fan != null) {
                    if (StringUtils.isEmpty(fan.email)) {
                        receiptEmail = UserManager.getInstance().getCachedEmail();
                    } else {
                        receiptEmail = fan.email;
                    }
                }
            }

            // May show null or empty text when no default could be found; handlePurchaseClicked
            // then blocks the purchase.
            binding.emailTextView.setText(receiptEmail);

            // The payment method section is refreshed only for logged-in users and is given the
            // same total shown above.
            refreshPaymentMethod(binding.paymentMethodLayout, totalAmount);
        }
    }

    /**
     * Computes the service fee for numTickets from the current feed, parsing the feed's fee value
     * as a double on every call. For value "0.1", 2 tickets at 25.00: percent gives 25 x 2 x 0.1 =
     * 5.00, flat per ticket gives 0.20, and flat per order gives 0.10.
     */
    private double getTicketingFees() {
        double feesAmount = 0.0;
        TicketFeed currentFeed = TicketingManager.getInstance().getCurrentFeed(); // Service fee stuff
        if (currentFeed != null) {
            // A fee type not matched by these cases leaves the fee at 0.
            switch(currentFeed.getServiceFeeType()) {
                case PERCENT_OF_ORDER:
                    // Percent of the entire ticket price
                    feesAmount = (ticketGroup.getPrice()) * (double) numTickets * Double.parseDouble(currentFeed.getServiceFeeValue());
                    break;
                case FLAT_PER_TICKET:
                    // Per ticket in order, then multiplied
                    feesAmount = numTickets * Double.parseDouble(currentFeed.getServiceFeeValue());
                    break;
                case FLAT_PER_ORDER:
                    // Flat fee against one order
                    feesAmount = Double.parseDouble(currentFeed.getServiceFeeValue());
                    break;
            }
        }
        return feesAmount;
    }

    /**
     * Shows a bottom sheet picker that lists the group's splits and starts on the current count.
     * OK replaces numTickets with the chosen split and redraws.
     */
    public void handleChangeQuantityClicked(View view) {

        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        final DialogTicketingQuantityBinding layout = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_ticketing_quantity, null, false);
        dialog.setContentView(layout.getRoot());

        switch (ticketType) {

            case REGULAR:

                layout.titleLayout.titleTextView.setText(AppStringManager.INSTANCE.getString("ticket.purchase.filter.number.tickets"));
                break;

            case UPGRADE:

                layout.titleLayout.titleTextView.setText(AppStringManager.INSTANCE.getString("ticket.purchase.filter.number.tickets"));
                break;

            default:
                break;
        }

        layout.buttonLayout.okButtonTextView.setText(AppStringManager.INSTANCE.getString("ticket.purchase.filter.select"));

        List<String> values = new ArrayList<>();
        // The picker values keep the order of splits, so a picker index equals the index into
        // splits used just below.
        for (Integer v : ticketGroup.splits) values.add(String.valueOf(v));
        String[] dataSet = values.toArray(new String[values.size()]);
        layout.horizontalPicker.setValues(dataSet);
        // indexOf would give -1 for a count outside splits; onResume ensures numTickets is one of
        // them.
        layout.horizontalPicker.setSelectedItem(ticketGroup.splits.indexOf(numTickets));

        layout.titleLayout.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        layout.buttonLayout.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        // Handle click of "OK" button
        layout.buttonLayout.okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The sheet is dismissed first, then the selection is read from the picker.
                dialog.dismiss();

                String result = Utils.getSelectedValue(layout.horizontalPicker);

                log.debug("showNumberTicketsDialog: onClick: {}", result);

                // An empty selection leaves the count unchanged; a non-numeric one is logged and
                // ignored.
                if (!StringUtils.isEmpty(result)) {

                    try {

                        // The picker only offers split values, so the new count stays a valid
                        // split.
                        numTickets = Integer.parseInt(result);

                        refreshUi();

                    } catch (NumberFormatException e) {

                        log.error("NumberFormatException: " + result, e);
                    }
                }
            }
        });

        UiUtils.showDialog(dialog, layout.getRoot());
    }

    /**
     * Shows a bottom sheet to set the receipt email, labelled Add when none is set and Change
     * otherwise. OK stores the text as the receipt email and as the cached email.
     */
    public void handleChangeEmailClicked(View view) {

        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        final DialogChangeEmailBinding layout = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_change_email, null, false);
        dialog.setContentView(layout.getRoot());

        layout.titleLayout.titleTextView.setText(AppStringManager.INSTANCE.getString("ticket.order.details.change.email.title"));

        if (StringUtils.isEmpty(receiptEmail)) {

            layout.buttonLayout.okButtonTextView.setText(AppStringManager.INSTANCE.getString("ticket.order.details.add.email.button"));

        } else {

            layout.buttonLayout.okButtonTextView.setText(AppStringManager.INSTANCE.getString("ticket.order.details.change.email.method"));
        }

        layout.emailAddressField.textInputLayout.setHint(AppStringManager.INSTANCE.getString("ticket.order.details.change.email.field.heading"));
        layout.emailAddressField.editText.setHint(AppStringManager.INSTANCE.getString("ticket.order.details.change.email.field.heading"));

        // Brings up the email keyboard and keeps the field single-line text.
        layout.emailAddressField.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        // Validates the field content as it changes

        layout.emailAddressField.editText.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each edit revalidates, which toggles the error message, the hint and the OK
                // button.
                validateEmailField(layout, s);
            }
        });

        // Prefills the current email; the explicit validation that follows covers a null or empty
        // value.
        layout.emailAddressField.editText.setText(receiptEmail);

        validateEmailField(layout, receiptEmail);

        // Applied after validation, so OK stays disabled until the user edits the text, even when
        // the prefilled email is valid.
        layout.buttonLayout.okButton.setEnabled(false);

        // Handle click of the close and cancel buttons

        View.OnClickListener dismissCallback = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        };

        layout.titleLayout.closeImageView.setOnClickListener(dismissCallback);
        layout.buttonLayout.cancelButton.setOnClickListener(dismissCallback);

        layout.buttonLayout.okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The text is read before the sheet is dismissed.
                String inputEmail = layout.emailAddressField.editText.getText().toString();

                dialog.dismiss();

                log.debug("handleChangeEmailClicked: onClick: NEW:{}, OLD:{}", inputEmail, receiptEmail);

                // The screen is redrawn only when the email actually changed.
                if (!StringUtils.equals(inputEmail, receiptEmail)) {

                    receiptEmail = inputEmail;
                    refreshUi();
                }

                // The cached email is saved on every OK. refreshUi falls back to it when the fan
                // profile has no email.
                UserManager.getInstance().setCachedEmail(inputEmail);
            }
        });

        UiUtils.showDialog(dialog, layout.getRoot());
    }

    /**
     * Null or non-matching text shows the error and disables OK. The hint is enabled only while
     * the text is null or empty.
     */
    private void validateEmailField(DialogChangeEmailBinding layout, CharSequence s) {

        boolean isValid = (s != null && Patterns.EMAIL_ADDRESS.matcher(s).matches());

        layout.emailAddressField.textInputLayout.setErrorEnabled(!isValid);
        layout.emailAddressField.textInputLayout.setError(isValid ? null : AppStringManager.INSTANCE.getString("android.profile.edit.email.error"));
        layout.emailAddressField.textInputLayout.setHintEnabled(s == null || s.length() == 0);
        layout.buttonLayout.okButton.setEnabled(isValid);
    }

    /**
     * Opens the payment dialog with the same total refreshUi shows, and with the event name. It
     * relies on onResume having resolved the event and group.
     */
    private void handleChangePaymentClicked() {

        double feesAmount = getTicketingFees();

        double purchaseTotalAmount = (double) numTickets * ticketGroup.getPrice() + feesAmount;

        showPaymentDialog(purchaseTotalAmount, event.name);
    }

    /**
     * Shows the fee explanation text in an alert.
     */
    public void handleFeeQuestionClicked(View view) {

        showAlertDialog(AppStringManager.INSTANCE.getString("ticket.order.details.total.fees.detail"));
    }

    /**
     * Payment is checked before email, so only one message appears at a time. Passing both checks
     * builds the order and asks for confirmation before anything is sent.
     */
    private void handlePurchaseClicked() {

        if (ticketGroup == null || numTickets <= 0) return;

        String validationMessage = "";

        String nonceString = paymentNonce != null ? paymentNonce.getNonce() : null;

        if (nonceString == null) {

            validationMessage = AppStringManager.INSTANCE.getString("ticket.order.details.select.payment.method");

        } else if (receiptEmail == null || !Patterns.EMAIL_ADDRESS.matcher(receiptEmail).matches() || receiptEmail.isEmpty()) {

            validationMessage = AppStringManager.INSTANCE.getString("ticket.place.order.confirmation.noemailalert");
        }

        // showInputErrors is true only when a message was set; the refreshUi call just below uses
        // it to show validation errors. A passing check clears it.
        showInputErrors = (validationMessage != null && validationMessage.length() > 0);

        if (validationMessage != null && validationMessage.length() > 0) {

            refreshUi(); // Shows validation errors

            showSnackbar(validationMessage, true);
            return;
        }

        // Builds the order to send to the APIs

        final TicketOrder order = new TicketOrder();

        // The order carries the count, the payment nonce, the receipt email, the group id and the
        // hold id from the launch intent, which may be null.
        order.qty = numTickets;
        order.paymentToken = nonceString;
        order.email = receiptEmail;

        order.ticketGroupId = groupId;
        order.email = receiptEmail;
        order.ticketOrderId = holdId;

        // Asks for confirmation with the order total

        double feesAmount = getTicketingFees();

        // Recomputed here with the same formula refreshUi uses, so the confirmation shows the
        // displayed total.
        double totalAmount = (double) numTickets * ticketGroup.getPrice() + feesAmount;

        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(AppStringManager.INSTANCE.getString("ticket.place.order.confirmation.message", formatter.format(totalAmount)));

        builder.setPositiveButton(AppStringManager.INSTANCE.getString("ticket.place.order.confirmation.confirm"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogInterface.dismiss();

                // Only the positive button sends the order; the negative button just closes the
                // dialog.
                placeTicketOrder(order);
            }
        });

        builder.setNegativeButton(AppStringManager.INSTANCE.getString("ticket.place.order.confirmation.cancel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogInterface.dismiss();
            }
        });

        builder.show();
    }

    /**
     * The status dialog is shown before isPlacingOrder is set, so later refreshes of it show the
     * processing state until the reply arrives.
     */
    public void placeTicketOrder(TicketOrder order) {

        showOrderStatusDialog();

        isPlacingOrder = true;

        // The reply event for this placement is handled in onTicketOrderPlaced below.
        NetworkManager.getTicketingService().orderTickets(order);
    }

    /**
     * Ticket types other than REGULAR and UPGRADE leave the dialog untouched.
     */
    @Override
    protected void refreshOrderStatusDialog() {

        // Updates the status dialog according to the ticket type

        switch (ticketType) {

            case REGULAR:

                showRegularTicketOrderStatusDialog();
                break;

            case UPGRADE:

                showUpgradeTicketOrderStatusDialog();
                break;
        }
    }

    /**
     * Does nothing without a status dialog. While placing, it shows only the processing title with
     * a null outcome. A non-rejected ticketOrder shows success, and anything else shows failure
     * with a subtitle chosen from ticketOrderError.
     */
    private void showRegularTicketOrderStatusDialog() {

        if (statusDialog == null) return;

        String title = "";
        String subtitle = "";
        // Null means the outcome is still unknown; true and false mark success and failure.
        Boolean success = null;

        // Fetches title and subtitle to show in this dialog

        if (isPlacingOrder) {

            title = AppStringManager.INSTANCE.getString("ticket.place.order.processing");

        } else if (ticketOrder != null && ticketOrder.status != TicketOrderStatus.STATUS_REJECTED) {

            title = AppStringManager.INSTANCE.getString("ticket.place.order.ordered");
            subtitle = AppStringManager.INSTANCE.getString("ticket.place.order.detail");

            success = true;

        } else {

            title = AppStringManager.INSTANCE.getString("ticket.place.order.error");

            success = false;

            if (ticketOrderError != null) {

                // Payment failures, unlisted error types and a missing error all use the payment
                // error text. Only quantity over limit and no seats available get their own
                // subtitles.
                switch (ticketOrderError.getTicketOrderErrorEventType()) {

                    case PAYMENT_FAILURE:

                        subtitle = AppStringManager.INSTANCE.getString("ticket.place.order.error.payment");
                        break;

                    case QUANTITY_OVER_LIMIT:

                        subtitle = AppStringManager.INSTANCE.getString("ticket.place.order.error.qty.over.limit");
                        break;

                    case NO_SEATS_AVAILABLE:

                        subtitle = AppStringManager.INSTANCE.getString("ticket.place.order.error.seats.unavailable");
                        break;

                    default:

                        subtitle = AppStringManager.INSTANCE.getString("ticket.place.order.error.payment");
                        break;
                }

            } else {

                subtitle = AppStringManager.INSTANCE.getString("ticket.place.order.error.payment");
            }
        }

        updateOrderStatusDialog(title, subtitle, success);
    }

    /**
     * Follows the same three states and the same string keys as
     * showRegularTicketOrderStatusDialog, for upgrade purchases.
     */
    private void showUpgradeTicketOrderStatusDialog() {

        if (statusDialog == null) return;

        String title = "";
        String subtitle = "";
        Boolean success = null;

        // Fetches title and subtitle to show in this dialog

        if (isPlacingOrder) {

            title = AppStringManager.INSTANCE.getString("ticket.place.order.processing");

        } else if (ticketOrder != null && ticketOrder.status != TicketOrderStatus.STATUS_REJECTED) {

            title = AppStringManager.INSTANCE.getString("ticket.place.order.ordered");
            subtitle = AppStringManager.INSTANCE.getString("ticket.place.order.detail");

            success = true;

        } else {

            title = AppStringManager.INSTANCE.getString("ticket.place.order.error");

            success = false;

            if (ticketOrderError != null) {

                switch (ticketOrderError.getTicketOrderErrorEventType()) {

                    case PAYMENT_FAILURE:

                        subtitle = AppStringManager.INSTANCE.getString("ticket.place.order.error.payment");
                        break;

                    case QUANTITY_OVER_LIMIT:

                        subtitle = AppStringManager.INSTANCE.getString("ticket.place.order.error.qty.over.limit");
                        break;

                    case NO_SEATS_AVAILABLE:

                        subtitle = AppStringManager.INSTANCE.getString("ticket.place.order.error.seats.unavailable");
                        break;

                    default:

                        subtitle = AppStringManager.INSTANCE.getString("ticket.place.order.error.payment");
                        break;
                }

            } else {

                subtitle = AppStringManager.INSTANCE.getString("ticket.place.order.error.payment");
            }
        }

        updateOrderStatusDialog(title, subtitle, success);
    }

    /**
     * Handles when a user profile is being returned from some Fan Engine APIs
     *
     * @param event callback event
     */
    @Subscribe
    public void onProfileFetched(UserEvent.ProfileFetched event) {

        // Inside this method, event names the parameter, which hides the TicketEvent field of the
        // same name.
        log.debug("onProfileFetched: {}", event.fan);

        dismissProgressDialog();

        if (event.fan != null) {

            // The redraw lets refreshUi pick the fan's email as the default receipt email.
            refreshUi(); // Should update UI to show email
        }
    }

    /**
     * Handles when a user session is being returned from some Fan Engine APIs
     *
     * @param event session
     */
    @Subscribe
    public void onSessionFetched(UserEvent.SessionFetched event) {

        // Only a null session dismisses the progress dialog here; a non-null one leaves it
        // showing.
        if (event.session == null) dismissProgressDialog();
    }

    @Override
    protected void onTicketOrderPlaced(TicketingEvent.OrderPlaced event) {
        // Stored before calling super so the error is already set for any status dialog refresh
        // that follows from the base handling.
        ticketOrderError = event.ticketOrderError;      // Keeps the error for the status dialog
        super.onTicketOrderPlaced(event);
    }

    @Override
    protected String getAnalyticsKey() {
        // Analytics key and store name that the base class reads for this purchase flow.
        return "Ticketing place order";
    }

    @Override
    protected String getAnalyticsStoreName() {
        return "Ticketing";
    }

    @Override
    protected String getStoreId() {
        return STORE_ID_TICKETING;
    }
}
