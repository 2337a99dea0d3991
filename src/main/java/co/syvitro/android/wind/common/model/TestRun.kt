/*
 * An entry of the testRun lists in the plan responses: an id, a status and a time window.
 */
package co.syvitro.android.wind.common.model

import co.syvitro.android.wind.common.enums.TestRunStatus
import co.syvitro.android.wind.common.util.JsonDateAdapter

import com.google.gson.annotations.JsonAdapter

import java.util.Date

class TestRun : WModel() {
	var testRunId: Long = 0
	/**
	 * startMoment stays a raw String, while the window bounds below are turned into Date by
	 * JsonDateAdapter.
	 */
	var startMoment: String? = null

	var status: TestRunStatus? = null

	@JsonAdapter(JsonDateAdapter::class)
	var notEarlierThan: Date? = null

	@JsonAdapter(JsonDateAdapter::class)
	var notLaterThan: Date? = null
}
