/*
 * A RelativeLayout that inflates the status detail tile layout into itself when constructed and
 * exposes its binding so callers can fill in the tile. Every constructor runs init, which attaches
 * the inflated layout as this view's child.
 */
package co.syvitro.android.wind.f2g.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import co.syvitro.android.wind.f2g.databinding.VStatusDetailTileBinding;

public class StatusTile extends RelativeLayout {

    public LayoutInflater inflater;
    public VStatusDetailTileBinding binding;

    public StatusTile(Context context) {
        super(context);
        init();
    }

    public StatusTile(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StatusTile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = VStatusDetailTileBinding.inflate(inflater, this, true);
    }
}
