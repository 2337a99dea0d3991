// Stand-in for Huawei's com.huawei.hms.maps.model.Marker (HMS is not served): a marker kept by
// the map, with an id unique within the process ("m0", "m1", ...).
package com.huawei.hms.maps.model;

import java.util.concurrent.atomic.AtomicInteger;

public final class Marker {

    private static final AtomicInteger nextId = new AtomicInteger();

    private final String id = "m" + nextId.getAndIncrement();
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }
}
