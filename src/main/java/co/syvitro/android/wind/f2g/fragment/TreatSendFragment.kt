/*
 * Sends a bundle ("treat") to another phone number. The send button enables only when the trimmed
 * input is exactly 10 characters, and a number that passes validation starts a shareTreat request
 * bound to this fragment, which receives the result. onSuccess logs an analytics event and opens
 * the share dialog with the response, while onError clears the loading state. The fragment is
 * registered on EventBus between onCreate and onDestroy, and any TreatEvent pops it off the back
 * stack. The request and success paths dereference treat, so the arguments must carry a
 * WINDBundle.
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
import co.syvitro.android.wind.f2g.configuration.ConfigManager
import co.syvitro.android.wind.f2g.databinding.FTreatSendBinding
import co.syvitro.android.wind.f2g.event.TreatEvent
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.GenericResponse
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.android.wind.f2g.model.WINDBundle
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper
import co.syvitro.android.wind.f2g.util.helper.ImageProvider
import co.syvitro.android.wind.f2g.util.helper.ValidationHelper
import java.util.HashMap
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.android.app.AppObservable

class TreatSendFragment : MainFragment(), View.OnClickListener {

    /**
     * Read from the arguments under WINDBundle's canonical class name; onlineBundleId is what gets
     * shared and title becomes the header subtitle.
     */
    @JvmField
    var treat: WINDBundle? = null
    lateinit var binding: FTreatSendBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so onTreatEvent can be delivered for the whole
        // fragment lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Sends nothing and leaves loading off unless ValidationHelper accepts the trimmed number; it
     * runs once from onActivityCreated and again on each button tap.
     */
    private fun fetchData() {
        if (ValidationHelper.isValidMSISDN(binding.msisdnET.text.toString().trim()))  {
            binding.isLoading = true

            // The request is bound to this fragment's lifecycle, and passing this as the callback
            // routes the result to onSuccess or onError.
            AppObservable.bindSupportFragment(this, RequestManager.getInstance().shareTreat(context, WApplication.activeUser, binding.msisdnET.text.toString().trim(), treat!!.onlineBundleId, this))
        }
    }


    private fun handleArgs() {
        val args = arguments

        if (args != null && args.containsKey(WINDBundle::class.java.canonicalName)) {
            treat = args.getSerializable(WINDBundle::class.java.canonicalName) as WINDBundle
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // handleArgs runs first because setTitle and fetchData both read treat.
        handleArgs()
        setTitle()
        initToolbar()
        fetchData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FTreatSendBinding.inflate(inflater, container, false)

        // Starts idle with the button disabled until the text watcher sees exactly 10 characters.
        binding.isLoading = false
        binding.button.setEnabled(false)
        // The binding routes its clickable views to onClick.
        binding.setOnClickListener(this)

        val url = ConfigManager.getAssets()["log_n_win"]
        ImageProvider.loadImage(url, R.drawable.img_header_default, binding.header)

        binding.msisdnET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Every edit clears the previous error; the button enables only at exactly 10 trimmed
            // characters, so " 0123456789 " enables it while 9 or 11 digits keep it disabled.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.msisdnET.setError(null)
                binding.button.setEnabled(binding.msisdnET.text.toString().trim().length == 10)
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        return binding.root
    }

    private fun setTitle() {
        binding.headerView.setTitle(getString(R.string.log_n_win_title))

        // The subtitle is left unset when no bundle was passed.
        if (treat != null) {
            binding.headerView.subtitle = treat!!.title
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener { activity?.supportFragmentManager?.popBackStack() }
        binding.toolbar.setNavigationContentDescription(getString(R.string.back))
    }

    public override fun onSuccess(model: WModel) {
        binding.isLoading = false

        val data = HashMap<String, Any?>()
        // The analytics event carries the shared bundle id under "Bundle".
        data.put("Bundle", treat!!.onlineBundleId)

        AnalyticsHelper.logEventWithExtra("LognWin", "LognWin_Share", data)

        val args = Bundle()
        // The response model is stored under GenericResponse's canonical name for the share dialog
        // to read.
        args.putSerializable(GenericResponse::class.java.canonicalName, model)

        F2GDialog.show(context, args, F2GDialog.TYPE_TREAT_SHARE)
    }

    public override fun onError(error: WError) {
        // Base error handling runs first, then the loading indicator is cleared.
        super.onError(error)

        binding.isLoading = false
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Clicks from any other view are ignored.
            R.id.button -> fetchData()

            else -> {
            }
        }
    }

    /**
     * Any TreatEvent, whatever its content, pops this fragment's manager back stack.
     */
    @Subscribe
    fun onTreatEvent(event: TreatEvent?) {
        fragmentManager!!.popBackStack()
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): TreatSendFragment {
            val fragment = TreatSendFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
