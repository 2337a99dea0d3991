package co.syvitro.android.wind.f2g.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.activity.MainActivity;
import co.syvitro.android.wind.f2g.adapter.WalkthroughsPagerAdapter;
import co.syvitro.android.wind.f2g.databinding.FWalkthroughsBinding;
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper;
import co.syvitro.android.wind.f2g.util.helper.SharedPreferencesHelper;

import java.util.HashMap;

/**
 * The intro pager screen with sign-in, free entrance or continue, and a language switch.
 */
public class WalkthroughsFragment extends MainFragment implements View.OnClickListener {

    public FWalkthroughsBinding binding;

    /**
     * Updated when a page is selected and in DrawableCrossfade.onPostExecute.
     */
    public int currentPage = 0;
    public WalkthroughsPagerAdapter mWalkthroughsPagerAdapter;
    public int[] imagesToShow = {
            R.drawable.img_walkthrough_1,
            R.drawable.img_walkthrough_2,
            R.drawable.img_walkthrough_3,
            R.drawable.img_walkthrough_4
    };
    /**
     * Indexed like imagesToShow. Entries are decoded on first use and then reused by
     * DrawableCrossfade.
     */
    public BitmapDrawable[] backgroundDrawables = new BitmapDrawable[imagesToShow.length];


    public WalkthroughsFragment() {
        // Required empty public constructor
    }

    public static WalkthroughsFragment newInstance(Bundle args) {
        WalkthroughsFragment fragment = new WalkthroughsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FWalkthroughsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the adapter, listeners, freeTV text and flag are rebuilt each
        // time. This picks up changes to activeUser.
        setupViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        screenName = "Intro";
        super.onActivityCreated(savedInstanceState);

        Animation slideIn = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
        // The language flag slides in after a 500 ms delay and decelerates as it arrives.
        slideIn.setStartOffset(500);
        slideIn.setInterpolator(new DecelerateInterpolator());
        binding.langIV.setVisibility(View.VISIBLE);
        binding.langIV.startAnimation(slideIn);

        // fakeVP forwards every touch to viewPager and consumes it by returning true, so views
        // under fakeVP never get touches.
        binding.fakeVP.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.viewPager.dispatchTouchEvent(event);
                return true;
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                int fromPage = currentPage;
                currentPage = position;
                new DrawableCrossfade().execute(fromPage, position);
            }
        });
    }

    private void setupViews() {
        binding.setOnClickListener(this);

        // Resets the sign-in button when the screen is shown again.
        binding.signInB.stopLoading();

        // Setup ViewPager
        binding.viewPager.setOffscreenPageLimit(imagesToShow.length - 1);
        // The limit above is imagesToShow.length - 1. With 4 images it is 3, so every page stays
        // created.
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mWalkthroughsPagerAdapter = new WalkthroughsPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(mWalkthroughsPagerAdapter);
        // A new adapter starts on the first (or the restored) page; the background follows it.
        new DrawableCrossfade().execute(currentPage, binding.viewPager.getCurrentItem());

        binding.viewPagerIndicator.setViewPager(binding.viewPager);

        // With no user, freeTV offers free entrance, and a tap opens the dashboard. With a user,
        // it shows "continue" with the user's full title, and a tap pops back.
        if (WApplication.activeUser == null) {
            binding.freeTV.setText(R.string.walkthrough_free_entrance);
        } else {
            binding.freeTV.setText(String.format(getString(R.string.walkthrough_continue), WApplication.activeUser.getFullTitle()));
        }

        // "1" means Greek. The flag shown is the language the user can switch to.
        if (WApplication.language.equals("1")) {
            // Greek
            binding.langIV.setImageResource(R.drawable.ic_flag_switch_en);
        } else {
            // English
            binding.langIV.setImageResource(R.drawable.ic_flag_switch_gr);
        }
    }


    /**
     * Fades from layer 0 to layer 1 over 300 ms.
     */
    public final void crossfadeImages(TransitionDrawable drawableImages) {
        binding.imgvWalkthroughBackground.setImageDrawable(drawableImages);
        drawableImages.startTransition(300);
    }

    /**
     * params[0] is the index of the image to fade from, and params[1] the index to fade to. Each
     * image is decoded once and cached in backgroundDrawables. Any exception yields null.
     */
    public class DrawableCrossfade extends AsyncTask<Integer, TransitionDrawable, TransitionDrawable> {
        public int newPosition;

        @Override
        public TransitionDrawable doInBackground(Integer... params) {
            try {
                // Stored before decoding so onPostExecute can set currentPage even when decoding
                // fails.
                newPosition = params[1];
                BitmapFactory.Options options = new BitmapFactory.Options();

                BitmapDrawable drawableFromImage = backgroundDrawables[params[0]];
                if (drawableFromImage == null) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imagesToShow[params[0]], options);

                    drawableFromImage = new BitmapDrawable(getResources(), bitmap);
                    backgroundDrawables[params[0]] = drawableFromImage;
                }

                BitmapDrawable drawableToImage = backgroundDrawables[params[1]];
                if (backgroundDrawables[params[1]] == null) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imagesToShow[params[1]], options);

                    drawableToImage = new BitmapDrawable(getResources(), bitmap);
                    backgroundDrawables[params[1]] = drawableToImage;
                }

                // Layer order matters: startTransition fades from the first drawable to the
                // second.
                return new TransitionDrawable(new Drawable[]{drawableFromImage, drawableToImage});
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(TransitionDrawable drawableImages) {
            // A null result throws inside crossfadeImages and is silently ignored, but by then
            // currentPage has already moved to newPosition.
            try {
                currentPage = newPosition;
                crossfadeImages(drawableImages);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.signInB:
                navigationManager.LOGIN(false);
                break;
            case R.id.freeTV:
                if (WApplication.activeUser != null)
                    getFragmentManager().popBackStack();
                else {
                    AnalyticsHelper.logEventWithExtra("User_Management","Free_Entrance");
                    navigationManager.DASHBOARD(null,false);
                }
                break;
            case R.id.langIV:
                // if we change lang - we should go to the beginning
                HashMap<String, Object> map = new HashMap<>();
                // Toggles the stored language between "1" and "2". Analytics records the matching
                // "el" or "en".
                if (SharedPreferencesHelper.getLang(getActivity()).equals("1")) {
                    // First change it in sharedPreferences
                    SharedPreferencesHelper.setLang(getActivity(), "2");
                    map.put("Language", "en");
                } else {
                    SharedPreferencesHelper.setLang(getActivity(), "1");
                    map.put("Language", "el");
                }
                AnalyticsHelper.logEventWithExtra("General", "Language_Change", map);
                // The new language is saved before the restart, so the new MainActivity reads it
                // from the start.
                getActivity().finish();
                startActivity(new Intent(getActivity(), MainActivity.class));
                break;
        }
    }

}
