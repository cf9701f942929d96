/*
 * Names app.dialog.DialogActivity as EqEq; both are the same class.
 */
package c.u.rh

typealias EqEq = app.dialog.DialogActivity
