package co.syvitro.opal.sdk.util.helper

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

object JSONHelper {

    /**
     * optJSONObject yields null for non-object entries. Those entries are dropped, so indices
     * count objects only.
     */
    private fun asList(ja: JSONArray): MutableList<JSONObject> {
        val len = ja.length()
        val result = ArrayList<JSONObject>(len)
        for (i in 0 until len) {
            val obj = ja.optJSONObject(i)
            if (obj != null) {
                result.add(obj)
            }
        }
        return result
    }


    /**
     * Returns a new JSONArray with the object at idx removed
     * @param idx the index of the object to remove.
     * @param from the original JSONArray
     *
     */
    fun remove(idx: Int, from: JSONArray): JSONArray {
        // idx indexes the filtered list, and an out-of-range idx throws IndexOutOfBoundsException.
        // The source array is left unchanged.
        val other = asList(from)
        other.removeAt(idx)
        val j = JSONArray()
        for (`object` in other) {
            j.put(`object`)
        }
        return j
    }

}
