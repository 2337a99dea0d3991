/*
 * Pager adapter that shows one card per user on the login screen: the account cards without
 * settings, badges or click handling. It copies the given users into its own list. A user with a
 * null user name gets the add-account image and label. The picture is tagged with its User and the
 * root with the picture, so the owner can reach both from a page view. currentPosition is only
 * stored for the caller.
 */
package co.syvitro.android.wind.f2g.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.databinding.FAccountLoginBinding;
import co.syvitro.android.wind.f2g.util.helper.ImageProvider;
import co.syvitro.android.wind.f2g.view.SuccessTickView;

import java.util.ArrayList;

public class LoginAccountsAdapter extends PagerAdapter implements SuccessTickView.OnAnimationEnded {

    public ArrayList<User> data;
    public LayoutInflater layoutInflater;
    public int currentPosition;
    public Context context;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public LoginAccountsAdapter(Activity a, FragmentManager fm, ArrayList<User> data) {
        super();
        // A copy, so later changes to the caller's list do not reach this adapter and none of its
        // changes reach the caller.
        this.data = new ArrayList<>();
        this.data.addAll(data);
        this.context = a;
        layoutInflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Passing true attaches the card to the pager here; destroyItem removes it.
        FAccountLoginBinding binding = FAccountLoginBinding.inflate(layoutInflater, container, true);

        User user = data.get(position);
        String subtitle = user.getSubtitle();
        String username = user.getTitle();
        int fallbackResource = R.drawable.img_profile_default;

        // A placeholder here is any user whose user name is null, not one whose title is empty.
        if (user.getUserName() == null) {
            fallbackResource = R.drawable.img_profile_add;
            username = context.getString(R.string.add_account);
            subtitle = "";
        }

        ImageProvider.loadProfileImage(user, fallbackResource, null, binding.profilePicIV);
        binding.msisdnTV.setText(subtitle);
        binding.usernameTV.setText(username);
        binding.profilePicIV.setTag(user);
        binding.getRoot().setTag(binding.profilePicIV);

        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every card rebuild on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public void onAnimationEnded() {

    }
}
