/*
 * ValueEntry typed with Logger.Companion, used for the aqi entries in AirQuality.
 */
package weather.api.model

import weather.api.Logger

class ResultWrapper : ValueEntry<Logger.Companion>()
