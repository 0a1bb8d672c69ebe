/*
 * Holds the app's push message permission name as Manifest.permission.C2D_MESSAGE.
 */
package com.norrerio;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.norrerio.permission.C2D_MESSAGE";
    }
}
