/*
 * Abstract base for screens with a collapsing header over a vertical list. onCreate optionally
 * registers with EventBus and calls handleArgs, onCreateView inflates the layout and routes clicks
 * to onClick, and onActivityCreated sets up the back button. Subclasses call initView with their
 * data, which sets the fonts, hides the header picture and hands the data to setData. onError and
 * beginLoading make the list background transparent, while initView sets it to the background
 * color.
 */
package co.syvitro.android.wind.f2g.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.databinding.FBundlesBinding;
import co.syvitro.android.wind.f2g.model.WError;
import co.syvitro.android.wind.f2g.util.helper.LLM;
import co.syvitro.support.utils.helper.TypefaceHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public abstract class RecyclerHeaderFragment extends MainFragment implements Animator.AnimatorListener, View.OnClickListener {

    public LinearLayoutManager llm;
    public FBundlesBinding binding;
    public String title, subTitle;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // Registration here and unregistration in onDestroy both depend on shouldSubscribe, so it
        // must return the same value at both points.
        if (shouldSubscribe()) EventBus.getDefault().register(this);
        // Subclasses read their arguments here, before any view exists.
        handleArgs();

    }

    @Override
    public void onDestroy() {
        if (shouldSubscribe()) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle b) {
        super.onActivityCreated(b);


        initToolbar();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {

        binding = FBundlesBinding.inflate(inflater, container, false);
        binding.setOnClickListener(this);
        return binding.getRoot();
    }

    public void initView(ArrayList<? extends WModel> data) {
        // Skipped when the fragment is not attached, because the setup needs the activity and its
        // context.
        if (isAdded()) {
            setTitle();


            binding.headerPicture.setVisibility(View.INVISIBLE);
            llm = new LLM(getActivity());
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            // setData is the subclass hook that receives the data, and the layout manager is
            // attached right after it.
            setData(data);
            binding.bundlesRV.setLayoutManager(llm);
            // Restores the solid background that onError and beginLoading clear to 0.
            binding.bundlesRV.setBackgroundColor(getContext().getResources().getColor(R.color.background));
        }
    }

    public void initToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.btn_back_white);
        binding.toolbar.setNavigationOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());
        binding.toolbar.setNavigationContentDescription(getString(R.string.back));
    }

    @Override
    public void onError(WError error) {
        super.onError(error);
        // 0 is a fully transparent color, so the list stops painting its own background.
        binding.bundlesRV.setBackgroundColor(0);
    }

    @Override
    public void beginLoading() {
        super.beginLoading();
        binding.bundlesRV.setBackgroundColor(0);
    }


    @Override
    public void onClick(View v) {
// to override
    }

    public void setTitle() {
        // Failures while loading the fonts are ignored, which leaves the toolbar's default
        // typefaces in place.
        try {
            binding.collapsingToolbar.setExpandedSubtitleTypeface(TypefaceHelper.get(getActivity(), "fonts/Manrope-SemiBold.ttf"));
            binding.collapsingToolbar.setCollapsedSubtitleTypeface(TypefaceHelper.get(getActivity(), "fonts/Manrope-SemiBold.ttf"));
            binding.collapsingToolbar.setExpandedTitleTypeface(TypefaceHelper.get(getActivity(), "fonts/Manrope-Bold.ttf"));
            binding.collapsingToolbar.setCollapsedTitleTypeface(TypefaceHelper.get(getActivity(), "fonts/Manrope-Bold.ttf"));
        } catch (Exception e) {
            // pass
        }

    }

    public abstract void handleArgs();

    public abstract boolean shouldSubscribe();

    public abstract void setData(ArrayList<? extends WModel> data);

    /**
     * The animator callbacks do nothing here; subclasses override the ones they use.
     */
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }



}
