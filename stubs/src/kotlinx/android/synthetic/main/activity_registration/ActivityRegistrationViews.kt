// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout activity_registration
// (kotlinx.android.synthetic.main.activity_registration), which Kotlin 2 no longer generates.
package kotlinx.android.synthetic.main.activity_registration

import android.app.Activity
import android.widget.RelativeLayout
import com.dalbevan.R
import com.dalbevan.widget.CustomEditTextBook
import com.dalbevan.widget.CustomTextViewBold
import com.dalbevan.widget.CustomTextViewMedium

/**
 * Each access calls findViewById again, while Kotlin Android Extensions caches found views per
 * activity.
 */
val Activity.tv_login: CustomTextViewMedium get() = findViewById(R.id.tv_login)
val Activity.tv_signup: CustomTextViewBold get() = findViewById(R.id.tv_signup)
val Activity.tv_facebook: CustomTextViewBold get() = findViewById(R.id.tv_facebook)
val Activity.rl_registration: RelativeLayout get() = findViewById(R.id.rl_registration)
val Activity.et_name: CustomEditTextBook get() = findViewById(R.id.et_name)
val Activity.et_email: CustomEditTextBook get() = findViewById(R.id.et_email)
val Activity.et_password: CustomEditTextBook get() = findViewById(R.id.et_password)
