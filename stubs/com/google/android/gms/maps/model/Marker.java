/*
 * Stand-in for Google Maps (a renderer that needs Google Play services): a marker on the map.
 */
package com.google.android.gms.maps.model;

public class Marker {
    private final MarkerOptions options;
    private boolean visible;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }
}
