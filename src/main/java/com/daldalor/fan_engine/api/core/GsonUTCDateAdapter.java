package com.daldalor.fan_engine.api.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helps with handling date parsing from GSON.
 */
public class GsonUTCDateAdapter implements JsonSerializer<Date>,JsonDeserializer<Date> {
    private static final Logger log = LoggerFactory.getLogger(GsonUTCDateAdapter.class);

    // Iso8601 is the default format
    private final DateFormat dateFormatIso8601;

    // Old format is used for backwards compatibility
    private final DateFormat dateFormat;

    // Format we send back to the server
    private final DateFormat dateFormatIso8601Send;

    private int numWarningsLogged;

    /**
     * All three formats use UTC. SimpleDateFormat is not thread-safe, so every use is guarded by
     * the lock on dateFormat.
     */
    public GsonUTCDateAdapter() {
        // Default format
        dateFormatIso8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US);
        dateFormatIso8601.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Old backwards compatible format
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Format to send back to the server
        dateFormatIso8601Send = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS999'Z'", Locale.US);
        // The send pattern writes milliseconds followed by a literal "999", e.g. 12:00:00.123
        // becomes "12:00:00.123999Z".
        dateFormatIso8601Send.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
        // Locking on dateFormat here and in deserialize makes one lock cover all three formats.
        synchronized (dateFormat) {
            String dateFormatAsString = dateFormatIso8601Send.format(date);
            return new JsonPrimitive(dateFormatAsString);
        }
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Objects, arrays and JSON null are not JsonPrimitive, so they raise JsonParseException.
        if (!(json instanceof JsonPrimitive)) {
            log.error("deserialize: json:{}", json);
            throw new JsonParseException("The date should be a string value");
        }

        Date date = null;
        String jsonStr = json.getAsString();
        synchronized (dateFormat) {
            //try to parse the date first as ISO8601...
            try {
                // Keep only the millisecond digits of the fraction; SimpleDateFormat reads all digits as milliseconds.
                date = dateFormatIso8601.parse(jsonStr.replaceFirst("(\\.\\d{3})\\d+", "$1"));
            } catch (ParseException e) {
                //retry with old date format before giving up...
                if (numWarningsLogged < 1) {
                    log.warn("deserialize: BAD DATE (ISO8601): {}", jsonStr);
                }
                ++numWarningsLogged;
            }

            //continue trying to parse date string
            if (date == null) {
                try {
                    date = dateFormat.parse(jsonStr);
                } catch (ParseException e) {
                    log.error("deserialize: BAD DATE: {}", jsonStr);
                }
            }
        }

        return date;
    }
}
