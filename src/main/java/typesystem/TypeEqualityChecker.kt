package typesystem

import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

/**
 * Compares two simple types for equality.
 */
interface TypeEqualityChecker {
    /**
     * Compares simple types only; TypeSystemContext inherits this check.
     */
    fun areEqualTypes(a:SimpleTypeMarker, b:SimpleTypeMarker):Boolean
}
