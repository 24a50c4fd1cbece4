/*
 * Shows the privacy page in a centred floating dialog that only its back control can close.
 * onCreateDialog creates the Dialog on the host activity, binds tv_back and webView from the
 * layout, sets up the WebView and starts the load, so no field may be read before it runs.
 */
package com.dalbevan.dailog_fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.dalbevan.R

class PrivacyPolicyDialogFragment(internal var mContext: Context? = null) : DialogFragment() {
    internal lateinit var dialog: Dialog
    internal lateinit var tv_back:TextView
    internal lateinit var webView:WebView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The !! throws if no activity is attached, so this must run while the fragment is
        // attached.
        dialog = activity?.let { Dialog(it, R.style.DialogCustomTheme_floating) }!!
        dialog.setContentView(R.layout.dialog_fragment_privacy_policy)
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false

        tv_back=dialog.findViewById(R.id.tv_back)
        webView=dialog.findViewById(R.id.webView)
        // A plain WebViewClient keeps link clicks loading inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(WebViewClient())
        webView.getSettings().setSupportZoom(true)
        webView.getSettings().setJavaScriptEnabled(true)
        webView.loadUrl("https://www.help-site.example/privacy-policy")


        tv_back.setOnClickListener {
            dialog.dismiss()
        }

        return dialog
    }


}
