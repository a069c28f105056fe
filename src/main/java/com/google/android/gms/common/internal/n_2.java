package com.google.android.gms.common.internal;

/**
 * Builds the key under which a widget posts its BIND_VIEW event: the widget's name.
 */
public final class n_2 {
    public final String a(String name) {
        return name;
    }
}
