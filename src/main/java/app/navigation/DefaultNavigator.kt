/*
 * A concrete Module with no members beyond the interface.
 */
package app.navigation

class DefaultNavigator : Module {

}
