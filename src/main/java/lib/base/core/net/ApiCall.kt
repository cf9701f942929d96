/*
 * Names Retrofit's Call type ApiCall, keeping its response type parameter.
 */
package lib.base.core.net

typealias ApiCall<T> = retrofit2.Call<T>
