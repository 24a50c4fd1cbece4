/*
 * Tests the Settings tab's Share row and its three web pages on a Home whose first loads are in.
 * Rows are bound through LearnHost.rows and keyed by their label. The test checks the share
 * chooser's wrapped intent and, for each page, that its dialog loads the right url and closes on
 * back.
 */
package com.dalbevan.learn

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.dalbevan.R
import com.dalbevan.learn.LearnHost.rows
import com.dalbevan.testing.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    @Before
    fun host() {
        Host.start()
    }

    @Test
    fun shareAndThePrivacyTermsAndHelpPages() {
        val home = LearnHost.home()
        home.findViewById<View>(R.id.settingsIconContainer).performClick()
        Host.runFor(0)
        // A row without a label view is keyed by the text "null", since toString is called on the
        // null text.
        val settings = rows(home.findViewById(R.id.settings_items))
            .associateBy { it.findViewById<TextView>(R.id.label)?.text.toString() }

        // Share starts a chooser wrapping an ACTION_SEND intent whose text is the store link.
        settings.getValue("Share").performClick()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.dalbevan&hl=en_IN", share.getStringExtra(Intent.EXTRA_TEXT))

        val pages = mapOf(
            "Privacy Policy" to "https://www.help-site.example/privacy-policy",
            "Terms & Conditions" to "https://www.app-vendor.example/terms-conditions",
            "Need Help" to "https://www.help-site.example/contact"
        )
        for ((label, page) in pages) {
            settings.getValue(label).performClick()
            Host.runFor(0)
            // Each tapped label must open a dialog whose web view loads its page; tapping back
            // must close it before the next label is tried.
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertEquals(page, shadowOf(dialog.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
            dialog.findViewById<View>(R.id.tv_back).performClick()
            Host.runFor(0)
            assertFalse(dialog.isShowing)
        }
    }
}
