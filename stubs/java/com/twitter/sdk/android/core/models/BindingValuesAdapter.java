// Stand-in for Twitter Kit core 3.x (not served: it was on jcenter): only the members this app calls.
package com.twitter.sdk.android.core.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a JSON object into BindingValues, one entry per member. A member written as
 * {"type": "STRING", "string_value": "x"} is stored as its value; other members as Gson reads
 * them into plain objects.
 */
public class BindingValuesAdapter implements JsonSerializer<BindingValues>, JsonDeserializer<BindingValues> {
    @Override
    public JsonElement serialize(BindingValues src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src.asMap());
    }

    @Override
    public BindingValues deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return new BindingValues();
        }

        Map<String, Object> values = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            values.put(entry.getKey(), readValue(entry.getValue(), context));
        }
        return new BindingValues(values);
    }

    private Object readValue(JsonElement element, JsonDeserializationContext context) {
        if (element != null && element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("type") && object.get("type").isJsonPrimitive()) {
                String valueKey = object.get("type").getAsString().toLowerCase() + "_value";
                if (object.has(valueKey)) {
                    return context.deserialize(object.get(valueKey), Object.class);
                }
            }
        }
        return context.deserialize(element, Object.class);
    }
}
