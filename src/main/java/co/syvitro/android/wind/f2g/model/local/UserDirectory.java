package co.syvitro.android.wind.f2g.model.local;

import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.common.model.WModel;

import java.util.ArrayList;

public class UserDirectory extends WModel {

    public ArrayList<User> availableUsers;

    public UserDirectory() {
        availableUsers = new ArrayList<>();
    }

    /**
     * Check if list is empty.
     *
     * @return true if empty, false otherwise.
     */
    public boolean isEmpty() {
        // The list starts empty, so a new directory reports empty. The field is public, so callers
        // can replace the list.
        return this.availableUsers.size() <= 0;
    }
}
