/*
 * Declares no members; implementers must supply everything TypeSystemContext requires.
 */
package typesystem

interface ExtendedTypeSystemContext : TypeSystemContext
