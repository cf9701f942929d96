package app.data.store.remote.online.api.sync

import app.base.support.logging.ConfigValueFactory

/** Logs the value just saved under [key]. */
fun onValueSaved(key: String, value: String) = ConfigValueFactory.log(key, value)
