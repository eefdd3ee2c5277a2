// Stand-in for Google Maps' Marker (Google Play services cannot run here): a marker placed on the
// stand-in map.
package com.google.android.gms.maps.model;

public final class Marker {
    private final String id;
    private LatLng position;
    private String title;
    private String snippet;
    private Object tag;

    public Marker(String id, MarkerOptions options) {
        this.id = id;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public String getId() { return id; }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getSnippet() { return snippet; }

    public Object getTag() { return tag; }

    public void setTag(Object tag) { this.tag = tag; }

    @Override
    public boolean equals(Object o) { return o instanceof Marker && ((Marker) o).id.equals(id); }

    @Override
    public int hashCode() { return id.hashCode(); }
}
