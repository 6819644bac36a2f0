package typesystem

/**
 * Extends TypeConstructorMarker; CaptureTypeMarker.capturedTypeConstructor() returns this type.
 */
interface TypeCheckerMarker : TypeConstructorMarker
