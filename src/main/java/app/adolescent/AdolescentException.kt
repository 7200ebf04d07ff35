/*
 * Error that carries a numeric code and a message, both printed by toString.
 */
package app.adolescent

class AdolescentException(var code: Int, var msg: String) : Exception() {
    override fun toString(): String {
        return "KidException $code\n$msg\n${super.toString()}"
    }
}
