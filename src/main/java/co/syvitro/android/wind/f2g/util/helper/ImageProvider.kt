package co.syvitro.android.wind.f2g.util.helper

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RemoteViews

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.picasso.ProfileImageTransformation
import co.syvitro.android.wind.f2g.R
import co.syvitro.support.utils.helper.UtilitiesHelper

import com.kroegerama.imgpicker.BottomSheetImagePicker
import com.kroegerama.imgpicker.ButtonType
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation

/**
 * Stateless Picasso helpers. Every loader wraps its work in a try and swallows any exception, so a
 * failed load never reaches the caller and leaves the target as it was.
 */
object ImageProvider {

    /**
     * Load user profile image in circle shape with colored border
     *
     * @param user User object which will be used to get active state and user profile image
     */
    @JvmStatic
    fun loadProfileImage(user: User?, @DrawableRes resId: Int, @ColorRes borderColorRes: Int?, target: ImageView) {
        try {

            // Border color depends on user state
            val borderColor: Int = when (user) {
                // A null user always gets the inactive border, and borderColorRes is ignored in
                // that case.
                null -> {
                    ContextCompat.getColor(target.context, R.color.inactive)
                }
                else -> {
                    when {
                        // With no explicit border color, active users get turquoise and all others
                        // get the inactive color.
                        borderColorRes == null -> target.context.resources.getColor(if (user.isActiveUser) R.color.turquoise else R.color.inactive)
                        else -> ContextCompat.getColor(target.context, borderColorRes)
                    }
                }
            }


            when {
                // A null user or an empty image URL falls back to the local resId drawable. That
                // drawable gets the same circular border.
                user == null || UtilitiesHelper.isEmpty(user.userProfileImage) -> {

                    // Both branches bypass the memory and disk caches, so every call fetches the
                    // image afresh instead of reusing an earlier copy.
                    Picasso.get().load(UIHelper.getResourceUri(target.context, resId))
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                            .transform(ProfileImageTransformation(target.context, borderColor, UIHelper.px2dp(target.context.resources, 2f), R.drawable.img_profile_default))
                            .into(target)
                }
                else -> {

                    // The img_profile_empty placeholder shows while the remote image downloads.
                    Picasso.get().load(user.userProfileImage)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                            .placeholder(R.drawable.img_profile_empty)
                            .transform(ProfileImageTransformation(target.context, borderColor, UIHelper.px2dp(target.context.resources, 2f), R.drawable.img_profile_default))
                            .fit().centerInside()
                            .into(target)
                }
            }
        } catch (exception: Exception) {
            // silent catch
        }
    }

    /**
     * Load user profile image in circle shape with colored border into remote views
     *
     * @param user User object which will be used to get user profile image
     */
    @JvmStatic
    fun loadProfileImageRemote(context: Context, user: User?, @DrawableRes resId: Int, remoteViews: RemoteViews?, @IdRes remoteViewId: Int, appWidgetIds: IntArray?, cache: Boolean) {
        // This try only covers posting the block. Exceptions thrown inside the posted block run
        // later on the main thread and are not caught here.
        try {
            // Picasso requires into() to be called on the main thread, so the whole request is
            // posted to the main looper.
            Handler(Looper.getMainLooper()).post {

                when {
                    // The default image always gets a turquoise border here, whatever the user's
                    // active state.
                    user == null || UtilitiesHelper.isEmpty(user.userProfileImage) -> {


                        val defaultRequest = Picasso.get().load(UIHelper.getResourceUri(context, resId))
                                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                                .transform(ProfileImageTransformation(context, ContextCompat.getColor(context, R.color.turquoise), UIHelper.px2dp(context.resources, 2f), R.drawable.img_profile_default))

                        // remoteViews and appWidgetIds must be non-null by the time the posted
                        // block runs.
                        defaultRequest.into(remoteViews!!, remoteViewId, appWidgetIds!!)
                    }
                    else -> {

                        Picasso.get().load(user.userProfileImage).apply {
                            // When cache is false, the memory and disk caches are skipped. When it
                            // is true, Picasso's default caching applies.
                            if (!cache) {
                                memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                            }
                        }
                                .transform(ProfileImageTransformation(context, ContextCompat.getColor(context, R.color.turquoise), UIHelper.px2dp(context.resources, 2f), R.drawable.img_profile_default))
                                .resize(UIHelper.px2dp(context.resources, 46f).toInt(), UIHelper.px2dp(context.resources, 46f).toInt()).centerInside()
                                .into(remoteViews!!, remoteViewId, appWidgetIds!!)
                    }
                }
            }
        } catch (exception: Exception) {
            // silent catch
        }
    }

    @JvmStatic
    fun loadImage(url: String?, @DrawableRes error: Int, target: ImageView) {
        // A null or blank URL shows the error drawable at once without calling Picasso. The error
        // drawable also serves as the placeholder.
        if (url == null || url.isBlank()) {
            target.setImageResource(error)
            return
        }

        try {
            Picasso.get().load(url)
                    .error(error)
                    .placeholder(error)
                    .fit().centerCrop()
                    .noFade()
                    .into(target)
        } catch (exception: Exception) {
            // silent catch
        }
    }

    @JvmStatic
    fun loadImage(url: String?, target: ImageView) {
        try {

            // A null or blank URL leaves the target's current image untouched, unlike the overload
            // that takes an error drawable.
            if (url == null || url.isBlank()) {
                return
            }

            Picasso.get().load(url)
                    .fit().centerCrop()
                    .noFade()
                    .into(target)
        } catch (exception: Exception) {
            // silent catch
        }
    }

    /**
     * Load image **centerCrop** for particular target (ImageView)
     * @param resId Local image resource id
     * @param error Drawable resource id
     * @param target ImageView which will be a target for adding image
     */
    @JvmStatic
    fun loadImage(@DrawableRes resId: Int, @DrawableRes error: Int, target: ImageView?) {
        try {
            // A null target throws at the !!, the exception is swallowed, and nothing is loaded.
            Picasso.get().load(resId)
                    .error(error)
                    .placeholder(error)
                    .fit().centerCrop()
                    .noFade()
                    .into(target!!)
        } catch (exception: Exception) {
            // silent catch
        }
    }

    /**
     * Load remote image **centerCrop** for particular target (ImageView)
     * @param url Remote URL from which will be loaded image
     * @param placeholderId Local resource id as a temporary image during loading
     * @param target ImageView which will be a target for adding image
     *
     * @param callback Callback after successful image load /OnSuccess/ and failed image load /OnError/
     */
    @JvmStatic
    fun loadRemoteDashboardImage(url: String?, @DrawableRes placeholderId: Int, target: ImageView?, callback: Callback?) {
        try {

            // A blank URL returns without invoking the callback, so neither onSuccess nor onError
            // fires.
            if (url == null || url.isBlank()) {
                return
            }

            Picasso.get().load(url)
                    .placeholder(placeholderId)
                    .fit().centerCrop()
                    .into(target!!, callback)
        } catch (exception: Exception) {
            // silent catch
        }
    }

    /**
     * Fetch remote image without a target
     * @param url Remote URL from which will be loaded image
     *
     * @param callback Callback after successful image load /OnSuccess/ and failed image load /OnError/
     */
    @JvmStatic
    fun fetchRemoteDashboardImage(url: String?, callback: Callback?) {
        try {

            // A blank URL returns here without invoking the callback.
            if (url == null || url.isBlank()) {
                return
            }

            Picasso.get().load(url).fetch(callback)
        } catch (exception: Exception) {
            // silent catch
        }
    }

    /**
     * Load local image **centerInside** for particular target (ImageView)
     * Image is placed locally in drawable directory
     *
     * @param resId Local image resource id
     * @param target ImageView which will be a target for adding image
     */
    @JvmStatic
    fun loadLocalDashboardImage(@DrawableRes resId: Int, target: ImageView?) {
        try {
            Picasso.get().load(resId)
                    .fit().centerInside()
                    .into(target!!)
        } catch (exception: Exception) {
            // silent catch
        }
    }

    @JvmStatic
    fun loadIcon(url: Uri?, transformation: Transformation?, target: ImageView?, callback: Callback?) {
        try {
            // With a transformation, the request is made once with it and then returns, so the
            // plain request below does not also run.
            transformation?.let {
                Picasso.get()
                        .load(url)
                        .transform(it)
                        .into(target!!, callback)

                return
            }

            Picasso.get()
                    .load(url)
                    .into(target!!, callback)
        } catch (exception: Exception) {
            // silent catch
        }
    }

    /**
     * Load image centerCrop for particular target (ImageView)
     * @param url Remote URL from which will be loaded image
     * @param error Used as error image and when url is empty
     * @param target ImageView which will be a target for adding image
     * @param background Background image view which is faded out after load
     */
    @JvmStatic
    fun loadImage(url: String?, @DrawableRes error: Int, target: ImageView, background: ImageView, position: Int) {
        // An empty URL ends in the same state as onError: background hidden, target visible,
        // showing the error drawable.
        if (UtilitiesHelper.isEmpty(url)) {
            background.alpha = 0f
            target.alpha = 1f
            target.visibility = View.VISIBLE
            target.setImageResource(error)
            return
        }

        try {
            Picasso.get()
                    .load(url)
                    .error(error)
                    .fit().centerCrop()
                    .into(target, object : Callback {

                        override fun onSuccess() {
                            // A fade still running on the target must not hide it when it ends
                            target.animation?.setAnimationListener(null)
                            // Fade-in image
                            target.visibility = View.VISIBLE
                            val backgroundImage = ColorDrawable(Color.TRANSPARENT)
                            // At this point target.drawable is the image Picasso just set. It
                            // becomes the second layer, fading in from transparent.
                            val images = arrayOf(backgroundImage, target.drawable)
                            val crossFader = TransitionDrawable(images)

                            crossFader.isCrossFadeEnabled = true
                            target.setImageDrawable(crossFader)
                            // The 200 ms duration matches the background fade-out below, so both
                            // finish together.
                            crossFader.startTransition(200)

                            val fadeOut = AlphaAnimation(1f, 0f)
                            fadeOut.duration = 200
                            // With fillAfter false, the background's alpha is not kept at 0 after
                            // the animation. It stays hidden only because it is GONE.
                            fadeOut.fillAfter = false
                            target.alpha = 1f
                            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) {}
                                override fun onAnimationRepeat(animation: Animation) {}
                                override fun onAnimationEnd(animation: Animation) {
                                    background.visibility = View.GONE
                                }
                            })
                            background.startAnimation(fadeOut)
                        }

                        override fun onError(e: Exception) {
                            background.alpha = 0f
                            target.alpha = 1f
                            target.visibility = View.VISIBLE
                            target.setImageResource(error)
                        }
                    })
        } catch (exception: Exception) {
            // silent catch
        }
    }

    fun showImagePicker(activity: Activity, fragmentManager: FragmentManager, tag: String) {
        // The authority must match a FileProvider declared as "<packageName>.fileprovider".
        BottomSheetImagePicker.Builder(activity.packageName + ".fileprovider").apply {


            // The camera button is hidden on devices that report no camera at all.
            cameraButton(if (activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) ButtonType.Button else ButtonType.None)
            galleryButton(ButtonType.Button)
            singleSelectTitle(R.string.app_name)
            peekHeight(R.dimen.peekHeight)
            columnSize(R.dimen.columnSize)
            requestTag(tag)
            show(fragmentManager)
        }
    }
}
