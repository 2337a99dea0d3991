/*
 * Shows one offered bundle as a page with a countdown to its expiry, a price button and one row
 * per bundle item. onCreate reads the bundle and a current-time string from the arguments into
 * fields. onCreateView inflates the binding, and onActivityCreated then calls initView, which
 * needs both the fields and the binding. initView styles the countdown, fills the button text,
 * rebuilds the item rows, starts the spinner and starts the countdown. When the countdown ends,
 * countdownCompleted disables the button, removes the spinner and sets this fragment as the
 * button's click listener.
 */
package co.syvitro.android.wind.f2g.fragment

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FMoreBundlesPageBinding
import co.syvitro.android.wind.f2g.databinding.IBundleBalanceRowBinding
import co.syvitro.android.wind.f2g.model.MoreWINDBundle
import co.syvitro.android.wind.f2g.model.local.BundleView
import co.syvitro.android.wind.f2g.util.helper.DateHelper
import co.syvitro.countdownview.CountdownView
import co.syvitro.support.utils.helper.TypefaceHelper
import co.syvitro.support.utils.helper.UtilitiesHelper

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan

class MoreBundlesPageFragment : MainFragment(), View.OnClickListener, CountdownView.OnCountdownCompleteListener {

	private lateinit var binding: FMoreBundlesPageBinding

	/**
	 * Stays null when the arguments lack the bundle key; initView is then skipped and onError is
	 * called instead.
	 */
	private var bundle: MoreWINDBundle? = null
	/**
	 * The countdown's start time, parsed in initView; it is null if the arguments hold no string
	 * under the String class's canonical name.
	 */
	private var dateTimeNow: String? = null
	private var bold: CalligraphyTypefaceSpan? = null


	companion object {

		/**
		 * The arguments must hold a serialized MoreWINDBundle under its class's canonical name, or
		 * the page shows an error instead of content.
		 */
		@JvmStatic
		fun newInstance(args: Bundle?): MoreBundlesPageFragment {
			val fragment = MoreBundlesPageFragment()
			fragment.arguments = args
			return fragment
		}
	}


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		handleArgs()
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// initView dereferences bundle with !!, so this guard keeps a missing argument from
		// crashing the page.
		if (bundle != null) initView()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = FMoreBundlesPageBinding.inflate(inflater, container, false)
		// Hands this fragment to the layout as its click listener, so layout clicks reach onClick.
		binding.onClickListener = this

		return binding.root
	}


	private fun handleArgs() {
		val bundle = this.arguments

		// Keys are class canonical names: the bundle sits under MoreWINDBundle's name and the time
		// under String's name.
		if (bundle != null && bundle.containsKey(MoreWINDBundle::class.java.canonicalName)) {
			this.bundle = bundle.getSerializable(MoreWINDBundle::class.java.canonicalName) as MoreWINDBundle
			this.dateTimeNow = bundle.getString(String::class.java.canonicalName)

		} else {
			this.onError()
		}
	}

	private fun initView() {
		val colorFirstRing = ContextCompat.getColor(binding.root.context, R.color.countdown_color1)
		val colorSecondRing = ContextCompat.getColor(binding.root.context, R.color.countdown_color2)
		val colorThirdRing = ContextCompat.getColor(binding.root.context, R.color.countdown_color3)
		val colorSubtitle = ContextCompat.getColor(binding.root.context, R.color.countdown_color4)
		val colorDisabled = ContextCompat.getColor(binding.root.context, R.color.countdown_colorDisabled)
		binding.cdv.setColors(colorFirstRing, colorSecondRing, colorThirdRing, colorSubtitle, colorDisabled)
		binding.cdv.setTypeface(TypefaceHelper[activity, "fonts/Manrope-Bold.ttf"])
		binding.cdv.setSecondaryTypeface(TypefaceHelper[activity, "fonts/Manrope-SemiBold.ttf"])
		binding.cdv.setDaysSubtitle(getString(R.string.countdown_days))
		binding.cdv.setHoursSubtitle(getString(R.string.countdown_hours))
		binding.cdv.setMinutesSubtitle(getString(R.string.countdown_minutes))
		binding.cdv.setSecondsSubtitle(getString(R.string.countdown_seconds))
		binding.infoTV.text = getString(R.string.countdown_info_more_bundles)

		// The button label is a format string with the cost substituted into its placeholder by
		// String.format.
		val formmattedCost = bundle!!.formmattedCost
		var text = getString(R.string.countdown_button_more_bundles)
		text = String.format(text, formmattedCost)
		binding.buttonInfoTV.text = text
		binding.buttonDurationTV.text = bundle!!.daysToExpireDescription

		// The countdown runs from the time passed in the arguments to the bundle's expiration
		// date, both parsed by DateHelper.parseGenericDate.
		binding.cdv.setCurrentDate(DateHelper.parseGenericDate(dateTimeNow))
		binding.cdv.setEndDate(DateHelper.parseGenericDate(bundle!!.moreExpirationDate))

		// Clears old rows so a repeated initView does not add duplicates.
		binding.rowsContainer.removeAllViews()
		// The !! in the loop below throws if no view list comes back for this bundle.
		val bundleViews = BundleView.getBundleViewForBundle(bundle, 0)
		for (nextView in bundleViews!!) {
			val myInflater = LayoutInflater.from(context)

			// attachToParent is false, so each row is added to rowsContainer only once its
			// content is set.
			val row = IBundleBalanceRowBinding.inflate(myInflater, binding.rowsContainer, false);

			when (nextView.type) {
				BundleView.TYPE_BONUS -> {
					row.title = getString(R.string.bonus) + " " + nextView.message
					row.iconIV.setImageResource(nextView.iconRes)
					row.iconIV.colorFilter = PorterDuffColorFilter(resources.getColor(R.color.icon_purple), PorterDuff.Mode.SRC_ATOP)

					// A bonus row shows its subtitle only when the subtitle text is non-empty.
					if (UtilitiesHelper.isEmpty(nextView.subTitle)) {
						row.subTitleTV.visibility = View.GONE
					} else {
						row.subtitle = nextView.subTitle
						row.subTitleTV.visibility = View.VISIBLE
					}
				}
				BundleView.TYPE_VOICE -> {
					row.title = nextView.message + " " + nextView.to
					row.iconIV.setImageResource(nextView.iconRes)
					row.subTitleTV.visibility = View.GONE

					row.iconIV.colorFilter = PorterDuffColorFilter(resources.getColor(R.color.icon_turquoise), PorterDuff.Mode.SRC_ATOP)
				}
				BundleView.TYPE_MESSAGING -> {

					row.title = nextView.message + " " + nextView.to
					row.iconIV.setImageResource(nextView.iconRes)

					row.subTitleTV.visibility = View.GONE

					row.iconIV.colorFilter = PorterDuffColorFilter(resources.getColor(R.color.icon_turquoise), PorterDuff.Mode.SRC_ATOP)
				}
				BundleView.TYPE_INTERNET -> {
					// With an empty message the row is left unfilled, and the check after this
					// when block keeps it out of the container.
					if (!UtilitiesHelper.isEmpty(nextView.message)) {

						row.title = nextView.message
						row.iconIV.setImageResource(nextView.iconRes)
						row.subTitleTV.visibility = View.GONE
						row.iconIV.colorFilter = PorterDuffColorFilter(resources.getColor(R.color.icon_turquoise), PorterDuff.Mode.SRC_ATOP)

						// Rows with reflection get a bold turquoise rollover subtitle with an
						// icon; otherwise the subtitle is reset to hidden, gray and empty.
						if (nextView.hasReflection()) {

							row.subTitleTV.visibility = View.VISIBLE
							row.subTitleTV.typeface = TypefaceHelper[context, "fonts/Manrope-Bold.ttf"]
							row.subTitleTV.setTextColor(resources.getColor(R.color.text_turquoise))
							row.subTitleTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_rollover, 0)
							row.subtitle = getString(R.string.rollover)

						} else {
							row.subTitleTV.visibility = View.GONE
							row.subTitleTV.typeface = TypefaceHelper[context, "fonts/Manrope-SemiBold.ttf"]
							row.subTitleTV.setTextColor(resources.getColor(R.color.text_gray))
							row.subTitleTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
							row.subtitle = ""
						}
					}
				}
			}

			row.getRoot().setLayoutParams(LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
			// Rows of types 1 to 3 are always added, and type 4 only with a non-empty message. A
			// row of any other type is inflated but never added; for example, a type 4 row with an
			// empty message is dropped.
			if (nextView.type in 1..3 || (nextView.type == 4 && !UtilitiesHelper.isEmpty(nextView.message))) {
				binding.rowsContainer.addView(row.getRoot())
			}
		}

		// The spinner on the button keeps rotating until countdownCompleted clears it; fillAfter
		// false leaves no rotated frame once it stops.
		val rotation = AnimationUtils.loadAnimation(context, R.anim.rotate)
		rotation.fillAfter = false
		binding.buttonLoadingIV.startAnimation(rotation)
		// The listener is set before countdown() starts, so the completion callback is in place
		// while the countdown runs.
		binding.cdv.setCompleteListener(this)
		binding.cdv.countdown()
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.buttonIV -> {
				// Only buttonIV is handled; it activates the bundle using the root view's context.
				bundle!!.activate(binding.root.context)
			}
		}
	}

	override fun countdownCompleted() {
		// Runs once the countdown reaches its end date.
		binding.buttonIV.isEnabled = false
		binding.buttonLoadingIV.clearAnimation()
		binding.buttonLoadingIV.visibility = View.GONE
		binding.buttonIV.setOnClickListener(this)
	}
}
