/*
 * Shows the device's phone contacts so the user can pick a recipient and a number for sharing
 * tickets from the current ticket group. Once READ_CONTACTS is granted, refreshUi starts a
 * background load that reads every phone row, merges the rows by display name into
 * AddressbookContact entries and sorts them by name. The search box runs a second background task
 * over a copy of that list, and both tasks hand their result to the adapter and then to
 * refreshEmptyView. Tapping a row either asks which number to use or goes straight to the
 * ticket-count dialog. The base activity's showSelectTicketsDialog handles that last step.
 */
package com.daldalor.fan_engine.activities.ticketing;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.ticketing.TicketType;
import com.daldalor.fan_engine.databinding.ActivityTicketingShareSelectContactsBinding;
import com.daldalor.fan_engine.databinding.CellTicketingSelectContactBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.utilities.CursorUtils;
import com.daldalor.fan_engine.utilities.EditTextWatcher;
import com.daldalor.fan_engine.utilities.LogTimer;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contact picker activity. Lets you pick a number and number of tickets to send to
 */
public class TicketingShareSelectContactsActivity extends TicketingShareBaseContactActivity {

    /**
     * Full sorted list from the last finished load, or null before any load completes. The filter
     * task copies it rather than reading it in place.
     */
    private List<AddressbookContact> contactList;
    /**
     * At most one load runs at a time, because cancelLoadTask drops the previous one before a new
     * one starts.
     */
    private AsyncTask<Object, Object, List<AddressbookContact>> loadTask;
    private ActivityTicketingShareSelectContactsBinding layout;
    private TicketingSelectContactAdapter adapter;
    /**
     * Kept so that each keystroke can cancel a filter that is still running before it starts a new
     * one.
     */
    private AsyncTask<FilterParams, Object, List<AddressbookContact>> filterTask;

    private static final Logger log = LoggerFactory.getLogger(TicketingShareSelectContactsActivity.class);
    /**
     * Only the ticket group id uses this constant. The ticket type key is written inline in
     * getIntent.
     */
    private static final String EXTRA_TICKET_GROUP_ID = "EXTRA_TICKET_GROUP_ID";

    /**
     * Builds the launch intent, putting the ticket group id and the ticket type into its extras.
     */
    public static Intent getIntent(Context context, String ticketGroupId, TicketType ticketType) {
        Intent intent = new Intent(context, TicketingShareSelectContactsActivity.class);
        intent.putExtra(EXTRA_TICKET_GROUP_ID, ticketGroupId);
        intent.putExtra("EXTRA_TICKET_TYPE", ticketType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layout = DataBindingUtil.setContentView(this, R.layout.activity_ticketing_share_select_contacts);

        setTitle(AppStringManager.INSTANCE.getString("ticket.contacts.title"));

        // A contact in the list always has at least one number, because createContact adds one. So
        // index 0 is safe when there is exactly one number, and the picker opens only when there
        // are two or more.
        adapter = new TicketingSelectContactAdapter(this, new SelectContactListener() {
            @Override
            public void onContactSelected(AddressbookContact contact) {
                if (contact.numberList.size() > 1) {
                    TicketingShareSelectContactsActivity.this.showSelectNumberDialog(contact);
                }
                else {
                    TicketingShareSelectContactsActivity.this.showSelectTicketsDialog(contact, contact.numberList.get(0));
                }
            }
        });
        layout.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        layout.recyclerView.setAdapter(adapter);

        // Each text change restarts filtering with the whole current text. Clearing the box
        // matches every contact, because an empty search string is contained in every name.
        layout.searchEditText.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                filterContactList(s);
            }
        });

        layout.emptyView.setStatusImage(R.drawable.empty_state_friends, 208f);
        // Tapping the empty-state text asks for the permission again. When contacts are already
        // allowed, this does nothing.
        layout.emptyView.getLayout().emptyStatusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkContactPermission();
            }
        });

        // Only requests the permission here. The list is filled later, through refreshUi.
        checkContactPermission();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops an unfinished contact load while the screen is paused. A filter task that is still
        // running is not stopped here.
        cancelLoadTask();
    }

    @Override
    protected void onPermissionResult(int requestCode, boolean isGranted) {
        super.onPermissionResult(requestCode, isGranted);
        // 5006 is the request code that checkContactPermission passes. Any other result leaves the
        // screen as it is.
        if (requestCode == 5006) {
            refreshUi();
        }
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();

        // Reloads the contacts each time the UI refreshes, but only while READ_CONTACTS is
        // granted. Without it, the list keeps whatever it held before.
        if (Utils.isPermissionGranted(this, Manifest.permission.READ_CONTACTS)) {
            loadContactList();
        }

        // Puts the count of available tickets in the current group, held by the base class, into
        // the localized string.
        layout.purchasedTicketsTextView.setText(AppStringManager.INSTANCE.getString("ticket.contacts.available.tickets", myTicketGroup.getAvailableTickets().length));
        refreshEmptyView();
    }

    private void showSelectNumberDialog(AddressbookContact contact) {
        log.debug("showSelectNumberDialog: multiple numbers for: {}", contact);
        // The labels follow numberList order, so the index the dialog returns picks the matching
        // ContactNumber. For example, a contact with a home and a mobile number gives "Home: …" at
        // 0 and "Mobile: …" at 1.
        List<String> labels = new ArrayList<>();
        for (ContactNumber number : contact.numberList) {
            labels.add(number.label + ": " + number.number);
        }
        String[] labelArray = labels.toArray(new String[labels.size()]);

        UiUtils.showFilterDialog(this, AppStringManager.INSTANCE.getString("ticket.contacts.phonenumber.modal.title"), labelArray, AppStringManager.INSTANCE.getString("ticket.contacts.prompt.continue"), -1, new UiUtils.FilterSelectionListener() {
            @Override
            public void onChoiceSelected(String tag, int choice) {
                showSelectTicketsDialog(contact, contact.numberList.get(choice));
            }
        });
    }

    private void showSelectTicketsDialog(AddressbookContact contact, ContactNumber contactNumber) {
        // Passes only the chosen number and the contact's name on to the base class dialog.
        showSelectTicketsDialog(contactNumber.number, contact.name);
    }

    /**
     * Loads up contact list from device
     */
    @SuppressLint("StaticFieldLeak")
    private void loadContactList() {
        cancelLoadTask();
        loadTask = new AsyncTask<Object, Object, List<AddressbookContact>>() {
            @Override
            protected List<AddressbookContact> doInBackground(Object... params) {

                List<AddressbookContact> contactList = new ArrayList<>();
                LogTimer timer = new LogTimer();
                // A null projection returns every column of the phone data table. Each row is a
                // single phone number, so a person with three numbers yields three rows.
                Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
                // A null cursor still delivers an empty list, so onPostExecute shows the empty
                // state instead of failing.
                if (cursor == null) {
                    log.error("doInBackground: null cursor!");
                    return contactList;
                }

                String defaultLabel = AppStringManager.INSTANCE.getString(R.string.default_mobile_label);
                while (cursor.moveToNext()) {
                    String name, number, label;

                    name = CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    number = CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int type = CursorUtils.getInt(cursor, ContactsContract.CommonDataKinds.Phone.TYPE);
                    // Custom types keep the label the user typed. Every other type gets the
                    // platform's localized label for that type.
                    if (type == ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM) {
                        label = CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.Phone.LABEL);
                    }
                    else {
                        label = ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(), type, defaultLabel).toString();
                    }

                    // Rows with no name or no number are skipped. This also keeps charAt(0) in
                    // createContact and onBindViewHolder from running on an empty name.
                    if (StringUtils.isEmpty(name) || StringUtils.isEmpty(number)) {
                        continue;
                    }

                    boolean found = false;
                    // Groups rows by exact display-name match with a linear search. Two separate
                    // contacts with the same display name end up as one entry with all their
                    // numbers.
                    for (AddressbookContact existingContact : contactList) {
                        if (StringUtils.equals(existingContact.name, name)) {
                            found = true;
                            existingContact.numberList.add(new ContactNumber(number, label));
                            break;
                        }
                    }

                    if (!found) {
                        contactList.add(createContact(name, number, label));
                    }
                }
                cursor.close();
                log.debug("doInBackground: {} got:{}", timer, contactList.size());

                // The sort ignores case so that "adam" and "Alice" sit together under one header.
                // The adapter's header logic relies on this ordering.
                Collections.sort(contactList, new Comparator<AddressbookContact>() {
                    @Override
                    public int compare(AddressbookContact a, AddressbookContact b) {
                        return StringUtils.compareIgnoreCase(a.name, b.name);
                    }
                });

                return contactList;
            }

            @Override
            protected void onPostExecute(List<AddressbookContact> contacts) {
                // Keeps the full list even when a search is active. Later filters then start from
                // the complete set, not from the filtered one.
                contactList = contacts;
                // If the user typed while the load was running, the new list is passed through the
                // current filter before it is shown.
                if (layout.searchEditText.length() > 0) {
                    filterContactList(layout.searchEditText.getText());
                    return;
                }
                adapter.setContactList(contactList);
                refreshEmptyView();
            }
        };
        loadTask.execute((Object) null);
    }

    /**
     * Bundles a snapshot of the list with the search text, so the background pass never reads the
     * activity fields.
     */
    private class FilterParams {
        public List<AddressbookContact> contacts;
        public String filter;

    }

    @SuppressLint("StaticFieldLeak")
    private void filterContactList(CharSequence filter) {

        if (filterTask != null && filterTask.getStatus() != AsyncTask.Status.FINISHED) {
            filterTask.cancel(true);
        }

        filterTask = new AsyncTask<FilterParams, Object, List<AddressbookContact>>() {
            @Override
            protected List<AddressbookContact> doInBackground(FilterParams... params) {
                FilterParams param = params[0];
                List<AddressbookContact> filteredList = new ArrayList<>();
                for (AddressbookContact contact : param.contacts) {
                    // Both checks are plain case-insensitive substring tests. Searching "555"
                    // matches the number "555-1234", but "5551" does not, because the dash in the
                    // stored text breaks the match.
                    if (StringUtils.containsIgnoreCase(contact.name, param.filter)) {
                        filteredList.add(contact);
                    }
                    else {
                        for (ContactNumber number : contact.numberList) {
                            if (StringUtils.containsIgnoreCase(number.number, param.filter)) {
                                filteredList.add(contact);
                                // Stops at the first matching number so that a contact is added at
                                // most once.
                                break;
                            }
                        }
                    }
                }
                return filteredList;
            }

            @Override
            protected void onPostExecute(List<AddressbookContact> contacts) {
                adapter.setContactList(contacts);
                refreshEmptyView();
            }
        };

        FilterParams params = new FilterParams();
        // Filtering before any load has finished works on an empty list and shows the empty state.
        params.contacts = contactList != null ? new ArrayList<>(contactList) : new ArrayList<>();
        params.filter = filter.toString();

        filterTask.execute(params);
    }

    protected void refreshEmptyView() {
        // Works from the adapter's count, so it shows the current filtered result and not the full
        // list.
        boolean empty = adapter.getItemCount() == 0;
        layout.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);

        // The empty message tells apart "no contacts" from "no permission", and the empty-state
        // click only helps in the second case.
        if (empty) {
            if (Utils.isPermissionGranted(this, Manifest.permission.READ_CONTACTS)) {
                layout.emptyView.setStatusText(R.string.no_contacts_found);
            } else {
                layout.emptyView.setStatusText(R.string.ticketing_allow_contact_permission);
            }
        }
        layout.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void cancelLoadTask() {
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }

        // Cleared even when the task has already finished, so the field is null whenever no load
        // is running.
        loadTask = null;
    }

    public static class ContactNumber {
        public String number;
        public String label;

        @Override
        public String toString() {
            return "TicketingShareSelectContactsActivity.ContactNumber(number=" + number + ", label=" + label + ")";
        }

        public ContactNumber(String number, String label) {
            this.number = number;
            this.label = label;
        }
    }

    public static class AddressbookContact {
        public String name;
        public List<ContactNumber> numberList;
        /**
         * Holds the lowercased first character of the name as an int, set in createContact. The
         * adapter compares it between rows to decide where section headers go.
         */
        public int sortOrder;

        @Override
        public String toString() {
            return "TicketingShareSelectContactsActivity.AddressbookContact(name=" + name + ", numberList=" + numberList + ", sortOrder=" + sortOrder + ")";
        }
    }

    private class SelectContactViewHolder extends RecyclerView.ViewHolder {

        private CellTicketingSelectContactBinding layout;
        /**
         * Updated on every bind, so the click listener made once in onCreateViewHolder always
         * reports the contact currently on that row.
         */
        private AddressbookContact contact;

        public void setContact(AddressbookContact contact) {
            this.contact = contact;
        }

        SelectContactViewHolder(CellTicketingSelectContactBinding layout) {
            super(layout.getRoot());
            this.layout = layout;
        }
    }

    public interface SelectContactListener {
        void onContactSelected(AddressbookContact contact);
    }

    public class TicketingSelectContactAdapter extends RecyclerView.Adapter<SelectContactViewHolder> {

        private List<AddressbookContact> contactList;
        private Context context;
        private SelectContactListener listener;

        public List<AddressbookContact> getContactList() {
            return contactList;
        }

        public TicketingSelectContactAdapter(Context context, SelectContactListener listener) {
            this.context = context;
            this.listener = listener;
            this.contactList = new ArrayList<>();
        }

        public void setContactList(List<AddressbookContact> contactList) {
            // The view is redrawn only when Utils.setList returns true. Otherwise the list is left
            // as it was and no notify is sent.
            if (!Utils.setList(this.contactList, contactList)) {
                return;
            }

            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return contactList != null ? contactList.size() : 0;
        }

        @NonNull
        @Override
        public SelectContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            CellTicketingSelectContactBinding layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cell_ticketing_select_contact, parent, false);
            SelectContactViewHolder holder = new SelectContactViewHolder(layout);

            layout.nameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's contact when the tap happens, not when the view is
                    // created, because recycled views are rebound to other contacts.
                    listener.onContactSelected(holder.contact);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull SelectContactViewHolder holder, int position) {

            AddressbookContact contact = contactList.get(position);
            holder.setContact(contact);

            // A header appears on the first row and wherever sortOrder changes from the row above.
            // For names "adam", "Alice" and "bob", sortOrder is 'a', 'a' and 'b', so headers "A"
            // and "B" show on rows 0 and 2 only.
            boolean showHeader = position == 0;
            if (!showHeader) {
                AddressbookContact previousContact = contactList.get(position - 1);
                if (contact.sortOrder != previousContact.sortOrder) {
                    showHeader = true;
                }
            }

            holder.layout.headerLayout.setVisibility(showHeader ? View.VISIBLE : View.GONE);
            if (showHeader) {
                // The header shows the upper-cased first character of the contact's own name. It
                // is taken from the name, not from sortOrder.
                String headerText = Character.toString(contact.name.charAt(0));
                holder.layout.headerTextView.setText(headerText.toUpperCase());
            }

            holder.layout.nameTextView.setText(contact.name);
        }
    }

    /**
     * Makes a new contact with its first number. Later rows with the same name are appended to
     * numberList by the load loop.
     */
    private AddressbookContact createContact(String name, String number, String label) {
        AddressbookContact contact = new AddressbookContact();
        contact.name = name;

        contact.numberList = new ArrayList<>();
        contact.numberList.add(new ContactNumber(number, label));

        // Lowercasing keeps "Alice" and "adam" under one header, matching the case-insensitive
        // sort.
        contact.sortOrder = Character.toLowerCase(name.charAt(0));
        return contact;
    }

    private void checkContactPermission() {
        boolean isGranted = Utils.isPermissionGranted(this, Manifest.permission.READ_CONTACTS);
        if (!isGranted) {
            log.debug("checkContactPermission: no permission");
            // Uses request code 5006, which onPermissionResult checks before it reloads the UI.
            UiUtils.requestPermission(this, 5006);
        }
    }
}
