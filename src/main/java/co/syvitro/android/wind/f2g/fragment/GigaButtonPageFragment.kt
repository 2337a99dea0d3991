/*
 * Shows one GIGA bundle with a countdown, and turns its button into an activation trigger once the
 * countdown completes. handleArgs reads the bundle and the current date-time string from the
 * fragment arguments in onCreate. initView runs only if a bundle was found: it styles the
 * countdown view, builds the info and title texts with a bold span, and starts a rotating loading
 * image. When the countdown ends, countdownCompleted stops the spinner and attaches this fragment
 * as the button's click handler. onClick then calls activate on the bundle.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat

import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FTheButtonPageBinding
import co.syvitro.android.wind.f2g.model.GigaButtonWINDBundle
import co.syvitro.android.wind.f2g.util.helper.DateHelper
import co.syvitro.countdownview.CountdownView
import co.syvitro.support.utils.helper.TypefaceHelper

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan

class GigaButtonPageFragment : MainFragment(), View.OnClickListener, CountdownView.OnCountdownCompleteListener {
    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): GigaButtonPageFragment {
            val f = GigaButtonPageFragment()
            f.arguments = args

            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists; if the argument is missing, onError is called, bundle stays
        // null, and onActivityCreated skips initView.
        handleArgs()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (bundle != null) initView()
    }

    private lateinit var binding: FTheButtonPageBinding
    private var bundle: GigaButtonWINDBundle? = null
    /**
     * Start point for the countdown, parsed by DateHelper together with the bundle's expiration
     * date.
     */
    private var dateTimeNow: String? = null
    /**
     * Created in the info-text block and reused for the cost in the title block.
     */
    private var bold: CalligraphyTypefaceSpan? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FTheButtonPageBinding.inflate(inflater, container, false)
        // Passes this fragment to the layout's click-listener variable.
        binding.setOnClickListener(this)
        return binding.root
    }


    private fun handleArgs() {
        val args = arguments
        if (args != null && args.containsKey(GigaButtonWINDBundle::class.java.canonicalName)) {
            // Both values are keyed by a class's canonical name, so whoever builds the arguments
            // must use exactly these keys.
            bundle = args.getSerializable(GigaButtonWINDBundle::class.java.canonicalName) as GigaButtonWINDBundle
            dateTimeNow = args.getString(String::class.java.canonicalName)
        } else {
            onError()
        }
    }

    private fun initView() {
        binding.cdv.setColors(
                ContextCompat.getColor(binding.root.context, R.color.countdown_color1),
                ContextCompat.getColor(binding.root.context, R.color.countdown_color2),
                ContextCompat.getColor(binding.root.context, R.color.countdown_color3),
                ContextCompat.getColor(binding.root.context, R.color.countdown_color4),
                ContextCompat.getColor(binding.root.context, R.color.countdown_colorDisabled)
        )
        binding.cdv.setTypeface(TypefaceHelper.get(activity, "fonts/Manrope-Bold.ttf"))
        binding.cdv.setSecondaryTypeface(TypefaceHelper.get(activity, "fonts/Manrope-SemiBold.ttf"))
        binding.cdv.setDaysSubtitle(getString(R.string.countdown_days))
        binding.cdv.setHoursSubtitle(getString(R.string.countdown_hours))
        binding.cdv.setMinutesSubtitle(getString(R.string.countdown_minutes))
        binding.cdv.setSecondsSubtitle(getString(R.string.countdown_seconds))

        // Any exception in this block leaves infoTV without the styled text instead of failing the
        // whole view setup.
        try {
            val rawInfo = getString(R.string.countdown_info)
            val info = String.format(rawInfo, bundle!!.gigaButtonActivatedFrom)
            val typeface = TypefaceHelper.get(binding.infoTV.context, "fonts/Manrope-ExtraBold.ttf")
            bold = CalligraphyTypefaceSpan(typeface)
            val infoSpannable = SpannableStringBuilder(info)
            val boldWord = bundle!!.gigaButtonActivatedFrom
            // The bold range covers the activation text inside the formatted sentence; in "Active
            // from 10:00" with "10:00", start is 12 and end is 17. If the text is absent, indexOf
            // gives -1, setSpan throws, and the catch skips the text.
            val boldStartIndex = info.indexOf(boldWord!!)
            val boldEndIndex = boldStartIndex + boldWord.length
            infoSpannable.setSpan(bold, boldStartIndex, boldEndIndex, 0)
            binding.infoTV.text = infoSpannable
        } catch (e: Exception) {
            // ignore
        }
        val cost = bundle!!.formmattedCost

        try {
            val rawTitle = getString(R.string.countdown_extra)
            val title = String.format(rawTitle, bundle!!.formattedMegaBytes, cost)
            val infoSpannable = SpannableStringBuilder(title)
            // Example: in title "1 GB for 2.50" with cost "2.50", the span runs from 9 to 13.
            val boldStartIndex = title.indexOf(cost)
            val boldEndIndex = boldStartIndex + cost.length
            infoSpannable.setSpan(bold, boldStartIndex, boldEndIndex, 0)
            binding.titleTV.text = infoSpannable
        } catch (e: Exception) {
            // ignore
        }

        binding.subTitleTV.text = getString(R.string.countdown_duration)

        // The countdown runs from the given current time to the bundle's expiration, not from the
        // device clock.
        binding.cdv.setCurrentDate(DateHelper.parseGenericDate(dateTimeNow))
        binding.cdv.setEndDate(DateHelper.parseGenericDate(bundle!!.gigaButtonExpirationDate))

        binding.buttonInfoTV.text = getString(R.string.countdown_button)

        val rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        rotateAnimation.fillAfter = false
        binding.buttonLoadingIV.startAnimation(rotateAnimation)

        // The listener is registered before countdown() starts, so completion always reaches
        // countdownCompleted.
        binding.cdv.setCompleteListener(this)
        binding.cdv.countdown()
    }

    override fun onClick(v: View) {
        // Only buttonIV activates the bundle; other views routed here are ignored.
        if (v.id == R.id.buttonIV) {
            bundle!!.activate(binding.root.context)
        }
    }

    override fun countdownCompleted() {
        binding.buttonIV.isEnabled = false
        binding.buttonLoadingIV.clearAnimation()
        binding.buttonLoadingIV.visibility = View.GONE
        // Click handling for buttonIV is attached only here, so in this code a tap reaches onClick
        // only after the countdown has finished.
        binding.buttonIV.setOnClickListener(this)
    }
}
