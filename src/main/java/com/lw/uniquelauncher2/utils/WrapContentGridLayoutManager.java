/*
 * Builds a grid layout manager on Launcher.instance, so the launcher must be running when one is
 * made; spanCount is the number of columns.
 */
package com.lw.uniquelauncher2.utils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lw.uniquelauncher2.Launcher;

/**
 * Grid layout manager of the launcher's lists, on the running launcher.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {
    public WrapContentGridLayoutManager(int spanCount) {
        super(Launcher.instance, spanCount);
    }
}
