/*
 * Hands the wrapped AwardRangeSource to SessionManager.storeSession when invoked.
 */
package app.config.online

class ConfigSaveAction(private val target: AwardRangeSource) {
    
     fun invoke() {
        SessionManager.storeSession(target)
    }
    

}
