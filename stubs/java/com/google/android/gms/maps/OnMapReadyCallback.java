// Stand-in for Google Maps (play-services-maps, not served to this build): only what the app calls.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
