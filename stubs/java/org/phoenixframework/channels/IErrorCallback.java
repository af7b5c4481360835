// Stand-in for JavaPhoenixChannels 0.2 (not served by Maven Central): only the members this app uses.
package org.phoenixframework.channels;

public interface IErrorCallback {
    void onError(String reason);
}
