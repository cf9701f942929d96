/*
 * Adapts two functions to Guide.Callback. Each override passes the guide to the function of the
 * same name that was given at construction.
 */
package app.dazibao.guide

import com.mc.cpyr.guide.Guide

class GuideCallback(
    private val onShown: (Guide) -> Unit,
    private val onDismissed: (Guide) -> Unit
) : Guide.Callback {

    override fun onShown(guide: Guide) = onShown.invoke(guide)

    override fun onDismissed(guide: Guide) = onDismissed.invoke(guide)
}
