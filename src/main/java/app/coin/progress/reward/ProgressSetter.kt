/*
 * Writes each Float it is called with into the reward's value holder.
 */
package app.coin.progress.reward

/**
 * 将调用转为 reward.data.value 的赋值。
 */
class ProgressSetter(val reward: CoinBalance) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        reward.getValueHolder().value = p1
    }

}
