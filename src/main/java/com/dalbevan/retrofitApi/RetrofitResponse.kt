/*
 * Runs a Retrofit call that yields a raw ResponseBody, turns the reply into a JSONObject, and
 * passes it with the HTTP status code to a DataFetchResult callback. getWebServiceResponse first
 * checks connectivity and shows a progress dialog if a FragmentManager was given. It then enqueues
 * the call, and on completion it hides the dialog and either calls back or shows a message through
 * showMessage. The dialog, context and view are instance state shared by these steps. I/O and JSON
 * errors go to ErrorReporter and a message instead of reaching the caller.
 */
package com.dalbevan.retrofitApi

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.dalbevan.errorReporting.ErrorReporter
import com.google.android.material.snackbar.Snackbar
import java.io.IOException
import java.net.MalformedURLException
import java.util.Objects
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrofitResponse{
    private var context: Context? = null
    private var view: View? = null
    private var progressBarDialog: ProgressBarDialog? = null
    private var fragmentManager: FragmentManager? = null
    private val errorReporter = ErrorReporter()

    constructor(context: Context){
        this.context = context
        progressBarDialog = ProgressBarDialog()
    }

    constructor(context: Context, fragmentManager: FragmentManager) {
        this.context = context
        this.fragmentManager = fragmentManager
        progressBarDialog = ProgressBarDialog()
    }

    /**
     * Swaps in a fresh ProgressBarDialog whenever none is showing, so a dismissed one is never
     * reused. Without a FragmentManager nothing is shown, which is the case for the context-only
     * constructor.
     */
    private fun showProgressDialog() {
        if (!progressBarDialog!!.isShowing && fragmentManager != null) {
            progressBarDialog = ProgressBarDialog()
            progressBarDialog!!.showDialog(fragmentManager!!)
        }
    }

    /**
     * Dismisses only while showing, so the repeated calls from the success, error and failure
     * paths do nothing after the first.
     */
    fun hideProgressDialog() {
        if (progressBarDialog != null) {
            if (progressBarDialog!!.isShowing) {
                progressBarDialog!!.dismiss()
            }
        }
    }

    fun getWebServiceResponse(serviceCall: Call<ResponseBody>, mDataFetchResult: DataFetchResult) {
        if (context?.let { InternetConnectionChecker.isInternetAvailable(it) }!!) {
            if(Objects.isNull(progressBarDialog)) {
            }else {
                showProgressDialog()
            }
            // The callback methods run later on Retrofit's callback executor, which is the main
            // thread on Android, so they can show dialogs, toasts and snackbars directly.
            serviceCall.enqueue(object : Callback<ResponseBody> {
                @SuppressLint("LongLogTag")
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    var json: JSONObject
                    Print.makePrint("Service URL==>" + response.raw().request().url())
                    Print.makePrint("Service URL==>" + response.raw())
                    Print.makePrint("response==>" + response)
                    Print.makePrint("response==>" + response.body())
                    try {
                        if (response.isSuccessful) {
                            // string() consumes the body, so it is read once and the text reused
                            // for the log and the parse; a reply with no body, such as 204, reads
                            // as an empty one.
                            val responseBody = response.body()?.string() ?: ""
                            Print.makePrint("Service Response ==>" + responseBody)
                            // On success the dialog is hidden before the callback runs, whereas
                            // the error branch below hides it after.
                            hideProgressDialog()
                            if (responseBody == "") {
                                json = JSONObject()
                                mDataFetchResult.onDataFetchComplete(json, response.code())
                            }else {
                                // nextValue reads only the first top-level value, to choose the
                                // branch. For "[1,2]" it returns a JSONArray, and the caller
                                // receives {"jsonResponse":[1,2]}. A top-level value that is
                                // neither object nor array, such as true, matches no branch and no
                                // callback is made.
                                val responseTypeObject = JSONTokener(responseBody).nextValue()

                                if (responseTypeObject is JSONObject) {
                                    json = JSONObject(responseBody)
                                    mDataFetchResult.onDataFetchComplete(json, response.code())
                                } else if (responseTypeObject is JSONArray) {
                                    // Array responses are wrapped so callers always receive a JSONObject
                                    val jsonArray = JSONArray(responseBody)
                                    json = JSONObject()
                                    json.put("jsonResponse", jsonArray)
                                    mDataFetchResult.onDataFetchComplete(json, response.code())
                                }
                            }
                        } else {
                            // Non-2xx replies carry their payload in errorBody; a non-JSON error
                            // body throws JSONException, and the callback is skipped for a message.
                            val errorBody = response.errorBody()!!.string()
                            json = JSONObject(errorBody)

                            mDataFetchResult.onDataFetchComplete(json, response.code())
                            hideProgressDialog()
                        }
                    } catch (e: IOException) {
                        hideProgressDialog()
                        errorReporter.reportNonFatal(e)
                        showMessage("Something Went Wrong!!")
                    } catch (e: JSONException) {
                        hideProgressDialog()
                        errorReporter.reportNonFatal(e)
                        showMessage("Something Went Wrong!!")
                    }
                }

                // Called when no HTTP reply arrives at all. The Throwable is wrapped so the
                // reporter always receives an IllegalStateException with it as cause.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    hideProgressDialog()
                    errorReporter.reportNonFatal(IllegalStateException(t))
                    showMessage("Server Error-----!!")
                }
            })
        } else {
            // Without connectivity the call is never enqueued and the callback is never invoked.
            showMessage("No Internet Connection!!")
        }
    }

    /**
     * Receives an empty JSONObject for an empty body, the parsed object, or an array wrapped under
     * jsonResponse, together with the status code, which may be non-2xx.
     */
    fun interface DataFetchResult {
        @Throws(MalformedURLException::class, JSONException::class)
        fun onDataFetchComplete(jsonResponse: JSONObject, code: Int)
    }

    /**
     * Uses a Snackbar on the held view when there is one, and otherwise a long Toast on the
     * context.
     */
    private fun showMessage(message: String){
        if(Objects.isNull(view)) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }else{
            showSnackMessage(view!!,message)
        }
    }

    private fun showSnackMessage(view: View,message: String){
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            .show()
    }
}
