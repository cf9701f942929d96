package app.api.request

/**
 * The rule-database update request: the form posted to the clean API, the rule database on offer
 * and whether to fetch it ([force]) and to log the rule count afterwards ([verbose]).
 */
class DbRequestParams(val values: Map<String, String>, var filter: Filter? = null) {

    var force = true

    var verbose = false

    /** The rule database on offer: its URL, its MD5 and its level. */
    class Filter(val message: String?, val status: String?, val count: Int)
}
