// Stands in for AndroidAutoSize's list of screens left unadapted (me.jessyan.autosize.external.ExternalAdaptManager).
package me.jessyan.autosize.external

class ExternalAdaptManager {

    private val cancelAdaptList = mutableListOf<String>()

    fun addCancelAdaptOfActivity(targetClass: Class<*>): ExternalAdaptManager {
        cancelAdaptList.add(targetClass.canonicalName ?: targetClass.name)
        return this
    }
}
