/*
 * Names the close callback type as this pipeline's fragment args.
 */
package app.flow.pipeline.navigation.args

typealias FragmentArgs = app.ad.core.nav.callback.CloseCallback
