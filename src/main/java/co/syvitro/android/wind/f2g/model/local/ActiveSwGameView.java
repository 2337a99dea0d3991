package co.syvitro.android.wind.f2g.model.local;

import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.f2g.model.SwGame;

/**
 * One row of the scratch'n'win list: type 0 a notification (message), 2 the footer, any other a
 * game.
 */
public class ActiveSwGameView extends WModel {

    private int type;
    private String message;
    private SwGame game;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public SwGame getGame() {
        return game;
    }

    public void setGame(SwGame game) {
        this.game = game;
    }
}
