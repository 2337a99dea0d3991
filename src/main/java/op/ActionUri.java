package op;

/**
 * A campaign action such as "tel:2100000000", "url:https://example.org/offer" or
 * "myapp://screen/topup": the scheme before the first ':', the value after it (without a
 * leading "//"). The action names the analytics event reported when it runs.
 */
public class ActionUri {

    /**
     * Set by whoever runs the action: true once it has been dealt with.
     */
    public boolean handled;

    private final String scheme;
    private final String value;

    public ActionUri(String uri) {
        int colon = uri.indexOf(':');
        if (colon > 0) {
            scheme = uri.substring(0, colon);
            String rest = uri.substring(colon + 1);
            value = rest.startsWith("//") ? rest.substring(2) : rest;
        } else {
            scheme = null;
            value = uri;
        }
    }

    public String getScheme() {
        return scheme;
    }

    public String getValue() {
        return value;
    }

    /**
     * "+ACTION_" and the scheme in capitals, e.g. "+ACTION_TEL"; null without a scheme.
     */
    public String getAction() {
        return scheme == null ? null : "+ACTION_" + scheme.toUpperCase(java.util.Locale.ROOT);
    }

    public String getActionType() {
        return scheme;
    }

    public String getUrl() {
        return value;
    }

    public boolean isHandled() {
        return handled;
    }
}
