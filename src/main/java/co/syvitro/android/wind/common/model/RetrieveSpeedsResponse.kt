/*
 * Response with a url, a LatLngPoint list and per-technology download and upload figures, each
 * given as a number, formatted text, class label and color.
 */
package co.syvitro.android.wind.common.model

import co.syvitro.android.wind.f2g.model.LatLngPoint

import java.util.ArrayList

class RetrieveSpeedsResponse : WModel() {
    var url: String? = null
    var coordinates: ArrayList<LatLngPoint>? = null
    var technologies: ArrayList<Technology>? = null

    /**
     * Being inner, each Technology holds a reference to its enclosing response and is built in
     * code as response.Technology().
     */
    inner class Technology : WModel() {
        var technologyName: String? = null
        var downloadSpeedFormatted: String? = null
        var downloadClass: String? = null
        var downloadClassColor: String? = null
        var downloadSpeed: Double? = 0.0
        var uploadSpeedFormatted: String? = null
        var uploadClass: String? = null
        var uploadClassColor: String? = null
        /**
         * Copies downloadSpeed once at construction, so it starts at 0.0; later changes to
         * downloadSpeed do not carry over.
         */
        var uploadSpeed: Double? = downloadSpeed
        var areaSupportsTechnology: Boolean? = false
        var downloadSupportedTechnologies: ArrayList<String>? = null
        var uploadSupportedTechnologies: ArrayList<String>? = null
    }
}
