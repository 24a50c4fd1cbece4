/*
 * Shows GratitudeFragment in a LinearLayout container and lets back either finish the activity or
 * pop one fragment. Fragments enter through loadFragment, which replaces the container's content
 * and pushes a back-stack entry. onBackPressed decides what to do by checking the fragment
 * currently in ll_container.
 */
package com.dalbevan.activity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dalbevan.R
import com.dalbevan.fragment.GratitudeFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroInfoActivity : Hilt_IntroInfoActivity() {

    internal var currentFragment: Fragment? = null
    internal lateinit var ll_container: LinearLayout

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro_info)
        ll_container = findViewById(R.id.ll_container)


         /*Check what is current frag*/
         currentFragment = supportFragmentManager.findFragmentById(R.id.ll_container)

         /*If current frag is not Gratitude Frag then only load it*/
         if(currentFragment !is GratitudeFragment)
         {
             // Skipped when recreation has already restored a GratitudeFragment, so a second entry
             // isn't stacked.
             loadFragment(GratitudeFragment(), "GratitudeFragment")
         }
    }



    override fun onBackPressed() {
        currentFragment = supportFragmentManager.findFragmentById(R.id.ll_container)

        // Back on GratitudeFragment finishes instead of popping. Popping would remove its own
        // back-stack entry and leave the container empty.
        if (currentFragment is GratitudeFragment)
        {
            finish()
        }
        else
        {
            supportFragmentManager.popBackStack()
        }
    }

    fun loadFragment(fragment:Fragment, tag:String) {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.animator.enter_anim_from_right,
                        R.animator.exit_anim_to_left,
                        R.animator.enter_anim_from_right,
                        R.animator.exit_anim_to_left)
                .replace(R.id.ll_container, fragment, tag)
                .addToBackStack(null)
                .commit()
    }


}
