// Stand-in for the Facebook Android SDK (the served 5.x is built on the old support library): only the members this app calls.
package com.facebook;

public class GraphResponse {
    private final GraphRequest request;
    private final String error;

    GraphResponse(GraphRequest request, String error) {
        this.request = request;
        this.error = error;
    }

    @Override
    public String toString() {
        return "{Response: request: " + request + ", error: " + error + "}";
    }
}
