/*
 * Lets the user pick a section, row and seat for the current event in a bottom-sheet dialog and
 * saves the choice to preferences. The seating chart file is parsed once into nested
 * insertion-ordered maps, from section to row to a set of seats. Three horizontal pickers are
 * filled from these maps in a cascade, each with DEFAULT_SELECTION at index 0. Choosing a section
 * refills the rows and seats, choosing a row refills the seats, and every change checks again
 * whether OK may be enabled. Any dismissal finishes the activity; only a valid OK sets RESULT_OK.
 * If the chart is missing at start, a download-complete bus event loads it again.
 */
package com.daldalor.fan_engine.activities.ordering;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.api.events.SystemEvent;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.databinding.DialogSelectSeatBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.InSeatStoreDataManager;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.otto.Subscribe;
import com.wefika.horizontalpicker.HorizontalPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InSeatSelectionActivity extends BaseActivity {
    private static final Logger log = LoggerFactory.getLogger(InSeatSelectionActivity.class);

    /**
     * Placeholder value. It sits at index 0 of every picker and is the only value a disabled
     * picker holds. Wherever a selection is read, a value equal to this counts as unselected.
     */
    private static final String DEFAULT_SELECTION = "000";
    /**
     * onSelectSeatsClicked writes all four keys. The section, row and seat values are read back in
     * the populate methods to preselect the pickers.
     */
    public static final String PREF_SAVED_SEAT_EVENT_ID = "PREF_SAVED_SEAT_EVENT_ID";
    public static final String PREF_SAVED_SEAT_SECTION = "PREF_SAVED_SEAT_SECTION";
    public static final String PREF_SAVED_SEAT_ROW = "PREF_SAVED_SEAT_ROW";
    public static final String PREF_SAVED_SEAT_SEAT = "PREF_SAVED_SEAT_SEAT";

    private DialogSelectSeatBinding layout;
    /**
     * Linked maps and sets keep the order of the chart lines, so each picker lists values in file
     * order. The field is null until a load succeeds.
     */
    private Map<String, Map<String, Set<String>>> sectionMap;
    private BottomSheetDialog dialog;
    /**
     * Set only after a full parse. It gates both refreshUi and the reload on a download-complete
     * event.
     */
    private boolean isSeatsLoaded;

    public static Intent getIntent(Context from) {
        return new Intent(from, InSeatSelectionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The chart is loaded before the dialog exists, so the refreshUi inside loadSeatMap
        // returns early here. The pickers get filled when showSeatSelectionDialog calls refreshUi.
        loadSeatMap();
    }

    @Override
    protected ScreenType getScreenType() {
        return ScreenType.SCREEN_TYPE_NO_TRANSITION;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Seat choices are saved per event, so with no current event the screen closes.
        if (EventManager.getInstance().getCurrentEvent() == null) {
            finish();
            return;
        }

        showSeatSelectionDialog();
     }

    private void showSeatSelectionDialog() {
        // onResume runs again after each return to the screen. This guard keeps a dialog that is
        // still showing from being built a second time.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        dialog = new BottomSheetDialog(this);
        layout = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_select_seat, null, false);
        dialog.setContentView(layout.getRoot());

        layout.mainTitle.setText(AppStringManager.INSTANCE.getString("inseat.seat.selection.mainTitle"));
        layout.subTitle.setText(AppStringManager.INSTANCE.getString("inseat.seat.selection.subTitle"));
        layout.titleLayout.titleTextView.setText(AppStringManager.INSTANCE.getString("inseat.seat.selection.title"));
        layout.buttonLayout.cancelButtonTextView.setText(AppStringManager.INSTANCE.getString("inseat.seat.selection.cancel"));
        layout.buttonLayout.okButtonTextView.setText(AppStringManager.INSTANCE.getString("inseat.seat.selection.select"));
        layout.sectionView.labelText.setText(AppStringManager.INSTANCE.getString("inseat.seat.selection.section"));
        layout.rowView.labelText.setText(AppStringManager.INSTANCE.getString("inseat.seat.selection.row"));
        layout.seatView.labelText.setText(AppStringManager.INSTANCE.getString("inseat.seat.selection.seat"));

        layout.titleLayout.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dialog.dismiss();
            }
        });

        layout.buttonLayout.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dialog.dismiss();
            }
        });

        layout.buttonLayout.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onSelectSeatsClicked();
            }
        });

        // Every dismissal finishes the activity: the close icon, cancel, back or OK. Only the OK
        // path sets RESULT_OK first, so the others leave Android's default cancelled result.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                finish();
            }
        });

        // Now that layout exists, this fills the pickers, as long as the chart is already loaded.
        refreshUi();

        UiUtils.keepDialogExpanded(dialog, false);
        UiUtils.showDialog(dialog, layout.getRoot());
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();

        // Both the dialog layout and the parsed chart are needed. Either may be missing, because
        // onCreate loads the chart before any dialog exists.
        if (layout == null || !isSeatsLoaded) {
            return;
        }

        // The order matters. Rows read the section selection, seats read both section and row, and
        // validation reads all three.
        populateSectionSpinner();
        populateRowSpinner();
        populateSeatSpinner();
        validateSelectedSeats();
    }

    /**
     * Loads the seat chart into the controller.
     */
    private void loadSeatMap() {
        long startTime = System.currentTimeMillis();

        File file = InSeatStoreDataManager.getInstance().getSeatingChart(this);
        if (!file.exists()) {
            log.debug("loadSeatMap: file doesn't exist! {}", file);
            return;
        }

        List<String> lines = Utils.readTextFile(file);
        if (lines == null || lines.size() == 0) {
            log.debug("loadSeatMap: bad seat file! {}", file);
            return;
        }

        Map<String, Map<String, Set<String>>> tempSectionMap = new LinkedHashMap<>();

        // read data from file.  each line is: section, row, seat\n
        for (String line : lines) {
            // Lines that start with "#", and empty lines, are skipped.
            if (StringUtils.startsWith(line, "#") || StringUtils.isEmpty(line)) {
                continue;
            }

            // Lines are split on commas without trimming, and tokens past the third are ignored.
            // Example: "101,A,5" adds seat "5" to row "A" of section "101". Repeated lines
            // collapse into one entry in the seat set.
            String[] tokens = line.split(",");
            if (tokens.length < 3) {
                log.debug("loadSeatMap: bad line:{}", line);
                continue;
            }

            String section = tokens[0];
            String row = tokens[1];
            String seat = tokens[2];

            Map<String, Set<String>> rowMap = tempSectionMap.get(section);
            if (rowMap == null) {
                rowMap = new LinkedHashMap<>();
                tempSectionMap.put(section, rowMap);
            }

            Set<String> seatSet = rowMap.get(row);
            if (seatSet == null) {
                seatSet = new LinkedHashSet<>();
                rowMap.put(row, seatSet);
            }

            seatSet.add(seat);
        }

        // The map is swapped in only after the whole file has been parsed.
        sectionMap = tempSectionMap;
        isSeatsLoaded = true;

        // The count includes skipped and malformed lines, not just the seats stored.
        log.debug("loadSeatMap: loaded:{} entries in {}ms", lines.size(), System.currentTimeMillis() - startTime);

        refreshUi();
    }

    private void populateSectionSpinner() {
        HorizontalPicker spinner = layout.sectionView.horizontalPicker;
        // getArrayFromSet puts the placeholder first. For example, sections 101 and 102 become
        // "000", "101", "102".
        String[] seats = getArrayFromSet(sectionMap.keySet());
        spinner.setValues(seats);
        // The listener is replaced on every refresh, so only the newest one runs.
        spinner.setOnItemSelectedListener(new HorizontalPicker.OnItemSelected() {
            @Override
            public void onItemSelected(final int i) {
                populateRowSpinner();
                populateSeatSpinner();
                validateSelectedSeats();
            }
        });

        String savedValue = PreferenceUtils.getPreferenceStr(PREF_SAVED_SEAT_SECTION);
        selectPreviousValue(spinner, savedValue, seats, "SECTION");
    }

    private void populateRowSpinner() {
        String selectedSection = Utils.getSelectedValue(layout.sectionView.horizontalPicker);
        // If no real section is selected, the first real entry (index 1) is used instead. For
        // example, with "000", "101", "102" and "000" selected, the rows of 101 are shown, but OK
        // stays disabled until a section is picked.
        if (selectedSection == null || StringUtils.equals(selectedSection, DEFAULT_SELECTION)) {
            selectedSection = getInitialSelected(layout.sectionView.horizontalPicker);
        }

        Map<String, Set<String>> rowMap = null;
        if (selectedSection != null && !StringUtils.equals(selectedSection, DEFAULT_SELECTION)) {
            rowMap = sectionMap.get(selectedSection);
        }

        // With no matching rows, both the row and seat pickers are reset to the placeholder alone
        // and disabled.
        if (rowMap == null) {
            enableSpinner(layout.rowView.horizontalPicker, false);
            enableSpinner(layout.seatView.horizontalPicker, false);
            return;
        }

        HorizontalPicker spinner = layout.rowView.horizontalPicker;
        String[] rows = getArrayFromSet(rowMap.keySet());
        spinner.setValues(rows);
        spinner.setEnabled(true);
        spinner.setOnItemSelectedListener(new HorizontalPicker.OnItemSelected() {
            @Override
            public void onItemSelected(final int i) {
                populateSeatSpinner();
                validateSelectedSeats();
            }
        });

        String savedValue = PreferenceUtils.getPreferenceStr(PREF_SAVED_SEAT_ROW);
        selectPreviousValue(spinner, savedValue, rows, "ROW");
    }

    private void populateSeatSpinner() {
        String selectedSection = Utils.getSelectedValue(layout.sectionView.horizontalPicker);
        String selectedRow = Utils.getSelectedValue(layout.rowView.horizontalPicker);
        // The same index-1 fallback is applied to section and row, so the seat list follows what
        // the row picker would show.
        if (selectedSection == null || StringUtils.equals(selectedSection, DEFAULT_SELECTION)) {
            selectedSection = getInitialSelected(layout.sectionView.horizontalPicker);
        }
        if (selectedRow == null || StringUtils.equals(selectedRow, DEFAULT_SELECTION)) {
            selectedRow = getInitialSelected(layout.rowView.horizontalPicker);
        }

        Set<String> seatSet = null;
        if (selectedSection != null && selectedRow != null && !StringUtils.equals(selectedSection, DEFAULT_SELECTION) &&
                !StringUtils.equals(selectedRow, DEFAULT_SELECTION)) {
            Map<String, Set<String>> rowMap = sectionMap.get(selectedSection);
            if (rowMap != null) {
                seatSet = rowMap.get(selectedRow);
            }
        }

        // With no seat set, only the seat picker is reset. The row picker keeps what
        // populateRowSpinner gave it.
        if (seatSet == null) {
            enableSpinner(layout.seatView.horizontalPicker, false);
            return;
        }

        HorizontalPicker spinner = layout.seatView.horizontalPicker;
        String[] seats = getArrayFromSet(seatSet);
        spinner.setValues(seats);
        spinner.setEnabled(true);
        spinner.setOnItemSelectedListener(new HorizontalPicker.OnItemSelected() {
            @Override
            public void onItemSelected(final int i) {
                validateSelectedSeats();
            }
        });

        String savedValue = PreferenceUtils.getPreferenceStr(PREF_SAVED_SEAT_SEAT);
        selectPreviousValue(spinner, savedValue, seats, "SEAT");
    }

    /**
     * A null saved value leaves the picker as it is. A saved value that is not in the list selects
     * index 0, the placeholder. Example: a saved row "C" among "000", "A", "B" selects "000".
     */
    private void selectPreviousValue(HorizontalPicker picker, String savedValue, String[] seats, String logType) {
        if (savedValue == null) {
            return;
        }

        for (int i = 0; i < seats.length; i++) {
            if (StringUtils.equals(seats[i], savedValue)) {
                picker.setSelectedItem(i);
                return;
            }
        }
        picker.setSelectedItem(0);
    }

    private String getInitialSelected(HorizontalPicker picker) {
        // Index 1 needs at least two values, the placeholder plus one real entry. Otherwise this
        // returns null.
        if(picker.getValues()!= null && 1 < picker.getValues().length){
            return picker.getValues()[1].toString();
        }
        return null;
    }

    private void enableSpinner(final HorizontalPicker picker, boolean enable) {
        picker.setEnabled(enable);

        // A disabled picker holds only the placeholder, so reading its selection gives "000" and
        // validation fails.
        if (!enable) {
            picker.setValues(new String[]{DEFAULT_SELECTION});
        }
    }

    private String[] getArrayFromSet(Set<String> values) {
        // The set is copied before the placeholder is inserted, so the set inside sectionMap is
        // not changed.
        List<String> entries = new ArrayList<>(values);
        entries.add(0, DEFAULT_SELECTION);
        return entries.toArray(new String[entries.size()]);
    }

    private void validateSelectedSeats() {
        String section = Utils.getSelectedValue(layout.sectionView.horizontalPicker);
        String row = Utils.getSelectedValue(layout.rowView.horizontalPicker);
        String seat = Utils.getSelectedValue(layout.seatView.horizontalPicker);

        // OK is enabled only when all three values are non-empty and none equals the placeholder.
        boolean isValid = isValidSeats(section, row, seat);
        layout.buttonLayout.okButton.setEnabled(isValid);
    }

    public void onSelectSeatsClicked() {
        String section = Utils.getSelectedValue(layout.sectionView.horizontalPicker);
        String row = Utils.getSelectedValue(layout.rowView.horizontalPicker);
        String seat = Utils.getSelectedValue(layout.seatView.horizontalPicker);
        Event event = EventManager.getInstance().getCurrentEvent();

        // The same check runs again on click; an invalid choice shows a snackbar and the dialog
        // stays open.
        if (!isValidSeats(section, row, seat)) {
            showSnackbar(R.string.select_seat_msg, true);
            return;
        }

        PreferenceUtils.setPreference(PREF_SAVED_SEAT_SECTION, section);
        PreferenceUtils.setPreference(PREF_SAVED_SEAT_ROW, row);
        PreferenceUtils.setPreference(PREF_SAVED_SEAT_SEAT, seat);
        // With no current event, the event id is stored as null.
        PreferenceUtils.setPreference(PREF_SAVED_SEAT_EVENT_ID, event != null ? event.id : null);
        // The result must be set before dismiss, because the dismiss listener finishes the
        // activity.
        setResult(RESULT_OK);
        dialog.dismiss();
    }

    private boolean isValidSeats(String... seatValues) {
        for (String seatValue : seatValues) {
            // Any null, empty or placeholder value makes the whole set invalid. For example,
            // "101", "A", "000" returns false.
            if (StringUtils.isEmpty(seatValue) || StringUtils.equals(seatValue, DEFAULT_SELECTION)) {
                return false;
            }
        }

        return true;
    }

    @Override
    protected boolean canShowPopups(){
        return false;
    }

    @Subscribe
    public void onDownloadComplete(final SystemEvent.DownloadCompleteEvent event) {
        // A chart that was missing when the screen opened is read again before redrawing.
        dismissProgressDialog();
        // The chart is read again only if it was not loaded before. refreshUi then runs here even
        // when no reload happened, and a successful reload also runs it from inside loadSeatMap.
        if (!isSeatsLoaded) {
            loadSeatMap();
        }
        refreshUi();
    }
}
