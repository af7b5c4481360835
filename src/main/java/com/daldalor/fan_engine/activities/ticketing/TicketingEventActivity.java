/*
 * Shows one ticketing event's seat groups and keeps them current, and starts a seat hold that
 * leads to checkout. While the screen is resumed, a self-reposting runnable asks the ticketing
 * service for event details. A TicketGroupsFetched bus event then redraws the list, which
 * refreshUi builds from TicketingManager's cached groups. The fields numTickets,
 * isHandicapChecked, sortEnum and isSortDescending are the filter and sort state; the dialogs
 * write them and refreshUi reads them. Tapping a group sends a hold request, and the HoldTicket
 * event that answers it opens TicketingCheckoutActivity; a successful checkout result closes this
 * screen as well.
 */
package com.daldalor.fan_engine.activities.ticketing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalor.fan_engine.Constants;
import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.adapters.ticketing.TicketingEventAdapter;
import com.daldalor.fan_engine.api.events.TicketingEvent;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.api.models.ticketing.TicketEvent;
import com.daldalor.fan_engine.api.models.ticketing.TicketGroup;
import com.daldalor.fan_engine.api.models.ticketing.TicketPurchaseHoldRequest;
import com.daldalor.fan_engine.api.models.ticketing.TicketType;
import com.daldalor.fan_engine.databinding.ActivityTicketingEventBinding;
import com.daldalor.fan_engine.databinding.DialogTicketingFilterBinding;
import com.daldalor.fan_engine.databinding.DialogTicketingQuantityBinding;
import com.daldalor.fan_engine.databinding.DialogZoomableImageBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.managers.TicketingManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.otto.Subscribe;
import com.wefika.horizontalpicker.HorizontalPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Displays event details and list of seat groups
 */
public class TicketingEventActivity extends BaseActivity {
    /**
     * Request code for the checkout screen, so onActivityResult can tell its result apart from
     * others.
     */
    private static final int REQUEST_CODE_CHECKOUT = 1005;
    public static final String EXTRA_EVENT_ID = "EXTRA_EVENT_ID";
    /**
     * Private key, so getIntent is the only way callers can supply the ticket type.
     */
    private static final String EXTRA_TICKET_TYPE = "EXTRA_TICKET_TYPE";
    /**
     * A picker value equal to this label is read as a count of 10 by selectTicketQuantity.
     */
    public static final String FILTER_10PLUS = "10+";
    private static final Logger log = LoggerFactory.getLogger(TicketingEventActivity.class);
    /**
     * Set while a hold request is in flight and cleared in onHoldTicket; handleGroupClicked
     * ignores taps while it is set, so only one hold is requested at a time.
     */
    protected boolean isHoldingTickets;

    // views
    private ActivityTicketingEventBinding layout;
    private TicketingEventAdapter adapter;

    // local variables
    private String eventId;

    /**
     * Cached event looked up again in each onResume; refreshUi draws nothing while it is null.
     */
    private TicketEvent event;
    private TicketType ticketType;

    /**
     * Builds the launch intent; the type is stored as a Serializable extra and read back with
     * getSerializable in onCreate.
     */
    public static Intent getIntent(Context packageContext, String eventId, TicketType type) {
        Intent intent = new Intent(packageContext, TicketingEventActivity.class);
        intent.putExtra(EXTRA_EVENT_ID, eventId);
        intent.putExtra(EXTRA_TICKET_TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // grab the event
        Bundle extras = getIntent().getExtras();
        // Without extras both eventId and ticketType stay null, and onResume finds no event and
        // finishes.
        if (extras != null) {
            eventId = extras.getString(EXTRA_EVENT_ID);
            ticketType = (TicketType) extras.getSerializable(EXTRA_TICKET_TYPE);
        }

        // set up the ui
        layout = DataBindingUtil.setContentView(this, R.layout.activity_ticketing_event);

        layout.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // set up the list adapter
        adapter = new TicketingEventAdapter(this);
        // Group taps from the adapter are routed to handleGroupClicked, which decides whether to
        // ask for a count or request a hold.
        adapter.setClickListener(new TicketingEventAdapter.GroupClickListener() {
            @Override
            public void onGroupClicked(TicketGroup group) {
                handleGroupClicked(group);
            }
        });
        layout.recyclerView.setAdapter(adapter);

        layout.emptyView.setStatusImage(R.drawable.empty_state_browse_tickets, 80.0f);
        // Zero here clears the status text; the top text for the empty state is set per ticket
        // type below.
        layout.emptyView.setStatusText(0);

        layout.filtersTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog();
            }
        });

        layout.sortDropdownLayout.dropdownLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortDialog();
            }
        });

        layout.fieldImageView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                showFullScreenMapView();
            }
        });

        layout.filtersTextView.setText(AppStringManager.INSTANCE.getString("ticket.purchase.full.filter.title"));
        layout.availableTickets.setText(AppStringManager.INSTANCE.getString("ticket.purchase.group.available"));

        // Both ticket types share the toolbar title and empty-state text; only the "available
        // tickets" label differs for upgrades.
        switch (ticketType) {
            case REGULAR:
                layout.toolbar.daldalorMarketplaceTextView.setText(AppStringManager.INSTANCE.getString("ticket.purchase.group.title"));
                layout.availableTickets.setText(AppStringManager.INSTANCE.getString("ticket.purchase.group.available"));
                layout.emptyView.setTopText(AppStringManager.INSTANCE.getString("ticket.purchase.group.empty"));
                break;
            case UPGRADE:
                layout.toolbar.daldalorMarketplaceTextView.setText(AppStringManager.INSTANCE.getString("ticket.purchase.group.title"));
                layout.availableTickets.setText(AppStringManager.INSTANCE.getString("ticket.upgrade.purchase.group.available"));
                layout.emptyView.setTopText(AppStringManager.INSTANCE.getString("ticket.purchase.group.empty"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The event must already be in TicketingManager's cache; a missing event closes the screen
        // before any polling is scheduled.
        event = TicketingManager.getInstance().getEventById(eventId);
        if (event == null) {
            log.debug("onResume: no event found!");
            finish();
            return;
        }

        // A zero delay makes the first details fetch run on the next pass of the handler loop; the
        // runnable then reposts itself.
        handler.postDelayed(refreshEventRunnable, 0);

        refreshUi();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the polling loop while the screen is not visible; onResume restarts it.
        handler.removeCallbacks(refreshEventRunnable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed checkout passes RESULT_OK on to whoever opened this screen and closes it, so
        // the user returns past the event list.
        if (requestCode == REQUEST_CODE_CHECKOUT && resultCode == RESULT_OK) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();
        if (event == null) {
            return;
        }

        // update the group list
        List<TicketGroup> groupList = TicketingManager.getInstance().getTicketGroup(eventId);
        if (groupList != null) {
            // Filters work on a copy, so removing entries never changes the list held by
            // TicketingManager.
            List<TicketGroup> filteredList = new ArrayList<>(groupList);

            Iterator<TicketGroup> iter = filteredList.iterator();
            while (iter.hasNext()) {
                TicketGroup group = iter.next();
                // filter by number of tickets
                if (!group.hasRequestedTickets(numTickets)) {
                    iter.remove();
                    continue;
                }

                // filter handicap
                if (isHandicapChecked && !group.handicap) {
                    iter.remove();
                }
            }

            log.debug("refreshUi: tickets:{}, handicap:{}, from:{} to {}", numTickets, isHandicapChecked, groupList.size(), filteredList.size());
            // The chosen key follows the chosen direction, and ties are broken by the other key,
            // always ascending. Example, price ascending with groups (30, "B"), (20, "C"), (20,
            // "A"): the result is (20, "A"), (20, "C"), (30, "B").
            Collections.sort(filteredList, new Comparator<TicketGroup>() {
                @Override
                public int compare(TicketGroup lhs, TicketGroup rhs) {
                    int result = 0;
                    // sort by the selected field first
                    if (sortEnum == SortEnum.SORT_PRICE && isSortDescending) {
                        result = Double.compare(rhs.getPrice(), lhs.getPrice());
                    } else if (sortEnum == SortEnum.SORT_PRICE) {
                        result = Double.compare(lhs.getPrice(), rhs.getPrice());
                    } else if (sortEnum == SortEnum.SORT_SECTION && isSortDescending) {
                        // StringUtils.compare accepts null sections and orders null before any
                        // text.
                        result = StringUtils.compare(rhs.section, lhs.section);
                    } else if (sortEnum == SortEnum.SORT_SECTION) {
                        result = StringUtils.compare(lhs.section, rhs.section);
                    }

                    // if they are still equal, sort by other selection
                    if (result == 0 && sortEnum == SortEnum.SORT_PRICE) {
                        result = StringUtils.compare(lhs.section, rhs.section);
                    } else if (result == 0 && sortEnum == SortEnum.SORT_SECTION) {
                        result = Double.compare(lhs.getPrice(), rhs.getPrice());
                    }

                    return result;
                }
            });
            adapter.setGroupList(filteredList);
        } else {
            adapter.setGroupList(null);
        }

        // Read after setGroupList so the empty state matches what the adapter now holds, including
        // the null-list case.
        boolean isEmpty = adapter.getItemCount() == 0;
        layout.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);


        // The dropdown label shows the same key and direction that the comparator above used.
        String sortedText;
        if (sortEnum == SortEnum.SORT_SECTION && isSortDescending)
            sortedText = AppStringManager.INSTANCE.getString("ticket.purhcase.sort.section.descending");
        else if (sortEnum == SortEnum.SORT_SECTION)
            sortedText = AppStringManager.INSTANCE.getString("ticket.purhcase.sort.section.ascending");
        else if (isSortDescending)
            sortedText = AppStringManager.INSTANCE.getString("ticket.purhcase.sort.price.descending");
        else
            sortedText = AppStringManager.INSTANCE.getString("ticket.purhcase.sort.price.ascending");

        layout.sortDropdownLayout.dropdownTextView.setText(sortedText);

        String team = FanEngine.getFanEngineStrings().getTeamNameFull();
        // The team's full name is passed into the localized "vendor certified" string.
        layout.toolbar.vendorCertifiedTextView.setText(AppStringManager.INSTANCE.getString("ticket.purchase.group.vender.certified", team));

        layout.eventNameTextView.setText(event.name);
        UiUtils.setupTicketingOrdinalDate(layout.dateTextView, event.utcTime);
        layout.locationTextView.setText(event.venueName);

        // The venue map is a bundled asset, with the gameday background shown while it loads or if
        // it fails.
        ImageHelper.loadImage(TicketingEventActivity.this,
                Utils.assetToUrl("ticketing_event_map.png"), layout.fieldImageView, R.drawable.gameday_background);
    }

    /* Begin sorting and filtering */
    enum SortEnum {
        SORT_PRICE,
        SORT_SECTION
    }

    /**
     * Defaults to price ascending, matching option 0 in showSortDialog.
     */
    private SortEnum sortEnum = SortEnum.SORT_PRICE;
    private boolean isSortDescending = false;

    /**
     * The four options map to (key, direction) pairs by index, and the preselected index is
     * derived from the current state the same way. Example: section descending gives idx 3, and
     * picking 3 sets SORT_SECTION with isSortDescending true.
     */
    private void showSortDialog() {
        String options[] = new String[4];
        options[0] = AppStringManager.INSTANCE.getString("ticket.purhcase.sort.price.ascending");
        options[1] = AppStringManager.INSTANCE.getString("ticket.purhcase.sort.price.descending");
        options[2] = AppStringManager.INSTANCE.getString("ticket.purhcase.sort.section.ascending");
        options[3] = AppStringManager.INSTANCE.getString("ticket.purhcase.sort.section.descending");

        int idx = 0;
        if (isSortDescending) {
            idx = sortEnum == SortEnum.SORT_PRICE ? 1 : 3;
        } else {
            idx = sortEnum == SortEnum.SORT_PRICE ? 0 : 2;
        }
        UiUtils.showFilterDialog(this, AppStringManager.INSTANCE.getString("inseat.filter.modal.title"), options, idx, new UiUtils.FilterSelectionListener() {
            @Override
            public void onChoiceSelected(String selectedChoice, int index) {
                // Any other index leaves the sort state unchanged, but the list is still
                // refreshed.
                switch (index) {
                    case 0:
                        sortEnum = SortEnum.SORT_PRICE;
                        isSortDescending = false;
                        break;
                    case 1:
                        sortEnum = SortEnum.SORT_PRICE;
                        isSortDescending = true;
                        break;
                    case 2:
                        sortEnum = SortEnum.SORT_SECTION;
                        isSortDescending = false;
                        break;
                    case 3:
                        sortEnum = SortEnum.SORT_SECTION;
                        isSortDescending = true;
                        break;
                }

                refreshUi();
            }
        });
    }

    /**
     * -1 means no count chosen yet; handleGroupClicked asks for a count while the value is
     * negative.
     */
    private int numTickets = -1;
    /**
     * Number of groups in the last non-empty fetch, used to spot when the group set changes size.
     */
    private int groupSize = 0;

    private boolean isHandicapChecked;

    /**
     * Edits made in this sheet are applied only by the apply button; the close and cancel buttons
     * dismiss it and keep the old filters.
     */
    private void showFilterDialog() {
        // create the dialog and layout
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        final DialogTicketingFilterBinding layout = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_ticketing_filter, null, false);
        dialog.setContentView(layout.getRoot());

        layout.titleLayout.titleTextView.setText(AppStringManager.INSTANCE.getString("ticket.purchase.full.filter.title"));
        layout.buttonLayout.okButtonTextView.setText(AppStringManager.INSTANCE.getString("ticket.purhcase.full.filter.apply"));

        // Fills the picker from the event's maximum and preselects the current count.
        setTicketQuantity(layout.horizontalPicker);

        layout.handicapCheckBox.setChecked(isHandicapChecked);

        // The whole handicap row toggles the checkbox, so the user does not have to hit the box
        // itself.
        layout.handicapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout.handicapCheckBox.toggle();
            }
        });

        layout.titleLayout.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        layout.buttonLayout.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        layout.buttonLayout.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the picker and checkbox before refreshing, so the list is redrawn with the
                // new filter values.
                dialog.dismiss();
                selectTicketQuantity(layout.horizontalPicker);
                isHandicapChecked = layout.handicapCheckBox.isChecked();
                refreshUi();
            }
        });

        switch (ticketType) {
            case REGULAR:
                layout.deliveryMethodMobileOnly.setText(AppStringManager.INSTANCE.getString("ticket.purchase.full.filter.delivery.method.description"));
                break;
            case UPGRADE:
                layout.deliveryMethodMobileOnly.setText(AppStringManager.INSTANCE.getString("ticket.purchase.full.filter.delivery.method.description"));
                break;
            default:
                break;
        }


        // show the dialog
        UiUtils.keepDialogExpanded(dialog, true);
        UiUtils.showDialog(dialog, layout.getRoot());
    }

    /**
     * Asks for a ticket count before a hold can be made. The sheet cannot be cancelled by back or
     * an outside tap, and its close and cancel controls are hidden, so selecting a count is the
     * visible way out.
     */
    private void showNumberTicketsDialog() {
        // create the dialog and layout
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        final DialogTicketingQuantityBinding layout = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_ticketing_quantity, null, false);
        dialog.setContentView(layout.getRoot());

        layout.titleLayout.titleTextView.setText(AppStringManager.INSTANCE.getString("ticket.purchase.filter.number.tickets"));
        layout.buttonLayout.cancelButtonTextView.setText(AppStringManager.INSTANCE.getString("ticket.purhcase.filter.see.all"));
        layout.buttonLayout.okButtonTextView.setText(AppStringManager.INSTANCE.getString("ticket.purhcase.filter.select"));

        setTicketQuantity(layout.horizontalPicker);

        dialog.setCancelable(false);

        layout.titleLayout.closeImageView.setVisibility(View.GONE);
        layout.titleLayout.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        layout.buttonLayout.cancelButton.setVisibility(View.GONE);
        layout.buttonLayout.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() fires the OnCancelListener below, while dismiss() would not.
                dialog.cancel();
            }
        });

        layout.buttonLayout.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectTicketQuantity(layout.horizontalPicker);
                refreshUi();
            }
        });

        // Cancelling sets the count to 0 instead of leaving it at -1 and redraws the list with
        // that count.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                numTickets = 0;
                refreshUi();
            }
        });

        // show the dialog
        UiUtils.showDialog(dialog, layout.getRoot());
    }

    /**
     * Offers counts 1..max, where max is the event's maximumQuantity unless that is 0, in which
     * case it is 10. Example: maximumQuantity 4 gives "1".."4"; a current count of 3 selects index
     * 2, and a count of -1 or 7 falls back to index 1 ("2").
     */
    private void setTicketQuantity(HorizontalPicker horizontalPicker) {
        // update the picker
        List<String> values = new ArrayList<>();

        int max = 10;
        if (event.maximumQuantity != 0)
            max = event.maximumQuantity;

        for (int i = 1; i <= max; i++) {
            values.add(String.valueOf(i));
        }

        String[] emptyArray = new String[values.size()];
        String[] valuesArray = values.toArray(emptyArray);
        horizontalPicker.setValues(valuesArray);

        // set the current selection
        if (numTickets > 0 && numTickets <= valuesArray.length) {
            horizontalPicker.setSelectedItem(numTickets - 1);
        } else {
            // With a single value, index 1 would be out of range, so index 0 is used.
            horizontalPicker.setSelectedItem(valuesArray.length > 1 ? 1 : 0);
        }
    }

    /**
     * Updates numTickets only when the picker returns a usable value; an empty or non-numeric
     * value keeps the previous count, and the parse failure is only logged.
     */
    private void selectTicketQuantity(HorizontalPicker horizontalPicker) {
        String valueStr = Utils.getSelectedValue(horizontalPicker);
        log.debug("showNumberTicketsDialog: onClick: {}", valueStr);
        if (!StringUtils.isEmpty(valueStr)) {
            if (StringUtils.equals(valueStr, FILTER_10PLUS)) {
                numTickets = 10;
            } else {
                try {
                    numTickets = Integer.parseInt(valueStr);
                } catch (NumberFormatException e) {
                    log.error("NumberFormatException: " + valueStr, e);
                }
            }
        }
    }
    /* End filters*/


    private void handleGroupClicked(TicketGroup group) {
        log.debug("handleGroupClicked: {}", group);
        if (isHoldingTickets) {
            return;
        }

        // A count has to be chosen before a hold can be requested.
        if (numTickets < 0) {
            showNumberTicketsDialog();
            return;
        }

        // Set before the request is sent so that further taps are ignored until the HoldTicket
        // event arrives.
        isHoldingTickets = true;
        showSnackbar(AppStringManager.INSTANCE.getString("ticket.hold.pending"));

        TicketPurchaseHoldRequest request = new TicketPurchaseHoldRequest(group.id, numTickets);

        // The result comes back asynchronously as a TicketingEvent.HoldTicket delivered to
        // onHoldTicket.
        NetworkManager.getTicketingService().holdTickets(request);
    }

    /**
     * Polling loop for event details: each run optionally fetches and then reposts itself after
     * REFRESH_TICKETING_EVENT_INTERVAL. onPause removes it, and onResume posts it again.
     */
    private final Runnable refreshEventRunnable = new Runnable() {
        @Override
        public void run() {

            // With no event id the runnable returns before reposting, which ends the loop.
            if (eventId == null)
                return;

            // only fetch when a team is set
            Team team = DataManager.getInstance().getTeam();
            if (team != null && team.id != null) {
                // The loading state is cleared in onEventsReceived when the groups arrive.
                layout.emptyView.setLoading(true);

                // fetch the event details
                NetworkManager.getTicketingService().getEventDetails(eventId);
            }

            // schedule again
            handler.postDelayed(this, Constants.REFRESH_TICKETING_EVENT_INTERVAL);
        }
    };

    /**
     * Opens the same map asset in a zoomable dialog with a transparent window, so only the image
     * and close button are visible.
     */
    private void showFullScreenMapView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);

        // inflate the different image
        DialogZoomableImageBinding imageBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_zoomable_image, null, false);
        builder.setView(imageBinding.getRoot());

        ImageHelper.loadImage(TicketingEventActivity.this,
                Utils.assetToUrl("ticketing_event_map.png"), imageBinding.imageView, R.drawable.gameday_background);

        final AlertDialog dialog = builder.create();
        imageBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // A tap outside the image bounds closes the dialog, just as the close button does.
        imageBinding.imageView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /* Events */
    @Subscribe
    public void onEventsReceived(TicketingEvent.TicketGroupsFetched event) {
        // Clears the loading state started by the refresh runnable, then redraws from the updated
        // cache.
        layout.emptyView.setLoading(false);
        refreshUi();

        // The quantity sheet is shown only when the number of groups differs from the last
        // non-empty fetch. Example: 0 then 5 groups shows it, 5 again does not, and 6 shows it
        // again; an empty fetch keeps groupSize unchanged.
        int prevGroupSize = groupSize;
        if (event.groups.size() > 0) {
            groupSize = event.groups.size();
            if (groupSize != prevGroupSize) {
                showNumberTicketsDialog();
            }
        } else {
            showSnackbar("This event has no tickets available");
        }
    }

    @Subscribe
    public void onHoldTicket(TicketingEvent.HoldTicket ticket) {
        // Cleared whether or not the hold succeeded, so a failed hold lets the user tap a group
        // again.
        isHoldingTickets = false;
        if (ticket.hold != null) {
            int requestCode = REQUEST_CODE_CHECKOUT;
            // Checkout gets the held group's id, the chosen count, the ticket type and the hold
            // id, and reports back through onActivityResult with REQUEST_CODE_CHECKOUT.
            startActivityForResult(TicketingCheckoutActivity.getIntent(this, eventId, ticket.hold.getTicketGroup().id, numTickets, ticketType, ticket.hold.getId()), requestCode);
        }
    }

    @Override
    protected String getAnalyticsKey() {
        return "Ticketing order details";
    }
}
