package talmezo.jamieoliver;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
