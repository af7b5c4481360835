// Stand-in for the Fabric SDK (not served by Maven Central): only the members this app uses.
package io.fabric.sdk.android;

/** A Fabric component such as Crashlytics. */
public abstract class Kit {
}
