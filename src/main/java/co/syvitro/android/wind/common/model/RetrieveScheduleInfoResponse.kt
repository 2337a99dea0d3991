/*
 * Plan response whose testPlanId starts at 0 and termsConsent at false rather than null.
 */
package co.syvitro.android.wind.common.model

import co.syvitro.android.wind.common.enums.SpeedTestScheduleStatus

import java.util.ArrayList

class RetrieveScheduleInfoResponse : WModel() {
	var testPlanId: Long = 0
	var status: SpeedTestScheduleStatus? = null
	var termsConsent: Boolean? = false
	var testRun: ArrayList<TestRun>? = null

}
