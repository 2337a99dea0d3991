/*
 * Shows an informational screen whose view is inflated through data binding, with all of its
 * clickable items routed to the single onClick switch. The fragment sets screenName before calling
 * the base onActivityCreated, so the base class logs the screen under that name, and then sets up
 * the toolbar and the version text. A click navigates through the inherited navigationManager,
 * dials a number, opens an external app with a web fallback, or shows a dial-cost dialog, and most
 * branches then log an analytics event.
 */
package co.syvitro.android.wind.f2g.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.databinding.FAboutBinding;
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog;
import co.syvitro.android.wind.f2g.model.Dial;
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper;

public class AboutFragment extends MainFragment implements View.OnClickListener {

    /**
     * Used both inside the app-link query and as the plain web fallback when no app handles that
     * link.
     */
    public String FACEBOOK_URL = "https://m.facebook.com/ExampleTelecom";

    /**
     * Set in onCreateView; initToolbar and setData read it, so they must run only after the view
     * exists.
     */
    public FAboutBinding binding;

    public AboutFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches args as the fragment's arguments, which the framework keeps when it recreates the
     * fragment.
     */
    public static AboutFragment newInstance(Bundle args) {
        AboutFragment mFragment = new AboutFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Must be assigned before super.onActivityCreated, which logs the screen only when
        // screenName is non-empty.
        screenName = "About";
        super.onActivityCreated(savedInstanceState);
        initToolbar();
        setData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FAboutBinding.inflate(inflater, container, false);

        // The layout's click variable is set to this fragment, so views that use it reach onClick.
        binding.setOnClickListener(this);

        return binding.getRoot();
    }

    private void initToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.btn_back_white);
        // Back pops the activity's fragment back stack rather than finishing the activity.
        binding.toolbar.setNavigationOnClickListener(view -> getActivity().getSupportFragmentManager().popBackStack());
        binding.toolbar.setNavigationContentDescription(getString(R.string.back));

        // The title is a single space, so no visible title text appears in the collapsing bar.
        binding.collapsing.setTitle(" ");
    }

    private void setData() {
        // Formats a fixed version literal into the localized version template.
        binding.versionTV.setText(String.format(getString(R.string.version), "3.1.4"));
    }

    /**
     * Resolves the theme's actionBarSize attribute into pixels, returning 0 when it is absent; the
     * TypedArray is recycled after the read.
     */
    public int getActionBarHeight() {
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int height = (int) attributes.getDimension(0, 0);
        attributes.recycle();
        return height;
    }

    /**
     * Linear interpolation from + (to - from) * percentage + additional, truncated toward zero;
     * e.g. from 0, to 100, percentage 0.25, additional 10 gives 35.
     */
    public final int translate(int from, int to, float percentage, int additional) {
        return (int) (from + (to - from) * percentage + additional);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in through a tel: URI; it does not
     * place the call. If no app handles it, the exception is swallowed and nothing happens.
     */
    public final void dial(String PHONE_NUMBER) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + PHONE_NUMBER));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    public void onClick(View v) {
        // Ids with no case are ignored; after acting, most branches log an analytics event under
        // the About category.
        switch (v.getId()) {
            case R.id.acknowledgements:
                navigationManager.LIBRARIES(null);
                break;
            case R.id.syvitroIV:
                navigationManager.handleDeepLink("https://www.developer.example", null);
                break;
            case R.id.faq:
                navigationManager.handleDeepLink(getString(R.string.faq_url), null);
                AnalyticsHelper.logEventWithExtra("About", "Useful_FAQ");
                break;
            case R.id.stores:
                navigationManager.STORES();
                AnalyticsHelper.logEventWithExtra("About", "Stores");
                break;
            case R.id.announcements:
                navigationManager.handleDeepLink(getString(R.string.announcements_url), null);
                AnalyticsHelper.logEventWithExtra("About", "Announcements");
                break;
            case R.id.customerSupport:
                // Customer support first shows a dialog with the call cost, while balance and
                // recharge dial straight away.
                showDialCostMessage("12345", getString(R.string.contact_customer_support_cost));
                AnalyticsHelper.logEventWithExtra("About", "Useful_Numbers_Customer_Service");
                break;
            case R.id.remainingBalance:
                dial(getString(R.string.telephone_balance));
                AnalyticsHelper.logEventWithExtra("About", "Useful_Numbers_Balance");
                break;
            case R.id.recharge:
                dial(getString(R.string.telephone_recharge));
                AnalyticsHelper.logEventWithExtra("About", "Useful_Numbers_Recharge");
                break;
            case R.id.terms:
                String language = WApplication.language.equals("1") ? "el" : "en";
                navigationManager.WEBVIEW(false, getString(R.string.terms_of_use), "file:///android_asset/index_" + language + ".html", false);
                break;
            case R.id.fbIV:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Tries the Facebook app's facewebmodal link first; if no activity handles it,
                    // the catch opens the same page URL in any web handler.
                    intent.setData(Uri.parse("fb://facewebmodal/f?href=" + FACEBOOK_URL));
                    startActivity(intent);
                } catch (final ActivityNotFoundException a) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_URL)));
                }
                AnalyticsHelper.logEventWithExtra("About", "Social_Facebook");
                break;
            case R.id.twIV:
                try {
                    // If opening the Twitter app link throws, the in-app deep-link handler opens
                    // the mobile web profile instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=[exampletelecom]")));
                } catch (Exception e) {
                    navigationManager.handleDeepLink("https://mobile.twitter.com/exampletelecom", null);
                }
                AnalyticsHelper.logEventWithExtra("About", "Social_Twitter");
                break;
            case R.id.ytIV:
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // The first attempt already uses a web URL, so the fallback runs only if no
                    // activity can view it at all.
                    i.setData(Uri.parse("https://m.youtube.com/c/exampletelecom"));
                    startActivity(i);
                } catch (Exception e) {
                    navigationManager.handleDeepLink("https://m.youtube.com/c/exampletelecom", null);
                }
                AnalyticsHelper.logEventWithExtra("About", "Social_YouTube");
                break;
            case R.id.windApps:
                try {
                    // Tries the Play Store developer page through a market: URI, then the web page
                    // through the deep-link handler when no store app is present.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://dev?id=DEVELOPER_ID")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    navigationManager.handleDeepLink("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", null);
                }
                AnalyticsHelper.logEventWithExtra("About", "Other_Apps");
                break;
            case R.id.speedTest:
                navigationManager.SPEED_TEST_ONE_TERMS();
                AnalyticsHelper.logEventWithExtra("About", "Speed_Test");
                break;
            case R.id.speedMap:
                navigationManager.WEBVIEW(false, getString(R.string.speed_maps), "https://operator.example/kiniti-tilefonia/diktio-kinitis-tilefonias/diktyo-prosbashs-kinhths/xartis-taxititon-speedmap", false);
                AnalyticsHelper.logEventWithExtra("About", "Speed_Maps");
                break;
        }
    }

    /**
     * Packs the number and cost text into a Dial, stores it in the bundle under the Dial class's
     * canonical name and shows the dial-type dialog; any reader of the bundle must use that same
     * key.
     */
    public final void showDialCostMessage(String number, String cost) {
        Bundle bundle = new Bundle();

        Dial dial = new Dial();
        dial.setMessage(cost);
        dial.setTelephone(number);

        bundle.putSerializable(Dial.class.getCanonicalName(), dial);

        F2GDialog.show(getContext(), bundle, F2GDialog.TYPE_DIAL);
    }
}
