package common;

/**
 * Pairs with AppTheme.registry: the two statics point at each other.
 */
public final class PackageRegistry {
    public static AppTheme theme = new AppTheme();
}
