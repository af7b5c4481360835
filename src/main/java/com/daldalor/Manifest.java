/*
 * Exposes the Android FLASHLIGHT permission name as a nested string constant.
 */
package com.daldalor;

public final class Manifest {
    public final static class permission {
        public static final String FLASHLIGHT = "android.permission.FLASHLIGHT";
    }
}
