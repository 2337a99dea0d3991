/*
 * A LinearLayoutManager with the default vertical orientation that adds nothing to its parent.
 */
package co.syvitro.android.wind.f2g.util.helper;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LLM extends LinearLayoutManager {

    public LLM(Context context) {
        super(context);
    }
}
