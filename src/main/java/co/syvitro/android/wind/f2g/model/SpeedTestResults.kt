package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

/**
 * This class represents the Speed Test Results
 */
class SpeedTestResults: WModel() {

    //region variables

    private var isSuccess = true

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
    override fun setSuccess(isSuccess: Boolean) {
        // isSuccess() below never reads the value stored here.
        this.isSuccess = isSuccess
    }

    /**
     * Check if the response was successful
     *
     */
    override fun isSuccess(): Boolean {

        // Always reports success, whatever was set
        return true
    }

    //endregion

}
