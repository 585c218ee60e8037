/*
 * AMap route screen whose title comes from the static title field, which must be set before the
 * activity starts.
 */
package com.seldario.map;

import android.os.Bundle;

import com.amap.api.navi.AmapRouteActivity;

/**
 * 高德导航页，标题由页面传入
 */
public class MapNavigationActivity extends AmapRouteActivity {

    public static String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(title);
    }
}
