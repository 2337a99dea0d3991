/*
 * Base dialog fragment that builds its navigationManager from the host activity in
 * onActivityCreated, so subclasses must not use it earlier.
 */
package co.syvitro.android.wind.f2g.fragment.dialog;

import android.os.Bundle;

import co.syvitro.android.wind.f2g.navigation.NavigationManager;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

public class MainDialogFragment extends SupportBlurDialogFragment {

	public NavigationManager navigationManager;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		navigationManager = new NavigationManager(getActivity(), getActivity().getSupportFragmentManager());
	}
}
