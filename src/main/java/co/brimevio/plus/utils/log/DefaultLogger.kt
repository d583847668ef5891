package co.brimevio.plus.utils.log

/**
 * Shared singleton logger; it uses BrimevioLogger's behaviour unchanged.
 */
object DefaultLogger : BrimevioLogger() {

}
