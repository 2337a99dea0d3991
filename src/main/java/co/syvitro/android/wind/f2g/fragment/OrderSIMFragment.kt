/*
 * Shows a form for ordering a SIM for one offer, keeps its submit button enabled only while every
 * field and switch passes the checks, and sends either the order or a call-back request.
 * onCreateView builds the binding and hooks the same listeners to all inputs, then
 * onActivityCreated reads the offer data and fills the header, so the binding must exist before
 * that step runs. Every text or switch change runs validate. Button clicks go to orderSIM or
 * callMeBack, which raise a loading flag and pass the fragment itself to the request. onSuccess
 * and onError clear the matching flag and show a dialog.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FOrderSimBinding
import co.syvitro.android.wind.f2g.event.StatusUpdateEvent
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.ClickToCallResponse
import co.syvitro.android.wind.f2g.model.GenericResponse
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.android.wind.f2g.util.NoDataException
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper
import co.syvitro.android.wind.f2g.util.helper.ImageProvider
import co.syvitro.support.utils.helper.LogHelper
import co.syvitro.support.utils.helper.UtilitiesHelper
import java.net.URLDecoder
import org.greenrobot.eventbus.EventBus
import rx.android.app.AppObservable

class OrderSIMFragment : MainFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    // -----| Types |-----

    companion object {

        @JvmStatic
        fun newInstance(args: Bundle?): OrderSIMFragment {
            // The bundle may carry URL-encoded "id", "title", "subtitle" and "image" values, which
            // handleArgs decodes.
            val fragment = OrderSIMFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // -----| Variables |-----

    private var id: String? = null
    private var title: String? = null
    private var subtitle: String? = null
    private var image: String? = null
    /**
     * Never read from the arguments, only from the sticky status. It decides whether the
     * disclaimer is shown and which page it opens.
     */
    private var clarificationsUrl: String? = null
    /**
     * Assigned in onCreateView; validate and the text watcher read it, so they must not run before
     * that.
     */
    private lateinit var binding: FOrderSimBinding

    // -----| Listeners |-----

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        // Runs on each keystroke in any of the seven watched fields, so the button state follows
        // the input at once.
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            validate()
        }

        override fun afterTextChanged(editable: Editable) {

        }
    }

    // -----| Lifecycle |-----

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Services.Order_SIM"

        super.onActivityCreated(savedInstanceState)
        // Any exception in this block, from argument handling or from view setup, ends in a
        // generic no-data error instead of a crash.
        try {

            handleArgs()

            binding.titleTV.setText(title)
            binding.subtitleTV.setText(subtitle)
            binding.telephoneET.setImeOptions(EditorInfo.IME_ACTION_DONE)
            // Hidden when there is no URL, so the disclaimer click cannot open the web view
            // without a page.
            binding.disclaimerTV.setVisibility(if (UtilitiesHelper.isEmpty(clarificationsUrl)) View.GONE else View.VISIBLE)

            // A remote image is loaded with the default header passed along. With no image, the
            // default is set directly.
            if (!UtilitiesHelper.isEmpty(image)) {
                ImageProvider.loadImage(image, R.drawable.img_header_default, binding.header)
            } else {
                binding.header.setImageResource(R.drawable.img_header_default)
            }

            // Run once at start so the button begins disabled until the form is complete.
            validate()
        } catch (e: Exception) {
            super.onError(NoDataException.init(context, NoDataException.TYPE_GENERIC))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FOrderSimBinding.inflate(inflater, container, false)
        // Layout clicks bound through this variable are routed to onClick below.
        binding.onClickListener = this
        binding.toolbarL.setNavigationIcon(R.drawable.btn_back_white)
        binding.toolbarL.setNavigationOnClickListener { fragmentManager?.popBackStack() }
        binding.toolbarL.setNavigationContentDescription(getString(R.string.back))

        // One shared watcher on all seven fields: any edit re-checks the whole form, not just the
        // edited field.
        binding.nameET.addTextChangedListener(textWatcher)
        binding.surnameET.addTextChangedListener(textWatcher)
        binding.cityET.addTextChangedListener(textWatcher)
        binding.streetET.addTextChangedListener(textWatcher)
        binding.streetNumberET.addTextChangedListener(textWatcher)
        binding.postalCodeET.addTextChangedListener(textWatcher)
        binding.telephoneET.addTextChangedListener(textWatcher)

        // All three switches must be on for the form to be valid, so toggling any of them
        // re-checks it.
        binding.termsSegmented.setOnCheckedChangeListener(this)
        binding.contactSegmented.setOnCheckedChangeListener(this)
        binding.directoriesSegmented.setOnCheckedChangeListener(this)

        return binding.root
    }

    // -----| Methods |-----

    fun handleArgs() {
        // Arguments come first, and each is URL-decoded, so "Order+SIM%21" becomes "Order SIM!".
        arguments?.let {
            if (it.containsKey("id")) {
                id = URLDecoder.decode(it.getString("id"))
            }
            if (it.containsKey("title")) {
                title = URLDecoder.decode(it.getString("title"))
            }
            if (it.containsKey("subtitle")) {
                subtitle = URLDecoder.decode(it.getString("subtitle"))
            }
            if (it.containsKey("image")) {
                image = URLDecoder.decode(it.getString("image"))
            }
        }

        // Fallback source. Each field is filled from the sticky status only if it is still null,
        // so an argument always wins. With a "title" argument but no "id", the title stays and the
        // id comes from sellInfo.
        val status = EventBus.getDefault().getStickyEvent(StatusUpdateEvent::class.java)?.status

        if (id == null) {
            id = status?.sellInfo?.strategyOfferId
        }
        if (title == null) {
            title = status?.sellInfo?.title
        }
        if (subtitle == null) {
            subtitle = status?.sellInfo?.subTitle
        }
        if (image == null) {
            image = status?.sellInfo?.mobileSmallOfferIcon
        }
        if (clarificationsUrl == null) {
            clarificationsUrl = status?.sellInfo?.clarificationsUrl
        }

        // A missing offer id fails here and is reported as missing data by the caller
        id!!
    }

    fun validate() {
        // Text is trimmed first, so a field holding only spaces counts as empty.
        val isNameValid = !binding.nameET.text?.trim().isNullOrBlank()
        val isSurnameValid = !binding.surnameET.text?.trim().isNullOrBlank()
        val isCityValid = !binding.cityET.text?.trim().isNullOrBlank()
        val isStreetValid = !binding.streetET.text?.trim().isNullOrBlank()
        val isStreetNumberValid = !binding.streetNumberET.text?.trim().isNullOrBlank()
        val isPostalCodeValid = !binding.postalCodeET.text?.trim().isNullOrBlank()
        // The phone must be exactly 10 characters and start with "69". Length and prefix are
        // checked on the trimmed text, so surrounding spaces are ignored. For example, "6912345678"
        // passes, while "691234567" (9 digits) and "2101234567" fail.
        val isPhoneValid = !binding.telephoneET.text?.trim().isNullOrBlank() && binding.telephoneET.text.toString().trim().length == 10 && binding.telephoneET.text.toString().trim().startsWith("69")

        val isContactChecked = binding.contactSegmented.isChecked
        val isDirectoriesChecked = binding.directoriesSegmented.isChecked
        val isTermsChecked = binding.termsSegmented.isChecked

        // Equivalent to AND-ing all ten checks: one empty field or unchecked switch disables the
        // button.
        binding.actionB.isEnabled = !(!isNameValid || !isSurnameValid || !isCityValid || !isStreetValid || !isStreetNumberValid || !isPostalCodeValid || !isPhoneValid || !isContactChecked || !isDirectoriesChecked|| !isTermsChecked)
        // Mirrors the button state into the binding so the layout can react to it as well.
        binding.enabled = binding.actionB.isEnabled
    }

    fun orderSIM() {
        // Cleared in onSuccess for any non-call-back response, or in onError.
        binding.isLoading = true

        val name = binding.nameET.text?.toString()?.trim() ?: ""
        val surname = binding.surnameET.text?.toString()?.trim() as String
        val phone = binding.telephoneET.text?.toString()?.trim() as String
        val city = binding.cityET.text?.toString()?.trim() as String
        val street = binding.streetET.text?.toString()?.trim() as String
        val streetNumber = binding.streetNumberET.text?.toString()?.trim() as String
        val postalCode = binding.postalCodeET.text?.toString()?.trim() as String
        val contact = binding.contactSegmented.isChecked
        val directories = binding.directoriesSegmented.isChecked

        // Sends the offer id, the trimmed address and phone, and both consent switches. The
        // request observable is bound to this fragment.
        AppObservable.bindSupportFragment(this, RequestManager.getInstance().submitFormNewStrategy(context, WApplication.activeUser, id, name, surname, phone, city, street, streetNumber, postalCode, contact, directories, this))
    }

    fun callMeBack() {
        // A separate flag, so the call-back button can show loading on its own while the order
        // button does not.
        binding.isLoadingSecondary = true

        // Sends only the offer id and user, so it works without filling in the form.
        AppObservable.bindSupportFragment(this, RequestManager.getInstance().clickToCall(context, WApplication.activeUser, id, this))
    }

    // -----| On Click |-----

    override fun onClick(v: View) {
        when (v.id) {
            // Opens the clarifications page titled with the terms string.
            R.id.disclaimerTV -> navigationManager.WEBVIEW(false, getString(R.string.terms), clarificationsUrl, false)
            R.id.actionB -> orderSIM()
            R.id.secondaryActionB -> callMeBack()
        }
    }

    // -----| On Checked Change |-----

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        validate()
    }

    // -----| Callbacks |-----

    override fun onSuccess(model: WModel) {
        // The response type decides which loading flag to clear and which analytics event to log.
        // Any model other than ClickToCallResponse is treated as the SIM order result.
        if (model is ClickToCallResponse) {
            binding.isLoadingSecondary = false
            AnalyticsHelper.logEventWithExtra("Services", "Order_ClickToCall")
        } else {
            binding.isLoading = false
            AnalyticsHelper.logEventWithExtra("Services", "Order_SIM")
        }

        val data = Bundle()
        // The dialog receives the model under the GenericResponse class name as its key.
        data.putSerializable(GenericResponse::class.java.canonicalName, model)
        F2GDialog.show(activity, data, F2GDialog.TYPE_SETTINGS_CHANGE)
    }

    override fun onError(error: WError) {
        super.onSuccess(null)
        LogHelper.with(OrderSIMFragment::class.java).e("onError", error.getMessage(context))

        // Both flags are cleared because the error does not say which of the two requests failed.
        binding.isLoading = false
        binding.isLoadingSecondary = false

        val data = Bundle()
        data.putSerializable(WError::class.java.canonicalName, error)
        F2GDialog.show(activity, data, F2GDialog.TYPE_GENERIC_ERROR)
        // Re-checks the form 500 ms later on the current thread's looper. Without a looper the
        // re-check is skipped.
        Looper.myLooper()?.let {
            Handler(it).postDelayed({ validate() }, 500)
        }
    }
}
