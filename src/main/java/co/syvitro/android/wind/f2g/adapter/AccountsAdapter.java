/*
 * Pager adapter that shows one card per user account. In accounts and login modes it adds a
 * trailing empty User as an add-account card. A tap anywhere on a card centres it and is forwarded
 * to its picture. A picture tap on the centred, inactive account opens SwitchAccountDialog with an
 * image transition, or the walkthroughs when the user has no user name. The settings icon posts a
 * DashboardEvent. Picture taps are compared with currentPosition, which the owner keeps in step
 * through setCurrentPosition.
 */
package co.syvitro.android.wind.f2g.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.databinding.FAccountBinding;
import co.syvitro.android.wind.f2g.event.DashboardEvent;
import co.syvitro.android.wind.f2g.fragment.dialog.SwitchAccountDialog;
import co.syvitro.android.wind.f2g.navigation.NavigationManager;
import co.syvitro.android.wind.f2g.util.helper.ImageProvider;
import co.syvitro.support.utils.helper.UtilitiesHelper;

import com.albinmathew.transitions.fragment.FragmentTransitionLauncher;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AccountsAdapter extends PagerAdapter {

    /**
     * MODE_ACCOUNT_DETAILS is also sent as the event type when settings is tapped.
     */
    public static final int MODE_ACCOUNTS = 1000;
    public static final int MODE_ACCOUNT_DETAILS = 1001;
    public static final int MODE_LOGIN = 1002;
    public FragmentManager fm;
    public ArrayList<User> data;
    public LayoutInflater layoutInflater;
    public int mode;
    /**
     * Set only through setCurrentPosition; the picture handler ignores taps on any card at another
     * position.
     */
    public int currentPosition;
    public NavigationManager navigationManager;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public AccountsAdapter(Context c, NavigationManager navigationManager, FragmentManager fm, ArrayList<User> data, int mode) {
        super();
        this.data = data;
        this.fm = fm;
        this.mode = mode;
        this.navigationManager = navigationManager;
        layoutInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The caller's own list is mutated, not a copy: two users give a count of 3, with the
        // empty placeholder last.
        if (mode == MODE_ACCOUNTS || mode == MODE_LOGIN) {
            this.data.add(new User());
        }
    }

    public void setData(ArrayList<User> data, int mode) {
        this.data = data;
        this.mode = mode;
        // Unlike the constructor, setData appends the placeholder only for MODE_ACCOUNTS.
        if (mode == MODE_ACCOUNTS) {
            this.data.add(new User());
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        
        // Passing true attaches the card to the pager here; destroyItem removes it again.
        FAccountBinding binding = FAccountBinding.inflate(layoutInflater, container, true);

        User user = data.get(position);
        String subtitle = user.getSubtitle();
        String username = user.getTitle();
        int fallbackResource = R.drawable.img_profile_default;

        // An empty title marks the placeholder card, which gets the add-account image and label
        // and no subtitle.
        if (UtilitiesHelper.isEmpty(username)) {
            fallbackResource = R.drawable.img_profile_add;
            username = container.getContext().getString(R.string.add_account);
            subtitle = "";
        }

        // Only accounts mode shows settings and the active badge. The active user gets both, other
        // users keep an invisible settings slot that still takes space, and the other modes hide
        // both.
        if (user.isActiveUser() && mode == MODE_ACCOUNTS) {
            binding.settingsIV.setVisibility(View.VISIBLE);
            binding.settingsIV.setEnabled(true);
            binding.activeIV.setVisibility(View.VISIBLE);
        } else if (mode == MODE_ACCOUNTS) {
            binding.settingsIV.setVisibility(View.INVISIBLE);
            binding.activeIV.setVisibility(View.GONE);
        } else {
            binding.settingsIV.setVisibility(View.GONE);
            binding.activeIV.setVisibility(View.GONE);
        }

        ImageProvider.loadProfileImage(user, fallbackResource, null, binding.profilePicIV);
        binding.msisdnTV.setText(subtitle);
        binding.usernameTV.setText(username);

        // The picture and settings views carry the User, and the root carries the picture, so the
        // root click can forward the tap to it.
        binding.profilePicIV.setTag(user);
        binding.getRoot().setTag(binding.profilePicIV);
        binding.settingsIV.setTag(user);
        // A tap anywhere on a card, the neighbouring ones beside the current card too, brings it to
        // the centre and taps its picture.
        binding.getRoot().setOnClickListener(view -> {
            ((ViewPager) container).setCurrentItem(position);
            ((View) view.getTag()).performClick();
        });

        binding.setOnClickListener(view -> {
            User tagUser = (User) view.getTag();
            switch (view.getId()) {
                case R.id.profilePicIV:
                    // Ignores taps on side cards and on the already active account.
                    if (currentPosition != position || tagUser.isActiveUser()) {
                        return;
                    }
                    if (tagUser.getUserName() != null) {
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        // Removes any dialog already shown under the same tag in the same
                        // transaction, so only one is on screen.
                        Fragment prev = fm.findFragmentByTag(SwitchAccountDialog.class.getCanonicalName());
                        if (prev != null) {
                            fragmentTransaction.remove(prev);
                        }
                        Bundle args = new Bundle();
                        args.putSerializable(User.class.getCanonicalName(), tagUser);
                        SwitchAccountDialog fragment = SwitchAccountDialog.newInstance(args);
                        // Takes the bitmap the picture currently shows to drive the transition.
                        Bitmap imageBitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
                        FragmentTransitionLauncher.with(view.getContext()).image(imageBitmap).from(view).prepare(fragment);
                        // Puts the user back into the fragment's arguments after the transition
                        // launcher has prepared the fragment.
                        fragment.getArguments().putAll(args);
                        fragmentTransaction.setCustomAnimations(
                                android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in,
                                android.R.anim.fade_out);
                        fragment.show(fragmentTransaction, SwitchAccountDialog.class.getCanonicalName());
                    } else {
                        // Passes true only when no user is active.
                        navigationManager.WALKTHROUGHS(WApplication.activeUser == null);
                    }
                    break;

                case R.id.settingsIV:
                    EventBus.getDefault().post(new DashboardEvent(MODE_ACCOUNT_DETAILS, tagUser));
                    break;
            }
        });

        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every card on notifyDataSetChanged, so
        // data set through setData shows up.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the card's root view itself as the page key.
        return view == object;
    }
}
