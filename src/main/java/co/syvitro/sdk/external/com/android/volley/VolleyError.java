package co.syvitro.sdk.external.com.android.volley;

/**
 * A failed network request, as the SDK's Logger reports it.
 */
public class VolleyError extends Exception {
}
