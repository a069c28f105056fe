package androidx.activity.result;

/**
 * Holds one object in f.
 */
public final class c_2 {
    public Object f;
}
