/*
 * Holds an int type plus at most one optional payload; each constructor sets type and either
 * nothing else, forceConfiguration or user, leaving the rest at false or null.
 */
package co.syvitro.android.wind.f2g.event;

import co.syvitro.android.wind.common.model.User;

public class DashboardEvent {

    public int type;

    public boolean forceConfiguration;

    public User user;

    public DashboardEvent(int type) {
        this.type = type;
    }
    
    public DashboardEvent(int type, boolean forceConfiguration) {
        this.type = type;
        this.forceConfiguration = forceConfiguration;
    }

    public DashboardEvent(int type, User user) {
        this.type = type;
        this.user = user;
    }
}
