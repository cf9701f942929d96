/*
 * Points this package's ExitableActivity at the base ui class of that name.
 */
package app.base.ui.screen.common.activity

typealias ExitableActivity = app.base.ui.ExitableActivity
