package com.daldalor.fan_engine.managers;

import android.content.Context;
import android.os.AsyncTask;

import com.daldalor.fan_engine.api.models.order.Store;
import com.daldalor.fan_engine.api.models.order.StoreType;
import com.daldalor.fan_engine.utilities.DownloadFileTask;
import com.daldalor.fan_engine.utilities.PreferenceUtils;

import java.io.File;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The IN_SEAT store type is fixed in the constructor. Its store is the one at the current event's
 * location. It also keeps the store's seating chart (lines of "section,row,seat") in a cache
 * file. The single instance is created when the class loads.
 */
public class InSeatStoreDataManager extends BaseStoreDataManager {
    private final static Logger log = LoggerFactory.getLogger(InSeatStoreDataManager.class);
    private static final InSeatStoreDataManager ourInstance = new InSeatStoreDataManager();

    private static final String SEATING_CHART_FILE = "seating_chart.csv";
    /**
     * The URL of the chart in the file; DownloadFileTask saves it after a successful download.
     */
    private static final String PREF_SEATING_CHART_URL = "PREF_SEATING_CHART_URL";

    private DownloadFileTask downloadTask;

    public static InSeatStoreDataManager getInstance() {
        return ourInstance;
    }

    private InSeatStoreDataManager() {
        super(StoreType.IN_SEAT);
    }

    @Override
    protected boolean isEventStore() {
        return true;
    }

    /**
     * The cache file of the seating chart. Never null, but it may not exist yet.
     */
    public File getSeatingChart(Context context) {
        return new File(context.getCacheDir(), SEATING_CHART_FILE);
    }

    /**
     * Downloads the current store's seating chart when the file is missing or was downloaded from
     * another URL. DownloadFileTask posts SystemEvent.DownloadCompleteEvent when done. Must be
     * called on the main thread.
     */
    public void downloadSeatingChart(Context context) {
        Store store = getStore();
        if (store == null || StringUtils.isEmpty(store.seatingChartUrl)) {
            log.debug("downloadSeatingChart: no seating chart: {}", store);
            return;
        }

        String url = store.seatingChartUrl;
        File file = getSeatingChart(context);
        String savedUrl = PreferenceUtils.getPreferenceStr(PREF_SEATING_CHART_URL);
        if (file.exists() && StringUtils.equals(url, savedUrl)) {
            return;
        }

        if (downloadTask != null && downloadTask.getStatus() != AsyncTask.Status.FINISHED) {
            log.debug("downloadSeatingChart: already downloading");
            return;
        }

        log.debug("downloadSeatingChart: {} -> {}", url, file);
        downloadTask = new DownloadFileTask();
        downloadTask.execute(new DownloadFileTask.DownloadRequest(url, file, PREF_SEATING_CHART_URL));
    }
}
