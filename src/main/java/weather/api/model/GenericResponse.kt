/*
 * Response envelope whose result is a DailyValue of T, so callers name only the inner type.
 */
package weather.api.model

class GenericResponse<T> : ApiResponse<DailyValue<T>>()
