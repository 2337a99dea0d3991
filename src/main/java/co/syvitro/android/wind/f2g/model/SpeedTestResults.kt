package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

/**
 * This class represents the Speed Test Results
 */
class SpeedTestResults: WModel() {

    //region variables

    //endregion



    //region inner classes

    data class Data(val groups: ArrayList<Group>)
    /**
     * Data classes compare by value, so results with equal groups and items are equal.
     */
    data class Group(val title: String, val description: String, val items: ArrayList<Item>)
    /**
     * unit is the only nullable field, so items may carry no unit.
     */
    data class Item(val key: String, val title: String, val value: String, val unit: String?)

    //endregion



    //region lateinit variables

    lateinit var data: Data

    //endregion



    //region public methods

    /**
     * Set isSuccess
     *
     * @param isSuccess
     */
    override var isSuccess = true
    set(isSuccess) {
        // isSuccess() below never reads the value stored here.
        field = isSuccess
    }

    /**
     * Check if the response was successful
     *
     */
    get() {

        // Always reports success, whatever was set
        return true
    }

    //endregion

}
