package co.syvitro.android.wind.f2g.event;

/**
 * The outcome of a payment page, as read from its return URL; any field may be null.
 */
public class PaymentEvent {

    public String response;

    public String type;

    public String message;

    public String source;

    public PaymentEvent(String response, String type, String message, String source) {
        this.response = response;
        this.type = type;
        this.message = message;
        this.source = source;
    }
}
