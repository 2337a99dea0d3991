/*
 * A fieldless type with an explicit no-argument constructor; only its class matters.
 */
package co.syvitro.android.wind.f2g.event;

public class TreatEvent {


    public TreatEvent() {
    }

}
