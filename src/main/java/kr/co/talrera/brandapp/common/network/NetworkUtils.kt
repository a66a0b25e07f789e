/*
 * Fetches the device's public IP address asynchronously and passes it to a caller-supplied
 * callback. Each call to getPublicIpAddress builds a new OkHttp client and Retrofit instance,
 * creates an IpService proxy and enqueues its single GET. The callback then receives the IP, a
 * marker string, or an empty string.
 */
package kr.co.talrera.brandapp.common.network

import kr.co.talrera.brandapp.models.ui.IpResponse

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

class NetworkUtils {
    companion object {
        fun getPublicIpAddress(callback: (String) -> Unit) {
            val client = OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
                .build()

            val retrofit = Retrofit.Builder()
                .baseUrl("https://api4.ipify.org")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()

            val service = retrofit.create(IpService::class.java)

            service.getPublicIp().enqueue(object : Callback<IpResponse> {
                override fun onResponse(
                    call: Call<IpResponse>,
                    response: Response<IpResponse>
                ) {
                    // A null body, even with a 2xx status, goes to the else branch, so the
                    // callback receives the marker text instead of an IP.
                    if (response.isSuccessful && response.body() != null) {
                        val ip = response.body()?.ip ?: ""
                        callback(ip)
                    } else {
                        callback("onResponse(None Body)")
                    }
                }

                override fun onFailure(call: Call<IpResponse>, t: Throwable) {
                    // Network or conversion failures give an empty string, so callers can tell
                    // them apart from the non-success marker above.
                    callback("")
                }
            })
        }
    }

    interface IpService {
        @GET("/?format=json")
        fun getPublicIp(): Call<IpResponse>
    }
}
