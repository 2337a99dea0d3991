/*
 * Lets the user top up with a scratch-card code typed into a text field. The field is formatted in
 * groups by a FourDigitCardFormatWatcher, and a second watcher enables the action button only at a
 * trimmed length of 19. That is the length of sixteen digits in four groups of four with three
 * spaces between them. Either the button or the keyboard's Done action calls recharge. Recharge
 * parses the number and sends the request with this fragment as listener. Success refreshes the
 * user's status and shows a top-up dialog carrying the response; failure re-enables the input.
 */
package co.syvitro.android.wind.f2g.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.databinding.FTopupCodeBinding
import co.syvitro.android.wind.f2g.fragment.dialog.F2GDialog
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.model.GenericResponse
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper
import co.syvitro.android.wind.f2g.util.helper.FourDigitCardFormatWatcher
import co.syvitro.android.wind.f2g.util.helper.UIHelper

import kotlin.jvm.JvmStatic

import rx.android.app.AppObservable

class TopUpCodeFragment : MainFragment(), View.OnClickListener {
    lateinit var binding: FTopupCodeBinding
    var mediaPlayer: MediaPlayer? =null

    var textWatcher: FourDigitCardFormatWatcher? = null
    var speechRecognizer: SpeechRecognizer? = null
    var temp: String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Done submits only a full-length code. Returning false leaves the event unconsumed, so
        // the keyboard's default Done handling still runs.
        binding.codeET.setOnEditorActionListener { v, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.codeET.text.toString().trim().length == 19) {
                    recharge(binding.codeET.text.toString())
                }
            }
            false
        }
    }

    override fun onDestroy() {
        // Each release sits in its own try block and swallows exceptions, so one failure cannot
        // stop the other release or the super.onDestroy call.
        try {
            speechRecognizer?.destroy()
        } catch (ignored: Exception) {
        }

        try {
            mediaPlayer?.release()
        } catch (ignored: Exception) {
        }

        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FTopupCodeBinding.inflate(inflater, container, false)

        textWatcher = FourDigitCardFormatWatcher()

        // Hands this fragment to the layout binding as its click listener; onClick then picks the
        // action by view id.
        binding.setOnClickListener(this)
        binding.actionB.isEnabled = false

        // The formatting watcher is added before the length watcher, so by the time the length is
        // checked, the text already holds the watcher's formatting.
        binding.codeET.addTextChangedListener(textWatcher)

        binding.codeET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                binding.actionB.isEnabled = binding.codeET.text.toString().trim().length == 19
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        ContextCompat.getColor(binding.root.context, R.color.color1)
        ContextCompat.getColor(binding.root.context, R.color.color2)
        ContextCompat.getColor(binding.root.context, R.color.color3)
        ContextCompat.getColor(binding.root.context, R.color.color4)
        ContextCompat.getColor(binding.root.context, R.color.color5)

        return binding.root
    }

    fun recharge(code: String) {
        binding.loading = true
        // Parses the formatted code into a number with UIHelper.parseNumber before sending it.
        val number = UIHelper.parseNumber(code)
        val observable = RequestManager.getInstance().scratchCardRecharge(context, WApplication.activeUser, number, this)
        AppObservable.bindSupportFragment(this, observable)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionB -> {
                recharge(binding.codeET.text.toString())
            }
        }
    }

    override fun onSuccess(model: WModel) {
        AnalyticsHelper.logEventWithExtra("Recharge", "Recharge_Code")
        // Asks for a status refresh for the active user so the new balance can be picked up after
        // the top-up.
        RequestManager.getInstance().updateStatus(context, WApplication.activeUser)
        binding.loading = false
        val args = Bundle()
        // The dialog receives the response model under GenericResponse's canonical class name as
        // the key.
        args.putSerializable(GenericResponse::class.java.canonicalName, model)
        F2GDialog.show(activity,
                args,
                F2GDialog.TYPE_TOPUP)
    }

    override fun onError(error: WError) {
        super.onError(error)
        enableLoginViews()
        binding.loading = false
    }

    private fun enableLoginViews() {
        binding.codeET.isEnabled = true
        // Re-registers this fragment on the binding, so the action button responds again after a
        // failed request.
        binding.setOnClickListener(this@TopUpCodeFragment)
    }

    /**
     * Formats the entered code by inserting a space before every fifth character, so the digits
     * read in groups of four.
     */
    fun formatCode(editable: Editable?): String {
        var input: Editable = SpannableStringBuilder("")
        var i = 0
        // Rebuilds the text one character at a time. A space is inserted before the newest
        // character whenever the built text reaches a multiple of five characters, ends in a digit
        // and holds at most three space-separated groups. For example, "1234567890123456" gives
        // "1234 5678 9012 3456" (19 characters). A seventeenth digit would make the length 20, but
        // that text already has four groups, so no fourth space is added.
        while (i < editable!!.length) {
            val readCharacter = i + 1
            input = input.append(editable.subSequence(i, readCharacter))

            if (input.isNotEmpty() && input.length % 5 == 0 && Character.isDigit(input[input.length - 1]) && TextUtils.split(input.toString(), " ").size <= 3) {
                input.insert(input.length - 1, " ")
            }

            i = readCharacter
        }

        return input.toString()
    }

    companion object {

        @JvmStatic
        fun newInstance(args: Bundle?): TopUpCodeFragment {
            val f = TopUpCodeFragment()
            f.arguments = args
            return f
        }
    }
}
