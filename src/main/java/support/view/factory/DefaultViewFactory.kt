/*
 * Names the native ad renderer class DefaultViewFactory within this package.
 */
package support.view.factory

typealias DefaultViewFactory = ads.nativead.views.SimpleNativeRenderer
