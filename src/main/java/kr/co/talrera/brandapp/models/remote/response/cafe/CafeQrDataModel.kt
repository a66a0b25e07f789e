/*
 * Bundles QR text data and QR app config; both default to null.
 */
package kr.co.talrera.brandapp.models.remote.response.cafe

data class CafeQrDataModel(
    val qrText: CafeQrTextResponseModel.Data? = null,
    val qrAppConfig: CafeQrAppConfigResponseModel.Data? = null,
)
