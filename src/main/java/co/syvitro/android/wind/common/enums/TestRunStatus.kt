package co.syvitro.android.wind.common.enums

/**
 * Status of a scheduled speed-test run, as the server names it.
 */
enum class TestRunStatus {
    PENDING,
    STARTED,
    FINISHED,
    ABORTED,
    FAILED
}
