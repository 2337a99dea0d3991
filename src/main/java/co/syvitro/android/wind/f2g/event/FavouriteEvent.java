/*
 * Gathers four values into one object: the FavouriteBundles collection, the WINDBundle concerned,
 * an add flag and an int position, all public and set together by the constructor.
 */
package co.syvitro.android.wind.f2g.event;

import co.syvitro.android.wind.f2g.model.FavouriteBundles;
import co.syvitro.android.wind.f2g.model.WINDBundle;

public class FavouriteEvent {
    public FavouriteBundles favouriteBundles;
    public WINDBundle bundle;
    public boolean add;
    public int position;

    public FavouriteEvent(FavouriteBundles favouriteBundles, WINDBundle bundle, boolean add, int position) {
        this.favouriteBundles = favouriteBundles;
        this.bundle = bundle;
        this.add = add;
        this.position = position;
    }
}
