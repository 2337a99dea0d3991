/*
 * Binds the loading attribute: true starts the animation, and false posts a stop that runs only
 * while still loading.
 */
@file:JvmName("LoadingButtonKt")

package co.syvitro.android.wind.f2g.view

import androidx.databinding.BindingAdapter

@BindingAdapter("loading")
fun setLoading(loadingButton: LoadingButton, loading: Boolean) {
    when {
        loading -> loadingButton.startLoading()
        else -> loadingButton.post { if (loadingButton.loading) loadingButton.stopLoading() }
    }
}
