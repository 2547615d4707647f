/*
 * Supplies the Adyen in-person payments SDK with an authentication provider that exchanges a setup
 * token for SDK session data. It posts the token, with the stored merchant account, to a session
 * URL kept in the settings table. The provider turns OkHttp's asynchronous callback into a
 * suspending call: it builds and enqueues the request inside suspendCancellableCoroutine, and
 * whichever callback OkHttp invokes resumes the continuation once with a Result. Settings are read
 * fresh from DBManager on each authenticate call, and diagnostics go to the activity log under the
 * T2P_DIAG tag.
 */
package com.valvator.androidmpos

import android.util.Base64
import android.util.Log
import com.adyen.ipp.api.authentication.AuthenticationProvider
import com.adyen.ipp.api.authentication.AuthenticationResponse
import com.adyen.ipp.api.authentication.MerchantAuthenticationService
import com.valvator.androidmpos.database.DBManager
import com.valvator.androidmpos.util.Constants
import com.valvator.androidmpos.util.Utils
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.text.Charsets
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class MyAuthenticationService : MerchantAuthenticationService() {


    /**
     * Returns a new provider object on each call; the provider keeps no state between
     * authentications.
     */
    override fun getAuthenticationProvider(): AuthenticationProvider {
        return object : AuthenticationProvider {
            override suspend fun authenticate(setupToken: String): Result<AuthenticationResponse> {
                // Suspends until the enqueued call's callback resumes the continuation, since the
                // HTTP call runs on OkHttp's own threads and not the caller's.
                return suspendCancellableCoroutine<Result<AuthenticationResponse>> { continuation ->
                    val client = OkHttpClient()
                    val jsonRequestBody = JSONObject()
                    val merchantId = DBManager.getInstance().getSettingsValue(Constants.ADYEN_MERCHANT_ID)
                    jsonRequestBody.put("merchantAccount", merchantId)
                    jsonRequestBody.put("setupToken", setupToken)
                    Log.d("TapToPayPaymentHelper", "setupToken = $setupToken")
                    val JSON = "application/json".toMediaType()
                    val requestBody = jsonRequestBody.toString().toRequestBody(JSON)
                    val sessionUrl = DBManager.getInstance().getSettingsValue(Constants.TAPTOPAY_SESSION_URL)
                    // The API key is stored Base64-encoded in the settings table
                    val apiKey = DBManager.getInstance().getSettingsValue(Constants.ADYEN_API_KEY)
                    // Base64.DEFAULT accepts padded input and tolerates line breaks; the decoded
                    // bytes are read as UTF-8 to form the header value.
                    val data = Base64.decode(apiKey, Base64.DEFAULT)
                    val api_key = String(data, Charsets.UTF_8)
                    // Logs only whether the URL is empty and the token length, so the log shows
                    // what was configured without the URL itself.
                    Utils.addActivityLog(
                        "t2p auth start: merchantId=$merchantId, sessionUrlEmpty=${sessionUrl.isNullOrEmpty()}, setupTokenLength=${setupToken.length}",
                        T2P_DIAG
                    )
                    // The !! throws if the session URL setting is null; that exception is raised
                    // inside the coroutine builder, so it leaves authenticate as a thrown
                    // exception instead of a Result.failure.
                    val request = Request.Builder()
                        .url(sessionUrl!!)
                        .addHeader("x-api-key", api_key)
                        .post(requestBody)
                        .build()
                    client.newCall(request).enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            Utils.addActivityLog(
                                "t2p auth network failure: ${e.javaClass.simpleName}: ${e.message}",
                                T2P_DIAG
                            )
                            Utils.addExceptionToLocalTable("Tap to Pay auth network failure: ${e.message}", "108 - Error in payment", Log.getStackTraceString(e), true)
                            // The IOException is kept as the cause so callers can still inspect
                            // the network error.
                            continuation.resume(Result.failure(Throwable(e)))
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // Success here means a 2xx status with a body present; every other
                            // response takes the else branch.
                            if (response.isSuccessful && response.body != null) {
                                // string() reads the whole body and closes it, so the body can be
                                // consumed only once.
                                val responseBody = response.body!!.string()
                                val responseJson = try {
                                    JSONObject(responseBody)
                                } catch (e: JSONException) {
                                    // The return leaves onResponse right after resuming, so the
                                    // success path below never resumes the same continuation a
                                    // second time.
                                    continuation.resume(Result.failure(e))
                                    return
                                }
                                // optString yields an empty string when the key is missing, so a
                                // 2xx reply without sdkData still resumes with success and logs
                                // sdkDataLength=0.
                                val sdkData = responseJson.optString("sdkData")
                                Utils.addActivityLog(
                                    "t2p auth success: code=${response.code}, sdkDataLength=${sdkData.length}",
                                    T2P_DIAG
                                )
                                continuation.resume(Result.success(AuthenticationResponse.create(sdkData)))
                            } else {
                                // The body, if any, is read only for logging; with no body the
                                // empty string is used.
                                val errorBody = response.body?.string().orEmpty()
                                Utils.addActivityLog(
                                    "t2p auth failure: code=${response.code}, body=$errorBody",
                                    T2P_DIAG
                                )
                                Utils.addExceptionToLocalTable(
                                    "Tap to Pay auth failure: code=${response.code}",
                                    "108 - Error in payment",
                                    errorBody,
                                    true
                                )
                                // The status code and error body reach only the logs; the caller
                                // receives a generic failure.
                                continuation.resume(Result.failure(Throwable("error")))
                            }
                        }
                    })
                }
            }
        }
    }

    companion object {
        private const val T2P_DIAG = "T2P_DIAG"
    }
}
