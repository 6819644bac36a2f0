package typesystem

/**
 * Marker interface for a parameter of a type constructor (kotlin-reflect's type model has no such
 * marker).
 */
interface TypeConstructorParameterMarker
