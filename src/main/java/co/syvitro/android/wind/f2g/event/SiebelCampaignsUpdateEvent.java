/*
 * Carries one SiebelCampaigns instance in a public field set by the only constructor.
 */
package co.syvitro.android.wind.f2g.event;

import co.syvitro.android.wind.f2g.model.SiebelCampaigns;

public class SiebelCampaignsUpdateEvent {

    public SiebelCampaigns campaigns;

    public SiebelCampaignsUpdateEvent(SiebelCampaigns campaigns) {
        this.campaigns = campaigns;
    }
}
