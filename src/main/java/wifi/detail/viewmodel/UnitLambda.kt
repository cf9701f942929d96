/*
 * Ignores its argument, but the cast still throws for non-Numbers.
 */
package wifi.detail.viewmodel

import kotlin.jvm.internal.Lambda

object  UnitLambda : Lambda<Unit>(1), Function1<Any?,Unit> {

    override fun invoke(p1: Any?) {
        (p1 as Number).toInt()

    }

}
