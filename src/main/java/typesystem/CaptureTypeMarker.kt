package typesystem

/**
 * Marker interface for type operations that represents captured type.
 */
interface CaptureTypeMarker : SimpleTypeMarker
