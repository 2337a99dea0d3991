/*
 * A fieldless marker type; only its class tells it apart from other objects.
 */
package co.syvitro.android.wind.f2g.event;

public class SiebelCampaignsEvent {
}
