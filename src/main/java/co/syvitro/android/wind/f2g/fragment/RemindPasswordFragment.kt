/*
 * Resets a password through a three-step flow held in `step`. onClick sends the action button to
 * the request for the current step. Each request is bound to the fragment's lifecycle with the
 * fragment as its callback. onSuccess moves to the next step according to the response type. The
 * username from the first response is kept for the final request, and any error leaves the step
 * unchanged so the same action can be tried again.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FRemindPasswordBinding
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.GenericResponse
import co.syvitro.android.wind.f2g.model.InitiateRemindPasswordResponse
import co.syvitro.android.wind.f2g.model.ValidateOtpCachedResponse
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.android.wind.f2g.util.helper.ValidationHelper
import rx.android.app.AppObservable

/**
 * Resets a forgotten password in three steps: the MSISDN gets an SMS code, the code is checked,
 * then the new password is sent with the code. Success opens dialog 14.
 */
class RemindPasswordFragment : MainFragment(), View.OnClickListener {

    /**
     * The current step decides both what the action button does in onClick and which inputs
     * showStep reveals.
     */
    enum class RemindPasswordStep { MSISDN, OTP, PASSWORD }

    lateinit var binding: FRemindPasswordBinding
    /**
     * Only showStep assigns this, so the field and the layout's bound step always match.
     */
    var step = RemindPasswordStep.MSISDN
    /**
     * The account name returned for the MSISDN; completing the reset needs it.
     */
    var username: String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Set before calling super so it is already in place when the base class's
        // onActivityCreated runs.
        screenName = "Password_Remind"
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FRemindPasswordBinding.inflate(inflater, container, false)
        // One listener serves every clickable view, and onClick tells them apart by id.
        binding.setOnClickListener(this)
        binding.headerToolbar.setNavigationIcon(R.drawable.btn_back)
        binding.headerToolbar.setNavigationOnClickListener { requireFragmentManager().popBackStack() }
        // The password starts masked; passwordIV toggles it.
        binding.passwordET.transformationMethod = PasswordTransformationMethod()
        // The account chosen on the login screen, if any, pre-fills the MSISDN.
        val user = arguments?.getSerializable(User::class.java.canonicalName) as User?
        binding.msisdnET.setText(user?.msisdn)
        // Even with a pre-filled MSISDN the flow starts at the first step, so a code is always
        // requested first.
        showStep(RemindPasswordStep.MSISDN)
        return binding.root
    }

    fun showStep(step: RemindPasswordStep) {
        this.step = step
        binding.setStep(step)
        // For example, MSISDN hides both extra inputs, OTP shows only the code input, and PASSWORD
        // shows the code and password inputs.
        binding.otpInputL.visibility = if (step == RemindPasswordStep.MSISDN) View.GONE else View.VISIBLE
        binding.passwordL.visibility = if (step == RemindPasswordStep.PASSWORD) View.VISIBLE else View.GONE
        binding.actionB.setText(when (step) {
            RemindPasswordStep.MSISDN -> R.string.action_get_code
            RemindPasswordStep.OTP -> R.string.cont
            RemindPasswordStep.PASSWORD -> R.string.action_complete
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionB -> when (step) {
                RemindPasswordStep.MSISDN -> initiateRemindPassword()
                RemindPasswordStep.OTP -> validateOtp()
                RemindPasswordStep.PASSWORD -> completeRemindPassword()
            }
            // Resending the code repeats step one with the MSISDN currently in the field,
            // including its validation.
            R.id.retryTV -> initiateRemindPassword()
            // Switches between masked and plain characters; HideReturnsTransformationMethod shows
            // the text as typed.
            R.id.passwordIV -> binding.passwordET.transformationMethod =
                if (binding.passwordET.transformationMethod is PasswordTransformationMethod) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod()
        }
    }

    fun initiateRemindPassword() {
        val msisdn = binding.msisdnET.text.toString().trim()
        // An invalid number marks the field and sends nothing; the error is cleared only by the
        // next valid attempt.
        if (!ValidationHelper.isValidMSISDN(msisdn)) {
            binding.msisdnTF.error = getString(R.string.error_generic_message)
            return
        }
        binding.msisdnTF.error = null
        // Loading stays on until onSuccess or onError turns it off.
        binding.setLoading(true)
        // Delivery is tied to the fragment's lifecycle, and `this` receives onSuccess or onError.
        AppObservable.bindSupportFragment(this, RequestManager.getInstance().initiateRemindPassword(context, msisdn, this))
    }

    fun validateOtp() {
        binding.setLoading(true)
        // The MSISDN is read again from the field, so it is sent as currently shown.
        AppObservable.bindSupportFragment(this, RequestManager.getInstance()
            .validateOtpCached(context, binding.msisdnET.text.toString().trim(), binding.codeEt.text.toString().trim(), this))
    }

    fun completeRemindPassword() {
        binding.setLoading(true)
        // Unlike the other fields, the new password is sent without trimming, so leading or
        // trailing spaces are part of it.
        AppObservable.bindSupportFragment(this, RequestManager.getInstance().completeRemindPassword(context,
            binding.msisdnET.text.toString().trim(), username ?: "", binding.codeEt.text.toString().trim(), binding.passwordET.text.toString(), this))
    }

    override fun onSuccess(model: WModel) {
        binding.setLoading(false)
        // The response type tells which step answered; a ValidateOtpCachedResponse that is not
        // valid keeps the OTP step and marks the code field.
        when (model) {
            is InitiateRemindPasswordResponse -> {
                // Stored before advancing because completeRemindPassword sends it.
                username = model.username
                showStep(RemindPasswordStep.OTP)
            }
            is ValidateOtpCachedResponse -> if (model.valid) showStep(RemindPasswordStep.PASSWORD)
                else { binding.codeEt.error = getString(R.string.error_generic_message) }
            else -> {
                // Any other model is taken as the completion result and passed to the dialog,
                // keyed by GenericResponse's canonical name.
                val bundle = Bundle()
                bundle.putSerializable(GenericResponse::class.java.canonicalName, model)
                F2GDialog.show(activity, bundle, F2GDialog.TYPE_REMIND_PASSWORD)
            }
        }
    }

    override fun onError(error: WError) {
        // The base class handles the error first, and loading is cleared afterwards.
        super.onError(error)
        binding.setLoading(false)
    }

    companion object {
        /**
         * onCreateView reads an optional User from these arguments under User's canonical name.
         */
        @JvmStatic fun newInstance(args: Bundle?): RemindPasswordFragment {
            val fragment = RemindPasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
