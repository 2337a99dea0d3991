/*
 * Holds four mutable, non-null strings given at construction: title, subtitle, url and image.
 */
package co.syvitro.android.wind.f2g.model.local

import co.syvitro.android.wind.common.model.WModel

class WSIMItem(var title: String,
               var subtitle: String,
               var url: String,
               var image: String) : WModel()
