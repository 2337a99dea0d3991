/*
 * Same shape as RetrieveScheduleInfoResponse, with termsConsent defaulting to false.
 */
package co.syvitro.android.wind.common.model

import co.syvitro.android.wind.common.enums.SpeedTestScheduleStatus

import java.util.ArrayList

class StartSpeedTestResponse : WModel() {
	var testPlanId: Long = 0
	var status: SpeedTestScheduleStatus? = null
    var termsConsent: Boolean? = false
	var testRun: ArrayList<TestRun>? = null
}
