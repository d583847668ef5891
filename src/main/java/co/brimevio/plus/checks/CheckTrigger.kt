package co.brimevio.plus.checks

/**
 * The server's request to run a check; the check is chosen by the message's code.
 */
class CheckTrigger
