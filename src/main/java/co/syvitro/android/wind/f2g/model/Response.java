/*
 * Carries the data for a top-up screen: amount limits, preset amounts, texts, terms and two URL
 * templates. The two URL getters fill placeholders in the stored templates with this object's
 * msisdn, activationDate, type and amount limits, plus the caller's token and email. Those fields
 * must therefore be set before either getter is called. Everything else is a plain getter and
 * setter pair.
 */
package co.syvitro.android.wind.f2g.model;

import co.syvitro.android.wind.common.model.WModel;

import java.util.ArrayList;

public class Response extends WModel {

    private TopupAmountMessages topupAmountMessages;
    private String topupErrorMessage;

    /**
     * Preset amounts kept as Long values; the list is stored and returned as given.
     */
    private ArrayList<Long> predefinedAmounts;

    /**
     * A long like the presets, 0 until set.
     */
    private long highlightedAmount;

    /**
     * minAmount and maxAmount are written into both URL templates as the decimal text of the long,
     * so 5 becomes "5".
     */
    private long minAmount;
    private long maxAmount;

    private boolean hasScheduledTopup;

    /**
     * activationDate, msisdn and type are substituted into both URL templates, so none of them may
     * be null when a URL getter runs.
     */
    private String activationDate;
    private String msisdn;
    private String type;

    private String promoTopupText;
    private String promoScheduledTopupText;

    /**
     * Templates holding #-prefixed placeholders; they are returned only after substitution by the
     * getters below.
     */
    private String topupPostURL;
    private String scheduledTopupPostURL;

    private boolean fixed;
    private String disclaimer;

    private String transactionCode;
    private String termsMessage;
    private String termsUrl;

    private String personalizedMessage;
    private String forcePersonalDataWarning;
    private boolean forcePersonalData;

    public TopupAmountMessages getTopupAmountMessages() {
        return topupAmountMessages;
    }

    public void setTopupAmountMessages(TopupAmountMessages topupAmountMessages) {
        this.topupAmountMessages = topupAmountMessages;
    }

    public String getTopupErrorMessage() {
        return topupErrorMessage;
    }

    public void setTopupErrorMessage(String topupErrorMessage) {
        this.topupErrorMessage = topupErrorMessage;
    }

    public ArrayList<Long> getPredefinedAmounts() {
        return predefinedAmounts;
    }

    public void setPredefinedAmounts(ArrayList<Long> predefinedAmounts) {
        this.predefinedAmounts = predefinedAmounts;
    }

    public long getHighlightedAmount() {
        return highlightedAmount;
    }

    public void setHighlightedAmount(long highlightedAmount) {
        this.highlightedAmount = highlightedAmount;
    }

    public long getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(long minAmount) {
        this.minAmount = minAmount;
    }

    public long getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(long maxAmount) {
        this.maxAmount = maxAmount;
    }

    /**
     * Named without a get or is prefix; it returns the stored boolean, which is false until set.
     */
    public boolean hasScheduledTopup() {
        return hasScheduledTopup;
    }

    public void setHasScheduledTopup(boolean hasScheduledTopup) {
        this.hasScheduledTopup = hasScheduledTopup;
    }

    public String getActivationDate() {
        return activationDate;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPromoTopupText() {
        return promoTopupText;
    }

    public void setPromoTopupText(String promoTopupText) {
        this.promoTopupText = promoTopupText;
    }

    public String getPromoScheduledTopupText() {
        return promoScheduledTopupText;
    }

    public void setPromoScheduledTopupText(String promoScheduledTopupText) {
        this.promoScheduledTopupText = promoScheduledTopupText;
    }

    /**
     * Replaces each placeholder literally, in the listed order. For example, the template
     * "m=#msisdn&amt=#selectedAmount" with msisdn "123" and selectedAmount "10" gives
     * "m=123&amt=10". Because the replacements run one after another, a value inserted earlier
     * that itself contains a later placeholder is rewritten too, such as an email holding "#type".
     * A null template, field or argument makes String.replace throw NullPointerException.
     */
    public String getTopupPostURL(String token, String email, String selectedAmount) {
        return topupPostURL
                .replace("#msisdn", msisdn)
                .replace("#activationDate", activationDate)
                .replace("#token", token)
                .replace("#minTopUp", Long.toString(minAmount))
                .replace("#maxTopUp", Long.toString(maxAmount))
                .replace("#email", email)
                .replace("#type", type)
                .replace("#selectedAmount", selectedAmount)
                .replace("#mobileApp", "Android");
    }

    public void setTopupPostURL(String topupPostURL) {
        this.topupPostURL = topupPostURL;
    }

    /**
     * Same substitution as getTopupPostURL but without #selectedAmount, which stays in the text
     * untouched if the template contains it. #mobileApp is always replaced with "Android".
     */
    public String getScheduledTopupPostURL(String token, String email) {
        return scheduledTopupPostURL
                .replace("#msisdn", msisdn)
                .replace("#activationDate", activationDate)
                .replace("#token", token)
                .replace("#minTopUp", Long.toString(minAmount))
                .replace("#maxTopUp", Long.toString(maxAmount))
                .replace("#email", email)
                .replace("#type", type)
                .replace("#mobileApp", "Android");
    }

    public void setScheduledTopupPostURL(String scheduledTopupPostURL) {
        this.scheduledTopupPostURL = scheduledTopupPostURL;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public String getTermsMessage() {
        return termsMessage;
    }

    public void setTermsMessage(String termsMessage) {
        this.termsMessage = termsMessage;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public void setTermsUrl(String termsUrl) {
        this.termsUrl = termsUrl;
    }

    public String getPersonalizedMessage() {
        return personalizedMessage;
    }

    public boolean isForcePersonalData() {
        return forcePersonalData;
    }

    public void setForcePersonalData(boolean forcePersonalData) {
        this.forcePersonalData = forcePersonalData;
    }

    public String getForcePersonalDataWarning() {
        return forcePersonalDataWarning;
    }

    public void setForcePersonalDataWarning(String forcePersonalDataWarning) {
        this.forcePersonalDataWarning = forcePersonalDataWarning;
    }
}
