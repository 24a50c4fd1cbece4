// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout activity_forgot_password
// (kotlinx.android.synthetic.main.activity_forgot_password), which Kotlin 2 no longer generates.
package kotlinx.android.synthetic.main.activity_forgot_password

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import com.dalbevan.R
import com.dalbevan.widget.CustomEditTextBook
import com.dalbevan.widget.CustomTextViewBold

/**
 * Every read calls findViewById; the plugin caches.
 */
val Activity.tv_reset: CustomTextViewBold get() = findViewById(R.id.tv_reset)
val Activity.im_back: ImageView get() = findViewById(R.id.im_back)
val Activity.et_email_id_forgot: CustomEditTextBook get() = findViewById(R.id.et_email_id_forgot)
val Activity.rl_forgot_password: RelativeLayout get() = findViewById(R.id.rl_forgot_password)
