/*
 * Wraps one Bonus object, held in bonus2all and read or replaced through its getter and setter.
 */
package co.syvitro.android.wind.f2g.model;

import co.syvitro.android.wind.common.model.WModel;

public class WBonus extends WModel {

    private Bonus bonus2all;

    public Bonus getBonus2all() {
        return bonus2all;
    }

    public void setBonus2all(Bonus bonus2all) {
        this.bonus2all = bonus2all;
    }
}
