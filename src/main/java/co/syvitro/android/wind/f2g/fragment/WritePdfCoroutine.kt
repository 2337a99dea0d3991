/*
 * Writes a speed-test report as a PDF to the given content URI, using iText and the results stored
 * on the fragment. It flattens all result groups into one item list and picks out the wanted items
 * by key. It then adds a logo, title headings and a details paragraph with one line for each item
 * that was found. If the stream can't be opened, no document is built. If the results are null,
 * the stream is opened and closed with no PDF written. Any exception is only printed.
 */
package co.syvitro.android.wind.f2g.fragment

import android.net.Uri
import co.syvitro.android.wind.f2g.R
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.Paragraph
import com.itextpdf.layout.properties.HorizontalAlignment
import com.itextpdf.layout.properties.TextAlignment
import kotlinx.coroutines.CoroutineScope

class WritePdfCoroutine(
    private val fragment: SpeedTestOneMeasurementFragment,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // use closes the stream when the block ends, even when it throws. A null stream from
            // the resolver skips the whole export.
            fragment.requireContext().contentResolver.openOutputStream(uri)?.use { outputStream ->
                val itemList = fragment.results?.data?.groups?.flatMap { it.items }

                // itemList is null when results, data or groups is null. In that case no document
                // is created.
                itemList?.let { items ->
                    val downloadInfo =
                        items.find { it.key == "speed.throughputAvgDownloadBps" }
                    val uploadInfo =
                        items.find { it.key == "speed.throughputAvgUploadBps" }
                    val latencyInfo =
                        items.find { it.key == "speed.rttInfo.averageNs" }
                    val testTime = items.find { it.key == "localTime" }
                    val networkType =
                        items.find { it.key == "computedNetworkInfo.networkTypeGroupName" }
                    val latitudeInfo =
                        items.find { it.key == "geoLocations.latitude" }
                    val longitudeInfo =
                        items.find { it.key == "geoLocations.longitude" }

                    // The Document writes through pdfDocument and pdfWriter into the open stream.
                    // The PDF is only completed by document.close() at the end.
                    val pdfWriter = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    val document = Document(pdfDocument)

                    // This colour is used only as the font colour of the test title heading below.
                    val bgColor = fragment.colorFromHex("#00A9C0")
                    // The same semi-bold font from assets is applied to every paragraph in the
                    // report.
                    val manropeSemiBold =
                        fragment.fontFromAssets(
                            fragment.requireContext(),
                            "fonts/Manrope-SemiBold.ttf"
                        )

                    // Add Logo Image
                    val logo =
                        fragment.imageFromDrawable(
                            fragment.requireContext(),
                            R.drawable.free2go_pdf
                        )
                    // The logo is scaled to fit inside a 100 by 100 box, keeping its aspect ratio,
                    // and is centred above the title.
                    logo.scaleToFit(100f, 100f)
                    logo.setMarginBottom(10f)
                    logo.setHorizontalAlignment(HorizontalAlignment.CENTER)
                    document.add(logo)

                    // Add Title
                    document.add(
                        Paragraph(fragment.getString(R.string.speed_test_pdf_nova))
                            .setFont(manropeSemiBold)
                            .setFontSize(12f)
                            .setTextAlignment(
                                TextAlignment.CENTER
                            )
                    )
                    // Its 20-point bottom margin separates the header block from the test section.
                    document.add(
                        Paragraph(fragment.getString(R.string.speed_test_pdf_nova_info))
                            .setFont(manropeSemiBold)
                            .setFontSize(10f)
                            .setTextAlignment(
                                TextAlignment.CENTER
                            )
                            .setMarginBottom(20f)
                    )

                    // Test details
                    document.add(
                        Paragraph(fragment.getString(R.string.speed_test_pdf_test_title))
                            .setFont(manropeSemiBold)
                            .setFontSize(14f)
                            .setTextAlignment(
                                TextAlignment.CENTER
                            )
                            .setMarginBottom(10f)
                            .setFontColor(bgColor)
                    )

                    // This paragraph is left-aligned, unlike the centred headings above it.
                    document.add(
                        Paragraph(fragment.getString(R.string.speed_test_pdf_test_info))
                            .setFont(manropeSemiBold)
                            .setFontSize(11f)
                            .setTextAlignment(
                                TextAlignment.LEFT
                            ).setMarginBottom(20f)
                    )

                    // Add Test Details
                    // Initialize details as an empty string
                    var details = ""
                    // Append details if the value is not null
                    if (downloadInfo != null) {
                        // Each measured value adds a line of the form "title: value unit". For
                        // example, a title T with value 95.2 and unit Mbit/s gives "T: 95.2
                        // Mbit/s".
                        details += "${downloadInfo.title}: ${downloadInfo.value} ${downloadInfo.unit}\n"
                    }
                    if (uploadInfo != null) {
                        details += "${uploadInfo.title}: ${uploadInfo.value} ${uploadInfo.unit}\n"
                    }
                    if (latencyInfo != null) {
                        details += "${latencyInfo.title}: ${latencyInfo.value} ${latencyInfo.unit}\n"
                    }
                    if (testTime != null) {
                        // The time and network type lines print no unit.
                        details += "${testTime.title}: ${testTime.value}\n"
                    }
                    if (networkType != null) {
                        details += "${networkType.title}: ${networkType.value}\n"
                    }
                    if (latitudeInfo != null) {
                        // The coordinates line depends only on the latitude being found. It uses a
                        // localized label instead of an item title, giving for example "label:
                        // 48.2, 16.3".
                        details += "${fragment.getString(R.string.speed_test_pdf_coordinates)}: ${latitudeInfo.value}, ${longitudeInfo?.value}\n"
                    }
                    // Remove the common indentation and blank first/last lines
                    details = details.trimIndent()
                    // Add the details paragraph to the PDF document
                    document.add(
                        Paragraph()
                            .add(details)
                            .setFont(manropeSemiBold)
                            .setFontSize(11f)
                            .setTextAlignment(TextAlignment.LEFT).setMarginTop(10f)
                    )

                    // Close the document
                    document.close()
                }
            }
        } catch (e: Exception) {
            // Failures while opening, building or writing are printed and swallowed, so invoke
            // returns normally either way.
            e.printStackTrace()
        }
    }
}
