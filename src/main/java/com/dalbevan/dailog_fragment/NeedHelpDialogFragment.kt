/*
 * Shows a centred floating dialog that holds a web page, with a back control that closes it.
 * onCreateDialog builds the Dialog on the host activity, binds the lateinit views from the layout,
 * sets up the WebView and starts loading the page. Those fields stay unset until the framework
 * calls it.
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

class NeedHelpDialogFragment(internal var mContext: Context? = null) : DialogFragment() {
    internal lateinit var dialog: Dialog
    internal lateinit var tv_back:TextView
    internal lateinit var webView:WebView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = activity?.let { Dialog(it, R.style.DialogCustomTheme_floating) }!!
        dialog.setContentView(R.layout.dialog_fragment_need_help)
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(false)
        // Together with the line above, this blocks both outside taps and the back key, so tv_back
        // is the only way to close the dialog.
        isCancelable = false

        tv_back=dialog.findViewById(R.id.tv_back)
        webView=dialog.findViewById(R.id.webView)
        webView.setWebViewClient(WebViewClient())
        webView.getSettings().setSupportZoom(true)
        webView.getSettings().setJavaScriptEnabled(true)
        webView.loadUrl("https://www.help-site.example/contact")


        tv_back.setOnClickListener {
            dialog.dismiss()
        }

        return dialog
    }


}
