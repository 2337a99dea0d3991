/*
 * Shows a three-day speed test schedule for one SpeedTest passed in the fragment arguments.
 * onActivityCreated reads that SpeedTest and starts a schedule request, and onCreateView has
 * already inflated the binding by that point in the fragment lifecycle. The request result comes
 * back to onSuccess or onError, and both call initView to set up the three day rows. A start
 * button on a row passes the run number stored in its tag to the device-check screen.
 */
package co.syvitro.android.wind.f2g.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.enums.SpeedTestScheduleStatus
import co.syvitro.android.wind.common.model.RetrieveScheduleInfoResponse
import co.syvitro.android.wind.common.model.SpeedTest
import co.syvitro.android.wind.common.model.TestRun
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FSpeedTestScheduleBinding
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.android.wind.f2g.util.NoDataException

import java.util.ArrayList
import java.util.Date

import rx.android.app.AppObservable

class SpeedTestScheduleFragment : MainFragment(), View.OnClickListener {
    private lateinit var binding: FSpeedTestScheduleBinding
    private var speedTest: SpeedTest? = null
    /**
     * Three days in milliseconds, 259,200,000. This fits in an Int and is widened to Long when
     * compared against the date difference.
     */
    private val threeDays = 1000 * 60 * 60 * 24 * 3

    /**
     * Copies the SpeedTest stored under its canonical class name key. If the key is absent,
     * speedTest stays null and the elvis at the end throws.
     */
    private fun handleArgs() {
        arguments?.takeIf { it.containsKey(SpeedTest::class.java.canonicalName) }?.apply {
            speedTest = getSerializable(SpeedTest::class.java.canonicalName) as SpeedTest?
        }

        speedTest?.javaClass ?: throw Exception()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "SpeedTest.SpeedTest_Schedule"
        super.onActivityCreated(savedInstanceState)

        // A missing argument or a failure while starting the request is shown as a generic no-data
        // error, so retrieveScheduleInfo never runs without a speedTest.
        try {
            handleArgs()
            retrieveScheduleInfo()
        } catch (e: Exception) {
            super.onError(NoDataException.init(context, NoDataException.TYPE_GENERIC))
        }
    }

    private fun retrieveScheduleInfo() {
        beginLoading()
        // This fragment is passed as the callback, so results arrive in onSuccess or onError.
        // AppObservable binds the request to the fragment's lifecycle.
        AppObservable.bindSupportFragment(this,
                RequestManager.getInstance().retrieveScheduleInfo(context, WApplication.activeUser, speedTest!!.testId, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FSpeedTestScheduleBinding.inflate(inflater, container, false)

        binding.onClickListener = this
        // Each day row's inner binding routes its clicks to onClick here, which is how the start
        // buttons reach navigation.
        binding.dayOneL.binding?.onClickListener = this
        binding.dayTwoL.binding?.onClickListener = this
        binding.dayThreeL.binding?.onClickListener = this

        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarL.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding.toolbarL.toolbar.navigationContentDescription = getString(R.string.back)

        return binding.root
    }

    private fun initView(status: SpeedTestScheduleStatus, testRuns: ArrayList<TestRun>? = null) {
        // Every row is reset with its index first, so the status branches only change what differs
        // from that default.
        binding.dayOneL.init(0)
        binding.dayTwoL.init(1)
        binding.dayThreeL.init(2)

        when (status) {
            SpeedTestScheduleStatus.Completed -> {
                binding.dayOneL.binding?.completed = true
                binding.dayTwoL.binding?.completed = true
                binding.dayThreeL.binding?.completed = true
            }
            SpeedTestScheduleStatus.NotScheduled,
            SpeedTestScheduleStatus.Expired,
            SpeedTestScheduleStatus.Cancelled,
            SpeedTestScheduleStatus.Error03 -> {

                // Only the first run can still be started while more than three days remain before expiration
                if (speedTest!!.expirationDate!!.time - Date().time > threeDays) {
                    // Example: with four days left, the difference is 345,600,000 ms, which
                    // exceeds 259,200,000, so only day one is enabled.
                    binding.dayOneL.binding?.enabled = true

                    binding.dayTwoL.binding?.enabled = false
                    binding.dayTwoL.binding?.subtitle = getString(R.string.speed_test_not_available_yet)

                    binding.dayThreeL.binding?.enabled = false
                    binding.dayThreeL.binding?.subtitle = getString(R.string.speed_test_not_available_yet)
                } else {
                    // This branch covers three days or less remaining, including dates already
                    // past, where the difference is negative.
                    binding.dayOneL.binding?.enabled = false
                    binding.dayOneL.binding?.subtitle = getString(R.string.speed_test_expired)

                    binding.dayTwoL.binding?.enabled = false
                    binding.dayTwoL.binding?.subtitle = getString(R.string.speed_test_expired)

                    binding.dayThreeL.binding?.enabled = false
                    binding.dayThreeL.binding?.subtitle = getString(R.string.speed_test_expired)
                }
            }
            SpeedTestScheduleStatus.InProgress -> {
                // Rows are filled only when exactly three runs arrive. Otherwise they keep the
                // state set by init.
                if (testRuns != null && testRuns.size == 3) {
                    binding.dayOneL.setData(0, testRuns[0])
                    binding.dayTwoL.setData(1, testRuns[1])
                    binding.dayThreeL.setData(2, testRuns[2])
                }
            }
        }
    }

    override fun onSuccess(model: WModel) {
        // The cast assumes this request is the only source of success models, and status!! throws
        // if the server omitted it.
        val response = model as RetrieveScheduleInfoResponse
        initView(response.status!!, response.testRun)
        super.onSuccess(null)
    }

    override fun onError(error: WError) {
        // Error code "3" is drawn like an unscheduled test and reported to the superclass as
        // success, so no error screen appears.
        if (error.code == "3") {
            initView(SpeedTestScheduleStatus.Error03)
            super.onSuccess(null)
        } else {
            super.onError(error)
        }
    }

    override fun onRetry(reason: Int) {
        // Every retry reason reissues the same schedule request.
        retrieveScheduleInfo()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.startB -> {
                // A click on a button with no tag is ignored.
                val runNumber = v.tag as Int? ?: return
                navigationManager.SPEED_TEST_DEVICE_CHECK(speedTest!!, runNumber)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): SpeedTestScheduleFragment {
            val fragment = SpeedTestScheduleFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
