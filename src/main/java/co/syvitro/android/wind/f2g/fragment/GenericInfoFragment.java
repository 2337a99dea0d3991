/*
 * Shows a generic info screen whose header image, toolbar title, body text and optional action
 * button come from string extras in the fragment arguments. onCreateView inflates the layout, sets
 * up back navigation and hides the button. onActivityCreated then reads the extras and fills the
 * views, so the binding must exist before handleArgs runs. Pressing the button sends the action
 * string to navigationManager as a deep link.
 */
package co.syvitro.android.wind.f2g.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.databinding.FGenericInfoBinding;
import co.syvitro.android.wind.f2g.util.NoDataException;
import co.syvitro.android.wind.f2g.util.helper.ImageProvider;
import co.syvitro.support.utils.helper.TypefaceHelper;
import co.syvitro.support.utils.helper.UtilitiesHelper;

public class GenericInfoFragment extends MainFragment implements View.OnClickListener {

    public FGenericInfoBinding binding;

    /**
     * Filled from the argument keys "image", "title", "text", "action" and "actiontitle"; any key
     * that is absent leaves its field null.
     */
    public String image, title, text, action, actionTitle;

    public static GenericInfoFragment newInstance(Bundle b) {
        GenericInfoFragment fragment = new GenericInfoFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
    }

    @Override
    public void onActivityCreated(Bundle b) {
        super.onActivityCreated(b);

        // Runs here rather than in onCreate because setImage, setTitle and initView write to the
        // binding created in onCreateView.
        handleArgs();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {

        binding = FGenericInfoBinding.inflate(inflater, container, false);

        binding.setOnClickListener(this);

        initToolbar();

        // Hidden by default; initButton shows it again only when an action was supplied.
        binding.buttonL.setVisibility(View.GONE);

        return binding.getRoot();
    }

    private void handleArgs() {
        Bundle b = getArguments();

        if (b != null) {
            // Any exception while reading the extras or filling the views switches the screen to
            // the generic error state instead.
            try {

                if (b.containsKey("image")) {

                    image = b.getString("image");
                    setImage();

                }

                if (b.containsKey("title")) {

                    title = b.getString("title");
                    setTitle();
                }

                if (b.containsKey("text")) {

                    text = b.getString("text");
                }


                if (b.containsKey("action")) {

                    action = b.getString("action");
                    // The button label is read only when an action is present; an empty label
                    // falls back to R.string.cont.
                    actionTitle = b.getString("actiontitle");
                }
                initView();

            } catch (Exception e) {

                showError();
            }
        } else {

            showError();
        }

    }

    /**
     * Resets the header to the default drawable, then reports a generic no-data error through
     * MainFragment.
     */
    private void showError() {

        binding.header.setImageResource(R.drawable.img_header_default);
        super.onError(NoDataException.init(getContext(), NoDataException.TYPE_GENERIC));
    }

    private void initView() {
        initButton();

        // The body text from the "text" extra goes into titleTV; the title itself is shown on the
        // toolbar.
        binding.titleTV.setText(text);

        if (!UtilitiesHelper.isEmpty(action)) {
            binding.buttonL.setText(UtilitiesHelper.isEmpty(actionTitle) ? getString(R.string.cont) : actionTitle);
        }
    }

    private void setImage() {
        // The default header drawable is passed along as the fallback image.
        ImageProvider.loadImage(image, R.drawable.img_header_default, binding.header);
    }

    public final void initButton() {
        if (!UtilitiesHelper.isEmpty(action)) {
            binding.buttonL.setVisibility(View.VISIBLE);
            binding.buttonL.setText(UtilitiesHelper.isEmpty(actionTitle) ? getString(R.string.cont) : actionTitle);
        } else
            binding.buttonL.setVisibility(View.GONE);
    }

    private void initToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.btn_back_white);
        binding.toolbar.setNavigationOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());
        binding.toolbar.setNavigationContentDescription(getString(R.string.back));
    }

    private void setTitle() {
        // The same bold font asset is applied to both the collapsed and the expanded title, so the
        // font stays the same when the toolbar collapses.
        Typeface tf = TypefaceHelper.get(getActivity(), "fonts/Manrope-Bold.ttf");

        binding.collapsingToolbar.setCollapsedTitleTypeface(tf);
        binding.collapsingToolbar.setExpandedTitleTypeface(tf);

        binding.toolbar.setTitle(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.buttonL:
                try {
                    // The deep link gets no extras; if it throws, the base error state is shown.
                    navigationManager.handleDeepLink(action, null);
                } catch (Exception e) {
                    super.onError();
                }

            default:
                break;

        }
    }
}
