/*
 * Runs a speed measurement and shows and exports its results. startMeasurement creates an agent
 * and executor and registers the agent. On successful registration it runs the measurement and
 * posts UI work to the main dispatcher. fetchResults builds the results URL from the agent and
 * measurement UUIDs. onSuccess stores the answer, redraws the rows and returns currentState to
 * READY. Every change to currentState redraws the controls through showState, which is also called
 * once the view exists. The export button launches a document picker whose result is written on
 * the IO dispatcher.
 */
package co.syvitro.android.wind.f2g.fragment

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import at.syritec.nettest.android.sdk.MeasurementAgent
import at.syritec.nettest.android.sdk.MeasurementExecutor
import at.syritec.nettest.android.sdk.config.MeasurementAgentConfiguration

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FSpeedTestOneMeasurementBinding
import co.syvitro.android.wind.f2g.io.network.Requests
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.SpeedTestResults
import co.syvitro.android.wind.f2g.model.WError

import com.itextpdf.io.font.PdfEncodings
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.kernel.colors.Color
import com.itextpdf.kernel.colors.DeviceRgb
import com.itextpdf.kernel.font.PdfFont
import com.itextpdf.kernel.font.PdfFontFactory
import com.itextpdf.layout.element.Image

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import rx.android.app.AppObservable

/**
 * Runs one on-demand speed measurement, shows its progress and the detailed results from the
 * results host, and exports them as a PDF to a file the user picks.
 */
class SpeedTestOneMeasurementFragment : MainFragment(), View.OnClickListener {

    /**
     * READY allows a new measurement; RUNNING disables the action button and shows the progress
     * views.
     */
    enum class CurrentState {
        READY,
        RUNNING
    }

    lateinit var binding: FSpeedTestOneMeasurementBinding

    /**
     * One configuration is shared by every agent this fragment creates.
     */
    val agentConfiguration = MeasurementAgentConfiguration("https://controller.example/api/v1")

    /**
     * Both point to the most recent agent and executor and are replaced on each start.
     */
    var measurementAgent: MeasurementAgent? = null
    var measurementExecutor: MeasurementExecutor? = null
    /**
     * Both UUIDs fill the placeholders of the results URL in fetchResults, where a null one
     * becomes an empty string.
     */
    var agentUuid: String? = null
    var measurementUuid: String? = null
    /**
     * Null until onSuccess, and cleared at the start of each measurement so old rows disappear.
     */
    var results: SpeedTestResults? = null

    var currentState: CurrentState = CurrentState.READY
        set(value) {
            // Every assignment redraws the controls, even when the value is the same.
            field = value
            showState()
        }

    /**
     * The user names the PDF file; the results are written to it off the main thread.
     */
    val createPdf = registerForActivityResult(ActivityResultContracts.CreateDocument("application/pdf")) { uri: Uri? ->
        if (uri != null) {
            // The picker gives null when dismissed, and then nothing is written. Otherwise the
            // write runs on the IO dispatcher in its own scope, which the fragment's lifecycle
            // does not cancel.
            CoroutineScope(Dispatchers.IO).launch(block = WritePdfCoroutine(this, uri))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FSpeedTestOneMeasurementBinding.inflate(inflater, container, false)
        binding.setOnClickListener(this)
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        // Back pops this fragment off the back stack.
        binding.toolbarL.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding.toolbarL.toolbar.setNavigationContentDescription(getString(R.string.back))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "SpeedTest.Measurement"
        super.onActivityCreated(savedInstanceState)
        // The binding is new on each onCreateView, so it is redrawn from the stored fields. The
        // state must be redrawn too because the setter skips drawing before the binding exists.
        showResults()
        showState()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionB -> startMeasurement()
            // For example, a measurement UUID "abc" suggests the name "speed_test_abc.pdf".
            R.id.resultsB -> createPdf.launch("speed_test_${measurementUuid}.pdf")
        }
    }

    /**
     * Registers a measurement agent with the controller and, once registered, runs one
     * measurement; RegistrationSuccessCallback follows it to the end.
     */
    fun startMeasurement() {
        // A second tap while running is ignored.
        if (currentState == CurrentState.RUNNING) return
        val context = requireContext().applicationContext
        results = null
        showResults()
        // Progress is reset before the new run.
        binding.progressBar.progress = 0
        // RUNNING is set at once, so the button is disabled for the whole registration.
        currentState = CurrentState.RUNNING

        val agent = MeasurementAgent(agentConfiguration, context)
        val executor = agent.createMeasurementExecutor()
        // The measurement callback is attached before registration, so it is in place when
        // runMeasurement starts.
        executor.addMeasurementCallback(RegistrationSuccessCallback(this))
        agent.addRegistrationCallback(object : MeasurementAgent.RegistrationCallback {
            // UI work is posted to the main dispatcher, while runMeasurement is called directly
            // inside the callback.
            override fun onRegistrationSuccess(uuid: String) {
                agentUuid = uuid
                CoroutineScope(Dispatchers.Main).launch(block = RunningStateCoroutine(this@SpeedTestOneMeasurementFragment))
                executor.runMeasurement(context)
            }

            override fun onRegistrationError(error: MeasurementAgent.MeasurementAgentException) {
                // The error itself is not passed on; only the fragment is given to the coroutine.
                CoroutineScope(Dispatchers.Main).launch(block = RegistrationErrorCoroutine(this@SpeedTestOneMeasurementFragment))
            }
        })
        measurementAgent = agent
        measurementExecutor = executor
        // Registration starts only after both callbacks are attached and both fields are set.
        agent.register()
    }

    /**
     * The details of the finished measurement, in the app's language.
     */
    fun fetchResults() {
        // Each placeholder is replaced by its UUID; a missing UUID leaves an empty segment.
        val url = Requests.SPEED_TEST_URL
            .replace("<agent_uuid>", agentUuid ?: "")
            .replace("<measurement_uuid>", measurementUuid ?: "")
        // A language setting of "2" asks for "en"; any other value asks for "el".
        val lang = if (WApplication.language == "2") "en" else "el"
        binding.loading = true
        AppObservable.bindSupportFragment(this, RequestManager.getInstance().retrieveSpeedTestResults(context, url, lang, this))
    }

    fun showError() {
        binding.loading = false
        // This calls the base onError directly, skipping this class's override, so currentState is
        // not reset here.
        super.onError(WError(context, Exception()))
    }

    override fun onSuccess(model: WModel) {
        binding.loading = false
        // The cast throws if any other model type arrives here.
        results = model as SpeedTestResults
        showResults()
        // The state returns to READY only after the results arrive, so the fetch counts as part of
        // the run.
        currentState = CurrentState.READY
    }

    override fun onError(error: WError?) {
        binding.loading = false
        // Returning to READY enables the button again.
        currentState = CurrentState.READY
        super.onError(error)
    }

    /**
     * A retry after a failed measurement or results fetch measures again.
     */
    override fun onRetry(type: Int) {
        super.onRetry(type)
        // A retry runs a whole new measurement, not just another results fetch.
        startMeasurement()
    }

    private fun showState() {
        // The currentState setter can run before onCreateView, when there is nothing to draw.
        if (!this::binding.isInitialized) return
        val running = currentState == CurrentState.RUNNING
        binding.progressBar.visibility = if (running) View.VISIBLE else View.GONE
        binding.progressTV.visibility = if (running) View.VISIBLE else View.GONE
        binding.actionB.isEnabled = !running
    }

    /**
     * Each result row shows when the results carry its item.
     */
    private fun showResults() {
        // All items of all groups are searched as one list; without results this is null, every
        // lookup gives null and every row hides.
        val items = results?.data?.groups?.flatMap { it.items }
        // The first item whose key matches is used.
        fun item(key: String) = items?.find { it.key == key }
        // For example, value 95.2 with unit "Mbit/s" gives "95.2 Mbit/s"; with no unit, "95.2 "
        // trims to "95.2".
        fun text(item: SpeedTestResults.Item?) = if (item == null) "" else "${item.value} ${item.unit ?: ""}".trim()

        val download = item("speed.throughputAvgDownloadBps")
        val upload = item("speed.throughputAvgUploadBps")
        val ping = item("speed.rttInfo.averageNs")
        val localTime = item("localTime")
        val networkType = item("computedNetworkInfo.networkTypeGroupName")
        val latitude = item("geoLocations.latitude")
        val longitude = item("geoLocations.longitude")

        // These flags drive row visibility in the layout.
        binding.hasDownload = download != null
        binding.hasUpload = upload != null
        binding.hasPing = ping != null
        binding.hasLocalTime = localTime != null
        binding.hasType = networkType != null
        // The coordinates row depends on latitude alone.
        binding.hasCoordinates = latitude != null
        // Titles are set only for items that exist; a missing item leaves the previous title text
        // in place.
        download?.let { binding.downloadTV.text = it.title }
        upload?.let { binding.uploadTV.text = it.title }
        ping?.let { binding.pingTV.text = it.title }
        localTime?.let { binding.testTimeTV.text = it.title }
        networkType?.let { binding.networkTypeTV.text = it.title }
        binding.downloadValueTV.text = text(download)
        binding.uploadValueTV.text = text(upload)
        binding.pingValueTV.text = text(ping)
        binding.testTimeValueTV.text = text(localTime)
        binding.networkTypeValueTV.text = text(networkType)
        // For example, latitude 37.9 and longitude 23.7 give "37.9, 23.7".
        binding.coordinatesValueTV.text = "${latitude?.value}, ${longitude?.value}"
        // Export is offered only when results exist.
        binding.resultsB.visibility = if (results != null) View.VISIBLE else View.GONE
    }

    //region PDF helpers

    /**
     * "#RRGGBB" as a PDF colour.
     */
    fun colorFromHex(hex: String): Color {
        // parseColor throws IllegalArgumentException for strings it cannot parse; "#FF8000" gives
        // the components 255, 128 and 0.
        val color = android.graphics.Color.parseColor(hex)
        return DeviceRgb(android.graphics.Color.red(color), android.graphics.Color.green(color), android.graphics.Color.blue(color))
    }

    /**
     * A TrueType font from the app's assets, embedded in the PDF.
     */
    fun fontFromAssets(context: Context, path: String): PdfFont {
        // `use` closes the asset stream after reading.
        val bytes = context.assets.open(path).use { it.readBytes() }
        // IDENTITY_H encodes text by glyph, so any glyph in the font can be used rather than a
        // single-byte code page.
        return PdfFontFactory.createFont(bytes, PdfEncodings.IDENTITY_H)
    }

    /**
     * A drawable as a PNG image for the PDF.
     */
    fun imageFromDrawable(context: Context, @DrawableRes resId: Int): Image {
        // The `!!` throws if the drawable cannot be loaded; toBitmap renders it at its intrinsic
        // size.
        val bitmap = ContextCompat.getDrawable(context, resId)!!.toBitmap()
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return Image(ImageDataFactory.create(stream.toByteArray()))
    }

    //endregion

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): SpeedTestOneMeasurementFragment {
            val fragment = SpeedTestOneMeasurementFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
