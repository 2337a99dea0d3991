/*
 * Enumerates the states a scheduled speed test can be in.
 */
package co.syvitro.android.wind.common.enums

enum class SpeedTestScheduleStatus {
    NotScheduled,
    InProgress,
    Expired,
    Cancelled,
    Completed,
    Error03
}
