/*
 * Holds a winner's name, contest id and draw date as nullable strings.
 */
package co.syvitro.android.wind.f2g.model

import co.syvitro.android.wind.common.model.WModel

class Winner : WModel() {

    var winnerName: String? = null
    var contestId: String? = null
    var drawDate: String? = null

}
