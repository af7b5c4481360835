/*
 * Sets the screen title by ticket type and lets the user choose how to pick recipients for a
 * ticket group. getIntent stores the group id and TicketType as extras, and onCreate reads them
 * back. Both buttons pass those same two values on to the next screen.
 */
package com.daldalor.fan_engine.activities.ticketing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.api.models.ticketing.TicketType;
import com.daldalor.fan_engine.databinding.ActivityTicketingShareBinding;
import com.daldalor.fan_engine.managers.AppStringManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Start of the ticket sharing flow. The add-contact button forwards the group id and type to
 * manual entry, the contacts button to the device-contacts picker, and either then closes this
 * screen.
 */
public class TicketingShareActivity extends BaseActivity {

    private static final String EXTRA_TICKET_GROUP_ID = "EXTRA_TICKET_GROUP_ID";
    private static final String EXTRA_TICKET_TYPE = "EXTRA_TICKET_TYPE";

    private static final Logger log = LoggerFactory.getLogger(TicketingShareActivity.class);

    private ActivityTicketingShareBinding layout;

    private TicketType ticketType;
    private String myTicketId;


    public static Intent getIntent(Context context, String myTicketId, TicketType ticketType) {
        Intent intent = new Intent(context, TicketingShareActivity.class);
        // The group id is stored under EXTRA_TICKET_GROUP_ID and read back into myTicketId in
        // onCreate; the type goes in as a Serializable enum.
        intent.putExtra(EXTRA_TICKET_GROUP_ID, myTicketId);
        intent.putExtra(EXTRA_TICKET_TYPE, ticketType);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layout = DataBindingUtil.setContentView(this, R.layout.activity_ticketing_share);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            myTicketId = extras.getString(EXTRA_TICKET_GROUP_ID);
            ticketType = (TicketType) extras.getSerializable(EXTRA_TICKET_TYPE);
        }

        layout.purchasedTicketsTextView.setText(AppStringManager.INSTANCE.getString("ticket.sharing.main.title"));
        // ticketType must be set: a switch on a null enum throws NullPointerException, which is
        // what happens if the screen is launched without getIntent's extras. A constant other than
        // REGULAR or UPGRADE sets no title here.
        switch (ticketType) {
            case REGULAR:
                setTitle(AppStringManager.INSTANCE.getString("ticket.list.mytickets.share.tickets"));
                break;

            case UPGRADE:
                setTitle(AppStringManager.INSTANCE.getString("ticket.upgrade.list.mytickets.share.tickets"));
                break;
        }

        layout.addContactButton.textView.setText(AppStringManager.INSTANCE.getString("ticket.sharing.number"));
        layout.addContactButton.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAddContactClicked();
            }
        });

        layout.selectContactsButton.textView.setText(AppStringManager.INSTANCE.getString("ticket.contacts.title"));
        layout.selectContactsButton.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSelectContactsClicked();
            }
        });
    }


    private void handleSelectContactsClicked() {
        startActivity(TicketingShareSelectContactsActivity.getIntent(this, myTicketId, ticketType));
        // Finishing right after starting the next screen keeps this chooser off the back stack, so
        // back from the contact picker does not return here.
        finish();
    }


    private void handleAddContactClicked() {
        startActivity(TicketingShareManualActivity.getIntent(this, myTicketId, ticketType));
        // Manual entry gets the same group id and type, so either path shares the same group.
        finish();
    }


    @Override
    protected ScreenType getScreenType() {
        return ScreenType.SCREEN_TYPE_SLIDE_UP_X;
    }


    @Override
    protected boolean canShowPopups() {
        return false;
    }
}
