/*
 * Builds an ad view by calling the subclass's content hook, then filling each optional hook view
 * that returns non-null with the creative's container, texts, icon and thumbnail. Those filled
 * views are gathered in a list that is handed to the ad's view finder once the parent is attached
 * to a window, and the click target gets a forwarding listener. The hooks default to null, so a
 * subclass overrides only the slots its layout has.
 */
package app.ui.renderer

import ad.slot.model.AdCreative
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.api.core.service.image.ImageLoaderImpl

abstract class BaseViewFactory : ViewFactory {

    override fun createView(context: Context, parent: ViewGroup, ad: AdCreative): View {
        // Called before every optional hook; its result is returned unchanged at the end, while
        // the hook views only feed the list.
        val rootView = createContent(context, parent, ad)

        val views: MutableList<View> = mutableListOf()
        createContainer()?.also { container ->
            views.add(container)
            container.run {
                removeAllViews()
                (ad.container.parent as? ViewGroup)?.apply {
                    removeAllViews()
                }
                addView(ad.container)
            }
        }
        createTitleView()?.also { titleView ->
            views.add(titleView)
            titleView.text = ad.title
        }
        createSubtitleView()?.also { subtitleView ->
            views.add(subtitleView)
            subtitleView.text = ad.body
        }
        createCaptionView()?.also { captionView ->
            views.add(captionView)
            captionView.text = ad.callToAction
        }
        createIconView()?.also { iconView ->
            views.add(iconView)
            ImageLoaderImpl.getInstance().load(iconView, ad.landingUrl, 0, 0, 0, 0)
        }
        createImageView()?.also { imageView ->
            views.add(imageView)
            // A missing or recycled bitmap leaves the image view's visibility untouched.
            ad.thumbnail?.also { bitmap ->
                if (!bitmap.isRecycled) {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageBitmap(bitmap)
                }
            }
        }

        // The click target is not added to views, so the view finder never receives it.
        createClickTarget()?.also { target ->
            target.setOnClickListener(ForwardingClickListener(ad))
        }

        // Hand the collected views to the ad's view finder once the parent is attached.
        if (parent.isAttachedToWindow) {
            ad.viewFinder?.accept(parent, views)
        } else {
            parent.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Unregisters itself so the finder runs only on the first attach.
                    parent.removeOnAttachStateChangeListener(this)
                    ad.viewFinder?.accept(parent, views)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }

        return rootView
    }

    abstract fun createContent(context: Context, parent: ViewGroup, ad: AdCreative): View

    open fun createClickTarget(): View? {
        return null
    }

    open fun createContainer(): ViewGroup? {
        return null
    }

    open fun createTitleView(): TextView? {
        return null
    }

    open fun createSubtitleView(): TextView? {
        return null
    }

    open fun createCaptionView(): TextView? {
        return null
    }

    open fun createImageView(): ImageView? {
        return null
    }

    open fun createIconView(): ImageView? {
        return null
    }
}
