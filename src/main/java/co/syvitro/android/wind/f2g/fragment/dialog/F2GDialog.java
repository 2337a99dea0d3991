/*
 * Presents one reusable modal for bundle, campaign and prize confirmations, top-up and
 * registration results, error notices, a dial prompt and data-jump offers, chosen by an integer
 * type in its arguments. The static show method stores the type and opens the fragment. onCreate
 * reads the type with its matching serialized model or error, and initView fills the texts and
 * tags both buttons with action strings. onClick acts on those tags by navigating, posting bus
 * events or starting a RequestManager call that reports to onSuccess or onError, which retag the
 * buttons so the same dialog shows the outcome.
 */
package co.syvitro.android.wind.f2g.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.common.util.TBReviewManager;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.activity.BaseActivity;
import co.syvitro.android.wind.f2g.configuration.ConfigManager;
import co.syvitro.android.wind.f2g.databinding.FDialogBinding;
import co.syvitro.android.wind.f2g.event.BundlesRefreshEvent;
import co.syvitro.android.wind.f2g.event.RetryEvent;
import co.syvitro.android.wind.f2g.event.SiebelCampaignsEvent;
import co.syvitro.android.wind.f2g.event.TreatEvent;
import co.syvitro.android.wind.f2g.io.network.RequestManager;
import co.syvitro.android.wind.f2g.io.network.ResponseListener;
import co.syvitro.android.wind.f2g.model.DataJumpResponse;
import co.syvitro.android.wind.f2g.model.Dial;
import co.syvitro.android.wind.f2g.model.GenericResponse;
import co.syvitro.android.wind.f2g.model.GigaButtonWINDBundle;
import co.syvitro.android.wind.f2g.model.MoreWINDBundle;
import co.syvitro.android.wind.f2g.model.Prize;
import co.syvitro.android.wind.f2g.model.Product;
import co.syvitro.android.wind.f2g.model.StrategyInfo;
import co.syvitro.android.wind.f2g.model.WBundleResponse;
import co.syvitro.android.wind.f2g.model.WError;
import co.syvitro.android.wind.f2g.model.WINDBundle;
import co.syvitro.android.wind.f2g.navigation.NavigationManager;
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper;
import co.syvitro.android.wind.f2g.util.helper.DeeplinkGenerator;
import co.syvitro.android.wind.f2g.util.helper.ImageProvider;
import co.syvitro.android.wind.f2g.util.helper.SharedPreferencesHelper;
import co.syvitro.android.wind.f2g.util.helper.UserHelper;
import co.syvitro.support.utils.helper.UtilitiesHelper;

import com.facebook.CallbackManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rx.android.app.AppObservable;

/**
 * Acts as its own click listener for both buttons and as the ResponseListener handed to every
 * RequestManager call it starts, so network results come back to this same instance.
 */
public class F2GDialog extends MainDialogFragment implements View.OnClickListener, ResponseListener {

    /**
     * Argument key under which show stores the type code; handleArgs ignores arguments that lack
     * it, leaving type at 0, which matches no case anywhere in this class.
     */
    public static final String KEY_EXTRA_TYPE = "EXTRA_TYPE";

    /**
     * Dialog kind codes held in type. The values are not contiguous and not in order, but they
     * must stay distinct because they share the same switch statements, where a duplicate would
     * not compile.
     */
    public static final int TYPE_BUNDLE_ACTIVATE = 1;
    public static final int TYPE_TREAT_SHARE = 2;
    public static final int TYPE_TREAT_GET = 3;
    public static final int TYPE_SETTINGS_CHANGE = 4;
    public static final int TYPE_TOPUP = 6;
    public static final int TYPE_TOPUP_CODE_ERROR = 7;
    public static final int TYPE_TOPUP_PAYPAL_ERROR = 8;
    public static final int TYPE_TOPUP_MAGIC_NUMBER = 9;
    public static final int TYPE_TOPUP_MAGIC_NUMBER_ERROR = 10;
    public static final int TYPE_BONUS = 11;
    public static final int TYPE_BONUS_ERROR = 12;
    public static final int TYPE_REGISTRATION_ERROR = 13;
    public static final int TYPE_REMIND_PASSWORD = 14;
    public static final int TYPE_REGISTRATION_SUCCESS = 15;
    public static final int TYPE_INVALID_CFREDENTIALS = 16;
    public static final int TYPE_FREE_ENTRANCE = 17;
    public static final int TYPE_BUTTON_BUNDLE_ACTIVATE = 19;
    public static final int TYPE_DIAL = 22;
    public static final int TYPE_CAMPAIGN_ACTIVATE = 24;
    public static final int TYPE_SCRATCH_N_WIN_ACTIVATE = 25;
    public static final int TYPE_WIDGET_NO_USER = 26;
    public static final int TYPE_401_OTP = 27;
    public static final int TYPE_BUNDLE_LIMITED_ACTIVATE  = 23;
    public static final int TYPE_STRATEGY = 28;
    public static final int TYPE_MORE_BUNDLE_ACTIVATE = 30;
    public static final int TYPE_SPEED_TEST_START = 31;
    public static final int TYPE_SPEED_TEST_RUNNING = 32;
    public static final int TYPE_NEW_TOPUP_BUNDLE_ACTIVATE = 33;
    public static final int TYPE_NEW_TOPUP_BUNDLE_ACTIVATE_OLD = 34;
    public static final int TYPE_NEW_TOPUP_BUNDLE_DEACTIVATE = 35;
    public static final int TYPE_DATA_JUMP = 36;
    public static final int TYPE_DATA_JUMP_FORCE = 37;
    public static final int TYPE_GENERIC_ERROR = 29;

    /**
     * Action codes stored as view tags on yesB and noB and matched as strings in onClick, so a
     * button's behaviour is decided by its current tag rather than by the dialog type; onSuccess
     * and onError change these tags to repurpose the buttons after a request.
     */
    public static final String ACTION_BUNDLE_ACTIVATE = "1";
    public static final String ACTION_BUNDLE_DEACTIVATE = "2";
    public static final String ACTION_TREAT_REFRESH = "11";
    public static final String ACTION_SHOW_STATUS_WITH_REVIEW = "25";
    public static final String ACTION_SHOW_STATUS = "4";
    public static final String ACTION_TOP_UP = "5";
    public static final String ACTION_OK = "6";
    public static final String ACTION_BACK = "7";
    public static final String ACTION_SHOW_BUNDLES = "8";
    public static final String ACTION_RETRY = "9";
    public static final String ACTION_LOGIN = "10";
    public static final String ACTION_SHOW_BUNDLE = "12";
    public static final String ACTION_SHOW_BUNDLES_GROUP = "13";
    public static final String ACTION_TOP_UP_CLEAR = "14";
    public static final String ACTION_BROWSE_BUNDLES = "15";
    public static final String ACTION_SHOW_BUTTON_BUNDLES = "16";
    public static final String ACTION_CALL = "20";
    public static final String ACTION_CAMPAIGN_ACTIVATE = "21";
    public static final String ACTION_SCRATCH_N_WIN_ACTIVATE = "22";
    public static final String ACTION_ORDER_SIM = "23";
    public static final String ACTION_SHOW_MORE_BUNDLES = "24";
    public static final String ACTION_DASHBOARD = "18";
    public static final String ACTION_DATA_JUMP = "26";
    public static final String ACTION_DATA_JUMP_QUICK = "27";

    /**
     * View binding created in onCreateView; besides the views it carries the loading flag that
     * onClick raises, the request callbacks lower, and the back-press handler checks.
     */
    public FDialogBinding binding;
    /**
     * Payload read from the arguments for the current type; its concrete class depends on the
     * type, and it is set to null at the end of onSuccess, so actions chosen after a successful
     * request must not read it.
     */
    public WModel model;
    /**
     * Error shown by the error types; onError also replaces it when the server reports invalid
     * credentials, so the login action has a username to pass on.
     */
    public WError error;
    /**
     * Current dialog kind; normally fixed by the arguments, but onError switches it to
     * TYPE_INVALID_CFREDENTIALS so back press and the login button then follow that flow.
     */
    public int type;
    /**
     * Promo bundle or bundle-group id saved by onSuccess because the model is cleared there; the
     * matching show action consumes it and resets it to null.
     */
    public String id;
    /**
     * Facebook callback manager fed by onActivityResult; it stays null if creation in onCreate
     * throws.
     */
    public CallbackManager callbackManager;
    /**
     * Data-jump amount kept from a successful activation response for the quick top-up action,
     * again because the model is cleared after success.
     */
    public Long dataJumpAmount;

    /**
     * Builds the fragment with no title and the app dialog style; the extras become its arguments,
     * so they are restored with the fragment and read again by handleArgs in onCreate.
     */
    public static F2GDialog newInstance(final Bundle extras) {
        final F2GDialog f2GDialog = new F2GDialog();
        f2GDialog.setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        f2GDialog.setArguments(extras);
        return f2GDialog;

    }

    /**
     * Writes type into the given bundle, creating one when it is null and otherwise changing the
     * caller's bundle in place, then opens a new instance with fade animations. The context must
     * be a BaseActivity because it is cast to reach the support fragment manager; a null context
     * shows nothing.
     */
    public static void show(final Context context, Bundle bundle, final int type) {
        if (context != null) {
            if (bundle == null) {
                bundle = new Bundle();
            }

            bundle.putInt(KEY_EXTRA_TYPE, type);

            final FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
            // The tag is the class's canonical name, so every dialog opened this way shares one
            // fragment tag.
            newInstance(bundle).show(fragmentTransaction, F2GDialog.class.getCanonicalName());
        }
    }

    /**
     * Adds the fragment with commitAllowingStateLoss so it can be shown even after the activity
     * has saved its state, at the cost that this commit may be lost if the activity is later
     * restored. If the transaction throws IllegalStateException it is caught and the dialog is
     * simply not shown.
     */
    @Override
    public void show(final FragmentManager manager, final String tag) {
        try {
            final FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Reads the type, then the payload under the key equal to its class's canonical name; for
     * example TYPE_DIAL (22) looks up Dial.class.getCanonicalName() and casts it to Dial, so a
     * caller that stored another class gets a ClassCastException. Types not listed, such as
     * TYPE_REGISTRATION_SUCCESS or the speed-test types, leave model and error null, and initView
     * uses only string resources for them.
     */
    private void handleArgs() {
        final Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(KEY_EXTRA_TYPE)) {
            type = arguments.getInt(KEY_EXTRA_TYPE);

            switch (type) {
                case TYPE_401_OTP:
                case TYPE_REGISTRATION_ERROR:
                case TYPE_BONUS_ERROR:
                case TYPE_TOPUP_CODE_ERROR:
                case TYPE_TOPUP_PAYPAL_ERROR:
                case TYPE_TOPUP_MAGIC_NUMBER_ERROR:
                case TYPE_INVALID_CFREDENTIALS:
                case TYPE_WIDGET_NO_USER:
                case TYPE_GENERIC_ERROR:
                    error = (WError) arguments.getSerializable(WError.class.getCanonicalName());
                    break;

                // Free entrance needs both: the error supplies the message and username, and the
                // bundle supplies the header image and the deeplink passed on to login.
                case TYPE_FREE_ENTRANCE:
                    error = (WError) arguments.getSerializable(WError.class.getCanonicalName());
                    model = (WINDBundle) arguments.getSerializable(WINDBundle.class.getCanonicalName());
                    break;
                case TYPE_BUTTON_BUNDLE_ACTIVATE:
                    model = (GigaButtonWINDBundle) arguments.getSerializable(GigaButtonWINDBundle.class.getCanonicalName());
                    break;
                // The new-tariff types carry a WINDBundle as well because the activate and
                // deactivate requests take its online bundle id.
                case TYPE_BUNDLE_ACTIVATE:
                case TYPE_BUNDLE_LIMITED_ACTIVATE:
                case TYPE_TREAT_GET:
                case TYPE_NEW_TOPUP_BUNDLE_ACTIVATE:
                case TYPE_NEW_TOPUP_BUNDLE_ACTIVATE_OLD:
                case TYPE_NEW_TOPUP_BUNDLE_DEACTIVATE:
                    model = (WINDBundle) arguments.getSerializable(WINDBundle.class.getCanonicalName());
                    break;
                case TYPE_DIAL:
                    model = (Dial) arguments.getSerializable(Dial.class.getCanonicalName());
                    break;
                case TYPE_CAMPAIGN_ACTIVATE:
                    model = (Product) arguments.getSerializable(Product.class.getCanonicalName());
                    break;
                case TYPE_SCRATCH_N_WIN_ACTIVATE:
                    model = (Prize) arguments.getSerializable(Prize.class.getCanonicalName());
                    break;
                case TYPE_STRATEGY:
                    model = (StrategyInfo) arguments.getSerializable(StrategyInfo.class.getCanonicalName());
                    break;

                case TYPE_MORE_BUNDLE_ACTIVATE:
                    model = (MoreWINDBundle) arguments.getSerializable(MoreWINDBundle.class.getCanonicalName());
                    break;
                // Result types whose text comes from a GenericResponse, either its success message
                // or, for the bonus, its message.
                case TYPE_BONUS:
                case TYPE_TOPUP:
                case TYPE_TREAT_SHARE:
                case TYPE_REMIND_PASSWORD:
                case TYPE_TOPUP_MAGIC_NUMBER:
                case TYPE_SETTINGS_CHANGE:
                    model = (GenericResponse) arguments.getSerializable(GenericResponse.class.getCanonicalName());
                    break;
                // Both data-jump variants carry the response whose title and amount drive the
                // offer.
                case TYPE_DATA_JUMP:
                case TYPE_DATA_JUMP_FORCE:
                    model = (DataJumpResponse) arguments.getSerializable(DataJumpResponse.class.getCanonicalName());
                    break;

            }
        }
    }

    /**
     * Fills header image, title, subtitle and button labels for the current type and sets the
     * action tags onClick relies on. One-button layouts hide noB; two-button layouts tag both.
     * Types with no case keep the layout's defaults and only get the user info line below.
     */
    private void initView() {
        switch (type) {
            case TYPE_BUNDLE_LIMITED_ACTIVATE:
            case TYPE_BUNDLE_ACTIVATE:
                final WINDBundle windBundle = (WINDBundle) model;
                // Bundle group images are keyed by the group id as a string, so the id is
                // concatenated to "" first; group 5, for example, looks up key "5". The default
                // header drawable is passed as the fallback image.
                ImageProvider.loadImage(ConfigManager.getBundleGroups().get("" + windBundle.getOnlineBundleGroupId()), R.drawable.img_header_default, binding.imageIV);
                binding.titleTV.setText(R.string.bundle_activate_title);
                // The question mark resource is appended so the subtitle reads as a question about
                // the named bundle.
                binding.subTitleTV.setText(windBundle.getTitle() + getString(R.string.questionmark));
                binding.yesB.setTag(ACTION_BUNDLE_ACTIVATE);
                binding.noB.setTag(ACTION_BACK);
                binding.yesB.setText(getString(R.string.yes));
                binding.noB.setText(getString(R.string.no));
                break;
            case TYPE_TREAT_GET:
                ImageProvider.loadImage(ConfigManager.getAssets().get("log_n_win"), R.drawable.img_header_default, binding.imageIV);
                binding.titleTV.setText(R.string.bundle_activate_title);
                binding.subTitleTV.setText(((WINDBundle) model).getTitle() + getString(R.string.questionmark));
                binding.yesB.setTag(ACTION_BUNDLE_ACTIVATE);
                binding.noB.setTag(ACTION_BACK);
                binding.yesB.setText(getString(R.string.yes));
                binding.noB.setText(getString(R.string.no));
                break;
            case TYPE_TREAT_SHARE:
                ImageProvider.loadImage(ConfigManager.getAssets().get("log_n_win"), R.drawable.img_header_default, binding.imageIV);
                // Single-button result: the OK tag leads onClick to post a TreatEvent and dismiss,
                // the same as back press for this type.
                binding.yesB.setTag(ACTION_OK);
                binding.titleTV.setText(model.getSuccessMessage());
                binding.noB.setVisibility(View.GONE);
                binding.yesB.setText(getString(R.string.ok));
                break;
            case TYPE_SETTINGS_CHANGE:
                binding.yesB.setTag(ACTION_OK);
                binding.titleTV.setText(model.getSuccessMessage());
                binding.noB.setVisibility(View.GONE);
                binding.imageIV.setImageResource(R.drawable.img_header_default);
                binding.yesB.setText(getString(R.string.ok));
                break;
            case TYPE_TOPUP:
                // After a top-up both buttons navigate: the yes tag goes to the dashboard, the no
                // tag opens the bundle list.
                binding.yesB.setTag(ACTION_SHOW_STATUS);
                binding.noB.setTag(ACTION_SHOW_BUNDLES);
                binding.titleTV.setText(model.getSuccessMessage());
                ImageProvider.loadImage(ConfigManager.getAssets().get("topup"), R.drawable.img_header_default, binding.imageIV);
                binding.yesB.setText(getString(R.string.view_balance));
                binding.noB.setText(getString(R.string.browse_bundles));
                break;
            case TYPE_TOPUP_CODE_ERROR:
                binding.yesB.setTag(ACTION_BACK);
                binding.titleTV.setText(error.getMessage(getContext()));
                binding.noB.setVisibility(View.GONE);
                ImageProvider.loadImage(ConfigManager.getAssets().get("topup"), R.drawable.img_header_default, binding.imageIV);
                binding.yesB.setText(getString(R.string.close));
                break;
            // PayPal failure offers viewing the balance or a retry; the retry tag makes onClick
            // post a RetryEvent carrying this type for subscribers to act on.
            case TYPE_TOPUP_PAYPAL_ERROR:
                binding.yesB.setTag(ACTION_SHOW_STATUS);
                binding.noB.setTag(ACTION_RETRY);
                binding.titleTV.setText(error.getMessage(getContext()));
                ImageProvider.loadImage(ConfigManager.getAssets().get("topup"), R.drawable.img_header_default, binding.imageIV);
                binding.yesB.setText(getString(R.string.view_balance));
                binding.noB.setText(getString(R.string.try_again));
                break;
            case TYPE_BONUS_ERROR:
            case TYPE_REGISTRATION_ERROR:
            case TYPE_GENERIC_ERROR:
            case TYPE_TOPUP_MAGIC_NUMBER_ERROR:
                binding.yesB.setTag(ACTION_BACK);
                binding.titleTV.setText(error.getMessage(getContext()));
                binding.noB.setVisibility(View.GONE);
                binding.imageIV.setImageResource(R.drawable.img_header_default);
                binding.yesB.setText(getString(R.string.close));
                break;
            case TYPE_BONUS:
                binding.yesB.setTag(ACTION_OK);
                binding.titleTV.setText(model.getMessage());
                binding.noB.setVisibility(View.GONE);
                binding.imageIV.setImageResource(R.drawable.img_header_default);
                binding.yesB.setText(getString(R.string.ok));
                break;
            // Yes is tagged back; onClick then either posts a magic-number RetryEvent or, for the
            // password reminder, opens walkthroughs, matching the back-press handling of both
            // types.
            case TYPE_TOPUP_MAGIC_NUMBER:
            case TYPE_REMIND_PASSWORD:
                binding.yesB.setTag(ACTION_BACK);
                binding.titleTV.setText(model.getSuccessMessage());
                binding.noB.setVisibility(View.GONE);
                binding.imageIV.setImageResource(R.drawable.img_header_default);
                binding.yesB.setText(getString(R.string.ok));
                break;
            case TYPE_REGISTRATION_SUCCESS:
                binding.yesB.setTag(ACTION_OK);
                binding.titleTV.setText(getString(R.string.registration_success_message));
                binding.noB.setVisibility(View.GONE);
                binding.imageIV.setImageResource(R.drawable.img_header_default);
                binding.yesB.setText(getString(R.string.ok));
                break;
            // Both use the login tag; onClick logs out and reopens login for invalid credentials,
            // and restarts the main activity for the widget case.
            case TYPE_INVALID_CFREDENTIALS:
            case TYPE_WIDGET_NO_USER:
                binding.yesB.setTag(ACTION_LOGIN);
                binding.titleTV.setText(error.getMessage(getContext()));
                binding.noB.setVisibility(View.GONE);
                binding.imageIV.setImageResource(R.drawable.img_header_default);
                binding.yesB.setText(getString(R.string.login));
                break;
            case TYPE_FREE_ENTRANCE:
                final WINDBundle bundle = (WINDBundle) model;
                ImageProvider.loadImage(ConfigManager.getBundleGroups().get(bundle.getOnlineBundleGroupId()), R.drawable.img_header_default, binding.imageIV);

                // The login tag here passes a deeplink built from the bundle to the login screen,
                // while no just dismisses.
                binding.yesB.setTag(ACTION_LOGIN);
                binding.titleTV.setText(error.getMessage(getContext()));
                binding.noB.setTag(ACTION_BACK);
                binding.yesB.setText(getString(R.string.login));
                binding.noB.setText(getString(R.string.cancel));
                break;
            case TYPE_BUTTON_BUNDLE_ACTIVATE:
                final GigaButtonWINDBundle gigaButtonWINDBundle = (GigaButtonWINDBundle) model;
                binding.imageIV.setImageResource(R.drawable.img_header_default);
                binding.titleTV.setText(R.string.bundle_activate_title);
                binding.subTitleTV.setText(gigaButtonWINDBundle.getTitle() + getString(R.string.questionmark));
                binding.yesB.setTag(ACTION_BUNDLE_ACTIVATE);
                binding.noB.setTag(ACTION_BACK);
                binding.yesB.setText(getString(R.string.yes));
                binding.noB.setText(getString(R.string.no));
                break;

            // The dial prompt leaves the title empty and shows the message in the subtitle; yes
            // opens the dialer with the model's telephone number.
            case TYPE_DIAL:
                final Dial dialModel = (Dial) this.model;
                ImageProvider.loadImage(R.drawable.img_header_default, R.drawable.img_header_default, binding.imageIV);
                binding.titleTV.setText("");

                binding.subTitleTV.setText(dialModel.getMessage());
                binding.yesB.setTag(ACTION_CALL);
                binding.noB.setTag(ACTION_BACK);
                binding.yesB.setText(getString(R.string.call));
                binding.noB.setText(getString(R.string.cancel));
                break;
            // The product's own fields are not displayed; it is needed only when the yes button
            // sends its product and campaign ids.
            case TYPE_CAMPAIGN_ACTIVATE:
                final Product product = (Product) model;
                ImageProvider.loadImage(R.drawable.img_header_default, R.drawable.img_header_default, binding.imageIV);
                binding.titleTV.setText(R.string.siebel_campaigns_activate_title);
                binding.subTitleTV.setText("");
                binding.yesB.setTag(ACTION_CAMPAIGN_ACTIVATE);
                binding.noB.setTag(ACTION_BACK);
                binding.yesB.setText(getString(R.string.yes));
                binding.noB.setText(getString(R.string.no));
                break;
            case TYPE_SCRATCH_N_WIN_ACTIVATE:
                final Prize prize = (Prize) model;
                ImageProvider.loadImage(R.drawable.img_header_default, R.drawable.img_header_default, binding.imageIV);
                binding.titleTV.setText(R.string.scratch_n_win_activate_title);
                binding.subTitleTV.setText(prize.getPrompt(getContext()) + getString(R.string.questionmark));
                binding.yesB.setTag(ACTION_SCRATCH_N_WIN_ACTIVATE);
                binding.noB.setTag(ACTION_BACK);
                binding.yesB.setText(getString(R.string.yes));
                binding.noB.setText(getString(R.string.no));
                break;
            case TYPE_401_OTP:
                binding.yesB.setTag(ACTION_BACK);
                binding.titleTV.setText(error.getMessage(getContext()));
                binding.noB.setVisibility(View.GONE);
                binding.imageIV.setImageResource(R.drawable.img_header_default);
                binding.yesB.setText(getString(R.string.ok));
                break;
            // Offers a top-up on yes and SIM ordering on no; the modal description and icon come
            // from the strategy info.
            case TYPE_STRATEGY:
                binding.titleTV.setText(((StrategyInfo) model).getModalDescription());
                ImageProvider.loadImage(((StrategyInfo) model).getMobileSmallOfferIcon(), R.drawable.img_header_default, binding.imageIV);
                binding.yesB.setText(getString(R.string.top_up));
                binding.yesB.setTag(ACTION_TOP_UP);
                binding.noB.setText(getString(R.string.order_sim_title));
                binding.noB.setTag(ACTION_ORDER_SIM);
                break;
            case TYPE_MORE_BUNDLE_ACTIVATE:
                final MoreWINDBundle moreWINDBundle = (MoreWINDBundle) model;
                binding.imageIV.setImageResource(R.drawable.img_header_default);
                binding.titleTV.setText(R.string.bundle_activate_title);
                binding.subTitleTV.setText(moreWINDBundle.getTitle() + getString(R.string.questionmark));
                binding.yesB.setTag(ACTION_BUNDLE_ACTIVATE);
                binding.noB.setTag(ACTION_BACK);
                binding.yesB.setText(getString(R.string.yes));
                binding.noB.setText(getString(R.string.no));
                break;
            // The start notice is tagged OK, which in onClick ends on the dashboard, while the
            // running notice below is tagged back and only dismisses.
            case TYPE_SPEED_TEST_START:
                binding.imageIV.setImageResource(R.drawable.img_header_default);
                binding.yesB.setTag(ACTION_OK);
                binding.titleTV.setText(getString(R.string.speed_test_test_notification_title));
                binding.subTitleTV.setText(getString(R.string.speed_test_test_start_info));
                binding.noB.setVisibility(View.GONE);
                binding.yesB.setText(getString(R.string.close));
                break;
            case TYPE_SPEED_TEST_RUNNING:
                binding.imageIV.setImageResource(R.drawable.img_header_default);
                binding.yesB.setTag(ACTION_BACK);
                binding.titleTV.setText(getString(R.string.speed_test_test_notification_title));
                binding.subTitleTV.setText(getString(R.string.error_speed_test_in_progress));
                binding.noB.setVisibility(View.GONE);
                binding.yesB.setText(getString(R.string.close));
                break;
            // The three new-tariff types differ only in title and yes tag: deactivation uses
            // ACTION_BUNDLE_DEACTIVATE, both activation variants ACTION_BUNDLE_ACTIVATE.
            case TYPE_NEW_TOPUP_BUNDLE_ACTIVATE:
                binding.imageIV.setImageResource(R.drawable.img_header_default);
                binding.titleTV.setText(R.string.new_tariff_activate_title);
                binding.yesB.setTag(ACTION_BUNDLE_ACTIVATE);
                binding.noB.setTag(ACTION_BACK);
                binding.yesB.setText(R.string.yes);
                binding.noB.setText(R.string.no);
                break;
            case TYPE_NEW_TOPUP_BUNDLE_ACTIVATE_OLD:
                binding.imageIV.setImageResource(R.drawable.img_header_default);
                binding.titleTV.setText(R.string.new_tariff_activate_old_title);
                binding.yesB.setTag(ACTION_BUNDLE_ACTIVATE);
                binding.noB.setTag(ACTION_BACK);
                binding.yesB.setText(R.string.yes);
                binding.noB.setText(R.string.no);
                break;
            case TYPE_NEW_TOPUP_BUNDLE_DEACTIVATE:
                binding.imageIV.setImageResource(R.drawable.img_header_default);
                binding.titleTV.setText(R.string.new_tariff_deactivate_title);
                binding.yesB.setTag(ACTION_BUNDLE_DEACTIVATE);
                binding.noB.setTag(ACTION_BACK);
                binding.yesB.setText(R.string.yes);
                binding.noB.setText(R.string.no);
                break;
            // The two data-jump variants differ only in the no button: here it just dismisses,
            // while the forced variant returns to the dashboard through ACTION_DASHBOARD.
            case TYPE_DATA_JUMP:
                binding.imageIV.setImageResource(R.drawable.img_data_jump);
                binding.yesB.setTag(ACTION_DATA_JUMP);
                binding.titleTV.setText(((DataJumpResponse)model).getDataJump().getTitle());
                binding.subTitleTV.setText(getString(R.string.empty_scratch_n_win_subtitle));
                binding.noB.setVisibility(View.VISIBLE);
                binding.noB.setText(getString(R.string.close));
                binding.noB.setTag(ACTION_BACK);
                binding.yesB.setText(getString(R.string.activate));
                break;
            case TYPE_DATA_JUMP_FORCE:
                binding.imageIV.setImageResource(R.drawable.img_data_jump);
                binding.yesB.setTag(ACTION_DATA_JUMP);
                binding.titleTV.setText(((DataJumpResponse)model).getDataJump().getTitle());
                binding.subTitleTV.setText(getString(R.string.empty_scratch_n_win_subtitle));
                binding.noB.setVisibility(View.VISIBLE);
                binding.noB.setText(getString(R.string.close));
                binding.noB.setTag(ACTION_DASHBOARD);
                binding.yesB.setText(getString(R.string.activate));
                break;
        }

        // Invalid credentials show the user's short title; every other type shows the full title,
        // and keeps the field as laid out when no user is active.
        if (type == TYPE_INVALID_CFREDENTIALS) {
            binding.userInfoTV.setText(WApplication.activeUser.getTitle());
        } else {
            final User activeUser = WApplication.activeUser;
            if (activeUser != null) {
                binding.userInfoTV.setText(activeUser.getFullTitle());
            }
        }
    }

    /**
     * handleArgs runs here, before onCreateView calls initView, so type, model and error are ready
     * when the views are filled.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleArgs();
        // A failure to create the callback manager is printed and otherwise ignored, leaving the
        // field null.
        try {
            callbackManager = CallbackManager.Factory.create();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog window with a per-type back handler, no outside-touch cancel, and full
        // width.
        final Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // While a request is running back presses are ignored entirely, so the user cannot
                // leave before onSuccess or onError clears the loading flag.
                if (!binding.getLoading()) {
                    switch (type) {
                        // Each case mirrors the yes button for that type, so back does the same as
                        // confirming; for example TYPE_TOPUP goes to the dashboard just as its
                        // view-balance button does.
                        case TYPE_TREAT_GET:
                        case TYPE_TREAT_SHARE:
                            EventBus.getDefault().post(new TreatEvent());
                            dismiss();
                            break;
                        case TYPE_MORE_BUNDLE_ACTIVATE:
                        case TYPE_TOPUP:
                        case TYPE_BUTTON_BUNDLE_ACTIVATE:
                        case TYPE_SPEED_TEST_START:
                        case TYPE_SETTINGS_CHANGE:
                            goToDashboard();
                            break;
                        case TYPE_WIDGET_NO_USER:
                            NavigationManager.toMainActivity(getActivity(), 0);
                            break;
                        case TYPE_TOPUP_PAYPAL_ERROR:
                            goToDashboard();
                            break;
                        case TYPE_TOPUP_MAGIC_NUMBER:
                            EventBus.getDefault().post(new RetryEvent(TYPE_TOPUP_MAGIC_NUMBER));
                            dismiss();
                            break;
                        case TYPE_INVALID_CFREDENTIALS:
                            UserHelper.logout(getContext(), navigationManager);
                            navigationManager.LOGIN(false, F2GDialog.this.error.getUsername());
                            dismiss();
                            break;
                        case TYPE_REMIND_PASSWORD:
                        case TYPE_REGISTRATION_SUCCESS:
                            dismiss();
                            navigationManager.WALKTHROUGHS(true);
                            break;
                        case TYPE_BONUS:
                            goToDashboard();
                            break;
                        // Types without a case, such as TYPE_BUNDLE_ACTIVATE, fall back to the
                        // standard dialog back behaviour.
                        default:
                            super.onBackPressed();
                            break;
                    }
                }
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancel on outside touch off, the dialog closes only through its buttons or the back
        // handler above.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the dialog fragment attaches the returned root
        // itself.
        binding = FDialogBinding.inflate(inflater, container, false);
        // The binding's click listener is this fragment; onClick then tells the buttons apart by
        // view id.
        binding.setOnClickListener(this);

        initView();

        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // Each button is read by its current tag, not by type, so the same button can mean
        // different things before and after a request.
        switch (view.getId()) {
            case R.id.noB:
                // No always dismisses first, then runs the follow-up named by its tag; ACTION_BACK
                // and unknown tags stop at the dismissal.
                dismiss();
                switch ((String) binding.noB.getTag()) {
                    default:
                    case ACTION_BACK:
                        break;
                    case ACTION_SHOW_BUNDLES:
                        navigationManager.BUNDLES(null, true);
                        break;
                    case ACTION_TREAT_REFRESH:
                        EventBus.getDefault().post(new TreatEvent());
                        break;
                    case ACTION_TOP_UP_CLEAR:
                        navigationManager.TOPUP(true);
                        break;
                    case ACTION_BROWSE_BUNDLES:
                        // After a successful activation of these three kinds the full bundle list
                        // is opened; for other types a BundlesRefreshEvent is posted instead.
                        if (type == TYPE_BUTTON_BUNDLE_ACTIVATE || type == TYPE_MORE_BUNDLE_ACTIVATE || type == TYPE_BUNDLE_LIMITED_ACTIVATE) {
                            navigationManager.BUNDLES(null, true);
                        } else {
                            EventBus.getDefault().post(new BundlesRefreshEvent());
                        }
                        break;
                    case ACTION_RETRY:
                        EventBus.getDefault().post(new RetryEvent(type));
                        break;
                    case ACTION_ORDER_SIM:
                        dismiss();
                        navigationManager.ORDER_SIM();
                        break;
                    case ACTION_DASHBOARD:
                        navigationManager.popToDashboard();
                        break;
                }
                break;
            case R.id.yesB:
                // Loading is raised for every yes action; only the request actions below lower it
                // again through onSuccess or onError, and the others dismiss or navigate, so the
                // flag blocks back presses while a request is in flight.
                binding.setLoading(true);
                switch ((String) binding.yesB.getTag()) {
                    case ACTION_BUNDLE_ACTIVATE:
                        // No is disabled so the dialog cannot be closed mid-request; onSuccess and
                        // onError enable it again.
                        binding.noB.setEnabled(false);
                        // The listed types, including both new-tariff activations through their
                        // yes tag, send the bundle's online id for the active user with this
                        // fragment as listener.
                        switch (type) {
                            case TYPE_BUNDLE_ACTIVATE:
                            case TYPE_TREAT_GET:
                            case TYPE_BUTTON_BUNDLE_ACTIVATE:
                            case TYPE_MORE_BUNDLE_ACTIVATE:
                            case TYPE_BUNDLE_LIMITED_ACTIVATE:
                            case TYPE_NEW_TOPUP_BUNDLE_ACTIVATE:
                            case TYPE_NEW_TOPUP_BUNDLE_ACTIVATE_OLD:
                                final WINDBundle windBundle = (WINDBundle) model;
                                AppObservable.bindSupportFragment(this, RequestManager.getInstance().activateBundle(getContext(), WApplication.activeUser, windBundle.getOnlineBundleId(), this));
                                break;
                        }
                        break;
                    // Only the new-tariff deactivate type carries this tag; the result arrives in
                    // onSuccess under that type.
                    case ACTION_BUNDLE_DEACTIVATE:
                        final WINDBundle windBundle = (WINDBundle) model;
                        AppObservable.bindSupportFragment(this, RequestManager.getInstance().deactivateBundle(getContext(), WApplication.activeUser, windBundle.getOnlineBundleId(), this));
                        break;
                    // Uses the amount stored by onSuccess, since the model has been cleared by
                    // then.
                    case ACTION_DATA_JUMP_QUICK:
                        dismiss();
                        navigationManager.TOPUP_AMOUNT(true, dataJumpAmount, true);
                        // leaves the top-up screen open
                        break;
                    // Show-status and OK share one branch; only treat sharing, registration
                    // success and the running speed test avoid the dashboard, so the speed-test
                    // start notice tagged OK still ends there.
                    case ACTION_SHOW_STATUS:
                    case ACTION_OK:
                        if(type == TYPE_TREAT_SHARE) {
                            EventBus.getDefault().post(new TreatEvent());
                            dismiss();
                        } else if(type == TYPE_REGISTRATION_SUCCESS || type == TYPE_SPEED_TEST_RUNNING) {
                            dismiss();
                            if (type == TYPE_REGISTRATION_SUCCESS) {
                                navigationManager.WALKTHROUGHS(true);
                            }
                        } else {
                            goToDashboard();
                        }
                        break;
                    // Set after treat and prize activations: the dashboard is opened, then
                    // TBReviewManager is asked to start its review flow for the activity.
                    case ACTION_SHOW_STATUS_WITH_REVIEW:
                        goToDashboard();
                        new TBReviewManager().requestReviewFlow(getActivity(), true);
                        break;
                    case ACTION_BACK:
                        // The magic-number result posts a retry carrying its own type, the same as
                        // its back-press handling.
                        if (type == TYPE_TOPUP_MAGIC_NUMBER) {
                            EventBus.getDefault().post(new RetryEvent(TYPE_TOPUP_MAGIC_NUMBER));
                            dismiss();
                        } else {
                            if (type == TYPE_REMIND_PASSWORD) {
                                dismiss();
                                navigationManager.WALKTHROUGHS(true);
                            }
                            dismiss();
                        }
                        break;
                    case ACTION_SHOW_BUNDLES:
                        dismiss();
                        navigationManager.BUNDLES(null, true);
                        break;
                    // The login path depends on type: invalid credentials log out and reopen login
                    // with the known username, the widget case restarts the main activity at index
                    // 0, and free entrance opens walkthroughs before login with a bundle deeplink.
                    // The dialog is dismissed afterwards in every case.
                    case ACTION_LOGIN:
                        switch (type) {
                            case TYPE_INVALID_CFREDENTIALS:
                                UserHelper.logout(getContext(), navigationManager);
                                navigationManager.LOGIN(false, error.getUsername());
                                break;
                            case TYPE_WIDGET_NO_USER:
                                NavigationManager.toMainActivity(getActivity(), 0);
                                break;
                            case TYPE_FREE_ENTRANCE:
                                final WINDBundle freeWindBundle = (WINDBundle) model;
                                navigationManager.WALKTHROUGHS(true);
                                navigationManager.LOGIN(false, error.getUsername(), DeeplinkGenerator.BUNLDE(freeWindBundle, true));
                                break;
                        }
                        dismiss();
                        break;
                    case ACTION_CALL:
                        dismiss();
                        // ACTION_DIAL opens the dialer with the number filled in rather than
                        // placing the call.
                        final Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + ((Dial) model).getTelephone()));
                        startActivity(intent);
                        break;
                    case ACTION_CAMPAIGN_ACTIVATE:
                        binding.noB.setEnabled(false);
                        final Product product = (Product) model;
                        // Sends both the product id and campaign id; a success is answered in
                        // onSuccess with a SiebelCampaignsEvent.
                        AppObservable.bindSupportFragment(this, RequestManager.getInstance().activateCampaign(getContext(), WApplication.activeUser, product.getProductId(), product.getCampaignId(), this));
                        break;
                    case ACTION_SCRATCH_N_WIN_ACTIVATE:
                        binding.noB.setEnabled(false);
                        final Prize prize = (Prize) model;
                        AppObservable.bindSupportFragment(this, RequestManager.getInstance().selectSwPrize(getContext(), WApplication.activeUser, prize.getGameId(), prize.getId(), this));
                        break;
                    // Reached from the strategy dialog and from the prepaid errors that onError
                    // retags to this action.
                    case ACTION_TOP_UP:
                        dismiss();
                        navigationManager.TOPUP(false);
                        break;
                    // The promo id was saved by onSuccess; when present the stack is popped to the
                    // dashboard before opening the details, and the id is reset so it is not
                    // reused. An empty id just dismisses.
                    case ACTION_SHOW_BUNDLE:
                        if (!UtilitiesHelper.isEmpty(id)) {
                            dismiss();
                            navigationManager.popToDashboard();
                            navigationManager.BUNDLE_DETAILS(id, false);
                            id = null;
                        } else {
                            dismiss();
                        }
                        break;
                    case ACTION_SHOW_BUTTON_BUNDLES:
                        dismiss();
                        navigationManager.BUTTON_BUNDLES(true);
                        break;
                    case ACTION_SHOW_BUNDLES_GROUP:
                        if (!UtilitiesHelper.isEmpty(id)) {
                            dismiss();
                            navigationManager.popToDashboard();
                            navigationManager.BUNDLE_GROUP_DETAILS(id, false);
                            id = null;
                        } else {
                            dismiss();
                        }
                        break;
                    case ACTION_SHOW_MORE_BUNDLES:
                        dismiss();
                        navigationManager.MORE_BUNDLES(true);
                        break;
                    // The amount comes from the data-jump response passed in the arguments, unlike
                    // the quick variant, which uses the stored field.
                    case ACTION_DATA_JUMP:
                        dismiss();
                        DataJumpResponse dataJumpResponse = (DataJumpResponse)model;
                        navigationManager.TOPUP_AMOUNT(true, dataJumpResponse.getDataJumpAmount(), true);
                        break;
                    // Tags matched by no case just close the dialog.
                    default:
                        dismiss();
                        break;
                }
                break;
        }
    }

    /**
     * Dismisses before navigating so the dialog does not remain above the dashboard.
     */
    private void goToDashboard() {
        dismiss();
        navigationManager.goToDashBoard();
    }

    /**
     * Called for the request started in onClick; it reports the result in place, replacing texts
     * and retagging the buttons for the next step, then clears model and the loading state.
     */
    @Override
    public void onSuccess(final WModel model) {
        switch (type) {
            case TYPE_MORE_BUNDLE_ACTIVATE:
            case TYPE_BUTTON_BUNDLE_ACTIVATE:
            case TYPE_BUNDLE_ACTIVATE:
            case TYPE_BUNDLE_LIMITED_ACTIVATE:
                final WBundleResponse bundleResponse = (WBundleResponse) model;
                // A status refresh for the active user is requested after each successful bundle
                // change.
                RequestManager.getInstance().updateStatus(getContext(), WApplication.activeUser);
                String message = bundleResponse.getMessage();
                // An empty message falls back to the success message.
                message = UtilitiesHelper.isEmpty(message) ? bundleResponse.getSuccessMessage() : message;
                binding.titleTV.setText(message);
                binding.subTitleTV.setText("");
                // The follow-up is the first match in this order: data-jump offer, more bundles,
                // giga button, promo bundle, promo group, a giga-button model, then the default
                // balance and bundle-list pair. For example a response with no data jump, no more
                // or giga bundles and promo offer "123" shows the browse-bundle button and keeps
                // id "123".
                if (bundleResponse.getDataJump() != null && bundleResponse.getDataJump().isDataJumpEligible()) {
                    // Records that the data-jump offer was presented and keeps the amount for
                    // ACTION_DATA_JUMP_QUICK, because the model is cleared below.
                    SharedPreferencesHelper.setPresentedDataJump(binding.getRoot().getContext(), true);
                    dataJumpAmount = bundleResponse.getDataJump().getDataJumpAmount();
                    binding.yesB.setTag(ACTION_DATA_JUMP_QUICK);
                    binding.yesB.setText(getString(R.string.buy));
                    binding.noB.setTag(ACTION_DASHBOARD);
                    binding.noB.setText(getString(R.string.view_balance));
                } else if (bundleResponse.getHasMoreBundle()) {
                    binding.yesB.setTag(ACTION_SHOW_MORE_BUNDLES);
                    binding.noB.setVisibility(View.GONE);
                    binding.yesB.setText(getString(R.string.browse_more_bundle));
                } else if (bundleResponse.getHasGigaButton()) {
                    binding.yesB.setTag(ACTION_SHOW_BUTTON_BUNDLES);
                    binding.noB.setVisibility(View.GONE);
                    binding.yesB.setText(getString(R.string.browse_giga_button));
                } else if (!UtilitiesHelper.isEmpty(bundleResponse.getPromoOffer()) && !bundleResponse.getPromoOffer().equals("" + 0)) {
                    binding.yesB.setTag(ACTION_SHOW_BUNDLE);
                    binding.noB.setVisibility(View.GONE);
                    binding.yesB.setText(getString(R.string.browse_bundle));
                    id = bundleResponse.getPromoOffer();
                } else if (!UtilitiesHelper.isEmpty(bundleResponse.getPromoGroupOffer()) && !bundleResponse.getPromoGroupOffer().equals("" + 0)) {
                    binding.yesB.setTag(ACTION_SHOW_BUNDLES_GROUP);
                    binding.noB.setVisibility(View.GONE);
                    binding.yesB.setText(getString(R.string.browse_bundles));
                    id = bundleResponse.getPromoGroupOffer();
                } else if (this.model instanceof GigaButtonWINDBundle) {
                    binding.yesB.setTag(ACTION_SHOW_STATUS);
                    binding.noB.setVisibility(View.GONE);
                    binding.yesB.setText(getString(R.string.view_dashboard));
                } else {
                    binding.yesB.setTag(ACTION_SHOW_STATUS);
                    binding.noB.setTag(ACTION_BROWSE_BUNDLES);
                    binding.yesB.setText(getString(R.string.view_balance));
                    binding.noB.setText(getString(R.string.browse_bundles));
                }

                // Cost is read through a WINDBundle cast for all four types, and the event name is
                // chosen by the model's runtime class, with the giga-button and more-bundle checks
                // tried before the plain WINDBundle one.
                final HashMap<String, Object> eventProperties = new HashMap<>();

                double cost = ((WINDBundle) this.model).getActivationCost();
                eventProperties.put("Cost", cost);

                if (this.model instanceof GigaButtonWINDBundle){
                    AnalyticsHelper.logEventWithExtra("Bundles", "Bundle_GIGA_Activate_" + ((GigaButtonWINDBundle)this.model).getOnlineBundleId(), eventProperties);
                } else if (this.model instanceof MoreWINDBundle){
                    AnalyticsHelper.logEventWithExtra("Bundles", "Bundle_MORE_Activate_" + ((MoreWINDBundle)this.model).getOnlineBundleId(), eventProperties);
                } else if (this.model instanceof WINDBundle) {
                    AnalyticsHelper.logBundleActivateEventWithExtra(((WINDBundle) this.model).getOnlineBundleId(), ((WINDBundle) this.model).getTitle(), cost);
                }
                break;
            // Treat success hides no and offers the balance with a review request.
            case TYPE_TREAT_GET:
                final WBundleResponse treatResponse = (WBundleResponse) model;
                RequestManager.getInstance().updateStatus(getContext(), WApplication.activeUser);
                binding.titleTV.setText(treatResponse.getMessage());
                binding.subTitleTV.setText("");
                binding.yesB.setTag(ACTION_SHOW_STATUS_WITH_REVIEW);
                binding.noB.setTag(ACTION_TREAT_REFRESH);
                binding.noB.setVisibility(View.GONE);
                binding.yesB.setText(getString(R.string.view_balance));
                final HashMap<String, Object> treatProperties = new HashMap<>();
                treatProperties.put("Bundle", ((WINDBundle) this.model).getOnlineBundleId());
                AnalyticsHelper.logEventWithExtra("LognWin", "LognWin_Activate", treatProperties);
                break;
            // Posts a campaigns event for listeners; analytics records product and campaign ids
            // only when the model is still a Product.
            case TYPE_CAMPAIGN_ACTIVATE:
                RequestManager.getInstance().updateStatus(getContext(), WApplication.activeUser);
                EventBus.getDefault().post(new SiebelCampaignsEvent());
                final GenericResponse genericResponse = (GenericResponse) model;
                binding.titleTV.setText(genericResponse.getSuccessMessage());
                binding.subTitleTV.setText("");
                binding.yesB.setTag(ACTION_SHOW_STATUS);
                binding.yesB.setText(getString(R.string.cont));
                binding.noB.setVisibility(View.GONE);

                final HashMap<String, Object> campaignProperties = new HashMap<>();
                if (this.model != null && this.model instanceof Product) {
                    final Product product = (Product) this.model;
                    campaignProperties.put("ProductId", product.getProductId());
                    campaignProperties.put("CampaignId", product.getCampaignId());
                }
                AnalyticsHelper.logEventWithExtra("Campaigns", "Campaign_Activate", campaignProperties);
                break;
            case TYPE_SCRATCH_N_WIN_ACTIVATE:
                RequestManager.getInstance().updateStatus(getContext(), WApplication.activeUser);
                // The success text is a format string with the prize prompt substituted.
                binding.titleTV.setText(String.format(getString(R.string.scratch_n_win_activate_success), ((Prize) this.model).getPrompt(getContext())));
                binding.subTitleTV.setText("");
                binding.yesB.setTag(ACTION_SHOW_STATUS_WITH_REVIEW);
                binding.yesB.setText(getString(R.string.view_balance));
                binding.noB.setVisibility(View.GONE);
                final HashMap<String, Object> prizeProperties = new HashMap<>();
                if (this.model != null && this.model instanceof Prize) {
                    final Prize prize = (Prize) this.model;
                    prizeProperties.put("GameId", prize.getGameId());
                    prizeProperties.put("PrizeId", prize.getId());
                }
                AnalyticsHelper.logEventWithExtra("Tap_n_Win", "Tap_n_Win_Activate", prizeProperties);
                break;
            // New-tariff results share one fixed success text and a continue button that leads to
            // the dashboard.
            case TYPE_NEW_TOPUP_BUNDLE_ACTIVATE:
            case TYPE_NEW_TOPUP_BUNDLE_ACTIVATE_OLD:
            case TYPE_NEW_TOPUP_BUNDLE_DEACTIVATE:
                RequestManager.getInstance().updateStatus(getContext(), WApplication.activeUser);
                binding.titleTV.setText(getString(R.string.new_tariff_success));
                binding.subTitleTV.setText("");
                binding.yesB.setTag(ACTION_SHOW_STATUS);
                binding.yesB.setText(getString(R.string.cont));
                binding.noB.setVisibility(View.GONE);
                break;
            // Any other type gets a generic OK text with a view-balance button.
            default:
                binding.titleTV.setText(getString(R.string.ok));
                binding.subTitleTV.setText("");
                binding.yesB.setTag(ACTION_SHOW_STATUS);
                binding.yesB.setText(getString(R.string.view_balance));
                break;

        }

        // The model is cleared here, which is why id and dataJumpAmount are kept in fields; the
        // user info row is made visible again since onError hides it.
        this.model = null;
        binding.noB.setEnabled(true);
        binding.setLoading(false);
        binding.userInfoTV.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the server message in place and retags the buttons; the subtitle and user info are
     * hidden, and no becomes a close button.
     */
    @Override
    public void onError(final WError error) {
        binding.titleTV.setText(error.getMessage(getContext()));
        binding.subTitleTV.setVisibility(View.INVISIBLE);
        binding.userInfoTV.setVisibility(View.INVISIBLE);
        binding.noB.setText(getString(R.string.close));
        // Prepaid codes 1003 to 1006 offer a top-up; any other code, or none, labels yes "try
        // again" but keeps its old tag, so pressing it repeats the original action, for example
        // ACTION_BUNDLE_ACTIVATE sends the activation again.
        if (!UtilitiesHelper.isEmpty(error.getCode())) {
            switch (error.getCode()) {
                case "PrepaidError_1003":
                case "PrepaidError_1004":
                case "PrepaidError_1005":
                case "PrepaidError_1006":
                    binding.yesB.setTag(ACTION_TOP_UP);
                    binding.yesB.setText(getString(R.string.top_up));
                    break;
                // Invalid credentials turn this dialog into the login prompt by switching type and
                // storing the error, so back press and the login action then log out and reopen
                // login with its username.
                case "Login_InvalidCredentials":
                    type = TYPE_INVALID_CFREDENTIALS;
                    this.error = error;
                    binding.yesB.setTag(ACTION_LOGIN);
                    binding.titleTV.setText(error.getMessage(getContext()));
                    binding.noB.setVisibility(View.GONE);
                    binding.imageIV.setImageResource(R.drawable.img_header_default);
                    binding.yesB.setText(getString(R.string.login));
                    break;
                case "PrepaidError_631":
                default:
                    binding.yesB.setText(getString(R.string.try_again));
                    break;
            }
        } else

        {
            binding.yesB.setText(getString(R.string.try_again));
        }

        // Re-enables no and clears loading so back and both buttons work again.
        binding.noB.setEnabled(true);
        binding.setLoading(false);
    }

    /**
     * Forwards activity results to the Facebook callback manager after the default handling.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
