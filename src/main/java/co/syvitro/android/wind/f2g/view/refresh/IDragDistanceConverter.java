/*
 * Maps a raw scroll distance to a drag distance, given a refresh distance.
 */
package co.syvitro.android.wind.f2g.view.refresh;

public interface IDragDistanceConverter {

    float convert(float scrollDistance, float refreshDistance);
}
