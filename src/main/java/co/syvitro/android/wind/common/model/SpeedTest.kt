/*
 * Describes one speed test: ids, address, dates, contact fields, technology and terms link. Every
 * property has a private setter except coordinates and termsConsent, the only two that callers
 * outside the class can assign.
 */
package co.syvitro.android.wind.common.model

import co.syvitro.android.wind.common.util.JsonDateAdapter
import co.syvitro.android.wind.f2g.model.LatLngPoint

import com.google.gson.annotations.JsonAdapter

import java.util.ArrayList
import java.util.Date

class SpeedTest : WModel() {
	var checkId: String? = null
		private set
	var address: String? = null
		private set
	var gridId: String? = null
		private set
	/**
	 * Unlike the nullable String ids, testId is a non-null Long that starts at 0.
	 */
	var testId: Long = 0
		private set
	/**
	 * Both dates go through JsonDateAdapter instead of default date handling.
	 */
	@JsonAdapter(JsonDateAdapter::class)
	var createdDate: Date? = null
		private set
	@JsonAdapter(JsonDateAdapter::class)
	var expirationDate: Date? = null
		private set
	var coordinates: ArrayList<LatLngPoint>? = null
	var speedTestType: String? = null
		private set
	var cliMsisdn: String? = null
		private set
	var testEmail: String? = null
		private set
	var technology: String? = null
		private set
	var testType: String? = null
		private set
	var termsUrl: String? = null
		private set
    var termsConsent: Boolean? = false
}
