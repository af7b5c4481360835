/*
 * Lets the user share tickets from one of their ticket groups with a contact, in a flow that
 * subclasses start by calling showSelectTicketsDialog with the contact details. onCreate loads the
 * group by the id in the intent extras, and onResume finishes the screen unless that group has
 * valid tickets; otherwise it registers a bus subscriber and refreshes the UI. A quantity bottom
 * sheet leads to a confirmation alert, and then shareTickets sends the request and shows a
 * progress dialog. The reply arrives as a share event on the bus, which hides the progress and
 * shows either an error snackbar or a success dialog that opens the ticket details.
 */
package com.daldalor.fan_engine.activities.ticketing;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.api.events.TicketingEvent;
import com.daldalor.fan_engine.api.models.ticketing.MyTicketGroup;
import com.daldalor.fan_engine.api.models.ticketing.ShareTicketRequest;
import com.daldalor.fan_engine.api.models.ticketing.Ticket;
import com.daldalor.fan_engine.api.models.ticketing.TicketType;
import com.daldalor.fan_engine.databinding.DialogTicketingQuantityBinding;
import com.daldalor.fan_engine.fragments.statusdialog.SuccessStatusDialogFragment;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.TicketingManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.otto.Subscribe;
import com.wefika.horizontalpicker.HorizontalPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TicketingShareBaseContactActivity extends BaseActivity {

    /**
     * Keys for the extras read in onCreate; subclass intent builders put the group id and the
     * serializable ticket type under them.
     */
    protected static final String EXTRA_TICKET_GROUP_ID = "EXTRA_TICKET_GROUP_ID";
    protected static final String EXTRA_TICKET_TYPE = "EXTRA_TICKET_TYPE";
    private static final Logger log = LoggerFactory.getLogger(TicketingShareBaseContactActivity.class);
    /**
     * Kept after lookup because it is also passed to the ticket details screen after a successful
     * share.
     */
    protected String myTicketId;
    protected MyTicketGroup myTicketGroup;
    protected TicketType ticketType;
    /**
     * Created once and kept, so the same instance registered in onResume is the one unregistered
     * in onPause.
     */
    private Object busObject;
    /**
     * True only between a register in onResume and the next onPause, so onPause skips
     * unregistering when onResume finished early without registering.
     */
    private boolean busRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no extras all three fields stay null, and onResume then finishes the activity.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            myTicketId = extras.getString(EXTRA_TICKET_GROUP_ID);
            myTicketGroup = TicketingManager.getInstance().getMyTicketGroupById(myTicketId);
            ticketType = (TicketType) extras.getSerializable(EXTRA_TICKET_TYPE);
        }
    }

    @Override
    protected ScreenType getScreenType() {
        return ScreenType.SCREEN_TYPE_SLIDE_UP_X;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every later step reads myTicketGroup, so the screen closes here rather than registering
        // or refreshing without a usable group.
        if (myTicketGroup == null || !myTicketGroup.hasValidTickets()) {
            log.debug("onResume: no tickets found! {}", myTicketGroup);
            finish();
        } else {
            registerBusNotifications();

            refreshUi();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unregister the bus
        if (busRegistered) {
            bus.unregister(busObject);
            busRegistered = false;
        }
    }

    /**
     * The number becomes the request's share info and the label is shown in the dialog texts and
     * sent as the recipient.
     */
    protected void showSelectTicketsDialog(final String number, final String label) {
        // Create the select number of tickets dialog
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        final DialogTicketingQuantityBinding layout = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_ticketing_quantity, null, false);
        dialog.setContentView(layout.getRoot());

        layout.titleLayout.titleTextView.setText(AppStringManager.INSTANCE.getString("Number of tickets"));
        layout.bodyTextView.setText(AppStringManager.INSTANCE.getString("ticket.send.title", label));
        layout.warningTextView.setText(AppStringManager.INSTANCE.getString("ticket.send.alltickets.warning"));
        layout.bodyTextView.setVisibility(View.VISIBLE);
        layout.buttonLayout.cancelButtonTextView.setText(R.string.cancel);
        layout.buttonLayout.okButtonTextView.setText(R.string.send);

        // Create an array of number of tickets
        List<String> ticketList = new ArrayList<>();
        // One choice per available ticket: with three available tickets the picker offers "1", "2"
        // and "3".
        for (int i = 1; i <= myTicketGroup.getAvailableTickets().length; i++) {
            ticketList.add(String.valueOf(i));
        }
        final String[] ticketArr = ticketList.toArray(new String[ticketList.size()]);
        layout.horizontalPicker.setValues(ticketArr);
        // Starts at one ticket.
        layout.horizontalPicker.setSelectedItem(0);
        layout.horizontalPicker.setOnItemSelectedListener(new HorizontalPicker.OnItemSelected() {
            @Override
            public void onItemSelected(int index) {
                // Picking the last value means sharing every available ticket, so the warning is
                // shown only then.
                boolean showWarning = (index == (ticketArr.length - 1));
                layout.warningLayout.setVisibility(showWarning ? View.VISIBLE : View.INVISIBLE);
            }
        });

        // Show warning if maximum number of tickets selected
        layout.warningLayout.setVisibility(ticketArr.length == 1 ? View.VISIBLE : View.INVISIBLE);

        layout.titleLayout.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        layout.buttonLayout.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        layout.buttonLayout.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // The count comes from the picker's selected value, not its index, so it matches
                // the number the user saw.
                int ticketCount = Utils.getSelectedValueInt(layout.horizontalPicker);
                log.debug("onClick: SEND TICKETS: {}", number, label);
                displayShareConfirmationDialog(number, label, ticketCount);
            }
        });

        // Display the dialog
        UiUtils.showDialog(dialog, layout.getRoot());
    }

    /**
     * Builds a singular or plural ticket count text for the ticket type and asks the user to
     * confirm before anything is sent.
     */
    private void displayShareConfirmationDialog(final String number, final String label, final int ticketCount) {
        String ticketCountTxt = "";
        // Only REGULAR and UPGRADE set a text; any other type leaves the count empty in the title.
        switch (ticketType) {
            case REGULAR:
                ticketCountTxt = ticketCount == 1 ?
                        AppStringManager.INSTANCE.getString("ticket.list.mytickets.ticket.count.singular", 1) :
                        AppStringManager.INSTANCE.getString("ticket.list.mytickets.ticket.count.plural", ticketCount);
                break;
            case UPGRADE:
                ticketCountTxt = ticketCount == 1 ?
                        AppStringManager.INSTANCE.getString("ticket.upgrade.list.mytickets.ticket.count.singular", 1) :
                        AppStringManager.INSTANCE.getString("ticket.upgrade.list.mytickets.ticket.count.plural", ticketCount);
                break;
        }
        String confirmationTitle = getString(R.string.ticket_share_confirmation_title, ticketCountTxt, label);
        String confirmationDetail = getString(R.string.ticket_share_confirmation_detail);

        // Create an alert dialog
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(confirmationTitle)
                .setMessage(confirmationDetail)
                .setPositiveButton(R.string.ticket_share_confirmation_send_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The request goes out before the alert is dismissed; cancelling sends
                        // nothing.
                        shareTickets(number, label, ticketCount);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .create();

        // Display the dialog
        alertDialog.show();
    }

    /**
     * Collects up to ticketCount unshared ticket ids into a text share request and sends it; the
     * result comes back as a bus event, not a return value.
     */
    private void shareTickets(String shareInfo, String shareRecipient, int ticketCount) {
        // Construct the share request object
        ShareTicketRequest shareTicketRequest = new ShareTicketRequest();
        shareTicketRequest.shareInfo = shareInfo;
        shareTicketRequest.shareMethod = ShareTicketRequest.ShareMethod.SHARE_TEXT;
        shareTicketRequest.shareRecipient = shareRecipient;
        shareTicketRequest.tickets = new ArrayList<>();

        // Reverse the list and iterate, add upto the number of tickets selected but make sure that we dont add
        // already shared tickets
        List<Ticket> tickets = Arrays.asList(myTicketGroup.getAvailableTickets());
        // Reversing takes tickets from the end of the available array: with five available, none
        // shared, and a count of two, the last two ids are sent.
        Collections.reverse(tickets);
        for (Ticket ticket : tickets) {
            // The loop keeps scanning but adds nothing once the count is reached, and tickets with
            // a shared value are skipped even if that leaves fewer than requested.
            if ((shareTicketRequest.tickets.size() < ticketCount) && (ticket.shared == null)) {
                shareTicketRequest.tickets.add(ticket.id);
            }
        }

        // Initiate a ticket share request
        showProgressDialog(R.string.ticket_share_sending_progress);
        NetworkManager.getTicketingService().shareTickets(shareTicketRequest);
    }

    private void registerBusNotifications() {
        // Created lazily on the first onResume and reused on later ones.
        if (busObject == null) {
            busObject = new Object() {
                @SuppressWarnings("unused")
                @Subscribe
                public void onTicketsShared(TicketingEvent.ShareTicketEvent event) {
                    // Hide any visible progress dialog
                    dismissProgressDialog();

                    log.debug("onTicketsShared: {}", event);
                    // A share event without an order is treated as a failure.
                    if (event.order == null) {
                        // Show an error message
                        switch (ticketType) {
                            case REGULAR:
                                showSnackbar(R.string.error_ticket_sharing, true);
                                break;
                            case UPGRADE:
                                showSnackbar(R.string.error_upgrade_sharing, true);
                                break;
                            default:
                                showSnackbar(R.string.error_ticket_sharing, true);
                                break;
                        }
                    } else {
                        // Show success message
                        String message = "";
                        // Only REGULAR and UPGRADE set a message; any other type shows an empty
                        // one.
                        switch (ticketType) {
                            case REGULAR:
                                message = getString(R.string.ticket_share_sent_successfully);
                                break;
                            case UPGRADE:
                                message = getString(R.string.upgrade_share_sent_successfully);
                                break;
                        }
                        SuccessStatusDialogFragment dialogFragment = SuccessStatusDialogFragment.Companion.newInstance(message);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        if (fragmentManager != null) {
                            dialogFragment.show(fragmentManager, "onTicketShareSuccess");
                            // After the delay value 3, dismiss opens the ticket details for the
                            // same group and type and closes this screen; cancel does nothing.
                            dialogFragment.dismissAfterDelay(3, new DialogInterface() {
                                @Override
                                public void cancel() {
                                }

                                @Override
                                public void dismiss() {
                                    Intent myTicketDetailsIntent = TicketingMyTicketDetailsActivity.getIntent(getActivity(), myTicketId, ticketType);
                                    startActivity(myTicketDetailsIntent);

                                    // Finish the activity
                                    finish();
                                }
                            });
                        }
                    }
                }
            };
        }

        // Register the bus
        bus.register(busObject);
        busRegistered = true;
    }
}
