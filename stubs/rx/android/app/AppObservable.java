// Stand-in for RxAndroid 0.25's rx.android.app.AppObservable (io.reactivex:rxandroid), whose
// bindSupportFragment takes the old support-library Fragment; this one takes androidx fragments.
// The bound Observable delivers on the main thread, and only while the fragment is added
// (or the activity is not finishing); later items and terminal events are dropped.
package rx.android.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public final class AppObservable {

    private AppObservable() {
    }

    public static <T> Observable<T> bindSupportFragment(Fragment fragment, Observable<T> source) {
        return bind(source, () -> fragment.isAdded() && fragment.getActivity() != null && !fragment.getActivity().isFinishing());
    }

    public static <T> Observable<T> bindActivity(Activity activity, Observable<T> source) {
        return bind(source, () -> !activity.isFinishing());
    }

    private static <T> Observable<T> bind(Observable<T> source, Func0<Boolean> valid) {
        Handler main = new Handler(Looper.getMainLooper());
        return source.observeOn(Schedulers.from(main::post)).lift(child -> new Subscriber<T>(child) {
            @Override
            public void onNext(T t) {
                if (valid.call()) child.onNext(t);
                else unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                if (valid.call()) child.onError(e);
            }

            @Override
            public void onCompleted() {
                if (valid.call()) child.onCompleted();
            }
        });
    }
}
