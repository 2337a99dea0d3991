/*
 * Implements a login screen with two flows: username and password, or phone number plus a one-time
 * code. A cover-flow pager of saved accounts picks the flow for the selected entry and prefills
 * its fields. The LoginMode value in binding.mode decides which inputs and buttons apply. Network
 * calls go through RequestManager, bound to the fragment's lifecycle, and their results come back
 * in onSuccess and onError. An OtpLogin result switches to code entry and starts a five-minute
 * resend countdown. Text watchers and switch listeners keep calling toggleCodeButton so the code
 * button's enabled state follows the current input.
 */
package co.syvitro.android.wind.f2g.fragment

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.adapter.LoginAccountsAdapter
import co.syvitro.android.wind.f2g.databinding.FLoginBinding
import co.syvitro.android.wind.f2g.enums.LoginMode
import co.syvitro.android.wind.f2g.event.DashboardEvent
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.io.network.SyvitroRequestManager
import co.syvitro.android.wind.f2g.model.OtpLogin
import co.syvitro.android.wind.f2g.model.UserStatus
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.android.wind.f2g.util.helper.UserHelper
import co.syvitro.android.wind.f2g.util.helper.ValidationHelper
import co.syvitro.support.utils.helper.UtilitiesHelper

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.textfield.TextInputLayout

import me.crosswall.lib.coverflow.CoverFlow

import org.greenrobot.eventbus.EventBus

import rx.android.app.AppObservable

class LoginFragment : MainFragment(), View.OnClickListener, ViewPager.OnPageChangeListener,
    CompoundButton.OnCheckedChangeListener {

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Backs the accounts pager. onPageSelected indexes it by pager position, so its order must
     * match what the adapter was given in initAccountsPanel.
     */
    val users = ArrayList<User>()
    /**
     * Read from the "username" argument. When it is set, initAccountsPanel puts only that one
     * account in the pager instead of all saved users.
     */
    var username: String? = null
    lateinit var binding: FLoginBinding
    var deeplink: String? = null
    /**
     * Set when an OtpLogin result asks for an email. From then on, toggleCodeButton also requires
     * a valid email, accepted terms and a newsletter choice.
     */
    var requiresEmail = false
    /**
     * Stays null until the newsletter switch is first toggled. While null, the email flow keeps
     * the code button disabled, and onClick sends false in its place.
     */
    var hasSelectedNewsletter: Boolean? = null
    var hasAcceptedTerms = false
    var termsUrl: String? = null
    var accountsAdapter: LoginAccountsAdapter? = null
    /**
     * Shared by the phone, code and username fields, so the keyboard opens whenever one of these
     * text fields gains focus.
     */
    val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        if (view is EditText && hasFocus) {
            showKeyboard()
        }
    }

    /**
     * Both flags are kept up to date by the username and password watchers. The login button and
     * the password field's done action need both to be true.
     */
    var hasUsername: Boolean = false
    var hasPassword: Boolean = false
    var selectedUser: User? = null
    var passwordTransformationMethod: PasswordTransformationMethod? = null
    /**
     * Attached to the phone, code and email fields, so any edit in them re-checks the code button.
     */
    val codeTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            toggleCodeButton()
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }
    var client: GoogleApiClient? = null
    var accountsPager: ViewPager? = null
    /**
     * Arguments are read here, before the views exist, so username is ready when initAccountsPanel
     * runs from onActivityCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleArgs()
    }

    private fun handleArgs() {
        val args = arguments
        if (args != null) {
            if (args.containsKey("username")) {
                username = args.getString("username")
            }
            if (args.containsKey("deeplink")) {
                deeplink = args.getString("deeplink")
            }
        }
    }

    /**
     * Cancels the resend countdown so its callbacks stop updating the retry text once the fragment
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            timer!!.cancel()
        }
    }

    /**
     * initAccountsPanel runs here rather than in onCreate because it uses accountsPager and
     * binding, which onCreateView assigns.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Login"
        super.onActivityCreated(savedInstanceState)
        initAccountsPanel()
        binding.msisdnET.requestFocus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FLoginBinding.inflate(inflater, container, false)
        // The screen starts in phone-number mode, so the code flow is the default until a saved
        // username account is selected.
        binding.mode = LoginMode.CODE_INIT
        binding.setOnClickListener(this)
        binding.msisdnET.onFocusChangeListener = focusChangeListener
        binding.codeEt.onFocusChangeListener = focusChangeListener
        binding.usernameET.onFocusChangeListener = focusChangeListener
        binding.newsletterSegmentedWind.setOnCheckedChangeListener(this)
        binding.termsSegmentedWind.setOnCheckedChangeListener(this)
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarL.toolbar.navigationContentDescription = getString(R.string.back)
        binding.headerToolbar.setNavigationIcon(R.drawable.btn_back_white)
        binding.toolbarL.toolbar.setNavigationOnClickListener { goBack() }
        binding.headerToolbar.setNavigationOnClickListener { goBack() }
        binding.headerToolbar.navigationContentDescription = getString(R.string.back)

        passwordTransformationMethod = PasswordTransformationMethod()
        binding.passwordET.transformationMethod = passwordTransformationMethod
        // Done on the password field logs in only when both fields hold non-blank text. Returning
        // false lets the keyboard's default done handling still run.
        binding.passwordET.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && hasUsername && hasPassword) {
                login(binding.usernameET.text.toString(), binding.passwordET.text.toString())
            }
            false
        }

        // Done on the phone, code or email field acts like tapping the code button.
        // toggleCodeButton returns true while the button is disabled, so the click is only
        // simulated when the button is enabled.
        val listener = TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!toggleCodeButton()) {
                    onClick(binding.codeBtn)
                }
            }
            false
        }
        binding.msisdnET.setOnEditorActionListener(listener)
        binding.codeEt.setOnEditorActionListener(listener)
        binding.emailEt.setOnEditorActionListener(listener)

        accountsPager = binding.accountsPC.viewPager
        accountsPager!!.overScrollMode = View.OVER_SCROLL_NEVER
        accountsPager!!.addOnPageChangeListener(this)

        // Disabled until both text watchers below report non-blank username and password.
        binding.loginButton.isEnabled = false
        binding.usernameET.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Any edit clears an error previously shown on the username field.
                binding.usernameET.error = null
                hasUsername = binding.usernameET.text.toString().trim().isNotEmpty()
                binding.loginButton.isEnabled = hasUsername && hasPassword
            }
        })

        binding.passwordET.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                hasPassword = binding.passwordET.text.toString().trim().isNotEmpty()
                binding.loginButton.isEnabled = hasUsername && hasPassword
            }
        })

        binding.msisdnET.addTextChangedListener(codeTextWatcher)
        binding.codeEt.addTextChangedListener(codeTextWatcher)
        binding.emailEt.addTextChangedListener(codeTextWatcher)

        // Joins the two terms prompt strings. The span starts at the length of the first string,
        // so only the second part is drawn in turquoise.
        val string = SpannableString(
            getString(R.string.accept_terms_prompt_one) +
                    getString(R.string.accept_terms_prompt_two)
        )

        string.setSpan(ForegroundColorSpan(resources.getColor(R.color.text_turquoise)),
            getString(R.string.accept_terms_prompt_one).length, string.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        binding.termsSegmentedWind.text = string
        return binding.root
    }

    /**
     * Returns true when the code button must stay disabled, and sets the button to match. The
     * phone number needs more than 9 trimmed characters: "0612345678" (10) passes, a 9-digit entry
     * does not. The code and email need at least 2 characters, and the email must also pass
     * isValidEmail. USERNAME and any other mode always disable the button.
     */
    fun toggleCodeButton(): Boolean {
        val hasMsisdn = binding.msisdnET.text != null &&
                binding.msisdnET.text!!.toString().trim().length > 9
        val hasCode = binding.codeEt.text != null &&
                binding.codeEt.text!!.toString().trim().length > 1
        val hasEmail = binding.emailEt.text != null &&
                binding.emailEt.text!!.toString().trim().length > 1 &&
                ValidationHelper.isValidEmail(binding.emailEt.text!!.toString().trim())
        // true while the code button has to stay disabled
        val isDisabled = when (binding.mode) {
            LoginMode.CODE_INIT -> !hasMsisdn
            LoginMode.CODE -> if (requiresEmail) {
                !(hasMsisdn && hasCode && hasEmail && hasAcceptedTerms &&
                        hasSelectedNewsletter != null)
            } else {
                !(hasMsisdn && hasCode)
            }
            else -> true
        }
        binding.codeBtn.isEnabled = !isDisabled
        return isDisabled
    }

    /**
     * Shows the loading state and binds the login request to this fragment via AppObservable,
     * passing the fragment as the result callback.
     */
    fun login(username: String, password: String) {
        binding.setLoading(true)
        AppObservable.bindSupportFragment(
            this,
            RequestManager
                .getInstance()
                .loginWithStatus(context, username, password, this)
        )
    }

    fun msisdnValidityCheck(msisdn: String) {
        binding.setLoading(true)
        AppObservable.bindSupportFragment(
            this,
            RequestManager.getInstance()
                .msisdnValidityCheck(context, msisdn, this)
        )
    }

    /**
     * createUser is true only when the email field was shown, that is, when the OTP response asked
     * for an email.
     */
    fun msisdnLogin(
        msisdn: String,
        otp: String,
        email: String,
        newsletter: Boolean,
        createUser: Boolean
    ) {
        binding.setLoading(true)
        AppObservable.bindSupportFragment(
            this,
            RequestManager.getInstance()
                .msisdnLogin(context, msisdn, otp, email, newsletter, createUser, this)
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.codeBtn -> {
                // One button serves both steps of the code flow. In CODE_INIT it requests a code,
                // and in CODE it submits phone number, code, email and newsletter choice.
                when (binding.mode) {
                    LoginMode.CODE_INIT -> {
                        requestOTP()
                    }
                    LoginMode.CODE -> {
                        msisdnLogin(
                            binding.msisdnET.text.toString().trim(),
                            binding.codeEt.text.toString().trim(),
                            binding.emailEt.text.toString().trim(),
                            if (hasSelectedNewsletter != null) hasSelectedNewsletter!! else false,
                            binding.emailEt.visibility == View.VISIBLE
                        )
                    }
                    else -> {
                    }
                }
            }
            // Resending a code repeats the same validity check used for the first request.
            R.id.retryTV -> requestOTP()
            R.id.loginButton -> login(
                binding.usernameET.text.toString(),
                binding.passwordET.text.toString()
            )
            // Passes the selected saved account, or null for the blank entry, keyed by User's
            // canonical class name.
            R.id.forgotTV -> {
                val bun = Bundle()
                bun.putSerializable(User::class.java.canonicalName, selectedUser)
                navigationManager.REMIND_PASSWORD(bun)
            }
            R.id.modeToOtpTV -> {
                binding.mode = LoginMode.CODE_INIT
                binding.msisdnET.requestFocus()
            }
            // Switching to username login resets the code button label and hides the email,
            // newsletter and terms controls added for the email flow.
            R.id.modeToUsernameTV -> {
                binding.mode = LoginMode.USERNAME
                clearOTPUI()
                binding.usernameET.requestFocus()
            }
            R.id.termsTV -> if (termsUrl != null) {
                val uri = Uri.parse(termsUrl)
                navigationManager.openUrl(uri)
            }
        }

    }

    fun clearOTPUI() {
        binding.codeBtn.setText(R.string.action_get_code)
        binding.emailEt.visibility = View.GONE
        binding.newsletterLL.visibility = View.GONE
        binding.termsLL.visibility = View.GONE
    }

    /**
     * Requesting a code is done through the phone-number validity check. Its response is handled
     * in onSuccess.
     */
    fun requestOTP() {
        msisdnValidityCheck(binding.msisdnET.text.toString().trim())
    }

    /**
     * Sets the resend deadline to 5 * 60 * 1000 = 300000 ms after the current time, then starts
     * the countdown.
     */
    fun count() {
        isActive = true
        currentDate = System.currentTimeMillis()
        endDate = currentDate!! + 5 * 60 * 1000
        countdown()
    }

    /**
     * Dispatches on the result type. For UserStatus the loading state stays on while the dashboard
     * configuration is fetched with this fragment as callback. Loading is cleared in the OtpLogin
     * branch, the final branch, or onError.
     */
    override fun onSuccess(model: WModel) {

        if (model is UserStatus) {
            SyvitroRequestManager.getInstance().getDashboardConfiguration(context, false, this)
        } else if (model is OtpLogin) {
            binding.setLoading(false)
            count()

            binding.mode = LoginMode.CODE
            // Focus and the button re-check are posted 200 ms later instead of running at once.
            binding.codeEt.postDelayed({ binding.codeEt.requestFocus() }, 200)
            binding.codeBtn.setText(R.string.login)
            binding.modeToUsernameTV.visibility = View.GONE

            if (model.displayEmailInputField) {
                requiresEmail = true
                termsUrl = model.acceptTermsLink
                binding.emailTF.visibility = View.VISIBLE
                binding.emailEt.visibility = View.VISIBLE
                binding.newsletterLL.visibility = View.VISIBLE
                binding.termsLL.visibility = View.VISIBLE
                // With the email field shown, done on the code field moves on to email, and done
                // on the email field triggers the shared done listener.
                binding.codeEt.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.emailEt.imeOptions = EditorInfo.IME_ACTION_DONE
            } else {
                binding.codeEt.imeOptions = EditorInfo.IME_ACTION_DONE
            }
            binding.codeBtn.postDelayed({ toggleCodeButton() }, 200)
        } else {
            goToDashboard()
            binding.setLoading(false)
        }
    }

    /**
     * Error type 6 is handled like success and goes to the dashboard. Any other error goes to the
     * base handler and the username and password inputs are re-enabled. Loading is cleared in both
     * cases.
     */
    override fun onError(error: WError) {
        if (error.type != 6) {
            super.onError(error)
            enableLoginViews()
        } else {
            goToDashboard()
        }
        binding.setLoading(false)
    }

    /**
     * Navigates to the dashboard first and then hands over a non-empty deep link taken from the
     * arguments.
     */
    fun goToDashboard() {
        EventBus.getDefault().post(DashboardEvent(1000))
        navigationManager.DASHBOARD(null, true)
        if (!UtilitiesHelper.isEmpty(deeplink)) {
            navigationManager.handleDeepLink(deeplink, null)
        }
    }

    private fun enableLoginViews() {
        binding.passwordET.isEnabled = true
        binding.usernameET.isEnabled = true
        binding.setOnClickListener(this)
    }

    /**
     * Builds the pager contents. A username found in the user directory gives one entry with its
     * password blanked. An unknown username gives one empty User carrying that name. With no
     * username, a blank entry comes first, then every saved user, so position 0 means a new login.
     * The accounts count shown comes from the directory size, not from users. The adapter is
     * created only once, and offscreenPageLimit is set to users.size so every page stays loaded.
     */
    private fun initAccountsPanel() {
        val directory = UserHelper.getUserDirectory(activity)
        val userList = directory.availableUsers
        binding.setAccountsCount(userList.size)
        val emptyUser = User()
        if (!UtilitiesHelper.isEmpty(username) && UserHelper.isUserInUserDirectory(context, username)) {
            val staticUser = UserHelper.getUserWithUsername(context, username)
            staticUser.setPassword("")
            binding.usernameET.setText(username)
            users.add(staticUser)
        } else if (!UtilitiesHelper.isEmpty(username)) {
            emptyUser.setUserName(username)
            binding.usernameET.setText(username)
            users.add(emptyUser)
        } else {
            users.add(emptyUser)
            users.addAll(userList)
        }

        if (accountsAdapter == null) {
            accountsAdapter =
                LoginAccountsAdapter(activity, fragmentManager, users)
            accountsPager!!.offscreenPageLimit = users.size
            accountsPager!!.clipChildren = false
            accountsPager!!.adapter = accountsAdapter
            CoverFlow.Builder().with(accountsPager!!)
                .scale(0.4f)
                .pagerMargin(0.0f)
                .spaceSize(0.0f)
                .build()
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    /**
     * An entry with no userName is the blank entry: it resets every field, returns to phone mode
     * and restores the password visibility toggle. A saved OTP account prefills the phone number.
     * Any other account fills in the username and decrypted password, locks the username field and
     * removes the end icon, so the stored password cannot be shown.
     */
    override fun onPageSelected(position: Int) {
        if (accountsAdapter != null) {
            accountsAdapter!!.setCurrentPosition(position)
        }
        val username = users[position].userName
        if (username == null) {
            binding.mode = LoginMode.CODE_INIT
            binding.msisdnET.setText(null)
            binding.codeEt.setText(null)
            binding.emailEt.setText(null)
            binding.usernameET.isEnabled = true
            binding.usernameET.setText(null)
            binding.passwordET.setText(null)
            binding.passwordTF.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE)
            selectedUser = null
        } else {
            if (users[position].isOTP) {
                binding.mode = LoginMode.CODE_INIT
                binding.usernameET.isEnabled = false
                binding.msisdnET.setText(users[position].msisdn)
                selectedUser = users[position]
            } else {
                binding.mode = LoginMode.USERNAME
                binding.usernameET.isEnabled = false
                binding.usernameET.setText(users[position].userName)
                binding.passwordET.setText(users[position].decryptedPassword)
                binding.passwordTF.setEndIconMode(TextInputLayout.END_ICON_NONE)
                selectedUser = users[position]
            }
        }
    }

    /**
     * When the back stack holds a single entry, the activity is finished instead of popping that
     * entry.
     */
    private fun goBack() {
        val fragmentManager = fragmentManager
        if (fragmentManager != null && fragmentManager.backStackEntryCount == 1) {
            // if last entry in the stack is the login screen, but there isn't anywhere else
            // in the backstack to navigate to.
            if (activity != null) {
                activity!!.finish()
            }

        } else {
            fragmentManager?.popBackStack()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            val activity = activity
            if (activity != null) {
                client!!.stopAutoManage(activity)
                client!!.disconnect()
            }
        } catch (e: Exception) {
        }

    }

    /**
     * The countdown state: currentDate and endDate are epoch milliseconds set by count.
     * remainingTime is counted down by tick, and minutes and seconds are derived from it for the
     * retry label.
     */
    var currentDate: Long? = null
    var timer: CountDownTimer? = null
    var isActive = true
    var endDate: Long? = null
    var remainingTime: Long = 0
    var minutes: Int = 0
    var seconds: Int = 0

    /**
     * Time is subtracted by hand in 1000 ms steps instead of reading millisUntilFinished. A value
     * that drops below zero is treated as zero by updateViews.
     */
    fun tick() {
        if (remainingTime > 0) {
            remainingTime -= 1000
        }
    }

    /**
     * Returns at once unless count has set both timestamps. If the deadline has already passed, it
     * only refreshes the label as inactive. Any earlier timer is cancelled, so a repeated code
     * request never runs two countdowns.
     */
    private fun countdown() {
        if (endDate == null || currentDate == null) {
            return
        }
        if (endDate!! <= currentDate!!) {
            updateViews()
            isActive = false
            return
        }
        remainingTime = endDate!! - currentDate!!
        updateViews()
        if (timer != null) {
            timer!!.cancel()
        }
        timer = object : CountDownTimer(remainingTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tick()
                updateViews()
            }

            override fun onFinish() {
                isActive = false
                tick()
                updateViews()
            }
        }.start()
    }

    private fun updateViews() {
        // Splits remainingTime into days, hours, minutes and seconds, with negatives clamped to 0.
        // For example, 299000 ms gives 0 days, 0 hours, 299000 / 60000 = 4 minutes, and 299 % 60 =
        // 59 seconds, displayed as "04:59".
        if (currentDate != null && endDate != null) {
            var secondsInMilli: Long = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            val daysInMilli = hoursInMilli * 24


            var elapsedDays =
                (if (remainingTime > 0) remainingTime else 0) / daysInMilli
            var remainingHours =
                (if (remainingTime > 0) remainingTime else 0) / hoursInMilli

            remainingHours -= elapsedDays * 24
            var remainingMinutes =
                (if (remainingTime > 0) remainingTime else 0) / minutesInMilli

            remainingMinutes -= elapsedDays * 24 * 60 + remainingHours * 60

            minutes = remainingMinutes.toInt()
            val remainingSeconds =
                (if (remainingTime > 0) remainingTime else 0) / secondsInMilli
            seconds = (remainingSeconds % 60).toInt()


        }
        setData()
    }

    /**
     * While the countdown is active with time left, the retry link is disabled and shows the time
     * as mm:ss via %02d. Otherwise it is enabled with the plain resend text. Exceptions here are
     * caught and ignored.
     */
    private fun setData() {
        try {
            if (isActive && (minutes > 0 || seconds > 0)) {
                binding.retryTV.isEnabled = false
                binding.retryTV.text = getString(R.string.resend_sms_in) + " " +
                        String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
            } else {
                binding.retryTV.isEnabled = true
                binding.retryTV.text = getString(R.string.resend_sms)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Any toggle of the newsletter switch counts as a choice, even turning it off, because
     * hasSelectedNewsletter stops being null. The terms switch stores acceptance directly. Either
     * change re-checks the code button.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, b: Boolean) {
        if (compoundButton != null && compoundButton.id == R.id.newsletterSegmentedWind) {
            hasSelectedNewsletter = b
        } else if (compoundButton != null && compoundButton.id == R.id.termsSegmentedWind) {
            hasAcceptedTerms = b
        }
        toggleCodeButton()
    }

    companion object {

        /**
         * The bundle becomes the fragment's arguments, and handleArgs reads its "username" and
         * "deeplink" keys in onCreate.
         */
        @JvmStatic
        fun newInstance(args: Bundle?): LoginFragment {
            val loginFragment = LoginFragment()
            loginFragment.arguments = args
            return loginFragment
        }
    }
}
