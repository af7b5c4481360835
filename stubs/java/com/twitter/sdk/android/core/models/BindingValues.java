// Stand-in for Twitter Kit core 3.x (not served: it was on jcenter): only the members this app calls.
package com.twitter.sdk.android.core.models;

import java.util.Collections;
import java.util.Map;

/**
 * Card binding values, read-only, by key.
 */
public class BindingValues {
    private final Map<String, Object> bindingValues;

    public BindingValues() {
        this(Collections.<String, Object>emptyMap());
    }

    public BindingValues(Map<String, Object> bindingValues) {
        this.bindingValues = Collections.unmodifiableMap(bindingValues);
    }

    public boolean containsKey(String key) {
        return bindingValues.containsKey(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) bindingValues.get(key);
    }

    Map<String, Object> asMap() {
        return bindingValues;
    }
}
