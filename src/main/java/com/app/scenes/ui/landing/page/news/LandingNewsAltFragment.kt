/*
 * Fills a list with one button per scene from the shared scenes view model; tapping a button opens
 * that scene through the scene manager and closes the current activity.
 */
package com.app.scenes.ui.landing.page.news

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.scenes.ui.anim.ScenesViewModel
import app.scenes.ui.anim.ViewModelFactory
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.vest.blue47wifi.R

/**
 * 落地页内容：列出推荐的场景，点击打开该场景
 */
class LandingNewsAltFragment : Fragment(R.layout.scenes_fragment_landing_content_scenes) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(requireActivity(), ViewModelFactory())[ScenesViewModel::class.java]
        val list = view.findViewById<LinearLayout>(R.id.landing_scenes)
        // When getSceneList returns null, no buttons are added and the list keeps only what its
        // layout holds.
        model.getSceneList()?.forEach { scene ->
            val item = scene.getSceneItem()
            list.addView(Button(requireContext()).apply {
                text = item.title
                setOnClickListener {
                    ScenesManager.instance.openScene(requireActivity(), item.type)
                    // The page is closed right after the scene is asked to open, so it does not
                    // stay in the task behind the scene.
                    requireActivity().finish()
                }
            })
        }
    }
}
