package ads.config.model

import java.util.concurrent.Callable

/**
 * Callable simples que retorna um inteiro fixo.
 */
class IntCallable<V>(@JvmField val value: Int) : Callable<Int> {
    override fun call(): Int { return value }
}
