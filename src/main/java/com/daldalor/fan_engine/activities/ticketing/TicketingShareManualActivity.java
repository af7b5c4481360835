/*
 * Lets the user type a phone number to share tickets with: the text is formatted as typed, the
 * Next button is enabled only while it holds at least ten digits, and tapping it opens the
 * inherited quantity dialog. refreshUi adds the count of available tickets to the screen.
 */
package com.daldalor.fan_engine.activities.ticketing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.ticketing.TicketType;
import com.daldalor.fan_engine.databinding.ActivityTicketingShareManualBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.utilities.EditTextWatcher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TicketingShareManualActivity extends TicketingShareBaseContactActivity {

    private static final Logger log = LoggerFactory.getLogger(TicketingShareManualActivity.class);
    private ActivityTicketingShareManualBinding layout;

    /**
     * Builds the intent with the group id and ticket type that the base onCreate reads back.
     */
    public static Intent getIntent(Context context, String myTicketId, TicketType ticketType) {
        Intent intent = new Intent(context, TicketingShareManualActivity.class);
        intent.putExtra(EXTRA_TICKET_GROUP_ID, myTicketId);
        intent.putExtra(EXTRA_TICKET_TYPE, ticketType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layout = DataBindingUtil.setContentView(this, R.layout.activity_ticketing_share_manual);
        setTitle(AppStringManager.INSTANCE.getString("ticket.phonenumber.title"));

        layout.recipientEditField.textInputLayout.setHint(AppStringManager.INSTANCE.getString("ticket.phonenumber.text.hint"));
        layout.recipientEditField.editText.setHint(AppStringManager.INSTANCE.getString("ticket.phonenumber.text.hint"));
        layout.recipientEditField.editText.setInputType(InputType.TYPE_CLASS_PHONE);
        layout.recipientEditField.editText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        // Runs next to the formatting watcher and re-checks the text on each change, so the button
        // follows edits and deletions.
        layout.recipientEditField.editText.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean enable = validatePhoneNumber(s);
                layout.nextButton.buttonView.setEnabled(enable);
            }
        });

        // Disable the next button by default
        layout.nextButton.buttonView.setEnabled(false);
        layout.nextButton.textView.setText(AppStringManager.INSTANCE.getString("ticket.phonenumber.next.button"));
        layout.nextButton.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTicketsDialog();
            }
        });
    }

    private void showSelectTicketsDialog() {
        // Show the select number of tickets dialog
        String number = layout.recipientEditField.editText.getText().toString();
        // The typed text is used both as the share info and as the recipient label.
        showSelectTicketsDialog(number, number);
    }

    /**
     * Counts only digits, so separators inserted by the formatter are ignored: "(555) 123-4567"
     * has ten digits and passes, while "555-1234" has seven and fails.
     */
    private boolean validatePhoneNumber(CharSequence number) {
        // Validate the phone number
        int phoneLength = 0;
        for (int i = 0; i < number.length(); i++) {
            if (Character.isDigit(number.charAt(i))) {
                phoneLength++;
            }
        }

        return (phoneLength >= 10);
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();

        // Display purchased tickets
        layout.purchasedTicketsTextView.setText(AppStringManager.INSTANCE.getString(
                "ticket.phonenumber.available.tickets", myTicketGroup.getAvailableTickets().length));
    }
}
