package ads.fragment.loader

import app.base.common.core.logging.factory.ConfigValueFactory

/** The task an ad page is loaded for, and the log it writes to. */
class FragmentAdTask(val logger: ConfigValueFactory.AdLogger)
