package com.bumptech.glide;

/**
 * A request to launch an app: f the package, g the activity (null for the package's launch
 * activity), h the label.
 */
public final class k_2 {
    public boolean e;
    public String f;
    public String g;
    public String h;
}
