package app.dialog.account.sync

import app.coin.progress.reward.CoinBalance

/** Makes sure the coin account is loaded before a reward is shown. */
fun trySyncAccountRefresh() {
    CoinBalance.instance.ensureConfig()
}
