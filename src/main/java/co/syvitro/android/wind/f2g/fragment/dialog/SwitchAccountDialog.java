/*
 * Asks whether to switch to another saved account. The user passed in the arguments is shown with
 * an enter transition on the profile picture and a yes/no choice. On yes, an OTP user is made
 * active and has its status fetched, while any other user is logged in with stored credentials. A
 * UserStatus result then triggers a dashboard configuration request, and a later success animates
 * the picture toward the thumbnail, dismisses the dialog and posts a DashboardEvent. The binding's
 * loading flag blocks back presses during requests, and exit listening is stopped on yes and
 * restarted on error.
 */
package co.syvitro.android.wind.f2g.fragment.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.databinding.FAccountSwitchBinding;
import co.syvitro.android.wind.f2g.event.DashboardEvent;
import co.syvitro.android.wind.f2g.io.network.RequestManager;
import co.syvitro.android.wind.f2g.io.network.ResponseListener;
import co.syvitro.android.wind.f2g.io.network.SyvitroRequestManager;
import co.syvitro.android.wind.f2g.model.UserStatus;
import co.syvitro.android.wind.f2g.model.WError;
import co.syvitro.android.wind.f2g.util.helper.UserHelper;
import co.syvitro.support.utils.helper.UtilitiesHelper;

import com.albinmathew.transitions.fragment.ExitFragmentTransition;
import com.albinmathew.transitions.fragment.FragmentTransition;
import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.ChangeImageTransform;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import org.greenrobot.eventbus.EventBus;

import rx.android.app.AppObservable;

public class SwitchAccountDialog extends MainDialogFragment implements View.OnClickListener, ResponseListener {

	public FAccountSwitchBinding binding;

	/**
	 * Read from the arguments under the User class's canonical name; it stays null when that key
	 * is absent.
	 */
	public User                   user;
	public ExitFragmentTransition exitFragmentTransition;

	/**
	 * Hides the name, number and bottom bar when an exit animation starts. animateSuccess calls it
	 * too, to hide the same views.
	 */
	public AnimatorListenerAdapter exitAnimator = new AnimatorListenerAdapter() {

		@Override
		public void onAnimationStart(Animator animation) {

			binding.usernameTV.fadeOut();
			binding.msisdnTV.fadeOut();
			binding.bottomL.setVisibility(View.INVISIBLE);
		}
	};

	public static SwitchAccountDialog newInstance(Bundle args) {
		SwitchAccountDialog f = new SwitchAccountDialog();
		f.setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
		f.setArguments(args);
		return f;
	}
	private void handleArgs() {

		final Bundle args = getArguments();

		if(args != null && args.containsKey(User.class.getCanonicalName()))
			user = (User) args.getSerializable(User.class.getCanonicalName());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The user is loaded in onCreate so that it exists before onCreateView sets up the enter
		// transition that binds it.
		handleArgs();
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// While the binding is loading, back presses are swallowed, so the dialog cannot close in
		// the middle of a request.
		Dialog dialog = new Dialog(getActivity(), getTheme()) {

			@Override
			public void onBackPressed() {

				if(!binding.getLoading())
					super.onBackPressed();
			}
		};
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Only the buttons or back can close the dialog; it fills the width and wraps its height.
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		binding = FAccountSwitchBinding.inflate(inflater, container, false);
		binding.setOnClickListener(this);

		// The transition animates into profilePicIV. The user is bound and the labels fade in only
		// after the enter animation ends, and any exception there is swallowed.
		exitFragmentTransition = FragmentTransition.with(this)
				.enterAnimationListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						try {

							binding.setUser(user);

							binding.usernameTV.fadeIn();
							binding.msisdnTV.fadeIn();
							binding.bottomL.setVisibility(View.VISIBLE);

						} catch (Exception e) {
							//Ignore the exception
						}
					}
				})
				.exitAnimationListener(exitAnimator)
				.to(binding.profilePicIV)
				.start(savedInstanceState);


		// While listening, a back press plays the exit animation and then runs the dismiss
		// callback below.
		startExitListener();

		return binding.getRoot();
	}

	/**
	 * Start the exit listener
	 */
	public final void startExitListener() {
		// getDialog may already be null, hence the check before dismissing.
		exitFragmentTransition.startExitListening(() -> {
			Dialog dialog = getDialog();
			if (dialog != null)
				dialog.dismiss();
		});
	}

	@Override
	public void onClick(View v) {

		switch(v.getId()) {

			case R.id.noB:
				// "No" sends a synthetic back key-up to the transition's target view, so it
				// follows the same exit-animation path as a hardware back press.
				exitFragmentTransition.moveData.toView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				break;

			case R.id.yesB:

				binding.titleTV.setText("");

				// The tag holds a username only after an invalid-credentials error (set in
				// onError). In that case yes opens the login screen instead of retrying.
				String username = (String) binding.yesB.getTag();

				//Try to retry the login
				if(!UtilitiesHelper.isEmpty(username)) {
					navigationManager.LOGIN(false, username);
					dismiss();
				}
				else {
					// Stopped so a back press during the request cannot run the exit animation;
					// onError starts it again.
					exitFragmentTransition.stopExitListening();

					// An OTP user becomes the active user and is added to the directory before its
					// status is fetched. Any other user is logged in with the stored username and
					// decrypted password.
					if(user.isOTP()) {
						//Update the active user
						WApplication.activeUser = user;

						//Add the user to the directory
						UserHelper.addUserToUserDirectory(v.getContext(), user, true);

						AppObservable.bindSupportFragment(this, RequestManager.getInstance().getStatus(getContext(), WApplication.activeUser, this));
					}
					else
						AppObservable.bindSupportFragment(this, RequestManager.getInstance().loginWithStatus(getContext(), user.getUserName(), user.getDecryptedPassword(), this));

					binding.setLoading(true);
				}
				break;
		}
	}

	@Override
	public void onSuccess(WModel object) {

		// Results arrive in two steps: a UserStatus starts the dashboard configuration request,
		// and any other model, such as that configuration, finishes with the success animation.
		if(object instanceof UserStatus) {
			AppObservable.bindSupportFragment(this, SyvitroRequestManager.getInstance().getDashboardConfiguration(getContext(), true, this));
		}
		else
			animateSuccess();
	}

	@Override
	public void onError(WError error) {
		// Any exception while updating the views is swallowed.
		try {

			binding.setLoading(false);

			startExitListener();

			// Errors of type 6 end the same way as a success.
			if (error.getType() == 6)
				animateSuccess();
			else {
				binding.titleTV.setText(error.getMessage(getContext()));
				binding.titleTV.setVisibility(View.VISIBLE);
				binding.setLoading(false);

				// For Login_InvalidCredentials the button reads "login" and carries the username,
				// so the next yes opens the login screen. Other errors only relabel the button, so
				// the next yes retries with the same user.
				if (!UtilitiesHelper.isEmpty(error.getCode()) && error.getCode().equals("Login_InvalidCredentials")) {
					binding.yesB.setText(getString(R.string.login));
					binding.yesB.setTag(error.getUsername());
				} else
					binding.yesB.setText(getString(R.string.try_again));
			}

		} catch (Exception e) {
			//Ignore the exception
		}
	}

	/**
	 * Method to animate the success
	 */
	public final void animateSuccess() {

		// Create some transitions
		final TransitionSet transitionSet = new TransitionSet();
		transitionSet.addTransition(new ChangeBounds())
				.addTransition(new ChangeImageTransform())
				.setDuration(500);


		TransitionManager.beginDelayedTransition(binding.fakeL, transitionSet);

		final ViewGroup.LayoutParams params = binding.profilePicIV.getLayoutParams();
		// The picture shrinks to the thumbnail's size less medium padding on each side: a 120px
		// thumbnail with 8px padding gives 104px.
		params.height = binding.thumbIV.getHeight() - getResources().getDimensionPixelOffset(R.dimen.padding_medium)*2;
		params.width = binding.thumbIV.getWidth() - getResources().getDimensionPixelOffset(R.dimen.padding_medium)*2;

		binding.profilePicIV.setLayoutParams(params);


		// The X offset is -thumbX - picX - (picWidth - thumbWidth)/2 + padding/2: thumbX 20, picX
		// 100, widths 200 and 120, padding 8 gives -20 - 100 - 40 + 4 = -156. Y is computed the
		// same way from heights.
		final Animation a = new TranslateAnimation(0, (-binding.thumbIV.getX() - binding.profilePicIV.getX() - ((binding.profilePicIV.getWidth() - binding.thumbIV.getWidth()) / 2)) + getResources().getDimensionPixelOffset(R.dimen.padding_medium) / 2, 0, (-binding.thumbIV.getY() - binding.profilePicIV.getY() - ((binding.profilePicIV.getHeight() - binding.thumbIV.getHeight()) / 2)) + getResources().getDimensionPixelOffset(R.dimen.padding_medium) / 2);
		a.setRepeatMode(Animation.RESTART);

		a.setDuration(500);
		// fillAfter keeps the picture at its moved position once the 500 ms animation ends.
		a.setFillAfter(true);

		binding.profilePicIV.startAnimation(a);

		a.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// Reuses the exit listener to hide the labels and bottom bar while the picture
				// moves.
				exitAnimator.onAnimationStart(null);
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				try {
					// The dialog is dismissed before the DashboardEvent is posted; any exception
					// from either is swallowed.
					dismiss();

					//Notify the user that the account has been switched
					EventBus.getDefault().post(new DashboardEvent(1000, true));
				} catch (Exception e) {
					//Ignore the exception
				}
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
				//Ignore the call
			}
		});
	}
}
