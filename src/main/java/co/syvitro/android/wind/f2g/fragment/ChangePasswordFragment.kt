/*
 * Lets the signed-in user replace their password by typing the current one and a new one into two
 * masked fields. Two text watchers keep hasUsername and hasPassword in step with the fields, and
 * the action button is enabled only when both fields hold non-blank text. The button, or Done on
 * the new-password field, calls changePassword, which shows loading and starts a RequestManager
 * request bound to this fragment. onSuccess logs analytics and opens an F2GDialog, and onError
 * logs and clears loading. The toolbar back icon and the hardware Back key both go through goBack.
 */
package co.syvitro.android.wind.f2g.fragment

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FChangePasswordBinding
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.GenericResponse
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper
import co.syvitro.support.utils.helper.LogHelper
import rx.android.app.AppObservable

class ChangePasswordFragment : MainFragment(), View.OnClickListener {
    lateinit var binding: FChangePasswordBinding
    var hasPassword = false
    /**
     * Tracks passwordET, the first field, while hasPassword tracks newPasswordET; both must be
     * true before the button or Done can submit.
     */
    var hasUsername = false
    var passwordTransformationMethod: PasswordTransformationMethod? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // It is assigned before super.onActivityCreated, so the value is already set when the
        // superclass method runs.
        screenName = "Password_Change"
        super.onActivityCreated(savedInstanceState)
        // One PasswordTransformationMethod instance masks both fields.
        passwordTransformationMethod = PasswordTransformationMethod()
        binding.passwordET.transformationMethod = passwordTransformationMethod
        binding.newPasswordET.transformationMethod = passwordTransformationMethod
        binding.newPasswordET.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE && hasUsername && hasPassword) {
                val password = binding.passwordET.text.toString()
                changePassword(password, binding.newPasswordET.text.toString())
            }
            // Returning false lets the keyboard's default Done handling run even when a submit
            // starts.
            false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FChangePasswordBinding.inflate(inflater, container, false)
        binding.setOnClickListener(this)
        binding.actionB.setEnabled(false)
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarL.toolbar.setNavigationOnClickListener { v -> goBack() }
        binding.toolbarL.toolbar.setNavigationContentDescription(getString(R.string.back))
        binding.passwordET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each watcher enables the button only if the other field is also filled, and a
                // blank field always disables it. Example: typing "a" in passwordET leaves the
                // button disabled because hasPassword is false; typing "b" in newPasswordET makes
                // both flags true and enables it; clearing passwordET disables it again.
                if (binding.passwordET.text.toString().trim().length > 0) {
                    binding.passwordET.setError(null)
                    hasUsername = true
                    if (hasPassword) {
                        binding.actionB.setEnabled(true)
                    }
                } else {
                    hasUsername = false
                    binding.actionB.setEnabled(false)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        binding.newPasswordET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.newPasswordET.text.toString().trim().length > 0) {
                    hasPassword = true
                    if (hasUsername) {
                        binding.actionB.setEnabled(true)
                    }
                } else {
                    hasPassword = false
                    binding.actionB.setEnabled(false)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        return binding.root
    }

    fun changePassword(password: String, newPassword: String) {
        // The only check made on the client is the non-blank gate on the button and Done key;
        // nothing about the values is checked before the request starts.
        binding.setLoading(true)
        AppObservable.bindSupportFragment(this,
                RequestManager.getInstance().changePassword(context, WApplication.activeUser, password, newPassword, this))
    }

    // region View OnClickListener
    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionB -> {
                val password = binding.passwordET.text.toString()
                changePassword(password, binding.newPasswordET.text.toString())
            }
        }
    }
    // endregion

    // region Network
    override fun onSuccess(model: WModel) {
        binding.setLoading(false)
        AnalyticsHelper.logEventWithExtra("Account_Settings", "Account_Change_Password")
        val bundle = Bundle()
        // The returned model is stored in the bundle with GenericResponse's canonical class name
        // as its key.
        bundle.putSerializable(GenericResponse::class.java.canonicalName, model)
        F2GDialog.show(getActivity(), bundle, F2GDialog.TYPE_SETTINGS_CHANGE)
    }

    override fun onError(error: WError) {
        super.onError(error)
        LogHelper.with(ChangePasswordFragment::class.java).e("onError", error.getMessage(context))
        // Both fields and the click listener are restored before loading is hidden, so the user
        // can try again.
        enableViews()
        binding.setLoading(false)
    }

    fun enableViews() {
        binding.newPasswordET.setEnabled(true)
        binding.passwordET.setEnabled(true)
        binding.setOnClickListener(this)
    }
    // endregion

    override fun onResume() {
        super.onResume()

        val view: View ?= getView();

        if (view != null) {
            // The root view must be focusable in touch mode and hold focus, or it gets no key
            // events and the listener below never fires.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener { v, keyCode, event ->
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    goBack()
                    return@setOnKeyListener true;
                } else {
                    return@setOnKeyListener false;
                }
            }
        }
    }

    fun goBack() {
        // With a count of 2 or more, the top entry is popped. With 1 or 0 entries, the activity
        // finishes, and nothing happens if the activity is null; requireFragmentManager throws if
        // the fragment is detached.
        if(requireFragmentManager().getBackStackEntryCount() > 1){
            requireFragmentManager().popBackStack()
        } else {
            val activity: Activity? = getActivity()
            activity?.finish()
        }
    }

    companion object {
        /**
         * args may be null and is passed straight to setArguments.
         */
        @JvmStatic fun newInstance(args: Bundle?): ChangePasswordFragment {
            val fragment = ChangePasswordFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
