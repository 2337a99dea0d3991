package co.syvitro.android.wind.f2g.io.network;

import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.f2g.model.WError;

/**
 * Receives the outcome of a RequestManager call: the response model, or the error.
 */
public interface ResponseListener {

    void onSuccess(WModel model);

    void onError(WError error);
}
