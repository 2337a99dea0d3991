// Stand-in for the Facebook SDK's com.facebook.CallbackManager (facebook-core is not served).
// The SDK's login and share dialogs register callbacks for their request codes; this app opens
// none of them, so no callback is ever registered: each result is logged and left untaken
// (onActivityResult answers false, as the SDK does for a code nobody registered).
package com.facebook;

import android.content.Intent;
import android.util.Log;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> {
                Log.d("CallbackManager", "No callback registered for request " + requestCode + " (result " + resultCode + ")");
                return false;
            };
        }
    }
}
