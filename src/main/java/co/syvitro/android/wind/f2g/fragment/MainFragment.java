/*
 * Base for the app's fragments; it adds an image-loading hook, default LoadingView callbacks and a
 * chat shortcut on top of BaseFragment. onActivityCreated calls loadImage after the base setup,
 * and subclasses override that hook when they need to load an image.
 */
package co.syvitro.android.wind.f2g.fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.f2g.view.LoadingView;

public abstract class MainFragment extends BaseFragment implements LoadingView.LoadingListener {

    static {
        // Runs once when the class loads, before any subclass is created, so vector drawables can
        // be used from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadImage();
    }

    @Override
    public void onRetry(int REQUEST) {
        // The default retry just reports success with no data; subclasses that can reload override
        // it.
        super.onSuccess(null);
    }

    @Override
    public void onDismiss(WModel data) {
    }

    public void startChatFlow() {
        navigationManager.WEBVIEW(false, "", "https://chatbot.example/chat.html", false);
    }

    public void loadImage() {
        // override this
    }

}
