/*
 * Stand-in for Google Maps (a renderer that needs Google Play services): nothing to prepare.
 */
package com.google.android.gms.maps;

import android.content.Context;

public class MapsInitializer {
    public static int initialize(Context context) {
        return 0;
    }
}
