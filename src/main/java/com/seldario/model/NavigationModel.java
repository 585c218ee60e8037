/*
 * Position, speed and course as public fields, like MapModel without the timestamp.
 */
package com.seldario.model;

public class NavigationModel {
    public double latitude;
    public double longitude;
    public float speed;
    public float course;
}
