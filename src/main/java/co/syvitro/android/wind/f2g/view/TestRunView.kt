/*
 * Shows one scheduled speed-test run as a day row built from an inflated binding. setData resets
 * the row, names the day from its position, then marks it completed or enabled, or sets a subtitle
 * saying why it cannot run, from the status and time window. The binding is cleared while detached
 * and restored on attach, so setData on a detached view does nothing.
 */
package co.syvitro.android.wind.f2g.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import co.syvitro.android.wind.common.enums.TestRunStatus
import co.syvitro.android.wind.common.model.TestRun
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.ITestRunBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TestRunView : RelativeLayout {
    var binding: ITestRunBinding? = null
    private var inflatedBinding: ITestRunBinding? = null
    /**
     * Day and month with hours and minutes in the device locale, used for the "available at"
     * subtitle.
     */
    private val dateFormat = SimpleDateFormat("dd/MM HH:mm", Locale.getDefault())

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun setData(position: Int, testRun: TestRun) {
        this.binding?.let { binding ->
            this.init(position)

            // Reset first so a reused row does not keep the previous run's state.
            binding.enabled = false
            binding.completed = false
            binding.subtitle = null

            when (testRun.status) {
                TestRunStatus.FINISHED -> {
                    binding.completed = true
                }
                // All unfinished states share one rule: the run can start only inside its time
                // window.
                TestRunStatus.PENDING, TestRunStatus.STARTED, TestRunStatus.ABORTED, TestRunStatus.FAILED -> {
                    // Check if date is > now (will be available at {notEarlierThan})
                    if (testRun.notEarlierThan!!.after(Date())) {

                        val string = this.context.getString(R.string.speed_test_available_at)
                        binding.subtitle = String.format(string, dateFormat.format(testRun.notEarlierThan!!))
                    }
                    // Check if now is > notLaterThan (Expired)
                    else if (testRun.notLaterThan!!.before(Date())) {

                        binding.subtitle = this.context.getString(R.string.speed_test_expired)
                    }
                    // notEarlierThan < now < notLaterThan (Enabled for execution)
                    else if (testRun.notEarlierThan!!.before(Date()) && testRun.notLaterThan!!.after(Date())) {
                        binding.enabled = true
                    } else {
                        // Reached only when the current time equals a window bound, since each
                        // Date() is read separately.
                        binding.subtitle = this.context.getString(R.string.speed_test_not_available_yet)
                    }
                }
                // A run with no status keeps the reset, empty state.
                null -> {}
            }
        }
    }

    fun init(position: Int) {
        // The button tag is one-based: position 0 gives tag 1.
        this.binding?.let { binding -> binding.startB.tag = position + 1
            // Only positions 0 to 2 have a day title; any other position leaves the text empty.
            binding.dayTitleTV.text = when (position) {
                0 -> this.context.getString(R.string.speed_test_schedule_day_one)
                1 -> this.context.getString(R.string.speed_test_schedule_day_two)
                2 -> this.context.getString(R.string.speed_test_schedule_day_three)
                else -> null
            }
        }

    }

    private fun init() {
        // Attaches the inflated layout as this view's child; the separate reference lets
        // onAttachedToWindow restore the binding.
        this.inflatedBinding = ITestRunBinding.inflate(LayoutInflater.from(this.context), this, true)
        this.binding = this.inflatedBinding
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding = inflatedBinding
    }

    override fun onDetachedFromWindow() {
        // The binding is restored on re-attach; until then, setData has no effect.
        binding = null
        super.onDetachedFromWindow()
    }
}
