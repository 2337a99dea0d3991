/*
 * Lets the user crop an image to an oval, then compresses the crop to JPEG, Base64-encodes it and
 * uploads it as the given user's profile picture. The image URI from the intent data is loaded
 * into the crop view in onCreate. A save click asks for the cropped bitmap, onCropImageComplete
 * hands it to saveImage on a background thread, and the upload answers through onSuccess or
 * onError. onSuccess saves the new image URL on the user, refreshes widgets, posts a sticky
 * dashboard event and finishes, while onError shows a LoadingView error overlay. The background
 * thread starts on first use and its looper is quit in onDestroy.
 */
package co.syvitro.android.wind.f2g.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Base64
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.appwidget.AppWidgetHelper
import co.syvitro.android.wind.f2g.databinding.ActivityImageCropBinding
import co.syvitro.android.wind.f2g.event.DashboardEvent
import co.syvitro.android.wind.f2g.io.network.RequestManager
import co.syvitro.android.wind.f2g.io.network.ResponseListener
import co.syvitro.android.wind.f2g.model.ProfileImage
import co.syvitro.android.wind.f2g.model.WError
import co.syvitro.android.wind.f2g.util.helper.AnalyticsHelper
import co.syvitro.android.wind.f2g.view.LoadingView
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import org.greenrobot.eventbus.EventBus
import java.io.ByteArrayOutputStream
import java.io.IOException

class ImageCropActivity : BaseActivity(), View.OnClickListener, CropImageView.OnCropImageCompleteListener, ResponseListener, LoadingView.LoadingListener {

    lateinit var binding: ActivityImageCropBinding
    var mCropImageUri: Uri? = null
    var user: User? = null
    var loadingView: LoadingView? = null
    var mBackgroundHandler: Handler? = null

    /**
     * Creates one HandlerThread on first access and reuses it after that; onDestroy quits its
     * looper and clears the field, so an access after that would start a new thread.
     */
    val backgroundHandler: Handler
        get() {
            if (mBackgroundHandler == null) {
                val thread = HandlerThread("background")
                thread.start()
                mBackgroundHandler = Handler(thread.looper)
            }

            return mBackgroundHandler!!
        }

    /**
     * Reads the user under the User class's canonical name, the same key show() writes, and takes
     * the image URI from the intent data; user stays null when the extra is absent.
     */
    fun handleIntent() {
        val intent = intent
        if (intent != null) {
            if (intent.hasExtra(User::class.java.canonicalName)) {
                this.user = intent.getSerializableExtra(User::class.java.canonicalName) as User
            }
        }
        this.mCropImageUri = intent.data

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        // FLAG_SECURE blocks screenshots and keeps the window's contents off non-secure displays.
        window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        handleIntent()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_crop)
        binding.setOnClickListener(this)
        // Runs after setContentView because startCropImageActivity configures
        // binding.cropImageView; a null URI goes straight to the view.
        startCropImageActivity(mCropImageUri)
    }

    /**
     * Asks for the camera permission only when the cropper library reports it is explicitly
     * required, otherwise opens the library's pick-image chooser; the grant is handled in
     * onRequestPermissionsResult.
     */
    fun requestProfilePic() {
        if (CropImage.isExplicitCameraPermissionRequired(this)) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE)
        } else {
            CropImage.startPickImageActivity(this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE) {
            // A camera grant opens the chooser and returns; a denial finishes and then still
            // reaches the check below.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.startPickImageActivity(this)
                return
            } else {
                finish()
            }
        }
        // For the storage request made in onActivityResult, the crop resumes with the URI stored
        // there only when it was granted.
        if (mCropImageUri != null && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCropImageActivity(mCropImageUri)
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A resultCode of 0 is RESULT_CANCELED; finish() does not return, so the checks below
        // still run.
        if (resultCode == 0) {
            finish()
        }
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            var imageUri: Uri? = CropImage.getPickImageResultUri(this, data)
            if (imageUri == null) {
                imageUri = CropImage.getPickImageResultUri(this, data)
            }
            // Check whether reading the picked image needs the external storage permission.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri!!)) {
                // request permissions and handle the result in onRequestPermissionsResult()
                mCropImageUri = imageUri
                // mCropImageUri keeps the picked image so onRequestPermissionsResult can load it
                // once reading is allowed.
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE)
            } else {
                // no permissions required or already granted, can start crop image activity
                startCropImageActivity(imageUri)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Registers this activity as the completion listener so crop results reach
     * onCropImageComplete, then loads the URI asynchronously into an oval, fixed-ratio crop with
     * no guidelines, centred and auto-zoomed.
     */
    fun startCropImageActivity(imageUri: Uri?) {
        binding.cropImageView.setOnCropImageCompleteListener(this)
        binding.cropImageView.setImageUriAsync(imageUri)
        binding.cropImageView.setCropShape(CropImageView.CropShape.OVAL)
        binding.cropImageView.setFixedAspectRatio(true)
        binding.cropImageView.setGuidelines(CropImageView.Guidelines.OFF)
        binding.cropImageView.setScaleType(CropImageView.ScaleType.FIT_CENTER)
        binding.cropImageView.setAutoZoomEnabled(true)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rotateIV -> try {
                // Each tap adds 90 degrees to the current rotation.
                binding.cropImageView.setRotatedDegrees(binding.cropImageView.getRotatedDegrees() + 90)
            } catch (e: Exception) {
            }

            R.id.saveButton -> {
                try {
                    binding.setLoading(true)
                    // The crop result arrives in onCropImageComplete, which starts the upload. The
                    // loading state stays on until onSuccess finishes the screen, or onError, a
                    // failed crop or a failed upload setup resets it.
                    binding.cropImageView.getCroppedImageAsync(1024, 1024)
                } catch (e: Exception) {
                }

            }
        }
    }

    fun saveImage(bitmap: Bitmap) {
        backgroundHandler.post {
            var out: ByteArrayOutputStream? = null
            try {
                out = ByteArrayOutputStream()
                // Quality 70 JPEG; the bitmap is recycled straight after compressing, so nothing
                // may use it after saveImage is called.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)
                bitmap.recycle()
                out.flush()
                // NO_WRAP yields a single line of Base64 with no line terminators; the CRLF flag
                // only affects wrapped output.
                val base64Image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP or Base64.CRLF)
                // The request is issued from the background thread, and its result comes back
                // through onSuccess or onError on this activity.
                RequestManager.getInstance().setProfileImage(this@ImageCropActivity, user, base64Image, "jpg", this@ImageCropActivity)

            } catch (e: Exception) {
                // Any failure before the request is sent resets loading on the UI thread, since
                // views may only be touched there.
                runOnUiThread { binding.setLoading(false) }
            } finally {
                try {
                    out?.close()
                } catch (ignored: IOException) {
                }
            }
        }
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        // A null bitmap means the crop produced no image, so loading is turned off and nothing is
        // uploaded.
        val bitmap: Bitmap? = result.bitmap
        if (bitmap == null) {
            binding.setLoading(false)
            return
        }
        saveImage(bitmap)

    }

    override fun onSuccess(model: WModel) {
        try {
            AnalyticsHelper.logEventWithExtra("Account_Settings", "Account_Change_Profile_Picture")
            // The response is cast to ProfileImage, and its upload URL becomes the user's profile
            // image before the user is saved.
            val profileImage = model as ProfileImage
            user!!.userProfileImage = profileImage.getProfileImageUploadSuccessUrl()
            user!!.save(this, user!!.isActiveUser)
            AppWidgetHelper.refreshUsersWidgets(applicationContext, user, -1, true)
            // Posting the event as sticky lets a subscriber that registers later still receive it.
            EventBus.getDefault().postSticky(DashboardEvent(1002))
            finish()
        } catch (e: Exception) {
        }
    }

    override fun onError(error: WError) {
        try {
            binding.setLoading(false)
            // A new overlay is built for each error and added to mainL, with this activity
            // listening for its retry.
            loadingView = LoadingView(this)
            loadingView!!.loadingListener = this
            binding.mainL.addView(loadingView)
            loadingView!!.setupError(error)
            loadingView!!.show()
        } catch (e: Exception) {
        }
    }

    override fun onHide(data: WModel, remove: Boolean) {

    }

    /**
     * Retry only removes the overlay and does not resend; the user must tap save again.
     */
    override fun onRetryClick(error: WError) {
        if (loadingView != null) {
            binding.mainL.removeView(loadingView)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mBackgroundHandler != null) {
            // Quitting the looper ends the background thread, so any save still queued on it never
            // runs.
            mBackgroundHandler!!.looper.quit()
            mBackgroundHandler = null
        }
    }

    companion object {

        @JvmStatic
        fun show(context: Context, user: User?, uri: Uri?) {
            val intent = Intent(context, ImageCropActivity::class.java)
            intent.putExtra(User::class.java.canonicalName, user)
            intent.data = uri
            context.startActivity(intent)
        }
    }
}
