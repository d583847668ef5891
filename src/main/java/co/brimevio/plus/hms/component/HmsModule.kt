/*
 * Empty class declaring no members, constructor parameters or behaviour.
 */
package co.brimevio.plus.hms.component

class HmsModule
