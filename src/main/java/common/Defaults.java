package common;

public final class Defaults {
    public static String text = "";
}
