package typesystem

import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

/**
 * Marker interface for type operations that represents captured type.
 */
interface CaptureTypeMarker : SimpleTypeMarker
