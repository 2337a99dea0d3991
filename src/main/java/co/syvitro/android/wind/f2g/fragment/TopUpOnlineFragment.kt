/*
 * Online top-up in two request rounds. fetchData clears `response` and requests a token, and
 * onSuccess uses that token to fetch the profile because no profile is loaded yet. The
 * AmountsResponse fills `response` and builds the view. From then on each token feeds a payment
 * page: pay validates the amount, stores the amount and mode, and requests a token, which
 * onSuccess turns into a web view. The page's outcome returns through EventBus while the fragment
 * is resumed. Errors go to the screen before the profile loads and to a dialog after it.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.adapter.TopUpAmountAdapter
import co.syvitro.android.wind.f2g.databinding.FTopupPaypalBinding
import co.syvitro.android.wind.f2g.event.PaymentEvent
import co.syvitro.android.wind.f2g.event.RetryEvent
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.AmountsResponse
import co.syvitro.android.wind.f2g.model.GenerateTokenResponse
import co.syvitro.android.wind.f2g.model.GenericResponse
import co.syvitro.android.wind.f2g.model.Response
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.android.wind.f2g.navigation.NavigationManager
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper
import co.syvitro.support.utils.helper.UtilitiesHelper

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.android.app.AppObservable

/**
 * Online top-up: the amounts and payment pages of the user's profile, a one-time payment of a
 * listed or typed amount, an automatic monthly top-up, and the preset data-jump amount. Each
 * payment gets a fresh token and opens the payment page, whose outcome comes back as a
 * PaymentEvent.
 */
class TopUpOnlineFragment : MainFragment(), View.OnClickListener, TopUpAmountAdapter.AmountSelectedCallback {

    lateinit var binding: FTopupPaypalBinding
    /**
     * Built in initView from the profile's predefined amounts.
     */
    var adapter: TopUpAmountAdapter? = null
    /**
     * Null means the profile is not loaded; onSuccess and onError both branch on this.
     */
    var response: Response? = null
    /**
     * The latest token, overwritten by each token response.
     */
    var token: String? = null

    /**
     * Preset amount (whole euros) and whether it is the data-jump purchase.
     */
    var topupAmount: Long? = null
    /**
     * Read from the arguments; the data-jump section also needs topupAmount to be present.
     */
    var bankDeepLinking = false

    /**
     * The amount pay sends; 0 means none is chosen, and isValid rejects it.
     */
    var selectedAmount: Long = 0
    /**
     * Decides which URL openPaymentPage builds and which mode a retry repeats.
     */
    var scheduled = false

    private fun handleArgs() {
        // Without arguments both fields keep their defaults.
        val args = arguments ?: return
        // getLong returns 0 for a missing key, so the key is checked first and topupAmount stays
        // null instead of 0.
        if (args.containsKey("amount")) {
            topupAmount = args.getLong("amount")
        }
        bankDeepLinking = args.getBoolean("bankDeepLinking", false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FTopupPaypalBinding.inflate(inflater, container, false)
        binding.setOnClickListener(this)
        // The amounts are laid out in three columns.
        binding.ammountsRV.layoutManager = GridLayoutManager(binding.root.context, 3)
        binding.amountL.titleTV.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit goes through onCustomAmountChanged, including setText and clearing
                // from code.
                onCustomAmountChanged(s.toString())
            }
        })
        // The switch chooses between the one-time and the automatic pay button.
        binding.modeSwitch.setOnCheckedChangeListener { _, checked -> showScheduled(checked) }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Recharge.Online"
        super.onActivityCreated(savedInstanceState)
        // Arguments are read before fetchData so initView can see them.
        handleArgs()
        fetchData()
    }

    override fun onResume() {
        super.onResume()
        // PaymentEvent and RetryEvent reach this fragment only between onResume and onPause.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    fun fetchData() {
        // Clearing `response` makes the next token response load the profile again instead of
        // opening a payment page.
        response = null
        beginLoading()
        requestToken()
    }

    /**
     * The token opens the profile first and then each payment page.
     */
    private fun requestToken() {
        val user = WApplication.activeUser
        AppObservable.bindSupportFragment(this, RequestManager.getInstance().generateToken(context, user, user?.msisdn, this))
    }

    private fun initView(response: Response) {
        // A missing list becomes empty, so the adapter always gets a list.
        val amounts = response.predefinedAmounts ?: ArrayList()
        adapter = TopUpAmountAdapter(context, amounts, this)
        binding.ammountsRV.adapter = adapter

        // A preset amount is picked from the list or typed in; otherwise the highlighted one.
        val preset = topupAmount ?: response.highlightedAmount
        // For example, with amounts [5, 10, 20], a preset of 10 selects index 1. A preset of 15 on
        // a non-fixed profile is typed in as "15". On a fixed profile an unlisted amount selects
        // nothing.
        val index = amounts.indexOf(preset)
        if (index >= 0) {
            adapter!!.updateSelection(index)
        } else if (topupAmount != null && !response.isFixed) {
            // `response` is already assigned when initView runs, so the watcher validates this
            // text against the profile's limits.
            binding.amountL.titleTV.setText(topupAmount.toString())
        }

        // A fixed profile cannot take a typed amount.
        binding.customAmountL.visibility = if (response.isFixed) View.GONE else View.VISIBLE
        binding.customAmountInfoTV.text = response.topupAmountMessages?.defaultMesage

        showText(binding.promoInfoTV, response.promoTopupText)
        showText(binding.promoInfoDetailsTV, response.promoScheduledTopupText)
        // The promo block depends only on promoTopupText, even when the details text is present.
        binding.promoInfoL.visibility = if (UtilitiesHelper.isEmpty(response.promoTopupText)) View.GONE else View.VISIBLE
        showText(binding.notesTV, response.disclaimer)
        showText(binding.termsTV, response.termsMessage)

        // An automatic top-up is offered until one is set up.
        val recurring = if (response.hasScheduledTopup()) View.GONE else View.VISIBLE
        binding.recurringHeader.root.visibility = recurring
        binding.modeSwitch.visibility = recurring
        binding.autoSeparatorL.visibility = recurring
        // Each build starts in one-time mode.
        showScheduled(false)

        // The data-jump purchase pays the preset amount at once.
        val dataJump = if (bankDeepLinking && topupAmount != null) View.VISIBLE else View.GONE
        binding.dataJumpRecurringHeader.root.visibility = dataJump
        binding.dataJumpAmountL.visibility = dataJump
        binding.dataJumpSeparatorL.visibility = dataJump
        binding.actionDataJumpB.visibility = dataJump
        binding.dataJumpRecurringHeader.title = getString(R.string.data_jump)
        // For example, a topupAmount of 10 is shown as "10" followed by the euro string.
        binding.dataJumpRecurringHeader.info = "$topupAmount${getString(R.string.euro)}"

        binding.newTariffHeader.root.visibility = View.GONE
        binding.newTariffL.visibility = View.GONE
        binding.actionNewTariffB.visibility = View.GONE
    }

    private fun showText(view: android.widget.TextView, text: String?) {
        view.text = text
        view.visibility = if (UtilitiesHelper.isEmpty(text)) View.GONE else View.VISIBLE
    }

    private fun showScheduled(checked: Boolean) {
        scheduled = checked
        binding.autoAmountL.visibility = if (checked) View.VISIBLE else View.GONE
        binding.actionAutoB.visibility = if (checked) View.VISIBLE else View.GONE
        // Exactly one of the two pay buttons is visible at a time.
        binding.actionB.visibility = if (checked) View.GONE else View.VISIBLE
    }

    override fun onAmountSelected(amount: Long) {
        // Clearing the text fires the watcher, which sets selectedAmount to 0 and disables top-up.
        // The listed amount is therefore assigned only afterwards.
        if (!UtilitiesHelper.isEmpty(binding.amountL.titleTV.text.toString())) {
            binding.amountL.titleTV.setText("")
        }
        selectedAmount = amount
        // Listed amounts enable top-up without a limit check; pay checks the limits later.
        binding.isTopupEnabled = true
    }

    /**
     * A typed amount replaces the listed choice and must lie within the profile's limits.
     */
    fun onCustomAmountChanged(text: String) {
        // Edits made before the profile loads are ignored.
        val response = response ?: return
        if (UtilitiesHelper.isEmpty(text)) {
            binding.customAmountInfoTV.text = response.topupAmountMessages?.defaultMesage
            selectedAmount = 0
            binding.isTopupEnabled = false
            return
        }
        adapter?.clearSelection()
        // Non-numeric text such as "abc" becomes 0, which isValid rejects.
        selectedAmount = text.toLongOrNull() ?: 0
        val valid = isValid(selectedAmount)
        binding.isTopupEnabled = valid
        binding.customAmountInfoTV.text = if (valid) response.topupAmountMessages?.defaultMesage else response.topupErrorMessage
    }

    private fun isValid(amount: Long): Boolean {
        val response = response ?: return false
        // For example, with min 5 and max 100, the values 5 and 100 pass while 3 and 101 fail. The
        // amount > 0 check rejects 0 even when the minimum is 0.
        return amount > 0 && amount >= response.minAmount && amount <= response.maxAmount
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionB -> pay(selectedAmount, false)
            R.id.actionAutoB -> pay(selectedAmount, true)
            // A missing preset becomes 0, which pay rejects.
            R.id.actionDataJumpB -> pay(topupAmount ?: 0, false)
            R.id.dataJumpNotesTV -> navigationManager.handleDeepLink(NavigationManager.DATA_JUMP, null)
            R.id.termsTV -> navigationManager.handleDeepLink(response?.termsUrl, null)
        }
    }

    fun pay(amount: Long, scheduled: Boolean) {
        // An invalid amount shows the profile's error text and sends no request.
        if (!isValid(amount)) {
            binding.customAmountInfoTV.text = response?.topupErrorMessage
            return
        }
        selectedAmount = amount
        // Both values are stored so openPaymentPage and a later retry use them.
        this.scheduled = scheduled
        binding.loadingSecondary = true
        // Because `response` is set, this token's response opens the payment page.
        requestToken()
    }

    private fun openPaymentPage() {
        val response = response ?: return
        val email = WApplication.activeUser?.userEmail ?: ""
        // The automatic top-up URL carries no amount, only the token and email.
        val url = if (scheduled) {
            response.getScheduledTopupPostURL(token, email)
        } else {
            response.getTopupPostURL(token, email, selectedAmount.toString())
        }
        binding.loadingSecondary = false
        // The secondary loading is cleared just before the web view opens.
        navigationManager.WEBVIEW(false, getString(R.string.topup_paypal), url, true)
    }

    override fun onSuccess(model: WModel) {
        when (model) {
            is GenerateTokenResponse -> {
                token = model.token
                // A null response means this is the first load, so the token fetches the profile.
                if (response == null) {
                    val user = WApplication.activeUser
                    AppObservable.bindSupportFragment(this, RequestManager.getInstance().getUserProfileAndTariffsMobile(context, user?.msisdn, token, this))
                } else {
                    openPaymentPage()
                }
            }
            is AmountsResponse -> {
                val response = model.response
                if (response == null) {
                    // A missing profile is reported through the base error handling.
                    super.onError(WError(context, Exception()))
                    return
                }
                this.response = response
                initView(response)
                // The base class is told of success only after the view is built.
                super.onSuccess(model)
            }
        }
    }

    override fun onError(error: WError?) {
        // The payment spinner is cleared on either path.
        binding.loadingSecondary = false
        // Before the profile is loaded the screen shows the error; a failed payment token gets
        // the top-up error dialog.
        if (response == null) {
            super.onError(error)
        } else {
            // A null error is replaced by a generic one so the dialog always has one.
            showPaymentError(error ?: WError(context, Exception()))
        }
    }

    override fun onRetry(type: Int) {
        // Retry reloads the token and profile from the start.
        fetchData()
    }

    private fun showPaymentError(error: WError) {
        val args = Bundle()
        // The error is passed to the dialog under WError's canonical name.
        args.putSerializable(WError::class.java.canonicalName, error)
        F2GDialog.show(activity, args, F2GDialog.TYPE_TOPUP_PAYPAL_ERROR)
    }

    //region Custom Subscribers

    /**
     * The payment page's outcome: "success" tops up, "cancel" (back) does nothing, anything else
     * failed.
     */
    @Subscribe
    fun onPaymentEvent(event: PaymentEvent) {
        when (event.response) {
            "cancel" -> {}
            "success" -> {
                val info = HashMap<String, Any>()
                // The amount reported is the one pay stored.
                info["Amount"] = selectedAmount
                // Type is added only when the event carries it.
                event.type?.let { info["Type"] = it }
                AnalyticsHelper.logRechargeEventWithExtra(selectedAmount.toDouble(), info)
                // This status update is not bound to the fragment's lifecycle and has no callback
                // here.
                RequestManager.getInstance().updateStatus(context, WApplication.activeUser)
                val model = GenericResponse()
                model.successMessage = event.message
                val args = Bundle()
                args.putSerializable(GenericResponse::class.java.canonicalName, model)
                F2GDialog.show(activity, args, F2GDialog.TYPE_TOPUP)
            }
            else -> {
                val error = WError()
                // The dialog shows the event's own message.
                error.setMessage(event.message)
                showPaymentError(error)
            }
        }
    }

    @Subscribe
    fun onRetryEvent(event: RetryEvent) {
        // Only retries from the PayPal error dialog are handled here; other retry types are
        // ignored.
        if (event.type == F2GDialog.TYPE_TOPUP_PAYPAL_ERROR) {
            // The retry repeats the last stored amount and mode.
            pay(selectedAmount, scheduled)
        }
    }

    //endregion

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): TopUpOnlineFragment {
            val fragment = TopUpOnlineFragment()
            // handleArgs reads the optional "amount" and "bankDeepLinking" keys from these
            // arguments.
            fragment.arguments = args
            return fragment
        }
    }
}
