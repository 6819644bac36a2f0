package typesystem

/**
 * Also a TypeConstructorMarker; constructorParameter() maps it to its parameter marker.
 */
interface TypeParameterMarker : TypeConstructorMarker
