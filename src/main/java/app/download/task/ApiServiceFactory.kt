/*
 * Builds a DbCleanService from the shared Retrofit instance; because it is a function, it can seed
 * lazy().
 */
package app.download.task

import app.api.manager.RetrofitProvider
import app.api.service.DbCleanService

internal object ApiServiceFactory : () -> DbCleanService {
    override fun invoke(): DbCleanService =
        RetrofitProvider.getInstance().retrofit.create(DbCleanService::class.java)
}
