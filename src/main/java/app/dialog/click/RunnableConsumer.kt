/*
 * Adapts a Runnable to a Boolean consumer, running it and ignoring the value.
 */
package app.dialog.click

import app.model2.ActionConsumer

class RunnableConsumer(val action: Runnable) : ActionConsumer<Boolean> {

    override fun accept(data: Boolean) = action.run()
}
