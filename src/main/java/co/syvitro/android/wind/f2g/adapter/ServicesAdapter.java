/*
 * Lists the services available for the given context and, on tap, opens the matching screen as a
 * fragment stacked over the current content. The list is fixed at construction from
 * WService.getAvailableServices. onClick maps the tapped service's type to a fragment and skips
 * the tap if a fragment with the same class-name tag is already in the fragment manager. Otherwise
 * it tries to set up a shared-image transition from the row's picture, then adds the fragment with
 * fade animations and a back-stack entry.
 */
package co.syvitro.android.wind.f2g.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.databinding.IBundlesGroupBinding;
import co.syvitro.android.wind.f2g.fragment.BonusFragment;
import co.syvitro.android.wind.f2g.fragment.RingMeNowFragment;
import co.syvitro.android.wind.f2g.model.local.WService;
import co.syvitro.android.wind.f2g.util.helper.ImageProvider;

import com.albinmathew.transitions.fragment.FragmentTransitionLauncher;

import java.util.ArrayList;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ViewHolder> implements View.OnClickListener {

    public LayoutInflater inflater;
    public ArrayList<WService> data;
    public FragmentManager fm;

    public ServicesAdapter(Context context, FragmentManager fragmentManager) {
        inflater = LayoutInflater.from(context);
        data = WService.getAvailableServices(context);
        this.fm = fragmentManager;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public IBundlesGroupBinding binding;

        public WService service;

        public ViewHolder(IBundlesGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ServicesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IBundlesGroupBinding binding = IBundlesGroupBinding.inflate(inflater, parent, false);
        ViewHolder holder = new ViewHolder(binding);
        binding.getRoot().setTag(holder);
        holder.binding.getRoot().setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(ServicesAdapter.ViewHolder holder, int position) {
        WService service = data.get(position);
        holder.binding.headerView.setTitle(service.getTitle());
        holder.binding.headerView.setSubtitle(service.getSubtitle());

        holder.service = service;

        ImageProvider.loadImage(service.getImageResId(), R.drawable.img_header_default, holder.binding.bundlesGroupIv);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View view) {
        // The holder comes from the row's tag, set in onCreateViewHolder, and its service from the
        // last bind.
        ViewHolder holder = (ViewHolder) view.getTag();
        WService service = holder.service;

        Fragment fragment = null;
        Bundle args = new Bundle();

        // Each supported type gets a new fragment with an empty argument bundle.
        switch (service.getType()) {
            case WService.WIND_RING_ME_NOW:
                fragment = RingMeNowFragment.newInstance(new Bundle());
                break;
            case WService.BONUS_F2G:
                fragment = BonusFragment.newInstance(new Bundle());
                break;
        }

        // The tag is the fragment's canonical class name, so a second tap while that screen is
        // open adds nothing.
        if (fm.findFragmentByTag(fragment.getClass().getCanonicalName()) == null) {

            // If the image's drawable is not a BitmapDrawable, or any step of the transition setup
            // throws, the catch lets the transaction below go ahead without the transition.
            try {
                Bitmap bitmap = ((BitmapDrawable) holder.binding.bundlesGroupIv.getDrawable()).getBitmap();
                FragmentTransitionLauncher fragmentTransitionLauncher = FragmentTransitionLauncher.with(view.getContext()).image(bitmap).from(view);
                fragmentTransitionLauncher.prepare(fragment);
                fragment.getArguments().putAll(args);
            } catch (Exception e) {
            }

            // The class name is both the back-stack name and the tag, matching the lookup above.
            // commitAllowingStateLoss lets the commit run even after the host has saved its state,
            // but then this change is not part of that saved state.
            fm.beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                    .addToBackStack(fragment.getClass().getCanonicalName())
                    .add(R.id.layout_container, fragment, fragment.getClass().getCanonicalName())
                    .commitAllowingStateLoss();
        }
    }
}
