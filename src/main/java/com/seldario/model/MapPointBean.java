/*
 * Read-only point whose lai and lon values are kept as strings.
 */
package com.seldario.model;

public class MapPointBean {
    private String lai;
    private String lon;

    public String getLai() {
        return lai;
    }

    public String getLon() {
        return lon;
    }
}
