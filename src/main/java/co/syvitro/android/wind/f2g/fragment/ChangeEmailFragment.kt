/*
 * Lets the signed-in user submit a new email address. A text watcher enables the action button
 * only while the field holds non-blank text, and both the button and the keyboard Done key call
 * changeEmail. changeEmail checks the format, shows loading and starts a RequestManager request
 * bound to this fragment. onSuccess logs an analytics event and opens an F2GDialog, and onError
 * logs the message and clears loading; binding is set in onCreateView, which runs before
 * onActivityCreated.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FChangeEmailBinding
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.GenericResponse
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper
import co.syvitro.android.wind.f2g.util.helper.ValidationHelper
import co.syvitro.support.utils.helper.LogHelper
import rx.android.app.AppObservable

class ChangeEmailFragment : MainFragment(), View.OnClickListener {
    lateinit var binding: FChangeEmailBinding
    /**
     * Set by the text watcher and read by the Done key handler, so Done does nothing while the
     * field is blank.
     */
    var hasUsername = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Done is wired only when a user is signed in; without one, the button is the only way to
        // submit.
        if (WApplication.activeUser != null) {
            binding.emailET.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.emailET.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE && hasUsername) {
                    changeEmail(binding.emailET.text.toString())
                }
                // Returning false leaves the action unconsumed, so the keyboard's default Done
                // handling still runs.
                false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FChangeEmailBinding.inflate(inflater, container, false)
        binding.setOnClickListener(this)
        binding.actionB.setEnabled(false)
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarL.toolbar.setNavigationOnClickListener { v -> fragmentManager!!.popBackStack() }
        binding.toolbarL.toolbar.setNavigationContentDescription(getString(R.string.back))
        binding.emailET.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.emailET.setError(null)
                // Trimming makes whitespace count as empty: "  " sets hasUsername to false and
                // disables the button.
                hasUsername = binding.emailET.text.toString().trim().length > 0
                binding.actionB.setEnabled(hasUsername)
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        return binding.root
    }

    fun changeEmail(email: String) {
        // The format is checked only on submit, not while typing; an invalid address shows an
        // inline error and sends no request.
        val validEmail = ValidationHelper.isValidEmail(email)
        if (validEmail) {
            binding.setLoading(true)
            // The fragment passes itself to RequestManager along with the active user, and
            // bindSupportFragment ties the returned observable to this fragment's lifecycle.
            AppObservable.bindSupportFragment(this,
                    RequestManager.getInstance().changeEmail(context, WApplication.activeUser, email, this))
        } else {
            binding.emailET.setError(getString(R.string.error_invalid_email))
        }
    }

    // region View OnClickListener
    override fun onClick(v: View) {
        if (v.id == R.id.actionB) {
            changeEmail(binding.emailET.text.toString())
        }
    }
    // endregion

    // region Network
    override fun onSuccess(model: WModel) {
        binding.setLoading(false)
        AnalyticsHelper.logEventWithExtra("Account_Settings", "Account_Change_Email")
        val bundle = Bundle()
        bundle.putSerializable(GenericResponse::class.java.canonicalName, model)
        F2GDialog.show(getActivity(), bundle, F2GDialog.TYPE_SETTINGS_CHANGE)
    }

    override fun onError(error: WError) {
        super.onError(error)
        LogHelper.with(ChangeEmailFragment::class.java).e("onError", error.getMessage(context))
        // The field and the click listener are restored before loading is hidden, so the user can
        // retry.
        enableLoginViews()
        binding.setLoading(false)
    }

    fun enableLoginViews() {
        binding.emailET.setEnabled(true)
        binding.setOnClickListener(this)
    }
    // endregion

    companion object {
        @JvmStatic fun newInstance(args: Bundle?): ChangeEmailFragment {
            val fragment = ChangeEmailFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
