package app.ads.repo;

/**
 * Styleable attribute resource ids.
 */
public abstract class AdStyleIds {
    /**
     * Resource ids kept in ascending order, as styleable arrays require. They must match the
     * resources the app is built with.
     */
    public static final int[] styleIds = {2130903427, 2130903903, 2130903904};

}
