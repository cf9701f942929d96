/*
 * Lets this package refer to the core ParamStore as ArgStore.
 */
package app.base.ui.kit.page.args

typealias ArgStore = com.base.core.app.ui.params.ParamStore
