package co.syvitro.sdk.external.com.android.volley;

/**
 * A failed network request.
 */
public class VolleyError extends Exception {
}
