/*
 * Adds no members and inherits all behavior from TransparentActivity.
 */
package app.shell

import app.transparent.TransparentActivity

class ShellHost : TransparentActivity()
