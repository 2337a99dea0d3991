package op

/**
 * Where a campaign was opened from.
 */
enum class CampaignOrigin {
    NOTIFICATION,
    INBOX
}
