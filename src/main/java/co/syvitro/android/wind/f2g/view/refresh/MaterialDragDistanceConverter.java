/*
 * Caps the converted drag at the refresh distance.
 */
package co.syvitro.android.wind.f2g.view.refresh;

public class MaterialDragDistanceConverter implements IDragDistanceConverter {

    @Override
    public float convert(float scrollDistance, float refreshDistance) {
        // For example, scroll 150 with refresh 100 gives 100, and scroll 40 gives 40.
        return Math.min(refreshDistance, scrollDistance);
    }
}
