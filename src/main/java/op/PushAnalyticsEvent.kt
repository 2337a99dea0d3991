package op

/**
 * The push kit's own analytics events and the action each is reported under.
 */
enum class PushAnalyticsEvent(val action: String) {
    ANALYTICS_PUSH_CAMPAIGN_RECEIVED("+PUSH_CAMPAIGN_RECEIVED"),
    ANALYTICS_PUSH_CAMPAIGN_OPEN("+PUSH_CAMPAIGN_OPENED")
}
