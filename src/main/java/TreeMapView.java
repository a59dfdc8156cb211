import com.google.gson.internal.LinkedTreeMap;

/**
 * An entry or key view of a tree map.
 */
final class TreeMapView {
    final LinkedTreeMap backingMap;

    TreeMapView(LinkedTreeMap backingMap) {
        this.backingMap = backingMap;
    }
}
