// Stand-in for the Airbridge SDK's AirbridgeUser (not served): the user id and aliases, kept in memory.
package co.ab180.airbridge

class AirbridgeUser {
    var id: String? = null
    val aliases = HashMap<String, String>()

    fun setAlias(key: String, value: String) {
        aliases[key] = value
    }
}
