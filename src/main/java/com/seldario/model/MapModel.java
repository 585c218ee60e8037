/*
 * One location fix as LocationHelper fills it: degrees for position and course, metres per second
 * for speed, and the fix time in epoch milliseconds.
 */
package com.seldario.model;

public class MapModel {
    public double latitude;
    public double longitude;
    public float speed;
    public float course;
    public long timestamp;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public float getCourse() {
        return course;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
