/*
 * Shows the current scene's title in the landing page header, reading it from the scenes view
 * model that the activity shares with its fragments.
 */
package com.app.scenes.ui.landing.page.header

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.scenes.ui.anim.ScenesViewModel
import app.scenes.ui.anim.ViewModelFactory
import com.vellafen.vest.blue47wifi.R

/**
 * 落地页默认头部：显示场景标题
 */
class LandingHeaderDefaultFragment : Fragment(R.layout.scenes_fragment_landing_header_default) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(requireActivity(), ViewModelFactory())[ScenesViewModel::class.java]
        // The title is set once when the view is created, so a later change to the style's title
        // does not reach this text.
        view.findViewById<TextView>(R.id.landing_header_title).text = model.sceneStyle.title
    }
}
