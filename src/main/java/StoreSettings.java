// Where downloaded images go: 0 keeps them in the record store
public final class StoreSettings {
    public static StoreSettings instance = new StoreSettings();
    public int cacheMode;
}
