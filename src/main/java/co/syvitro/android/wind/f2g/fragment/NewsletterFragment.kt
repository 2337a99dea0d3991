/*
 * Lets the user sign up for the newsletter with an email address. onCreateView inflates the layout
 * and keeps the action button disabled until the email field holds non-blank text, and
 * onActivityCreated prefills the active user's email. A click on the button validates the address
 * and sends the request with this fragment as callback. onSuccess logs an analytics event and
 * shows the reply in a dialog, onError shows the base error, and both reset the loading views
 * through enableViews.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FNewsletterRegistrationBinding
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.GenericResponse
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper
import co.syvitro.android.wind.f2g.util.helper.ValidationHelper
import java.util.HashMap
import rx.android.app.AppObservable

class NewsletterFragment : MainFragment(), View.OnClickListener {

    lateinit var binding: FNewsletterRegistrationBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val user = WApplication.activeUser
        if (user != null) {
            // Prefills only an empty field, so text already in it is not overwritten; setting the
            // text also fires the watcher, which enables the button.
            if (binding.emailET.text.toString().trim().isEmpty()) {
                binding.emailET.setText(user.userEmail)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FNewsletterRegistrationBinding.inflate(inflater, container, false)
        binding.onClickListener = this
        // Starts disabled because the text watcher only enables it once the field has content.
        binding.actionB.isEnabled = false
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarL.toolbar
            .setNavigationOnClickListener { fragmentManager!!.popBackStack() }
        binding.toolbarL.toolbar.navigationContentDescription = getString(R.string.back)
        binding.emailET.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit clears the validation error set by register.
                binding.emailET.error = null
                // Trimmed, so a field holding only spaces keeps the button disabled.
                binding.actionB.isEnabled = binding.emailET.text.toString().trim().isNotEmpty()
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                // Empty
            }

            override fun afterTextChanged(editable: Editable) {
                // Empty
            }
        })
        return binding.root
    }

    fun register(email: String) {
        // An invalid address only sets the field error and sends no request.
        if (ValidationHelper.isValidEmail(email)) {
            binding.setLoading(true)
            // Replies arrive in onSuccess or onError on this fragment.
            AppObservable.bindSupportFragment(this, RequestManager.getInstance().registerForNewsletter(context, WApplication.activeUser, email, this))
        } else {
            binding.emailET.error = getString(R.string.error_invalid_email)
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.actionB) {
            register(binding.emailET.text.toString())
        }
    }

    override fun onSuccess(model: WModel) {
        // Logged before the views are reset and the dialog is shown.
        AnalyticsHelper.logEventWithExtra("Account_Settings", "Account_Newsletter_Register", HashMap())
        enableViews()
        val bundle = Bundle()
        // The reply is passed to the dialog under GenericResponse's canonical name as key.
        bundle.putSerializable(GenericResponse::class.java.canonicalName, model)
        F2GDialog.show(activity, bundle, F2GDialog.TYPE_SETTINGS_CHANGE)
    }

    override fun onError(error: WError) {
        // Base error handling runs first, then the form is made usable again.
        super.onError(error)
        enableViews()
    }

    private fun enableViews() {
        // Undoes the loading state on both success and error, re-enabling the field and stopping
        // the button's loading display.
        binding.emailET.isEnabled = true
        binding.actionB.stopLoading()
        binding.setLoading(false)
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): NewsletterFragment {
            val fragment = NewsletterFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
