package co.syvitro.android.wind.f2g.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.databinding.FRingMeNowBinding;
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper;
import co.syvitro.android.wind.f2g.util.helper.ValidationHelper;
import co.syvitro.support.utils.helper.TypefaceHelper;

import com.albinmathew.transitions.fragment.FragmentTransition;

/**
 * Lets the user type a number and send it as the body of an SMS to the fixed service number. The
 * send button is enabled only while the field holds a valid MSISDN.
 */
public class RingMeNowFragment extends MainFragment implements Animator.AnimatorListener, View.OnClickListener, TextWatcher {
    public FRingMeNowBinding binding;

    public RingMeNowFragment() {
        // Required empty public constructor
    }

    public static RingMeNowFragment newInstance(Bundle args) {
        RingMeNowFragment fragment = new RingMeNowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before the super call, so the parent's onActivityCreated already sees this screen
        // name.
        screenName = "Services.Services_RingMeNow";
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FRingMeNowBinding.inflate(inflater, container, false);
        binding.setOnClickListener(this);
        // Starts disabled. Only onTextChanged turns it on, so an empty field cannot trigger a
        // send.
        binding.buttonL.setEnabled(false);

        binding.msisdnET.addTextChangedListener(this);
        // The header picture transition runs for 400 ms. onAnimationEnd then swaps in the default
        // header image and hides headerPicture.
        FragmentTransition.with(this)
                .enterAnimationListener(this)
                .duration(400)
                .to(binding.headerPicture)
                .start(savedInstanceState)
                .startExitListening();

        initToolbar();

        // The keyboard's Done key sends only when the number validates. Returning false leaves the
        // action unconsumed, so the default Done handling still runs.
        binding.msisdnET.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    && ValidationHelper.isValidMSISDN(binding.msisdnET.getText().toString())) {
                sendSMS();
            }
            return false;
        });

        return binding.getRoot();
    }

    private void initToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.btn_back_white);
        binding.toolbar.setNavigationOnClickListener(view -> getActivity().getSupportFragmentManager().popBackStack());
        binding.toolbar.setNavigationContentDescription(getString(R.string.back));
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        binding.header.setImageResource(R.drawable.img_header_default);
        setTitle();
        binding.headerPicture.setVisibility(View.INVISIBLE);
    }

    private void setTitle() {

        binding.collapsingToolbar.setExpandedSubtitleTypeface
                (TypefaceHelper.get(getActivity(), "fonts/Manrope-SemiBold.ttf"));
        binding.collapsingToolbar.setCollapsedSubtitleTypeface
                (TypefaceHelper.get(getActivity(), "fonts/Manrope-SemiBold.ttf"));
        binding.collapsingToolbar.setExpandedTitleTypeface
                (TypefaceHelper.get(getActivity(), "fonts/Manrope-Bold.ttf"));
        binding.collapsingToolbar.setCollapsedTitleTypeface
                (TypefaceHelper.get(getActivity(), "fonts/Manrope-Bold.ttf"));
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.buttonL) {
            sendSMS();
        }
    }

    public final void sendSMS() {
        sendSMSIntent();
        // Runs after the intent is launched. Clearing the field fires onTextChanged, which
        // re-checks whether the button should stay enabled.
        binding.msisdnET.setText("");
    }

    public final void sendSMSIntent() {
        // Any failure here, such as no app handling ACTION_SENDTO, is routed to onError. The
        // analytics event is logged only after startActivity returns normally.
        try {
            // Builds "sms:<service number>". The typed MSISDN travels in the "sms_body" extra, not
            // in the URI.
            Uri uri = Uri.parse("sms" + ":" + getString(R.string.services_ring_me_now_action_number));
            Intent it = new Intent(Intent.ACTION_SENDTO, uri);
            it.putExtra("sms_body", binding.msisdnET.getText().toString());
            this.startActivity(it);
            AnalyticsHelper.logEventWithExtra("Services","Services_RingMeNow");

        } catch (Exception e) {
            super.onError();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Validates the whole field text on every change instead of only the changed slice s.
        binding.buttonL.setEnabled
                (ValidationHelper.isValidMSISDN(binding.msisdnET.getText().toString()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
