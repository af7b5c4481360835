/*
 * Keeps the app's ticketing state in one shared instance: the available feeds, the events of the
 * chosen feed, ticket groups per event, and the user's own ticket groups. Only the user's ticket
 * list is persisted: it is read back from a JSON file in the app's files directory when the
 * instance is built, and rewritten whenever setMyTicketList finds a change. Feed and event setters
 * copy into lists the instance owns, so lists already handed out by the getters stay current.
 * Ticket PDFs are stored as separate files whose names are built from a group id and a ticket key.
 */
package com.daldalor.fan_engine.managers;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.api.models.ticketing.MyTicketGroup;
import com.daldalor.fan_engine.api.models.ticketing.Ticket;
import com.daldalor.fan_engine.api.models.ticketing.TicketEvent;
import com.daldalor.fan_engine.api.models.ticketing.TicketFeed;
import com.daldalor.fan_engine.api.models.ticketing.TicketGroup;
import com.daldalor.fan_engine.utilities.DateUtils;
import com.daldalor.fan_engine.utilities.DownloadFileTask;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.daldalor.fan_engine.utilities.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TicketingManager {
    private static final Logger log = LoggerFactory.getLogger(TicketingManager.class);

    public static final String MY_TICKET_LIST_FILENAME = "my-ticket-list.json";
    private static final String PREF_TICKETING_ENABLED = "PREF_TICKETING_ENABLED";

    /**
     * Built eagerly when the class loads, so the constructor's preference read and file restore
     * run then.
     */
    private static final TicketingManager instance = new TicketingManager();
    public static TicketingManager getInstance() { return instance; }

    private boolean isTicketingEnabled;

    private List<TicketFeed> feedList;
    /**
     * Public, so code can assign it directly, which skips the event-list refresh done by
     * setCurrentFeed.
     */
    public TicketFeed currentFeed;
    private List<TicketEvent> eventList;
    /**
     * A Hashtable, so a null event id or null list passed to setTicketGroup throws
     * NullPointerException.
     */
    private Map<String, List<TicketGroup>> ticketGroupMap;
    private List<MyTicketGroup> myTicketList;

    public List<TicketFeed> getFeedList() { return feedList; }
    public TicketFeed getCurrentFeed() { return currentFeed; }
    public List<TicketEvent> getEventList() { return eventList; }

    public Map<String, List<TicketGroup>> getTicketGroupMap() { return ticketGroupMap; }
    public List<MyTicketGroup> getMyTicketList() { return myTicketList; }

    public boolean isTicketingEnabled() {
        return isTicketingEnabled;
    }

    /**
     * Changes only the in-memory flag; nothing here writes it back to the preference read in the
     * constructor.
     */
    public void setTicketingEnabled(boolean ticketingEnabled) {
        isTicketingEnabled = ticketingEnabled;
    }

    private TicketingManager() {
        isTicketingEnabled = PreferenceUtils.getPreferenceBool(PREF_TICKETING_ENABLED);
        feedList = new ArrayList<>();
        eventList = new ArrayList<>();
        myTicketList = new ArrayList<>();

        ticketGroupMap = new Hashtable<>();

        // Runs last, after myTicketList is created, so the list is empty if no saved file exists
        // or it cannot be read.
        restoreMyTicketList();
    }

    /**
     * Copies into the existing list instead of replacing it; a null argument simply leaves the
     * list empty.
     */
    public void setFeedList(List<TicketFeed> feedList) {
        this.feedList.clear();
        if (feedList != null) {
            this.feedList.addAll(feedList);
        }
    }

    /**
     * A null feed clears currentFeed but leaves the previous feed's events in eventList.
     */
    public void setCurrentFeed(TicketFeed currentFeed) {
        this.currentFeed = currentFeed;
        if (currentFeed != null) {
            setEventList(currentFeed.getTicketEvents());
        }
    }

    public TicketEvent getEventById(String eventId) {
        if (eventList == null) {
            return null;
        }
        for (TicketEvent event : eventList) {
            if (event.id.equals(eventId)) {
                return event;
            }
        }
        return null;
    }

    public void setEventList(List<TicketEvent> eventList) {
        this.eventList.clear();
        if (eventList != null) {
            this.eventList.addAll(eventList);
        }
    }

    public void setTicketGroup(String eventId, List<TicketGroup> ticketGroupList) {
        ticketGroupMap.put(eventId, ticketGroupList);
    }

    public List<TicketGroup> getTicketGroup(String eventId) {
        return ticketGroupMap.get(eventId);
    }

    /**
     * StringUtils.equals treats two nulls as equal, so a null id matches the first group whose id
     * is null.
     */
    public MyTicketGroup getMyTicketGroupById(String ticketId) {
        for (MyTicketGroup group : myTicketList) {
            if (StringUtils.equals(ticketId, group.id)) {
                return group;
            }
        }
        return null;
    }

    /**
     * Set the ticket list to the given list. If different returns true, otherwise false (no changes).
     */
    public boolean setMyTicketList(List<MyTicketGroup> newList) {
        //sort into descending order by event date, then by vendor order id
        Collections.sort(newList, new Comparator<MyTicketGroup>() {
            // Orders later event dates first; for equal dates the larger vendorOrderId comes
            // first. Groups with no ticketEvent give a null date to DateUtils.compareByDate.
            @Override
            public int compare(MyTicketGroup obj1, MyTicketGroup obj2) {
                Date dt1 = getEventDate(obj1);
                Date dt2 = getEventDate(obj2);
                int comp = DateUtils.compareByDate(dt2, dt1);
                return comp == 0 ? StringUtils.compare(obj2.vendorOrderId, obj1.vendorOrderId) : comp;
            }

            private Date getEventDate(MyTicketGroup obj) {
                Date eventDate = obj.ticketEvent != null ? obj.ticketEvent.utcTime : null;
                return eventDate;
            }
        });

        // Sorts newList in place before this point, so the caller's list is reordered too. The
        // file is rewritten only when Utils.setList reports a change.
        boolean isDifferent = Utils.setList(myTicketList, newList);
        if (!isDifferent) {
            return false;
        }
        saveMyTicketList();
        return true;
    }

    /**
     * @return true if changes were made, false otherwise
     */
    public boolean updateMyTicketList(MyTicketGroup myTicketGroup) {
        // Replaces a group that has the same id but is not equal, and appends the new copy at the
        // end. Only the in-memory list changes; the file is written only through saveMyTicketList,
        // which setMyTicketList calls.
        MyTicketGroup existing = getMyTicketGroupById(myTicketGroup.id);
        if (null != existing) {
            if (existing.equals(myTicketGroup)) return false;   //record already exists and it's the same
            myTicketList.remove(existing);   //clear existing record
        }
        myTicketList.add(myTicketGroup);
        return true;
    }

    public void takeBackPendingShare(MyTicketGroup myTicketGroup, String pendingShareId) {
        // Looks up the stored group by id and clears the share on that copy's tickets, not on the
        // argument passed in.
        MyTicketGroup tg = getMyTicketGroupById(myTicketGroup.id);
        if (tg == null) return;
        for (Ticket ticket : tg.tickets) {
            if (ticket.shared != null && ticket.shared.id.equals(pendingShareId)) {
                ticket.shared = null;
            }
        }
    }

    /**
     * The file name comes from getTicketFile, so an existing file with that name is taken as
     * already downloaded and no request is made.
     */
    private void downloadTicketIfNecessary(String pdfUrl, String groupId, String ticketId) {
        File ticketFile = getTicketFile(groupId, ticketId);

        if (ticketFile.exists()) return;    //ignore, ticket has already been downloaded

        log.debug("downloadTicketIfNecessary: downloading: url:{} to file:{}", pdfUrl, ticketFile.getAbsolutePath());
        DownloadFileTask.DownloadRequest downloadRequest = new DownloadFileTask.DownloadRequest(pdfUrl, ticketFile, null);
        new DownloadFileTask().execute(downloadRequest);
    }

    /**
     * A group with null tickets, or with an empty list, counts as fully downloaded.
     */
    public boolean hasTicketsDownloaded(MyTicketGroup myTicketGroup) {
        //check each ticket in the group to make sure ticket files have been downloaded
        if (myTicketGroup.tickets == null) return true;   //ignore
        for (Ticket ticket : myTicketGroup.tickets) {
            // Uses the ticket's seat as the second part of the file name, e.g. group "g1" and seat
            // "A5" give "ticket-g1-A5".
            File ticketFile = getTicketFile(myTicketGroup.id, ticket.seat);
            if (!ticketFile.exists()) {
                return false;   //not found!
            }
        }
        return true;    //function wouldn't have made it this far if it was missing
    }

    public File getTicketFile(String groupId, String ticketId) {
        File ticketFile = new File(FanEngine.getContext().getFilesDir(), "ticket-" + groupId + "-" + ticketId);
        return ticketFile;
    }

    private void saveMyTicketList() {
        File listFile = getTicketListFile();
        String json = GsonFactory.toJson(myTicketList);
        try {
            log.debug("saveMyTicketList: SAVING: {} tickets", myTicketList.size());
            // Overwrites the whole file (append is false); a null charset makes Commons IO use the
            // platform default. On failure the error is logged together with the JSON and the
            // in-memory list is kept.
            FileUtils.writeStringToFile(listFile, json, (String) null, false);
        } catch (IOException e) {
            log.error("saveMyTicketList: IOException: {} saving: {}", e.getMessage(), json);
        }
    }

    private void restoreMyTicketList() {
        File listFile = getTicketListFile();
        if (!listFile.exists()) return;
        try {
            List<String> lines = FileUtils.readLines(listFile, (String) null);
            if (lines != null && lines.size() > 0) {
                // Only the first line is parsed, so the saved JSON must fit on one line.
                String json = lines.get(0);
                List<MyTicketGroup> restored = GsonFactory.stringToList(json, MyTicketGroup.class);
                if (restored != null) {
                    // Replaces the list object itself, so any reference taken earlier points to
                    // the old list.
                    myTicketList = restored;
                    for (MyTicketGroup group : myTicketList) {
                        group.sortTickets();
                    }
                }
            }
        }
        catch (IOException e) {
            log.error("restoreMyTicketList: IOException: {}", e.getMessage());
        }
    }

    private File getTicketListFile() {
        return new File(FanEngine.getContext().getFilesDir(), MY_TICKET_LIST_FILENAME);
    }

    ///////////////////////////////////////////////////////////////////////////////
    /// MISC
    public void clearCachedData() {
        // Clears only the user's ticket list and its file; feeds, events and ticket groups stay in
        // memory.
        myTicketList.clear();
        File listFile = getTicketListFile();
        if (listFile.exists()) {
            listFile.delete();
        }
    }
}
