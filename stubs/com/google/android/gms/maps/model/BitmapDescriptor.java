/*
 * Stand-in for Google Maps (a renderer that needs Google Play services): a marker's image, by its
 * drawable resource.
 */
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
