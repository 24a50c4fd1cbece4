/*
 * Shows a centred, non-cancelable dialog with a WebView that loads the terms page and a back text
 * view that closes it. Everything is built in onCreateDialog, which fills the lateinit dialog and
 * view fields, so those fields can only be used after the framework has called it.
 */
package com.dalbevan.dailog_fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebViewClient
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalbevan.R

class TermsAndConditionDialogFragment (mContext: Context? = null):DialogFragment(){

    internal lateinit var dialog: Dialog
    internal var mContext= mContext
    internal lateinit var tv_back:TextView
    internal lateinit var webView:WebView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
         // activity!! throws if the fragment is not attached when the dialog is created.
         dialog = Dialog(activity!!, R.style.DialogCustomTheme_floating)
        dialog.setContentView(R.layout.dialog_fragment_termsandcondition)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(false)
        // Outside touches and the back key are both disabled, so the tv_back click is the only
        // dismiss path here.
        isCancelable = false

        tv_back=dialog.findViewById(R.id.tv_back)
        webView=dialog.findViewById(R.id.webView)
        webView.webViewClient = WebViewClient()
        webView.settings.setSupportZoom(true)
        webView.settings.javaScriptEnabled = true
        webView.loadUrl("https://www.app-vendor.example/terms-conditions")

        tv_back.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })

        return dialog
    }
}
